/*
 * Fills the overview section of the product detail page: title, byline, media rating, stars,
 * price, list price, price per unit, badge, and the shipping and availability lines. It also shows
 * a deal-status line and a delivery-promise line that load asynchronously. onCreateView looks up
 * the views and the buttons fragment, and the base class then passes each product from the
 * coordinator to onProductChanged. onProductChanged chooses the price path and may fetch a
 * variation child product before displayPriceAndShipping renders the lines that depend on an
 * offer. Asynchronous answers are dropped when the fragment is detached or a different product has
 * arrived since. D-pad up and down move focus between the title and the buttons fragment through
 * hasMoreNavigableViews and goToNavigableView.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.mshop.json.model.PricePerUnit;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Badge;
import com.amazon.shoptv.model.DeliveryPromise;
import com.amazon.shoptv.model.Offer;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationChildProduct;
import com.amazon.shoptv.model.builder.ProductBuilderUtil;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealState;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealStatus;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealsStatusResponse;
import com.amazon.shoptv.ui.dp.components.DetailReviewRatingView;
import com.amazon.shoptv.ui.dp.components.SectionPositionOverrides;
import com.amazon.shoptv.ui.launcher.components.ManagedImageView;
import com.amazon.shoptv.ui.dp.components.EllipsizedTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SendEmailService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

/**
 * the DP fragment view for showing an item overview
 */
public class DetailOverviewFragment extends DetailFragmentBase implements SectionPositionOverrides
{
    @Inject
    DeliveryPromiseService mDeliveryPromiseService;
    @Inject
    ProductService mProductService;
    @Inject
    DealsService mDealsService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;
    @Inject
    SendEmailService mSendEmailService;
    @Inject
    ErrorDisplayService mErrorDisplayService;
    @Inject
    CustomerInfo mCustomerInfo;
    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;
    @Inject
    DetailPageIntentParams mDetailPageIntentParams;
    @Inject
    PageLoadMetricsController mPageLoadMetricsController;
    @Inject
    DealsStatusUpdateService mDealsStatusUpdateService;
    @Inject
    AmabotService mAmabotService;

    /**
     * Overridden so that component.inject sees the static type DetailOverviewFragment; Java picks
     * the overload at compile time, so the inherited version could only match an inject method for
     * DetailFragmentBase.
     */
    @Override
    public void injectFragment(final ActivityDaggerComponent component)
    {
        component.inject(this);
    }
    private View mOverviewFragmentLayout;
    private DetailReviewRatingView mRatingView;
    private TextView mBylineView;
    private TextView mShippingInfoBylineView;
    private TextView mPriceView;
    private TextView mPricePerUnitView;
    private TextView mListPriceView;
    private TextView mAvailabilityView;
    private TextView mAvailabilityMessage1;
    private TextView mAvailabilityMessage2;
    private TextView mMediaRatingView;
    private TextView mDeliveryPromiseView;
    private TextView mDealStatusView;
    EllipsizedTextView mTitleView;
    DetailButtonsFragment mButtonsFragment;
    private ManagedImageView mBadgeView;
    /**
     * Last product passed to onProductChanged; asynchronous callbacks compare against it to drop
     * stale answers.
     */
    private Product mProduct;
    /**
     * Offer used for shipping, price per unit and availability: the product's own offer, or the
     * variation child's offer once fetched; null when neither exists.
     */
    Offer mOffer;
    /**
     * Set only when the variation service answers for the current product, and reset to null on
     * each product change; when set, it switches both the price and the badge to the child
     * product.
     */
    VariationChildProduct mVariationChildProduct;

    /*
    Navigable views within the overview fragment: TITLE and DETAIL BUTTONS.
     */
    int mCurrentViewInFocus;
    /**
     * Raw list of focus targets that holds the title view and the buttons fragment once the
     * title's ellipsizing listener has fired; while it is empty, D-pad navigation inside this
     * section does nothing.
     */
    List mNavigableViews;

