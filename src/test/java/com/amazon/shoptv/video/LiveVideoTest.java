/*
 * Opens the live shopping and full-screen video screens from deep links or their own intents,
 * steps remote keys through AppDriver, and waits on what appears. await alternates real-time
 * sleeps, which let network answers arrive, with settling the app's looper. find walks view trees
 * to reach players, buttons and web views, and player reads the ExoPlayer behind a
 * SimpleExoPlayerView by reflection. Picture-in-picture and pages shown over the video are found
 * among the window manager's views that are not an activity's DecorView. Weblab treatments are
 * stored through the debug override preferences before a screen opens, because the screen reads
 * them when it starts.
 */
package com.amazon.shoptv.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.R;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveButton;
import com.amazon.shoptv.ui.amazonlive.views.AmazonLiveButtonView;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.video.FullScreenVideoActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Live video shopping and video, through the intents that open these screens. */
@RunWith(AppRunner.class)
public class LiveVideoTest {
    private final AppDriver mDriver = new AppDriver();

    /** Opens a deep link of the live pages, as the TV home sends it. */
    private void openLive(String query) {
        // The query is appended after the fixed "ref=test", so callers pass either "" or a string
        // starting with "&", such as "&broadcastId=BCAST-001".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.amazonlive?ref=test" + query));
        // Resolving the component makes the intent explicit before the driver starts it.
        intent.setComponent(intent.resolveActivity(mDriver.app().getPackageManager()));
        mDriver.start(intent);
    }

    /** Lets the network (real time) and the app (its looper) go on until the condition holds. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 passes, each a 20 ms sleep followed by a settle, so about 6 seconds of real
        // time. The final check uses the driver's screen description as the failure message.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            mDriver.settle();
        }
        assertTrue(mDriver.describe(), condition.getAsBoolean());
    }

    private void awaitText(String text) throws InterruptedException {
        await(() -> mDriver.texts().contains(text));
    }

    /**
     * Depth-first, parent before children; returns the first view of the type, the given view
     * itself if it matches, or null if none does.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SimpleExoPlayer player(View view) {
        // The view's private mPlayer field holds the player. If no player view is found, the field
        // read fails.
        return ReflectionHelpers.getField(find(view, SimpleExoPlayerView.class), "mPlayer");
    }

    /** The player is ready and its position advances with the clock. */
    private void assertPlays(SimpleExoPlayer player) throws InterruptedException {
        await(() -> player.getPlaybackState() == Player.STATE_READY);
        // The position is read only after READY. The WAIT step advances the clock, and the second
        // wait then requires a strictly greater position, so a paused player fails.
        long position = player.getCurrentPosition();
        mDriver.step("WAIT");
        await(() -> player.getCurrentPosition() > position);
    }

    /** The window the picture-in-picture service adds (the only one that is not an activity's), once it plays. */
    private View pictureInPicture() throws InterruptedException {
        WindowManager windowManager = mDriver.app().getSystemService(WindowManager.class);
        // Activity windows show up as DecorView, so the first other view is taken as the service's
        // window; get() throws if there is none.
        View pip = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().stream()
                .filter(view -> !view.getClass().getSimpleName().equals("DecorView")).findFirst().get();
        await(() -> pip.isShown() && player(pip).getPlaybackState() == Player.STATE_READY);
        return pip;
    }

    private static void setWeblab(String weblab, String treatment) {
        // Same override as the debug settings: the enabled flag plus the treatment under the
        // weblab's name.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putBoolean("weblab_enabled", true).putString(weblab, treatment).commit();
    }

    @Test
    public void landingPageListsLiveAndPastBroadcasts() throws Exception {
        openLive("");
        // Each text pairs a channel with a broadcast title. RIGHT moves along the live row to its
        // next broadcast, and DOWN moves to the row of past broadcasts.
        awaitText("Gadget Hour; Holiday Tech Picks");
        mDriver.step("RIGHT");
        awaitText("Home Chef Live; Cozy Kitchen Gifts");
        mDriver.step("DOWN");
        awaitText("Style Studio; Winter Wardrobe");
    }

