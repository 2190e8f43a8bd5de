/*
 * Looks up an existing ViewModel in a map keyed by class instead of constructing one, so each
 * create call for a class returns the same instance.
 */
package com.amazon.shoptv.dagger2.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * Hands out the ViewModel instances that ViewModelModule put in its map, one per class.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, ViewModel> mCreators;

    public ViewModelFactory(final Map<Class<? extends ViewModel>, ViewModel> creators) {
        mCreators = creators;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        final ViewModel viewModel = mCreators.get(modelClass);
        // An unmapped class fails at once instead of returning null to the ViewModelProvider.
        if (viewModel == null) {
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass);
        }
        return (T) viewModel;
    }
}
