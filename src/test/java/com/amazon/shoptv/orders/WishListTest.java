/*
 * Tests the launcher's wish lists row against the two lists the StubServer's catalog starts with,
 * "Wish List" and "Kitchen Ideas". The helpers read the focused AdapterView's selected item. A
 * CarouselRow2D means the row of lists is showing; a TVCarouselItemProvider means one list's items
 * are showing. Server state is checked by posting to /mshop/getListItems through OrdersTest.post.
 * The tests cover browsing, removing an item both with the screen in front and after it has
 * stopped, and adding a product from its detail page.
 */
package com.amazon.shoptv.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.WishList;
import com.amazon.shoptv.model.WishListItem;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItemProvider;
import com.amazon.shoptv.ui.wishlist.WishListFragment1D;
import com.amazon.shoptv.ui.wishlist.WishListFragment2D;
import com.amazon.tv.carousel.adapter.CarouselRow2D;
import com.amazon.tv.launcher.LauncherMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Wish lists: the wish lists row of the launcher menu over the lists the stand-in's catalog starts with. */
@RunWith(AppRunner.class)
public class WishListTest {
    private final AppDriver mDriver = new AppDriver();

    /** From the program's start: into the launcher rows, down to the wish lists row, and open it. */
    private void openWishLists() {
        mDriver.launch();
        mDriver.await(() -> mDriver.top() instanceof LauncherMenuActivity);
        // This path has one DOWN more than the orders path, and it ends with a WAIT for the row to
        // load.
        for (String key : Arrays.asList("RIGHT", "ENTER", "RIGHT", "DOWN", "DOWN", "DOWN", "ENTER", "WAIT")) {
            mDriver.step(key);
        }
    }

    /**
     * Reads the row's mAdapter field directly to count the lists it holds.
     */
    private boolean rowOf(int items) {
        return mDriver.focused() instanceof AdapterView && selected() instanceof CarouselRow2D
                && ((CarouselRow2D<?>) selected()).mAdapter.getCount() == items;
    }

    private boolean itemSelected() {
        return mDriver.focused() instanceof AdapterView && selected() instanceof TVCarouselItemProvider;
    }

