/*
 * Supplies BrowseFragment instances to Dagger 1 and fills their injected fields. attach resolves
 * two bindings through the linker: the application-qualified BrowseService, and the members
 * binding of TVCarousel1DMiniDetailsFragment. get builds a fragment with the no-argument
 * constructor and passes it to injectMembers, which sets mBrowse and then lets the superclass
 * binding fill the inherited fields. attach must run before get or injectMembers, because both
 * read the bindings it assigns.
 */
package com.amazon.shoptv.ui.browse;

import com.amazon.shoptv.service.BrowseService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Code-gen by Dagger -- Dependency Injection
 */
public final class BrowseFragment$$InjectAdapter extends Binding<BrowseFragment> implements Provider<BrowseFragment>, MembersInjector<BrowseFragment>
{
    private Binding<BrowseService> mBrowse;
    private Binding<TVCarousel1DMiniDetailsFragment> supertype;


    /**
     * The false argument marks the binding as not a singleton, so each get call builds a new
     * fragment.
     */
    public BrowseFragment$$InjectAdapter() {
        super( "com.amazon.shoptv.ui.browse.BrowseFragment",
               "members/com.amazon.shoptv.ui.browse.BrowseFragment", false, BrowseFragment.class);
    }


    @Override
    public final void attach(Linker linker) {
        mBrowse = (Binding<BrowseService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.BrowseService", BrowseFragment.class, getClass().getClassLoader());
        supertype = (Binding<TVCarousel1DMiniDetailsFragment>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment", BrowseFragment.class, getClass().getClassLoader(), false, true);
    }


    @Override
    public final void getDependencies(Set<Binding<?>> getBindings,
                                      Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mBrowse);
        injectMembersBindings.add(supertype);
    }


    @Override
    public final BrowseFragment get() {
        BrowseFragment result = new BrowseFragment();
        injectMembers(result);
        return result;
    }


    @Override
    public final void injectMembers(BrowseFragment object) {
        object.mBrowse = mBrowse.get();
        supertype.injectMembers(object);
    }
}
