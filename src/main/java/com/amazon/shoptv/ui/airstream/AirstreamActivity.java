/*
 * Debug-only screen for trying airstream display options; on other builds it finishes at once. It
 * adds an AirstreamFragment on first creation and finds it again by tag after recreation.
 * Options-menu items map to the fragment's category filters, configuration presets and display
 * toggles.
 */
package com.amazon.shoptv.ui.airstream;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.amazon.searchapp.retailsearch.client.airstream.AirstreamFilter;
import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;

import javax.inject.Inject;

/**
 * Special activity for TVAirstream view control
 */
public class AirstreamActivity extends DaggerActivityBase {

    @Inject PlatformInfo mPlatformInfo;

    /**
     * Null when the activity finished on a non-debug build, or when no fragment with the tag is
     * found.
     */
    private AirstreamFragment mAirstreamFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!mPlatformInfo.isDebugBuild()) {
            finish();
        } else {

            setContentView(R.layout.activity_airstream);

            // On recreation the fragment manager restores the fragment, so it is looked up instead
            // of added again, which would leave two copies.
            if (savedInstanceState == null) {
                mAirstreamFragment = AirstreamFragment.newInstance();
                // The tag must match the one used in findFragmentByTag below.
                getFragmentManager().beginTransaction().add(R.id.container, mAirstreamFragment, "AIRSTREAM_FRAGMENT_TAG").commit();
            } else {
                mAirstreamFragment = (AirstreamFragment) getFragmentManager().findFragmentByTag("AIRSTREAM_FRAGMENT_TAG");
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_airstream, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        final int id = item.getItemId();
        if (id == R.id.category_all) {
            // A null category selects all products with no filter.
            mAirstreamFragment.selectCategory(null);
        } else if (id == R.id.category_men) {
            mAirstreamFragment.selectCategory(AirstreamFilter.MENS);
        } else if (id == R.id.category_women) {
            mAirstreamFragment.selectCategory(AirstreamFilter.WOMENS);
        } else if (id == R.id.category_home) {
            mAirstreamFragment.selectCategory(AirstreamFilter.HOME);
        } else if (id == R.id.preset_white) {
            // Each preset item applies the matching AirstreamFragment.ConfigurationPreset.
            mAirstreamFragment.applyConfigurationPreset(AirstreamFragment.ConfigurationPreset.White);
        } else if (id == R.id.preset_fall_back) {
            mAirstreamFragment.applyConfigurationPreset(AirstreamFragment.ConfigurationPreset.FallBack);
        } else if (id == R.id.preset_item_overlay) {
            mAirstreamFragment.applyConfigurationPreset(AirstreamFragment.ConfigurationPreset.ItemOverlay);
        } else if (id == R.id.preset_filmstrip) {
            mAirstreamFragment.applyConfigurationPreset(AirstreamFragment.ConfigurationPreset.Filmstrip);
        } else if (id == R.id.toggle_fadeout) {
            // Each toggle flips one display setting in the fragment.
            mAirstreamFragment.toggleEdgeFade();
        } else if (id == R.id.toggle_cropping) {
            mAirstreamFragment.toggleCropping();
        } else if (id == R.id.toggle_autoscroll) {
            mAirstreamFragment.toggleAutoScroll();
        }

        // super is called even for handled ids, and its result is returned rather than true.
        return super.onOptionsItemSelected(item);
    }

}
