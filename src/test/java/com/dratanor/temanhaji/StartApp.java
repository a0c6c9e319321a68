package com.dratanor.temanhaji;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): runs the app under Robolectric, saves target/screen.png and
 * prints the texts on screen. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        HomeActivity activity = AppRunner.startHome();
        // The path is relative to the working directory. w360dp at xhdpi makes the PNG 720 pixels
        // wide.
        File png = AppRunner.screenshot(activity, new File("target/screen.png"));
        System.out.println("Screen: " + png.getAbsolutePath());
        for (String text : AppRunner.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
