/*
 * Holds one invoker given at construction, which subclasses reach through getInvoker and to which
 * cancelAll forwards.
 */
package com.amazon.mshop.json;

public abstract class ServicesBase<TInvoker extends ServiceInvoker> {

	protected TInvoker mInvoker;

	public ServicesBase(TInvoker invoker) {
		mInvoker = invoker;
	}

	protected TInvoker getInvoker() {
		return mInvoker;
	}
	
	public void cancelAll() {
		mInvoker.cancelAll();
	}
}
