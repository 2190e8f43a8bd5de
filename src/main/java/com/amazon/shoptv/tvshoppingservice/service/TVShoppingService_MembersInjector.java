/*
 * Dagger members injector for TVShoppingService that sets two fields, the TVShoppingServiceUtil
 * and the ExternalAPIRequestUtil, from providers, calling get on each once per injected instance.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShoppingService_MembersInjector implements MembersInjector<TVShoppingService> {
    private Provider<TVShoppingServiceUtil> mTVShoppingServiceUtilProvider;

    private Provider<ExternalAPIRequestUtil> mExternalAPIRequestUtilProvider;

    /**
     * The util is injected before the request helper; each static method writes a package-private
     * field directly, so this class must share TVShoppingService's package.
     */
    @Override
    public void injectMembers(TVShoppingService instance) {
        injectMTVShoppingServiceUtil(instance, mTVShoppingServiceUtilProvider.get());
        injectMExternalAPIRequestUtil(
                instance, mExternalAPIRequestUtilProvider.get());
    }

    public static void injectMTVShoppingServiceUtil(TVShoppingService instance,
                                                    TVShoppingServiceUtil mTVShoppingServiceUtil) {
        instance.mTVShoppingServiceUtil = mTVShoppingServiceUtil;
    }

    public static void injectMExternalAPIRequestUtil(
            TVShoppingService instance, ExternalAPIRequestUtil mExternalAPIRequestUtil) {
        instance.mExternalAPIRequestUtil = mExternalAPIRequestUtil;
    }
}
