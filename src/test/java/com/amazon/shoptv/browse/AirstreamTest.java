/*
 * Drives the app with AppDriver key steps into the airstream and checks it with JUnit assertions.
 * The first test enters the airstream fragment from the launcher, saves the selected product with
 * DOWN, then picks the second entry of the MENU category list to filter the products. The second
 * test stops on the launcher row and checks that its grid is visible once its adapter holds items.
 * The helpers read the fragment's adapter, selected view holder and list view through
 * Robolectric's ReflectionHelpers, so they break if those field or method names change.
 */
package com.amazon.shoptv.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.R;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.ui.airstream.AirstreamAdapter;
import com.amazon.shoptv.ui.airstream.AirstreamFragment;
import com.amazon.shoptv.ui.airstream.AirstreamGridView;
import com.amazon.shoptv.ui.dialog.ListSelectionDialogFragment;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Airstream from its launcher row, a favourite and the category filter. */
@RunWith(AppRunner.class)
public class AirstreamTest {
    @Test
    public void downSavesTheShownProductAsAFavouriteAndMenuOffersTheFilters() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.await(() -> driver.top() instanceof LauncherMenuItem);
        // RIGHT, ENTER, RIGHT and four DOWNs are the same path the second test uses to reach the
        // launcher's airstream row; the extra RIGHT enters the airstream, and WAIT gives it a step
        // to load.
        for (String step : new String[] {"RIGHT", "ENTER", "RIGHT", "DOWN", "DOWN", "DOWN", "DOWN", "RIGHT", "WAIT"}) {
            driver.step(step);
        }
        driver.await(() -> driver.texts().contains("Press MENU for options"));
        assertTrue(driver.texts().toString(), driver.texts().contains("Press MENU for options"));
        Fragment airstream = fragment(driver, AirstreamFragment.class);
        // Waits until the grid held in mRecylerView reports a selected view, because selected()
        // dereferences the selected view holder and would throw before then.
        driver.await(() -> ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(airstream, "mRecylerView"),
                "getSelectedView") != null);

        // DOWN saves the shown product as a favourite
        Product shown = selected(airstream);
        // The flag starts false, so the true checked after DOWN comes from that key.
        assertFalse(shown.getAirstreamMetadata().getSaved());
        driver.step("DOWN");
        driver.await(() -> shown.getAirstreamMetadata().getSaved());
        // The server's request log must hold the favourite call, so the saved flag alone does not
        // pass the test.
        assertTrue(ShadowApplicationBase.server().requests().contains("POST /favorites/add"));
        assertTrue(shown.getAirstreamMetadata().getSaved());

        // MENU lists the categories to filter by
        driver.step("MENU");
        ListSelectionDialogFragment dialog = fragment(driver, ListSelectionDialogFragment.class);
        ListView list = ReflectionHelpers.getField(dialog, "mListView");
        // Index 1, clicked below, is the second of these three entries.
        assertEquals(3, list.getAdapter().getCount());

        // choosing Women lists that category's products
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The filtered list arrives asynchronously, so the test waits for its size before
        // comparing the ordered ASINs.
        driver.await(() -> asins(airstream).size() == 2);
        assertEquals(Arrays.asList("B0STAND012", "B0STAND013"), asins(airstream));
    }

    /** The launcher's airstream row shows the products of its first page in place of its placeholder. */
    @Test
    public void launcherRowShowsTheLoadedProducts() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.await(() -> driver.top() instanceof LauncherMenuItem);
        for (String step : new String[] {"RIGHT", "ENTER", "RIGHT", "DOWN", "DOWN", "DOWN", "DOWN"}) {
            driver.step(step);
        }
        // Both parts are needed: grid() returns null until the top activity has a view with that
        // id, and the adapter may still be empty after that.
        driver.await(() -> grid(driver) != null && grid(driver).getAdapter().getItemCount() > 0);
        // One more step before the visibility check, so the row can replace its placeholder with
        // the grid.
        driver.step("WAIT");
        assertEquals(View.VISIBLE, grid(driver).getVisibility());
    }

    /**
     * Looks the grid up on whichever activity is on top at each call.
     */
    private static AirstreamGridView grid(AppDriver driver) {
        return (AirstreamGridView) driver.top().findViewById(R.id.gateway_airstream_grid);
    }

    /**
     * Collects the ASINs in adapter order, from index 0 up to getItemCount, so the caller can
     * compare against an ordered list.
     */
    private static List<String> asins(Fragment airstream) {
        AirstreamAdapter adapter = ReflectionHelpers.getField(airstream, "mAdapter");
        List<String> asins = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            asins.add(adapter.getDataSource().get(i).getAsin());
        }
        return asins;
    }

    /**
     * Calls the fragment's getSelectedViewHolder by name and returns the holder's item; it throws
     * if no view is selected.
     */
    private static Product selected(Fragment airstream) {
        return ((AirstreamAdapter.ViewHolder) ReflectionHelpers.callInstanceMethod(airstream, "getSelectedViewHolder")).item;
    }

    /**
     * Returns the first fragment of the given type from the top activity's android.app fragment
     * manager. It throws an AssertionError naming the type instead of returning null, so a missing
     * fragment fails at the lookup.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(AppDriver driver, Class<T> type) {
        for (Fragment f : driver.top().getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
