/*
 * Runs the app as a JUnit test. start builds each activity from an Intent and then waits up to 150
 * rounds. Each round sleeps 10 ms of real time and advances the main looper by 20 ms, which is
 * about 1.5 s real time and 3 s of looper time, until the activity starts another one. It then
 * records the screen and repeats with the new Intent. The fixed qualifiers give every PNG the same
 * size, and native graphics mode draws real pixels.
 */
package com.melrino;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does the host's part of Android under Robolectric. It launches the activity named by
 * -Dactivity (default com.melrino.MainActivity) as the launcher does, follows each activity that
 * one starts by itself, and prints each screen's visible texts and writes target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void start() throws Exception {
        // This is the Intent a launcher sends; setClassName takes the package from the application
        // context.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), System.getProperty("activity", MainActivity.class.getName()));
        while (intent != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            // Cleared so that the loop below ends only when this activity starts another one.
            intent = null;
            for (int i = 0; i < 150 && intent == null; i++) {
                // The real sleep gives background threads, such as network callbacks, time to post
                // work; idleFor then runs whatever is due on the main looper.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            show(activity);
            // The old activity is paused and stopped before the next one is built, as when one
            // screen covers another; the last screen is left running.
            if (intent != null)
                controller.pause().stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view has its size from the layout pass in setup; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory; mkdirs does nothing when the folder
        // already exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + png);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees are skipped whole.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
