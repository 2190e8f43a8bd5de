package com.amazon.shoptv.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.ListView;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.ui.airstream.AirstreamAdapter;
import com.amazon.shoptv.ui.airstream.AirstreamFragment;
import com.amazon.shoptv.ui.dialog.ListSelectionDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** Job B9: airstream from its launcher row, with a favourite and a filter. */
@RunWith(AppRunner.class)
public class AirstreamTest {
    @Test
    public void favouritesAndFiltersChangeWhatAirstreamShows() {
        AppDriver driver = new AppDriver();
        driver.launch();
        for (String step : new String[] {"RIGHT", "ENTER", "RIGHT", "DOWN", "DOWN", "DOWN", "RIGHT", "WAIT"}) {
            driver.step(step);
        }
        assertTrue(driver.texts().toString(), driver.texts().contains("Press MENU for options"));
        Fragment airstream = fragment(driver, AirstreamFragment.class);

        // DOWN saves the shown product as a favourite
        assertFalse(selected(airstream).getAirstreamMetadata().getSaved());
        driver.step("DOWN");
        await(driver, () -> selected(airstream).getAirstreamMetadata().getSaved());
        assertTrue(ShadowApplicationBase.server().requests().contains("POST /favorites/add"));
        assertTrue(selected(airstream).getAirstreamMetadata().getSaved());

        // MENU lists the categories; the women's one shows only women's products
        driver.step("MENU");
        ListSelectionDialogFragment dialog = fragment(driver, ListSelectionDialogFragment.class);
        ListView list = ReflectionHelpers.getField(dialog, "mListView");
        System.out.println("PROBE before " + ShadowApplicationBase.server().requests().size() + " mFilter=" + ReflectionHelpers.getField(airstream, "mFilter") + " adapterItems=" + list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        System.out.println("PROBE after " + ShadowApplicationBase.server().requests().size() + " mFilter=" + ReflectionHelpers.getField(airstream, "mFilter"));
        await(driver, () -> !driver.texts().contains("$39.99"));
        Object ad = ReflectionHelpers.getField(airstream, "mAdapter");
        Object ds = ReflectionHelpers.callInstanceMethod(ad, "getDataSource");
        System.out.println("PROBE count=" + ReflectionHelpers.callInstanceMethod(ad, "getItemCount") + " ds=" + ReflectionHelpers.getField(ds, "mItems"));
        System.out.println("PROBE sel=" + selected(airstream).getTitle());
        assertTrue(driver.texts() + " " + ShadowApplicationBase.server().requests(), driver.texts().contains("$74.99") || driver.texts().contains("$89.99"));
        assertFalse(driver.texts().toString(), driver.texts().contains("$39.99"));
    }

    private static void await(AppDriver driver, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            driver.step("WAIT");
        }
    }

    private static Product selected(Fragment airstream) {
        return ((AirstreamAdapter.ViewHolder) ReflectionHelpers.callInstanceMethod(airstream, "getSelectedViewHolder")).item;
    }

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
