/*
 * Chooses the app navigation items from the DOUBLEUP_EXPERIENCE weblab treatment. The treatment is
 * fetched from WeblabHelper once and cached on the instance, with C used when none is returned.
 */
package com.amazon.shoptv.amazonlive.doubleup;

import android.util.Log;

import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.ui.appnav.AppNavItem;
import com.amazon.shoptv.util.WeblabHelper;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DoubleUpWeblabs {
    private static final String TAG = DoubleUpWeblabs.class.getCanonicalName();
    private final WeblabHelper weblabHelper;
    private Treatment doubleupTreatment;

    @Inject
    public DoubleUpWeblabs(WeblabHelper weblabHelper){
        this.weblabHelper = weblabHelper;
    }

    public List<AppNavItem> getExperimentalAppNavItems() {
        loadWeblabTreatments();

        // T1 adds DOUBLE_UP after HOME, T2 puts DOUBLE_UP first, and C or any other treatment
        // leaves it out; Arrays.asList gives fixed-size lists.
        switch(doubleupTreatment) {
            case T1:
                return Arrays.asList(AppNavItem.HOME, AppNavItem.DOUBLE_UP, AppNavItem.SETTINGS, AppNavItem.CART);
            case T2:
                return Arrays.asList(AppNavItem.DOUBLE_UP, AppNavItem.HOME, AppNavItem.SETTINGS, AppNavItem.CART);
            case C:
            default:
                return Arrays.asList(AppNavItem.HOME, AppNavItem.SETTINGS, AppNavItem.CART);
        }
    }

    private void loadWeblabTreatments() {
        // Only the first call queries WeblabHelper; later calls reuse the cached value but still
        // log it.
        if (doubleupTreatment == null) {
            doubleupTreatment = weblabHelper.getTreatment(WebLab.DOUBLEUP_EXPERIENCE);
            if (doubleupTreatment == null) {
                Log.w(TAG, "Unable to load weblab AMAZON_LIVE_SHOPTV_DOUBLE_UP_UX_777470, falling back to C");
                doubleupTreatment = Treatment.C;
            }
        }

        Log.i(TAG, String.format("DU Weblab: %s", doubleupTreatment));
    }
}
