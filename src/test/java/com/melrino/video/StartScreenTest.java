/*
 * Tests of the StartScreen splash activity: after a delay it starts VideoListActivity with the
 * Eggs key, and any touch finishes it.
 */
package com.melrino.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void opensTheEggsVideoListAfterTheDelay() throws Exception {
        StartScreen splash = Robolectric.buildActivity(StartScreen.class).setup().get();
        // peek leaves the recorded queue untouched; nothing may start during setup.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent next = null;
        // Polls for up to about three seconds of real time, 300 sleeps of 10 ms each, and never
        // idles the main looper.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Eggs", next.getStringExtra("rec_key"));
    }

    @Test
    public void aTouchClosesIt() {
        StartScreen splash = Robolectric.buildActivity(StartScreen.class).setup().get();
        assertFalse(splash.isFinishing());
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at point (10, 10) is enough to finish the screen; no ACTION_UP
        // follows.
        splash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(splash.isFinishing());
    }
}
