/*
 * Dagger binding that builds SearchProvider objects and fills their injected field. attach must
 * run first: it resolves the ForApplication-qualified SearchService binding and the members
 * binding of the DaggerContentProvider superclass. getDependencies reports both as member
 * dependencies, and injectMembers uses them to set mSearch and then run the superclass injection.
 * get creates a new instance on each call and injects it, since the false constructor argument
 * marks the binding as not a singleton.
 */
package com.amazon.shoptv.search;

import com.amazon.android.dagger.DaggerContentProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchProvider$$InjectAdapter extends Binding<SearchProvider>
    implements MembersInjector<SearchProvider>, Provider<SearchProvider> {

  private Binding<SearchService> mSearch;
  private Binding<DaggerContentProvider> supertype;

  @Override
  public final SearchProvider get() {
    SearchProvider result = new SearchProvider();
    injectMembers(result);
    return result;
  }

    public SearchProvider$$InjectAdapter() {
        super("com.amazon.shoptv.search.SearchProvider", "members/com.amazon.shoptv.search.SearchProvider",
                false, SearchProvider.class);
    }

  @Override
  public final void attach(Linker linker) {
    mSearch = (Binding<SearchService>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.search.SearchService", SearchProvider.class, getClass().getClassLoader());
    supertype = (Binding<DaggerContentProvider>)linker.requestBinding("members/com.amazon.android.dagger.DaggerContentProvider", SearchProvider.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSearch);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SearchProvider object) {
    object.mSearch = mSearch.get();
    // Superclass members are injected after the subclass field has been set.
    supertype.injectMembers(object);
  }

}
