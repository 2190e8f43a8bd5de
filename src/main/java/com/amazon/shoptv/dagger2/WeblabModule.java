/*
 * Dagger module that holds the Application and from it builds the single list of web-lab ids,
 * chosen by whether the app counts as a three-P app.
 */
package com.amazon.shoptv.dagger2;

import android.app.Application;

import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.util.ThreePAppUtil;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class WeblabModule {

    private Application mApplication;

    public WeblabModule(final Application application) {
        // Fails at construction with a null application rather than later, when the list is first
        // provided.
        if (application == null) {
            throw new NullPointerException("mApplication");
        }
        mApplication = application;
    }

    @Provides
    @Singleton
    @Named("WeblabIds")
    List<String> providesWeblabIds() {
        // The Application is passed to isThreePApp, and that boolean picks the id list; being
        // @Singleton and @Named, consumers must ask for List<String> named "WeblabIds".
        return WebLab.getAllWeblabIdsFor(ThreePAppUtil.isThreePApp(mApplication));
    }

}