    @Test
    public void broadcastPickedOnTheLandingPageOffersFollow() throws Exception {
        // The follow treatment has to be stored before the activity starts, or the broadcast's
        // button comes up as a different type.
        setWeblab("SHOPTV_FOLLOW_CTA_389141", "T1");
        openLive("");
        awaitText("Gadget Hour; Holiday Tech Picks");
        mDriver.step("ENTER");
        await(() -> {
            AmazonLiveButtonView button = find(mDriver.top().getWindow().getDecorView(), AmazonLiveButtonView.class);
            return button != null && button.getButtonType() == AmazonLiveButton.ButtonType.FOLLOW;
        });
    }

    @Test
    public void broadcastPlaysAndItsProductOpensDetailPageWithPictureInPicture() throws Exception {
        openLive("&broadcastId=BCAST-001");
        awaitText("Wireless Over-Ear Headphones");
        // the host's pinned message offers a promo code for the product
        awaitText("20% off with promo code");
        // The broadcast's own player has to be playing before focus moves to the product row.
        assertPlays(player(mDriver.top().getWindow().getDecorView()));
        mDriver.step("DOWN");
        // Two DOWN steps move focus from the broadcast's button to its product card, which ENTER
        // opens.
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        await(() -> mDriver.top() instanceof DetailActivity && mDriver.texts().contains("by Sonora"));
        assertPlays(player(pictureInPicture()));
    }

    @Test
    public void broadcastButtonTakesTheButtonItemWidthAndHeight() throws Exception {
        openLive("&broadcastId=BCAST-002");
        await(() -> find(mDriver.top().getWindow().getDecorView(), AmazonLiveButtonView.class) != null);
        AmazonLiveButtonView button = find(mDriver.top().getWindow().getDecorView(), AmazonLiveButtonView.class);
        // BCAST-002 gets the full-screen button type, and its layout takes the width and height of
        // the broadcast button item dimensions.
        assertEquals(AmazonLiveButton.ButtonType.FULL_SCREEN, button.getButtonType());
        assertEquals(mDriver.app().getResources().getDimensionPixelSize(R.dimen.amazon_live_broadcast_button_item_width),
                button.getLayoutParams().width);
        assertEquals(mDriver.app().getResources().getDimensionPixelSize(R.dimen.amazon_live_broadcast_button_item_height),
                button.getLayoutParams().height);
    }

    @Test
    public void followAndUnfollowTheChannelThenOpenItsCustomTile() throws Exception {
        setWeblab("SHOPTV_FOLLOW_CTA_389141", "T1");
        openLive("&broadcastId=BCAST-001");
        // Waits for the button before stepping, since keys sent earlier would go to a screen that
        // has not yet laid out.
        await(() -> find(mDriver.top().getWindow().getDecorView(), AmazonLiveButtonView.class) != null);
        mDriver.step("DOWN");
        awaitText("Wireless Over-Ear Headphones");
        mDriver.step("UP");
        // The UP step returns focus from the products to the button; its activated state then
        // tracks whether the server records the channel as followed.
        await(() -> mDriver.focused() instanceof AmazonLiveButtonView);
        View button = mDriver.focused();
        assertFalse(button.isActivated());
        mDriver.step("ENTER");
        // Each ENTER toggles the follow state on both the server and the button, so two presses
        // end unfollowed.
        await(() -> ShadowApplicationBase.server().following("CH-001_CHANNEL") && button.isActivated());
        mDriver.step("ENTER");
        await(() -> !ShadowApplicationBase.server().following("CH-001_CHANNEL") && !button.isActivated());

        // the row's custom tile opens its page over the paused video; closing the page resumes the video
        SimpleExoPlayer player = player(mDriver.top().getWindow().getDecorView());
        mDriver.step("DOWN");
        // DOWN moves to the row, and three RIGHT steps reach its custom tile.
        for (int i = 0; i < 3; i++) {
            mDriver.step("RIGHT");
        }
        await(() -> mDriver.focused().getClass().getSimpleName().equals("AmazonLiveCustomTileImageCardView"));
        mDriver.step("ENTER");
        WindowManager windowManager = mDriver.app().getSystemService(WindowManager.class);
        // The tile's page is a separate window holding a WebView; the video must be paused once
        // that window exists.
        await(() -> !player.getPlayWhenReady() && ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()
                .stream().anyMatch(view -> find(view, WebView.class) != null));
        View page = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().stream()
                .filter(view -> find(view, WebView.class) != null).findFirst().get();
        assertEquals(ShadowApplicationBase.server().httpUrl() + "/live/tiles/gift-guide.html",
                ((ShadowWebView) Shadow.extract(find(page, WebView.class))).getLastLoadedUrl());
        assertFalse(player.getPlayWhenReady());
        // the page's window has the focus, so BACK goes to it
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Closing the page detaches its window and sets the player to play again; the live
        // activity is still on top.
        await(() -> !page.isAttachedToWindow() && player.getPlayWhenReady());
        assertTrue(mDriver.top() instanceof AmazonLiveActivity);
    }

