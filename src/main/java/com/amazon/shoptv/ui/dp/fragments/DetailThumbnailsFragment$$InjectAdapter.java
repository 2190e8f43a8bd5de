/*
 * Dagger 1 binding that builds DetailThumbnailsFragment instances and injects them. attach
 * resolves a ForApplication-qualified Launcher binding and the DetailFragmentBase members binding,
 * and it must run before injectMembers or get, which dereference them. injectMembers sets
 * mLauncher and then lets the base-class binding inject the inherited fields; get constructs the
 * fragment with the no-arg constructor and injects it.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * DetailThumbnailsFragment's Binding representation.
 * 
 */
public final class DetailThumbnailsFragment$$InjectAdapter extends
	Binding<DetailThumbnailsFragment> implements MembersInjector<DetailThumbnailsFragment>, Provider<DetailThumbnailsFragment>
{
	private Binding<Launcher> mLauncher;

	private Binding<DetailFragmentBase> supertype;

	/** Constructor. **/
	public DetailThumbnailsFragment$$InjectAdapter()
	{
		// Not a singleton (false), so each get returns a new fragment.
		super("com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment",
				"members/com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment",
				false, DetailThumbnailsFragment.class);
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
				DetailThumbnailsFragment.class,
				getClass().getClassLoader());      		
		// The false flag accepts a base class without @Inject members, and the true flag marks
		// this as a library binding.
		supertype = (Binding<DetailFragmentBase>) linker.requestBinding(
				"members/com.amazon.shoptv.ui.dp."
						+ "fragments.DetailFragmentBase",
				DetailThumbnailsFragment.class,
				getClass().getClassLoader(),
						false, true);
	}

	/** {@inheritDoc} **/
	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings)
	{
		// Both are member-injection dependencies; no constructor dependencies are added to
		// getBindings.
		injectMembersBindings.add(mLauncher);
		injectMembersBindings.add(supertype);
	}

	/** {@inheritDoc} **/
	@Override
	public void injectMembers(DetailThumbnailsFragment object)
	{
		object.mLauncher = mLauncher.get();
		supertype.injectMembers(object);
	}
	
	
	 @Override
        public DetailThumbnailsFragment get() {
        	  DetailThumbnailsFragment result = new DetailThumbnailsFragment();
            injectMembers(result);
            return result;
	}


}
