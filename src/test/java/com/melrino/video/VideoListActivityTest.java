/*
 * Robolectric tests of VideoListActivity against a MockWebServer whose address becomes the API
 * base through the youtube.api.url property. The tests cover a fetch and its file cache under the
 * cache directory, and a cut-off cache file being fetched again. They also cover an HTTP error
 * message, an empty answer, starting offline, and refresh and search from the options menu. The
 * static helpers and TWO_VIDEOS are shared with PlayVideoActivityTest, whose setup depends on
 * their behaviour.
 */
package com.melrino.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrino.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * Two results in the API's shape; both titles carry HTML entities so that decoding can be
     * checked, and the two ids are what the player tests look for.
     */
    static final String TWO_VIDEOS = "{\"items\":["
            + "{\"id\":{\"videoId\":\"egg00000001\"},\"snippet\":{\"title\":\"Eggs &amp; Toast\",\"channelTitle\":\"Chef A\"}},"
            + "{\"id\":{\"videoId\":\"egg00000002\"},\"snippet\":{\"title\":\"Mom&#39;s Omelette\",\"channelTitle\":\"Chef B\"}}]}";

    MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty("youtube.api.url", server.url("/youtube/v3/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, as callbacks arrive from OkHttp's thread. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a 10 ms real sleep plus 20 ms of looper time: the sleep lets
        // OkHttp's thread finish, and the idle runs the callbacks it posted to the main looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more, so one that never held fails with the message timed
        // out.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static VideoListActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("rec_key", key);
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    static RecyclerView list(VideoListActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Waits until the list's adapter shows an answer and returns its row count. */
    static int awaitRows(VideoListActivity activity) throws InterruptedException {
        // The adapter is set only once an answer arrives, as the offline test shows, so its
        // presence marks the end of the fetch.
        await(() -> list(activity).getAdapter() != null);
        return list(activity).getAdapter().getItemCount();
    }

    static String message(VideoListActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_msg)).getText().toString();
    }

    static File cache(String name) {
        // Cache file names are the key with spaces replaced by underscores, followed by
        // videos_list.json; for example, Top Ten becomes Top_Tenvideos_list.json.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "cooking/videos/" + name);
    }

    @Test
    public void fetchListsTheVideosAndCachesTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody(TWO_VIDEOS));
        VideoListActivity activity = open("Top Ten");

        // Blocks for up to five seconds waiting for the request the activity sent during setup.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        Uri uri = Uri.parse(request.getPath());
        assertTrue(uri.getPath().endsWith("/youtube/v3/search"));
        // The query is the key with cooking recipes only appended, ordered by date; the action bar
        // shows the key followed by Recipes.
        assertEquals("Top Ten cooking recipes only", uri.getQueryParameter("q"));
        assertEquals("date", uri.getQueryParameter("order"));
        assertEquals("Top Ten Recipes", activity.getSupportActionBar().getTitle().toString());

        assertEquals(2, awaitRows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_data).getVisibility());
        TextView firstTitle = list(activity).getChildAt(0).findViewById(R.id.title);
        assertEquals("Eggs & Toast", firstTitle.getText().toString());
        // Over 100 bytes shows that the answer body itself was saved, not an empty file.
        assertTrue(cache("Top_Tenvideos_list.json").length() > 100);

        VideoListActivity again = open("Top Ten");
        assertEquals(2, awaitRows(again));
        // A second open with the same key reads the cache, so the server still counts only one
        // request.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aTruncatedCacheIsFetchedAgain() throws Exception {
        File file = cache("Eggsvideos_list.json");
        file.getParentFile().mkdirs();
        // Only the first 150 characters are written, so the cached JSON is cut off; the file
        // growing past 150 bytes shows the full answer was fetched and saved over it.
        Files.write(file.toPath(), TWO_VIDEOS.substring(0, 150).getBytes());
        server.enqueue(new MockResponse().setBody(TWO_VIDEOS));
        VideoListActivity activity = open("Eggs");
        assertEquals(2, awaitRows(activity));
        assertTrue(file.length() > 150);
    }

    @Test
    public void anErrorAnswerShowsTheServerMessage() throws Exception {
        // The reason phrase of the status line is what the screen shows, and an error answer
        // writes no cache file.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 403 Daily Limit Exceeded"));
        VideoListActivity activity = open("Fish");
        await(() -> message(activity).equals("Daily Limit Exceeded"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_data).getVisibility());
        assertFalse(cache("Fishvideos_list.json").exists());
    }

    @Test
    public void anEmptyAnswerShowsNoVideoFound() throws Exception {
        // An empty items array still gets an adapter, with zero rows, plus the No Video Found
        // message and the no-data panel.
        server.enqueue(new MockResponse().setBody("{\"items\":[]}"));
        VideoListActivity activity = open("Salad");
        assertEquals(0, awaitRows(activity));
        assertEquals("No Video Found", message(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void offlineWithoutCacheToastsNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo and no Pasta cache, the activity shows a toast, sets no
        // adapter and sends no request.
        shadowOf(cm).setActiveNetworkInfo(null);
        VideoListActivity activity = open("Pasta");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(list(activity).getAdapter());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refreshAndSearchAskTheServerAgain() throws Exception {
        server.enqueue(new MockResponse().setBody(TWO_VIDEOS));
        // Three answers are served in order: to the first open, to the refresh, and to the search.
        server.enqueue(new MockResponse().setBody("{\"items\":[]}"));
        server.enqueue(new MockResponse().setBody(TWO_VIDEOS));
        VideoListActivity activity = open("Eggs");
        assertEquals(2, awaitRows(activity));
        // Consumes the first recorded request so the next takeRequest returns the refresh's
        // request.
        server.takeRequest();

        shadowOf(activity).clickMenuItem(R.id.refresh_vid);
        // The refresh receives the empty answer, so a row count of zero shows it arrived.
        await(() -> list(activity).getAdapter().getItemCount() == 0);
        assertEquals("Eggs cooking recipes only",
                Uri.parse(server.takeRequest().getPath()).getQueryParameter("q"));
        // A second request shows that the refresh went to the server even though the first fetch
        // had written a cache file.
        assertEquals(2, server.getRequestCount());

        // The options menu is built by hand into a MenuBuilder to reach the SearchView; submitting
        // a query fetches with the same suffix added to the typed words.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setQuery("Pancakes", true);
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals("Pancakes cooking recipes only",
                Uri.parse(server.takeRequest().getPath()).getQueryParameter("q"));
    }
}