    @Test
    public void liveEventRevealsTheDeal() throws Exception {
        // Only a revealed deal shows its percentage off on the card (the app's clock and the stand-in's differ,
        // so the countdown before the reveal is not awaited)
        ShadowApplicationBase.server().liveEvent("BCAST-001", "B0STAND004", 1000);
        openLive("&broadcastId=BCAST-001");
        // Both the percentage off and the price must show, and the percentage shows only once the
        // deal has been revealed.
        await(() -> mDriver.texts().containsAll(Arrays.asList("14% off", "$429.99")));
        assertTrue(mDriver.texts().contains("$429.99"));
    }

    @Test
    public void streamId3TagShowcasesTheHighlightedProduct() throws Exception {
        // The ID3 treatment makes the app read events from tags in the stream.
        setWeblab("SHOPTV_FTV_AMAZONLIVE_ID3_MIGRATION_239726", "T1");
        ShadowApplicationBase.server().liveEvent("BCAST-001", "B0STAND004", 1000);
        openLive("&broadcastId=BCAST-001");
        // Selection at position 1 of the product row means the event's product was brought
        // forward.
        await(() -> mDriver.focused() != null && mDriver.focused().getParent() instanceof HorizontalGridView
                && ((HorizontalGridView) mDriver.focused().getParent()).getSelectedPosition() == 1);
        // the tag brought the event, not the polling that replaces a stream without tags
        assertFalse(ShadowApplicationBase.server().requests().stream().anyMatch(r -> r.endsWith("/eventStates")));
    }

    @Test
    public void liveChatShowsBesideTheShow() throws Exception {
        openLive("&broadcastId=BCAST-002");
        await(() -> {
            // The chat WebView sits in the chat container, and its last loaded URL ends with the
            // broadcast's conversation id.
            WebView chat = find(mDriver.top().findViewById(R.id.chat_fragment_container), WebView.class);
            return chat != null && String.valueOf(((ShadowWebView) Shadow.extract(chat)).getLastLoadedUrl())
                    .endsWith("/conversations/HUDDLE-002");
        });
        WebView chat = find(mDriver.top().findViewById(R.id.chat_fragment_container), WebView.class);
        // the chat page, once loaded, asks through the app's script bridge to be shown
        ReflectionHelpers.callInstanceMethod(((ShadowWebView) Shadow.extract(chat)).getJavascriptInterface("firetv"),
                "setChatViewVisible");
        await(() -> chat.isShown() && mDriver.top().findViewById(R.id.amazonlive_activity_side_panel).isShown());
    }

    @Test
    public void unknownBroadcastShowsNoShowMessage() throws Exception {
        String message = mDriver.app().getString(R.string.amazon_live_no_show_available);
        // BCAST-404 is unknown to the server, so the screen shows the message passed in the
        // intent.
        mDriver.start(AmazonLiveActivity.getAmazonLiveIntentForBroadcast(mDriver.app(), "test",
                ShadowApplicationBase.server().httpUrl() + "/img/slate.png", message, "BCAST-404"));
        awaitText(message);
    }

