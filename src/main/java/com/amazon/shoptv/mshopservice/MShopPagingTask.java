package com.amazon.shoptv.mshopservice;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.shoptv.platform.datasource.PagingTask;

/**
 * An implementation of a paging task working with mshop service.
 */
public final class MShopPagingTask implements PagingTask
{
	/**
	 * May be null; cancel() is then a no-op.
	 */
	private final ServiceTask mTask;

	public MShopPagingTask (ServiceTask task)
	{
		mTask = task;
	}

	@Override
	public final void cancel()
	{
		if (mTask != null)
		{
			mTask.cancel();
		}
	}
}
