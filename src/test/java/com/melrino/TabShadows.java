/*
 * Shadow classes named in RecipeScreensTest's Config. The two empty shadows replace Robolectric's
 * recording ones for TabHost and TabSpec, so the framework's own tab code runs. NoSandbox replaces
 * one static method, so activities launched inside tabs never take the SDK sandbox path.
 */
package com.melrino;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost and TabSpec shadows only record the specs; these implement nothing,
 * so the framework's real tab code runs as on a device.
 */
public class TabShadows {
    /**
     * Extending ShadowViewGroup keeps the ordinary view-group shadow behaviour for TabHost.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** SDK 35's performLaunchActivity asks this; tab activities are no sandbox activities. */
    @Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
    public static class NoSandbox {
        /**
         * Always returns false, so every launch is treated as an ordinary activity.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
