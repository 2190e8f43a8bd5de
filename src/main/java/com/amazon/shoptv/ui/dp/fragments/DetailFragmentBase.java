package com.amazon.shoptv.ui.dp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.builder.ProductBuilderUtil;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.dagger.base.DaggerFragmentBase;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.dp.components.DetailSectionActions;

import java.util.List;

import javax.inject.Inject;

/**
 * Base class for all fragments that implement DP sections
 */
public abstract class DetailFragmentBase extends DaggerFragmentBase
{
    @Inject
    ErrorLogger mErrorLogger;
    Callback<Product> mProductCallback;
    @Inject
    FragmentCoordinator mCoordinator;
    DetailSectionActions mSectionAction;

    /**
     * The activity component (Dagger 2) injects first; the Dagger 1 graph of the activity then
     * injects in super.onAttach, so both set the same coordinator as the DetailActivity.
     */
    @Override
    public void onAttach(final Activity activity)
    {
        if (activity instanceof DaggerActivityComponentProvider)
        {
            injectFragment(((DaggerActivityComponentProvider) activity).getActivityDaggerComponent());
        }
        super.onAttach(activity);
    }

    public void injectFragment(final ActivityDaggerComponent component)
    {
        component.inject(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Every fragment's product callback passes through here, so the variation selections are
        // adjusted once before onProductChanged sees the product.
        mProductCallback = new SimpleCallback<Product>()
        {
            @Override
            public final void onSuccess(final Product product)
            {
                /*
                We intercept the product object here so we can update its selected dimensions before
                each fragment receives it.
                 */

                if (product.hasVariations())
                {
                    final List<Variation> variations = product.getVariations();
                    // The host activity must be a DetailActivity; any other host makes this cast
                    // throw ClassCastException.
                    if (((DetailActivity) getActivity()).isDisplayAllSelectedDimensions())
                    {
                        // Fills a selected value for every dimension, built from the variation
                        // children and the dimensions keyed by ASIN.
                        ProductBuilderUtil.buildVariationsWithDefaultSelections(product.getAsin(), product.getVariationChildren(), product.getVariations(), product.getDimensionsByAsin());
                    }
                    else
                    {
                        //If we're not pre-selecting ALL dimensions, remove the selected dimension value of all non-pre-select dimensions
                        for (final Variation variation : variations)
                        {
                            // Only pre-select dimensions keep a value. The overview treats any
                            // null selection as unspecified and shows the price range.
                            if (!variation.mIsPreSelect)
                            {
                                variation.mSelectedDimensionValue = null;
                            }
                        }
                    }
                }

                onProductChanged(product);
            }
        };
        // Uses the injected coordinator, so member injection must have run before
        // onActivityCreated.
        mCoordinator.register(Product.class, mProductCallback);
    }

    /**
     * Receives the product after its variation selections have been adjusted above.
     */
    protected abstract void onProductChanged(Product product);

    @SuppressWarnings("UnusedParameters")
    public void onBecomeCurrentSection()
    {
        //implementation pass-through
    }

    @SuppressWarnings("UnusedParameters")
    public void onLeavingCurrentSection()
    {
        //implementation pass-through
    }

    /**
     * By default a section has no navigable views inside it in either direction.
     */
    @SuppressWarnings("UnusedParameters")
    public boolean hasMoreNavigableViews(final int direction)
    {
        return false;
    }

    @SuppressWarnings("UnusedParameters")
    public void goToNavigableView(final int direction)
    {
        //implementation pass-through
    }

    public final void setSectionAction(final DetailSectionActions action)
    {
        mSectionAction = action;
    }

    /**
     * Should be implemented in all derived classes which can be expanded to their final usage mode
     */
    @SuppressWarnings("EmptyMethod")
    public void onSectionExpanded()
    {
        //implementation pass-through
    }

    /**
     * Should be implemented in all derived classes which can be collapsed to their pre-expanding mode
     */
    @SuppressWarnings("EmptyMethod")
    public void onSectionCollapsed()
    {
        //implementation pass-through
    }

    /**
     * Gets the top position of the expanded section container
     *
     * @return percentage X position of the expanded section container
     */
    @SuppressWarnings({"WeakerAccess", "SameReturnValue"})
    public float getExpandedSectionTopPosition()
    {
        final TypedValue tv = new TypedValue();
        // Resolves references and reads the value with getFloat, so the resource must be a plain
        // float rather than a dimension with a unit.
        getResources().getValue(R.dimen.dp_expanded_section_top_position, tv, true);
        return tv.getFloat();
    }

    protected static void hideViews(final View[] views)
    {
        // GONE, not INVISIBLE, so hidden views also take no layout space.
        setViewVisibility(views, View.GONE);
    }

    static void setViewVisibility(final View[] views, final int visibility)
    {
        // Every entry must be non-null; a null element throws NullPointerException.
        for (final View view : views)
        {
            view.setVisibility(visibility);
        }
    }
}
