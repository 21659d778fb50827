/*
 * Robolectric tests of PlayVideoActivity, reached the way a user reaches it. Setup serves
 * TWO_VIDEOS from a MockWebServer, opens the Eggs video list through VideoListActivityTest's
 * helpers, taps the second row, and builds the player from the Intent that tap started. The tests
 * then drive the embedded player through its JavaScript bridge, click rows in the player's own
 * list, and press the share buttons. They check the titles, loaded video ids, Intents and toast
 * that result.
 */
package com.melrino.video;

import static com.melrino.video.VideoListActivityTest.await;
import static com.melrino.video.VideoListActivityTest.awaitRows;
import static com.melrino.video.VideoListActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.melrino.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {
    MockWebServer server = new MockWebServer();
    PlayVideoActivity player;

    /** Opens the list for "Eggs" and taps its second video, as a user does. */
    @Before
    public void openSecondVideo() throws Exception {
        // The answer is queued before start so the list's first request receives it; the property
        // must be set before the list builds its Retrofit client, because getClient reads it on
        // every call.
        server.enqueue(new MockResponse().setBody(VideoListActivityTest.TWO_VIDEOS));
        server.start();
        System.setProperty("youtube.api.url", server.url("/youtube/v3/").toString());
        VideoListActivity videos = VideoListActivityTest.open("Eggs");
        assertEquals(2, awaitRows(videos));
        // Row 1 is egg00000002, whose JSON title is Mom&#39;s Omelette, and which the player
        // assertions then expect.
        list(videos).getChildAt(1).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Predicate<View> match) {
        if (match.test(root))
            return (T) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null)
                    return found;
            }
        return null;
    }

    String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    Intent share(String button) {
        // Buttons are located by their visible label rather than by id.
        Button b = find(player.getWindow().getDecorView(),
                v -> v instanceof Button && ((Button) v).getText().toString().equals(button));
        b.performClick();
        return shadowOf(player).getNextStartedActivity();
    }

    @Test
    public void playsTheTappedVideoOnceReadyAndSwitchesOnAnotherTap() throws Exception {
        // The title is shown decoded here, while the shared text in the next test keeps the raw
        // entity.
        assertEquals("Mom's Omelette", text(R.id.videoTitle));
        assertEquals("Chef B", text(R.id.chanelTitle));

        ConnectivityManager cm = (ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the active network as available to every callback registered with
        // ConnectivityManager; the idle that follows runs whatever those callbacks posted to the
        // main looper.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks())
            callback.onAvailable(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = find(player.findViewById(R.id.youtube_layout), v -> v instanceof WebView);
        // The bridge is the JavaScript interface the WebView exposes; reporting API-ready and then
        // player-ready, in this order, makes the player load the tapped video.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // Player commands reach the page as loaded javascript URLs, so the last loaded URL shows
        // which video id was requested.
        await(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("loadVideo('egg00000002'"));

        RecyclerView others = player.findViewById(R.id.RecyclerV);
        await(() -> others.getChildCount() > 0);
        // Row 0 of the player's list is the first result, so the title, the channel and the loaded
        // id all switch to those of egg00000001.
        others.getChildAt(0).performClick();
        assertEquals("Eggs & Toast", text(R.id.videoTitle));
        assertEquals("Chef A", text(R.id.chanelTitle));
        await(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("loadVideo('egg00000001'"));
    }

    @Test
    public void sharesTheTitleAndLinkThroughEachButton() {
        // Each case pairs a button label with the package its send Intent is limited to; plain
        // Share leaves the package null, so any app may answer.
        String[][] cases = {{"Share", null}, {"WhatsApp", "com.whatsapp"}, {"Twitter", "com.twitter.android"}};
        for (String[] c : cases) {
            Intent chooser = share(c[0]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(c[1], send.getPackage());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            // The shared text carries the title as it arrived, with the entity still encoded, and
            // a short watch link built from the video id.
            assertTrue(text, text.contains("Mom&#39;s Omelette") && text.contains("https://youtu.be/egg00000002"));
        }

        // The Facebook SDK is initialised through its content provider, which is set up here by
        // hand; with INTERNET granted, the Facebook share opens FacebookActivity with the link in
        // its extras.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.melrino.FacebookInitProvider");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Intent facebook = share("Facebook");
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        assertTrue(facebook.getExtras().toString(), facebook.getExtras().toString().contains("https://youtu.be/egg00000002"));
    }

    @Test
    public void facebookWithoutInternetIsUnableToSend() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.melrino.FacebookInitProvider");
        share("Facebook");
        // Without the INTERNET grant, the Facebook share ends in this toast instead of starting an
        // activity.
        assertEquals("Unable to send", ShadowToast.getTextOfLatestToast());
    }
}
