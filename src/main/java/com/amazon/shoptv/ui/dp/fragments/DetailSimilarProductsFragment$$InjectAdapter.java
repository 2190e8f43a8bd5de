/*
 * Dagger 1 binding that creates DetailSimilarProductsFragment instances and fills their injected
 * fields. attach resolves ForApplication-qualified bindings for Launcher, Context and
 * ProductService, plus the members binding of DetailFragmentBase. getDependencies reports these
 * bindings for graph validation. injectMembers writes the three fields and then passes the object
 * to the base-class binding, and get combines construction with that injection. attach must run
 * before injectMembers or get, because both dereference the bindings it stores.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;

import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * DetailSimilarProductsFragment's Binding representation.
 * 
 */
public final class DetailSimilarProductsFragment$$InjectAdapter extends
	Binding<DetailSimilarProductsFragment> implements MembersInjector<DetailSimilarProductsFragment>, Provider<DetailSimilarProductsFragment>
{
	private Binding<Launcher> mLauncher;
	private Binding<Context> mContext;
	private Binding<ProductService> mProductService;

	private Binding<DetailFragmentBase> supertype;

	/** Constructor. **/
	public DetailSimilarProductsFragment$$InjectAdapter()
	{
		// The provide key is the plain class name and the members key carries the members/ prefix;
		// false marks the binding as not a singleton, so every get call builds a new fragment.
		super("com.amazon.shoptv.ui.dp.fragments.DetailSimilarProductsFragment",
				"members/com.amazon.shoptv.ui.dp.fragments.DetailSimilarProductsFragment",
				false, DetailSimilarProductsFragment.class);
	}

	/** {@inheritDoc} **/
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) 
	{
		mLauncher = (Binding<Launcher>) linker.requestBinding(
				"@com.amazon.android.dagger."
						+ "ForApplication()/com.amazon.shoptv.ui"
						+ ".launcher.Launcher",
				DetailSimilarProductsFragment.class,
				getClass().getClassLoader());      		
		mContext = (Binding<Context>) linker.requestBinding(
				"@com.amazon.android.dagger."
				+ "ForApplication()/android.content.Context",
				DetailSimilarProductsFragment.class,
				getClass().getClassLoader());
		mProductService = (Binding<ProductService>) linker.requestBinding(
				"@com.amazon.android.dagger."
						+ "ForApplication()/com.amazon.shoptv.service.ProductService",
				DetailSimilarProductsFragment.class,
				getClass().getClassLoader());
		// The false flag lets DetailFragmentBase have no @Inject members of its own, and the true
		// flag marks this request as a library binding.
		supertype = (Binding<DetailFragmentBase>) linker.requestBinding(
				"members/com.amazon.shoptv.ui.dp."
						+ "fragments.DetailFragmentBase",
				DetailSimilarProductsFragment.class,
				getClass().getClassLoader(),
						false, true);
	}

	/** {@inheritDoc} **/
	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings)
	{
		// All four bindings are member-injection dependencies; getBindings is left untouched
		// because get uses the no-arg constructor rather than injected constructor arguments.
		injectMembersBindings.add(mLauncher);
		injectMembersBindings.add(mContext);
		injectMembersBindings.add(mProductService);
		injectMembersBindings.add(supertype);
	}

	/** {@inheritDoc} **/
	@Override
	public void injectMembers(DetailSimilarProductsFragment object)
	{
		object.mLauncher = mLauncher.get();
		object.mContext = mContext.get();
		object.mProductService = mProductService.get();
		// Subclass fields are set first, then the base-class binding injects the fields declared
		// on DetailFragmentBase into the same object.
		supertype.injectMembers(object);
	}
	
	
	 @Override
        public DetailSimilarProductsFragment get() {
        	  DetailSimilarProductsFragment result = new DetailSimilarProductsFragment();
            injectMembers(result);
            return result;
	}


}
