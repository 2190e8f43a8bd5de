/*
 * Base for detail-screen fragments that receive the current product from an injected
 * FragmentCoordinator and pass it to the subclass through onProductChanged.
 */
package com.amazon.shoptv.ui.details;

import android.os.Bundle;

import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.dagger.base.DaggerFragmentBase;
import com.amazon.shoptv.platform.util.SimpleCallback;

import javax.inject.Inject;

public abstract class DetailFragmentBase extends DaggerFragmentBase {
    @Inject FragmentCoordinator mCoordinator;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mCoordinator must already be injected here. Each Product result is cast and forwarded,
        // so subclasses must call super.onActivityCreated to receive products.
        mCoordinator.register(Product.class, new SimpleCallback() {

            @Override
            public final void onSuccess(Object result) {
                onProductChanged((Product) result);
            }

        });
    }

    protected abstract void onProductChanged(final Product product);
}