    private static boolean onList(String listId, String asin) {
        try {
            // The check is a substring match on the raw JSON response. The checked exception is
            // rethrown unchecked so the method can be called inside await lambdas.
            return OrdersTest.post("/mshop/getListItems", "{\"input\":{\"listId\":\"" + listId + "\"}}").contains(asin);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object fragment() {
        // The cast holds only while the launcher activity is on top.
        return ((LauncherMenuActivity) mDriver.top()).getFragment();
    }

    private Object selected() {
        return ((AdapterView<?>) mDriver.focused()).getSelectedItem();
    }

    private String selectedAsin() {
        // Valid only while itemSelected() is true. Otherwise the cast throws.
        return ((WishListItem) ((TVCarouselItemProvider<?, ?>) selected()).mItem).mProduct.getAsin();
    }

    @Test
    public void showsEachListAndItsItems() {
        openWishLists();
        // Both list names and a focused row of two lists must be present before asserting.
        mDriver.await(() -> mDriver.texts().containsAll(Arrays.asList("Wish List", "Kitchen Ideas")) && rowOf(2));
        assertTrue(fragment() instanceof WishListFragment2D);
        assertTrue(mDriver.texts().toString(), mDriver.texts().containsAll(Arrays.asList("Wish List", "Kitchen Ideas")));
        assertEquals(2, ((CarouselRow2D<?>) selected()).mAdapter.getCount());
        mDriver.step("ENTER");
        // The position counter appears as separate texts: "1", "/" and "2" mean the first of two
        // items.
        mDriver.await(() -> mDriver.texts().containsAll(Arrays.asList("Wish List", "1", "/", "2")) && itemSelected());
        assertTrue(fragment() instanceof WishListFragment1D);
        assertTrue(mDriver.texts().toString(), mDriver.texts().containsAll(Arrays.asList("Wish List", "1", "/", "2")));
        // B0STAND004 is the first item of the default "Wish List".
        assertEquals("B0STAND004", selectedAsin());
    }

    /** The app opened again finds the default list's items loaded; its wish lists row still comes. */
    @Test
    public void theWishListsRowComesBackWhenTheAppOpensAgain() {
        openWishLists();
        mDriver.await(() -> fragment() instanceof WishListFragment2D && rowOf(2));
        // Launching again while the wish lists screen is open brings the launcher back to the
        // front.
        mDriver.launch();
        mDriver.await(() -> mDriver.top() instanceof LauncherMenuActivity);
        // The second path presses RIGHT then WAIT where the first pressed RIGHT then ENTER.
        for (String key : Arrays.asList("RIGHT", "WAIT", "DOWN", "DOWN", "DOWN", "ENTER", "WAIT")) {
            mDriver.step(key);
        }
        mDriver.await(() -> fragment() instanceof WishListFragment2D && rowOf(2));
        assertTrue(String.valueOf(fragment()), fragment() instanceof WishListFragment2D);
    }

    /** Opens the Kitchen Ideas list and selects its first item, B0STAND007; returns the list's id. */
    private String selectFirstItemOfKitchenIdeas() {
        openWishLists();
        mDriver.await(() -> mDriver.texts().contains("Kitchen Ideas") && rowOf(2));
        // DOWN moves from the first list to "Kitchen Ideas", the second list in the row.
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        mDriver.await(() -> itemSelected() && "B0STAND007".equals(selectedAsin()));
        // The list id comes from the selected item's own wish list, so it matches the server's id.
        return ((WishListItem) ((TVCarouselItemProvider<?, ?>) selected()).mItem).mWishList.mListId;
    }

    @Test
    public void removingAnItemTakesItOffTheListShown() throws Exception {
        String listId = selectFirstItemOfKitchenIdeas();
        assertEquals("B0STAND007", selectedAsin());
        // DOWN then ENTER removes the selected item.
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        mDriver.step("WAIT");
        // The expected message comes from the app's resources, not a literal.
        String removed = mDriver.top().getString(R.string.remove_wishlist_success);
        // Waits for both the success dialog and the emptied carousel, since they update
        // separately.
        mDriver.await(() -> removed.equals(dialogMessage())
                && ((AdapterView<?>) mDriver.top().findViewById(R.id.carousel_id_1d)).getCount() == 0);
        assertEquals(removed, dialogMessage());
        assertEquals(0, ((AdapterView<?>) mDriver.top().findViewById(R.id.carousel_id_1d)).getCount());
        // the emptied list counts 0 of 0 and keeps the focus
        assertTrue(mDriver.texts().toString(), mDriver.texts().containsAll(Arrays.asList("0", "/")) && !mDriver.texts().contains("1"));
        assertEquals(R.id.carousel_id_1d, mDriver.focused().getId());
        // The server must no longer list the item.
        assertFalse(OrdersTest.post("/mshop/getListItems", "{\"input\":{\"listId\":\"" + listId + "\"}}").contains("B0STAND007"));
    }

    /** The app leaves the screen while the removal is pending: its answer still takes the item off, and nothing breaks. */
    @Test
    public void removalAnsweredAfterTheAppLeftTakesTheItemOff() throws Exception {
        String listId = selectFirstItemOfKitchenIdeas();
        mDriver.step("DOWN");
        // Remove, then the TV home comes to the front before the answer: the screen is stopped and its state saved
        Activity activity = mDriver.top();
        View decor = activity.getWindow().getDecorView();
        // The key events go straight to the decor view instead of through the driver's step, so
        // that the pause and stop below run before the removal's answer is handled.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop, then save state, in the order the system uses when another app comes to the
        // front.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnSaveInstanceState(activity, new Bundle());
        // Waits on the server, since the stopped screen cannot be observed.
        mDriver.await(() -> !onList(listId, "B0STAND007"));
        // One more WAIT lets the answer reach the stopped screen. Any exception thrown there fails
        // the test.
        mDriver.step("WAIT");
        assertFalse(onList(listId, "B0STAND007"));
    }

    private String dialogMessage() {
        DialogFragment dialog = (DialogFragment) mDriver.top().getFragmentManager()
                .findFragmentByTag("WishListFragment_CurrentDialog");
        // Returns null while the dialog fragment, its Dialog or its message view is absent, so
        // await can poll this method safely.
        TextView message = dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void addToListFromTheDetailPagePutsTheProductOnTheChosenList() throws Exception {
        // The app is launched first; the detail intent is started on top of it.
        mDriver.launch();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.detail?asin=B0STAND003&ref=test"));
        // The deep link is resolved to the app's own activity and set as an explicit component.
        intent.setComponent(intent.resolveActivity(mDriver.app().getPackageManager()));
        mDriver.start(intent);
        mDriver.step("WAIT");
        // Focus first lands on the checkout button; the add-to-list button sits to its left.
        mDriver.await(() -> mDriver.focused() != null && mDriver.focused().getId() == R.id.detail_overview_checkout_btn);
        mDriver.step("LEFT");
        assertEquals(R.id.add_to_wishlist_btn, mDriver.focused().getId());
        mDriver.step("ENTER");
        mDriver.step("WAIT");
        // two lists: the flow asks which one
        mDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog()
                .findViewById(R.id.list_selection_dialog_list) != null && ((ListView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.list_selection_dialog_list)).getCount() == 2);
        ListView lists = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection_dialog_list);
        assertEquals(2, lists.getCount());
        // Item 1 is the second list; its id is taken before clicking.
        String listId = ((WishList) lists.getItemAtPosition(1)).mListId;
        // performItemClick on position 1, with id 1, is handled as if the user chose that row.
        lists.performItemClick(lists.getAdapter().getView(1, null, lists), 1, 1);
        mDriver.step("WAIT");
        mDriver.await(() -> onList(listId, "B0STAND003"));
        assertTrue(onList(listId, "B0STAND003"));
    }
}
