/*
 * Builds a scrollable, dismissable panel listing a product's full descriptions, its first product
 * warning and its legal warnings. newInstance stores the product and a scroll flag in fields.
 * onCreateView inflates the layout, collects the description pairs plus an optional details entry,
 * picks the first warning, and then calls setViews to add the item views in that order. When the
 * flag is set, a posted runnable scrolls to the bottom once layout has run. dismiss removes the
 * fragment in a transaction that tolerates state loss, and only when the manager finds a fragment
 * under TAG.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.os.Bundle;
import android.app.FragmentTransaction;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.LegalWarning;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.ProductWarning;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.ui.dp.components.DetailProductWarningView;
import com.amazon.shoptv.ui.dp.components.ProductDescriptionItemExpandedView;
import com.amazon.shoptv.ui.dp.components.ProductLegalDescriptionItemExpandedView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that displays the full product description(s) and product legal description and can be dismissed.
 */
public class DetailExpandedDescriptionsFragment extends DetailFragmentBase implements DismissableFragment {

    /**
     * The tag dismiss looks up, so removal only happens when a fragment was registered under this
     * simple class name.
     */
    public static final String TAG = DetailExpandedDescriptionsFragment.class.getSimpleName();
    /**
     * These are per instance, not fragment arguments. Each instance reads what its own
     * newInstance call or onCreateView stored.
     */
    private List<Pair<String, String>> mDescList;
    /**
     * Set only by newInstance and never written to a Bundle, so an instance built with the default
     * constructor has a null product and shows no descriptions or warnings.
     */
    private Product mProduct;
    private ProductWarning mWarning;
    /**
     * When true, the scroll view jumps to the end of its content after layout, where the later
     * items such as legal warnings are placed.
     */
    private boolean mScrollToLegalInfo;
    @Inject
    ErrorLogger mErrorLogger;
    private LinearLayout mDescriptionContainer;
    private ScrollView mScrollViewPlus;
    private DetailProductWarningView mLegalInfoView;

    /**
     * This stores the product and scroll flag in the new instance's fields.
     */
    public static DetailExpandedDescriptionsFragment newInstance(Product product, boolean scrollToLegalInfo) {
        DetailExpandedDescriptionsFragment fragment = new DetailExpandedDescriptionsFragment();
        fragment.mProduct = product;
        fragment.mScrollToLegalInfo = scrollToLegalInfo;
        return fragment;
    }

    @Override
    public void injectFragment(ActivityDaggerComponent daggerComponent) {
        // The component fills every @Inject field of this instance, including mErrorLogger.
        daggerComponent.inject(this);
    }

    @Override
    protected void onProductChanged(Product product) {
        // nothing to set when product has changed
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_expanded_descriptions, container, false);

        mDescriptionContainer = (LinearLayout) view.findViewById(R.id.detail_expanded_descriptions_container);
        mLegalInfoView = (DetailProductWarningView) view.findViewById(R.id.detail_expanded_product_warning);
        mScrollViewPlus = (ScrollView) view.findViewById(R.id.detail_expanded_descriptions_scroll);
        if (mScrollToLegalInfo) {
            // Posting defers the scroll until after setViews has added the items and layout has
            // run. Called right away, fullScroll would act on a still-empty container.
            mScrollViewPlus.post(new Runnable() {
                @Override
                public void run() {
                    mScrollViewPlus.fullScroll(View.FOCUS_DOWN);
                }
            });
        }

        // A fresh list on each view creation keeps a recreated view from showing duplicate
        // entries.
        mDescList = new ArrayList<>();
        if (mProduct != null && mProduct.getDescription() != null) {
            if (mProduct.getDescription().getDescriptionList() != null) {
                List<Pair<String, String>> desc = mProduct.getDescription().getDescriptionList();
                mDescList.addAll(desc);
            }
            if (mProduct.getDescription().getDetails() != null) {
                // The details text becomes one more pair, with the localized header as its title,
                // appended after the description list. For example, two description pairs plus
                // details give three items, with details last.
                String productDetailHeader = getResources().getString(R.string.dp_product_details_header);
                if (productDetailHeader != null) {
                    mDescList.add(new Pair(productDetailHeader, mProduct.getDescription().getDetails()));
                }
            }
        }
        // Only the first product warning is shown. A null or empty list leaves mWarning null, so
        // setViews adds no warning item.
        if (mProduct != null && mProduct.getProductWarnings() != null && !mProduct.getProductWarnings().isEmpty()) {
            mWarning = mProduct.getProductWarnings().get(0);
        } else {
            mWarning = null;
        }
        setViews();
        return view;
    }


    /**
     * Items are added as descriptions, then a non-choking warning as plain text, then every legal
     * warning. A choking warning goes to mLegalInfoView instead. Legal warnings are skipped when
     * mProduct is null.
     */
    private void setViews() {
        for (Pair<String, String> pair : mDescList) {
            ProductDescriptionItemExpandedView itemView = new ProductDescriptionItemExpandedView(getActivity().getApplicationContext(), pair);
            mDescriptionContainer.addView(itemView);
        }
        if (mWarning != null) {
            // A warning counts as choking when its text starts with the localized US prefix or its
            // type's name equals CHOKING_HAZARD; either test is enough.
            boolean isUSChokingHazardLocale = mWarning.getContent().startsWith(
                    getResources().getString(R.string.us_choking_warning_prefix));
            boolean isLegacyChokingHazardType = mWarning.getType().name().equals(ProductWarning.Type.CHOKING_HAZARD.name());
            if (isUSChokingHazardLocale || isLegacyChokingHazardType) {
                // Choking warnings get the dedicated warning view and do not appear in the
                // description list.
                mLegalInfoView.setWarning(mWarning);
            } else {
                // Any other warning is shown as a plain text item placed after all description
                // items.
                ProductDescriptionItemExpandedView itemView = new ProductDescriptionItemExpandedView(getActivity().getApplicationContext(), mWarning.getContent());
                mDescriptionContainer.addView(itemView);
            }
        }
        if (mProduct != null && mProduct.getLegalWarnings() != null && !mProduct.getLegalWarnings().isEmpty()) {
            displayLegalWarnings(mProduct.getLegalWarnings());
        }

        // Moves focus to the scroll view once all its children have been added.
        mScrollViewPlus.requestFocus();
    }

    private void displayLegalWarnings(List<LegalWarning> legalWarnings) {
        // Legal warnings are added in list order, after every description and warning item.
        for (LegalWarning legalDescription : legalWarnings) {
            ProductLegalDescriptionItemExpandedView itemView = new ProductLegalDescriptionItemExpandedView(getActivity().getApplicationContext(), legalDescription);
            mDescriptionContainer.addView(itemView);
        }
    }

    // remove the fragment from the manager.
    @Override
    public void dismiss() {
        // dismiss only if a fragment with TAG is present in the manager
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(DetailExpandedDescriptionsFragment.TAG) != null) {
            // commitAllowingStateLoss avoids an exception after state is saved, but the removal
            // may then be lost on restore.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