    /**
     * Set by this class's Dagger 1 adapter, which injects no other field declared here.
     */
    @Inject
    VariationsService mVariationsService;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Inflated without attaching to the container; the framework adds the returned view
        // itself.
        mOverviewFragmentLayout = inflater.inflate(R.layout.fragment_dp_overview, container, false);
        mRatingView = (DetailReviewRatingView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_rating_view);
        mTitleView = (EllipsizedTextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_title);
        mBylineView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_byline);
        mShippingInfoBylineView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_shipping_info_byline);
        mBadgeView = (ManagedImageView) mOverviewFragmentLayout.findViewById(R.id.detail_prime_badge);
        mPriceView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_real_price);
        mPricePerUnitView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_price_per_unit);
        mListPriceView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_list_price);
        mAvailabilityView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_availability_info);
        mAvailabilityMessage1 = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_availability_msg1);
        mAvailabilityMessage2 = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_availability_msg2);
        // ORs in the strike-through flag while keeping the existing paint flags, so the list price
        // shows crossed out next to the real price.
        mListPriceView.setPaintFlags(mListPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mMediaRatingView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_media_rating);
        mDeliveryPromiseView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_delivery_promise);
        mDealStatusView = (TextView) mOverviewFragmentLayout.findViewById(R.id.detail_overview_deal_status);
        mBadgeView.setForceSoftwareRendering(true);
        // Looked up through the fragment manager rather than the inflated layout;
        // onBecomeCurrentSection and focus navigation call it without a null check, so it must
        // already be added under this id.
        mButtonsFragment = (DetailButtonsFragment) getFragmentManager().findFragmentById(R.id.dp_buttons_fragment);
        // Focus index and target list start empty, so navigation is inert until the title reports
        // its ellipsizing.
        mCurrentViewInFocus = 0;
        mNavigableViews = new ArrayList();

        //Set the listener for ellipsize change of the title
        mTitleView.setOnEllipsizingChangedListener(new EllipsizedTextView.OnEllipsizingChangedListener()
        {
            // Every ellipsizing change rebuilds the list as title then buttons and sets the index
            // to 1 (buttons), whatever the flag's value; from there, up moves to the title at 0.
            @Override
            public void onEllipsizingChanged(final boolean ellipsized)
            {
                mNavigableViews.clear();
                mNavigableViews.add(mTitleView);
                mNavigableViews.add(mButtonsFragment);
                mCurrentViewInFocus = 1;
            }
        });

        return mOverviewFragmentLayout;
    }

    /**
     * Receives the product after the base callback has adjusted its variation selections. It
     * resets per-product state, starts the deal and delivery requests, fills the text lines, and
     * then picks a price path: with any dimension unselected it shows the range, with all selected
     * but no offer it fetches the child product first, and otherwise it renders at once.
     */
    @Override
    protected final void onProductChanged(final Product product)
    {
        // Stored before the asynchronous requests start so that their callbacks compare against
        // this product.
        mProduct = product;
        displayDealStatus(product.getAsin());
        displayDeliveryPromise(product.getAsin());

        //Set the common text properties of the overview from the product detail
        mTitleView.setText(mProduct.getTitle());
        mBylineView.setText(mProduct.getByLine());

        //Set the info for non-generic media
        final String mediaRating = mProduct.getMediaRating();
        // Null hides the line; any non-null rating is inserted into the resource format string.
        if (mediaRating != null)
        {
            mMediaRatingView.setText(getResources().getString(R.string.dp_product_media_rating, mediaRating));
            mMediaRatingView.setVisibility(View.VISIBLE);
        }
        else
        {
            mMediaRatingView.setVisibility(View.GONE);
        }

        //Update the review and rating stars
        mRatingView.setRatingAndCount(mProduct.getAverageRating(), mProduct.getCustomerReviewsCount());
        mOffer = mProduct.getOffer();
        // Cleared so that a child product fetched for an earlier product cannot drive the price or
        // badge of this one.
        mVariationChildProduct = null;

        if (mProduct.hasVariations())
        {
            final List<Variation> variations = mProduct.getVariations();
            final List<Variation> unspecifiedVariations = new ArrayList<>();
            for (final Variation variation : variations)
            {
                if (variation.mSelectedDimensionValue == null)
                {
                    unspecifiedVariations.add(variation);
                }
            }

            // Example: two variations, size selected and color null, give a list of size 1, so the
            // range path is taken.
            final boolean containsUnspecified = unspecifiedVariations.size() != 0;
            if (containsUnspecified)
            {
                displayPrice(mProduct.getVariationPriceRange());
                // These lines depend on a concrete offer, so they are hidden while the choice is
                // incomplete; displayPriceAndShipping is not called on this path.
                hideViews(new View[]{mShippingInfoBylineView, mListPriceView, mPricePerUnitView, mBadgeView, mAvailabilityView, mAvailabilityMessage1, mAvailabilityMessage2});
            }
            else if (mOffer == null)
            {
                // Only reached when every dimension has a value but the product carries no offer;
                // the child product supplies the offer.
                mVariationsService.getVariationChildProduct(mProduct.getAsin(), mProduct.getVariations(), new SimpleCallback<VariationChildProduct>()
                {
                    @Override
                    public void onSuccess(final VariationChildProduct childProduct)
                    {
                        // product is this call's argument and mProduct the latest one; the
                        // identity check drops the answer if another product arrived meanwhile or
                        // the fragment was detached.
                        if (isAdded() && product == mProduct)
                        {
                            mVariationChildProduct = childProduct;
                            // The child's offer replaces mOffer, so getOffer reports it from now
                            // on.
                            mOffer = mVariationChildProduct.mOffer;
                            displayPriceAndShipping();
                        }
                    }
                });
            }
            else
            {
                displayPriceAndShipping();
            }
        }
        else
        {
            displayPriceAndShipping();
        }
    }

    /**
     * Offer currently shown, possibly the variation child's; null until one is known.
     */
    public final Offer getOffer()
    {
        return mOffer;
    }

    public final View getContainerView()
    {
        return mOverviewFragmentLayout;
    }

    /**
     * Extract and display price and shipping info
     */
    final void displayPriceAndShipping()
    {
        final boolean isUnavailable;
        final boolean isPreOrder;
        String realPrice;
        Badge badge;
        //Set the display for price and availability message

        //Always show availability message from current offer. If it's preorder, show preorder message. If not, show standard shipping message
        if (mOffer != null)
        {
            // Pre-orders use the third availability string and other offers the second; null or
            // empty hides the line.
            final String shippingMessage = (mOffer.mIsPreOrder) ? mOffer.mAvaliability3 : mOffer.mAvaliability2;
            if (shippingMessage != null && shippingMessage.length() > 0)
            {
                mShippingInfoBylineView.setText(shippingMessage);
                mShippingInfoBylineView.setVisibility(View.VISIBLE);
            }
            else
            {
                mShippingInfoBylineView.setVisibility(View.GONE);
            }
        }
        else
        {
            mShippingInfoBylineView.setVisibility(View.GONE);
        }

        //Accordingly display price
        if (mOffer == null)
        {
            //A product without offer - directly display the price line
            realPrice = mProduct.getPriceLine();
        }
        else
        {
            //A product with an offer - display its real price
            realPrice = mProduct.getRealPrice();
        }
        // When a child product was fetched, its offer, the range and whether options remain
        // unselected build the price, overriding the choice made just above.
        if (mVariationChildProduct != null)
        {
            //If the current product has variation. Check if the user has selected all variations or not
            final String priceRange = mProduct.getVariationPriceRange();
            final boolean hasUnselectedVariationOptions = mProduct.hasUnselectedVariationOptions();
            final String priceFromBasicOffer = ProductBuilderUtil.buildRealPriceFromBasicOffer(mOffer, priceRange, hasUnselectedVariationOptions);

            //Use the price which is generated from variation. This could be price range.
            realPrice = priceFromBasicOffer;
        }

        //Extract the list price
        final String listPrice = mProduct.getListPrice();
        // Null hides the struck-through list price.
        if (listPrice != null)
        {
            mListPriceView.setVisibility(View.VISIBLE);
            mListPriceView.setText(listPrice);
        }
        else
        {
            mListPriceView.setVisibility(View.GONE);
        }
        //Display whichever price that was found
        displayPrice(realPrice);

        //Extract the price per unit price if there is any
        final PricePerUnit pricePerUnit = (mOffer == null) ? null : mOffer.mPricePerUnit;
        // The format receives the price first and then the units.
        if (pricePerUnit != null)
        {
            mPricePerUnitView.setVisibility(View.VISIBLE);
            mPricePerUnitView.setText(String.format(getResources().getString(R.string.dp_product_price_per_unit), pricePerUnit.getPrice(), pricePerUnit.getUnits()));
        }
        else
        {
            mPricePerUnitView.setVisibility(View.GONE);
        }

        //Use the product badge unless a variation child product provides one
        badge = mProduct.getBadge();
        // The child's badge replaces the product's even when it is null, so a child without a
        // badge hides the badge.
        if (mVariationChildProduct != null)
        {
            badge = mVariationChildProduct.mBadge;
        }
        if (badge != null)
        {
            mBadgeView.setImageUrl(badge.mBadgeImageUrl);
            mBadgeView.setVisibility(View.VISIBLE);
        }
        else
        {
            mBadgeView.setVisibility(View.GONE);
        }

        // Without an offer both flags are false, so neither the unavailable nor the pre-order
        // message can appear.
        isUnavailable = mOffer != null && !mOffer.mIsAvailable;
        isPreOrder = mOffer != null && mOffer.mIsPreOrder;
        //Set other properties of the overview fragment
        mAvailabilityView.setVisibility(View.GONE);
        mAvailabilityMessage1.setVisibility(View.GONE);
        mAvailabilityMessage2.setVisibility(View.GONE);

        // Digital or not-buyable-now takes precedence over offer state; for example, an
        // unavailable digital product shows only this message.
        if (mProduct.getDigitalType() != null || !mProduct.canBuyNow())
        {
            //Digital or non-buyable products can't be purchased here
            mAvailabilityView.setText(R.string.dp_product_unavailable_on_firetv);
            mAvailabilityView.setVisibility(View.VISIBLE);
        }
        else
        {
            if (isUnavailable)
            {
                mAvailabilityView.setText(R.string.dp_product_unavailable);
                mAvailabilityView.setVisibility(View.VISIBLE);
            }
            else if (isPreOrder)
            {
                // isPreOrder is true only with a non-null offer, so these reads have an offer to
                // use.
                mAvailabilityMessage1.setText(mOffer.mAvaliability1);
                mAvailabilityMessage2.setText(mOffer.mAvaliability2);
                mAvailabilityMessage1.setVisibility(View.VISIBLE);
                mAvailabilityMessage2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows how much of the product's deal is claimed, or that it has ended or sold out; nothing when it is no deal.
     */
    private void displayDealStatus(final String asin)
    {
        // Hidden first so that a status from the previous product never lingers while the new
        // request is pending.
        mDealStatusView.setVisibility(View.GONE);
        // Asks for a single ASIN and reads its entry from the response map.
        mDealsService.getDealsStatus(Collections.singletonList(asin), new SuccessErrorCallback<DealsStatusResponse>()
        {
            @Override
            public void onSuccess(final DealsStatusResponse response)
            {
                // A missing map or missing entry yields null and shows nothing.
                final DealStatus status = response.getDealStatus() == null ? null : response.getDealStatus().get(asin);
                // An answer for a product no longer shown (another variation was picked) is dropped
                if (status == null || !isAdded() || !asin.equals(mProduct.getAsin()))
                {
                    return;
                }
                // Only these three states produce text; any other state returns before the view is
                // made visible.
                if (status.getDealState() == DealState.AVAILABLE)
                {
                    // The claimed percentage is filled into the resource format string.
                    mDealStatusView.setText(String.format(getString(R.string.dp_deal_claimed_percentage_format),
                            status.getPercentClaimed()));
                }
                else if (status.getDealState() == DealState.EXPIRED)
                {
                    mDealStatusView.setText(R.string.deal_has_ended);
                }
                else if (status.getDealState() == DealState.SOLDOUT)
                {
                    mDealStatusView.setText(R.string.deal_sold_out);
                }
                else
                {
                    return;
                }
                mDealStatusView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(final Exception e)
            {
                // No deal status is shown
            }
        });
    }

    /**
     * Shows the product's delivery promise; nothing when the service gives none.
     */
    private void displayDeliveryPromise(final String asin)
    {
        // Hidden first for the same reason as the deal status line.
        mDeliveryPromiseView.setVisibility(View.GONE);
        mDeliveryPromiseService.getDeliveryPromiseMessage(asin, new SuccessErrorCallback<DeliveryPromise>()
        {
            @Override
            public void onSuccess(final DeliveryPromise deliveryPromise)
            {
                // An answer for a product no longer shown (another variation was picked) is dropped
                if (isAdded() && asin.equals(mProduct.getAsin()))
                {
                    // Shown only when the ASIN still matches the displayed product.
                    mDeliveryPromiseView.setText(deliveryPromise.getDeliveryPromiseMessage());
                    mDeliveryPromiseView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(final Exception e)
            {
                // No delivery promise is shown
            }
        });
    }

    /**
     * Used by both the range path and displayPriceAndShipping; null hides the price line instead
     * of showing empty text.
     */
    private void displayPrice(final String realPrice)
    {
        if (realPrice != null)
        {
            mPriceView.setVisibility(View.VISIBLE);
            mPriceView.setText(realPrice);
        }
        else
        {
            mPriceView.setVisibility(View.GONE);
        }
    }

    @Override
    public final float getContentStartPositionOverride(final Context context)
    {
        // Reads this section's start position from a float resource; true resolves resource
        // references to their final value.
        final TypedValue tv = new TypedValue();
        context.getResources().getValue(R.dimen.dp_overview_active_section_top_position, tv, true);
        return tv.getFloat();

    }

    @Override
    public final void onBecomeCurrentSection()
    {
        super.onBecomeCurrentSection();
        // Entering the section always hands focus to the buttons fragment.
        mButtonsFragment.resumeFocus();
    }

    @Override
    public final boolean hasMoreNavigableViews(final int direction)
    {
        // With the list holding title and buttons and focus on 1, up gives true and down false;
        // other key codes or an empty list give false.
        boolean hasMoreNavigableView = false;
        if (!mNavigableViews.isEmpty())
        {
            switch (direction)
            {
                case KeyEvent.KEYCODE_DPAD_UP:
                    hasMoreNavigableView = mCurrentViewInFocus > 0;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    hasMoreNavigableView = mCurrentViewInFocus < mNavigableViews.size() - 1;
                    break;
                default:
                    break;
            }
        }
        return hasMoreNavigableView;
    }


    @Override
    public final void goToNavigableView(final int direction)
    {
        super.goToNavigableView(direction);
        // Steps the index one place in the D-pad direction only when in bounds, mirroring
        // hasMoreNavigableViews, then refocuses; out-of-range moves do nothing.
        if (direction == KeyEvent.KEYCODE_DPAD_UP && mCurrentViewInFocus > 0)
        {
            --mCurrentViewInFocus;
            shiftViewInFocus();
        }
        else if (direction == KeyEvent.KEYCODE_DPAD_DOWN && mCurrentViewInFocus < mNavigableViews.size() - 1)
        {
            ++mCurrentViewInFocus;
            shiftViewInFocus();
        }
    }

    /**
     * Shifts the visual focus to current view in focus
     */
    private void shiftViewInFocus()
    {
        // List entries are raw Objects: the buttons fragment regains focus through resumeFocus,
        // and a plain view through requestFocus.
        final Object viewActionToBeTaken = mNavigableViews.get(mCurrentViewInFocus);
        if (viewActionToBeTaken instanceof DetailButtonsFragment)
        {
            ((DetailButtonsFragment) viewActionToBeTaken).resumeFocus();
        }
        else if (viewActionToBeTaken instanceof View)
        {
            ((View) viewActionToBeTaken).requestFocus();
        }
    }
}
