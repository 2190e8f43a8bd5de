/*
 * Dagger module that builds the view-model map and the ViewModelProvider.Factory that wraps it.
 * The map is built first, since the factory takes it as input, and each result then goes through
 * the application component's inject method before it is returned.
 */
package com.amazon.shoptv.dagger2.viewmodel;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.amazonlive.viewmodel.ContentRowViewModel;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;

import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@dagger.Module
public class ViewModelModule {

    @Provides
    @Singleton
    ViewModelProvider.Factory providesViewModelFactory(final Map<Class<? extends ViewModel>, ViewModel> creators) {
        // Kept as a ViewModelFactory instance so the cast on the next line always succeeds.
        final ViewModelProvider.Factory viewModelFactory = new ViewModelFactory(creators);
        // Injection runs before the factory is returned, so callers receive it with injection
        // already done.
        DaggerComponentUtil.getApplicationComponent().inject((ViewModelFactory) viewModelFactory);
        return viewModelFactory;
    }

    @Provides
    @Singleton
    Map<Class<? extends ViewModel>, ViewModel> providesCreators(final Application application,
                                    final AmazonLiveRepository amazonLiveRepository) {

        // The map stores ready-made ViewModel instances, not creators, built once here; with
        // @Singleton scoping the same instances are reused.
        final Map<Class<? extends ViewModel>, ViewModel> creators = new HashMap<>();

        // The only entry: the key is the view-model class that lookups use, and the value is built
        // from the injected application and repository.
        creators.put(ContentRowViewModel.class, new ContentRowViewModel(application, amazonLiveRepository));

        DaggerComponentUtil.getApplicationComponent().inject(creators);

        return creators;
    }

}