    @Test
    public void fullScreenVideoEndsIntoUpNextWhoseWatchAgainPlaysItAgain() throws Exception {
        mDriver.start(FullScreenVideoActivity.createIntent(mDriver.app(), FullScreenVideoActivity.IntentParameters.builder()
                .videoUrl(ShadowApplicationBase.server().httpUrl() + "/video/gift-ideas.m3u8").refMarker("test")
                .enableUpNextScreen(true).asins(Arrays.asList("B0STAND001", "B0STAND004")).videoName("Gift ideas")
                .build()));
        SimpleExoPlayer player = player(mDriver.top().getWindow().getDecorView());
        // READY is awaited before ENDED, so the end state cannot be a failure to load.
        await(() -> player.getPlaybackState() == Player.STATE_READY);
        await(() -> player.getPlaybackState() == Player.STATE_ENDED);
        awaitText(mDriver.app().getString(R.string.watch_again));

        // Watch again (the selected card) asks for the stream again and plays it from its start
        long requests = streamRequests();
        mDriver.step("ENTER");
        await(() -> streamRequests() > requests);
        assertPlays(player);

        // each up-next card's image load is timed once, by its load: leaving the app posts no double completion
        await(() -> ShadowApplicationBase.server().requests().contains("GET /img/B0STAND001._SS120_.png"));
        mDriver.step("WAIT");
        mDriver.step("HOME");
        // Posting the foreground session marks the moment the app has left; by then, a second
        // completion of any image timing would already be among the posts.
        await(() -> ShadowApplicationBase.server().metricsPostsText().contains("\"AppForegroundSession\""));
        assertFalse(ShadowApplicationBase.server().metricsPostsText().contains("Warning_LatencyMetricAlreadyCompleted"));
    }

    @Test
    public void pauseAndPlayWhileARewindBuffersKeepsPlaying() throws Exception {
        mDriver.start(FullScreenVideoActivity.createIntent(mDriver.app(), FullScreenVideoActivity.IntentParameters.builder()
                .videoUrl(ShadowApplicationBase.server().httpUrl() + "/video/gift-ideas.m3u8").refMarker("test").build()));
        SimpleExoPlayer player = player(mDriver.top().getWindow().getDecorView());
        await(() -> player.getPlaybackState() == Player.STATE_READY);
        // the remote's keys come quicker than the rewound stream buffers
        View decor = mDriver.top().getWindow().getDecorView();
        // Rewind and two play/pause presses go in without settling in between, so they arrive
        // while the rewound stream is still buffering; the player must still end up playing.
        for (int key : new int[] {KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE}) {
            decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertPlays(player);
    }

    private static long streamRequests() {
        // Counts exact matches of the stream's GET line among all requests the server recorded.
        return ShadowApplicationBase.server().requests().stream().filter("GET /video/gift-ideas.m3u8"::equals).count();
    }

    @Test
    public void productOverVideoOpensDetailPageWithPictureInPicture() throws Exception {
        mDriver.start(FullScreenVideoActivity.createIntent(mDriver.app(), FullScreenVideoActivity.IntentParameters.builder()
                .videoUrl(ShadowApplicationBase.server().httpUrl() + "/video/BCAST-002.m3u8").refMarker("test")
                .asins(Arrays.asList("B0STAND007", "B0STAND008")).videoName("Kitchen gifts").build()));
        SimpleExoPlayer player = player(mDriver.top().getWindow().getDecorView());
        await(() -> player.getPlaybackState() == Player.STATE_READY);
        // Focus inside a HorizontalGridView means the product row over the video is up, so ENTER
        // opens the focused product.
        await(() -> mDriver.focused() != null && mDriver.focused().getParent() instanceof HorizontalGridView);
        mDriver.step("ENTER");
        await(() -> mDriver.top() instanceof DetailActivity);
        assertPlays(player(pictureInPicture()));
    }
}
