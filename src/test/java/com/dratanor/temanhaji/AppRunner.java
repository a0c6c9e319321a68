package com.dratanor.temanhaji;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app as a person would (Application, then HomeActivity) and lets it run; used by the
 * start command (StartApp) and the tests.
 */
public final class AppRunner {
    private AppRunner() {
    }

    /** Launches HomeActivity and runs it past the splash screen. */
    public static HomeActivity startHome() {
        // setup() takes the activity through create, start and resume before the looper is moved
        // past the splash time.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        run(Duration.ofMillis(HomeActivity.SPLASH_MILLIS));
        return controller.get();
    }

    /**
     * Lets the main looper run for the given time, then waits a little for background work (image
     * loading) and runs what it posted back.
     */
    public static void run(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        // Ten rounds of 50 ms give background threads about half a second to post their results.
        // Idling the main looper alone would not wait for them.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller. Later sleeps then throw at once, so
                // the remaining rounds finish quickly.
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the app in steps of 50 ms until the condition holds, for at most the given time. */
    public static void until(Duration within, BooleanSupplier condition) {
        // Each round costs 50 ms of looper time plus the half-second wait in run. For example,
        // 5000 ms allows at most 100 rounds.
        for (long i = 0; i < within.toMillis() / 50 && !condition.getAsBoolean(); i++) {
            run(Duration.ofMillis(50));
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** The texts of the visible TextViews, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks the parents, so a hidden view skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
