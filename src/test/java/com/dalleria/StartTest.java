/*
 * Starts the launcher with no stored token and checks its first screen: both login buttons shown
 * and the login-code link's translated text present. It prints the visible texts and draws the
 * window into a PNG; native graphics mode lets the drawing produce real pixels.
 */
package com.dalleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalleria.app.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the default launcher under Robolectric against the backend stand-in. Prints the texts
 * of its first screen and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void theLauncherShowsTheLoginChoices() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View login = activity.findViewById(R.id.activity_main_login_container_ll);
        waitUntil("the login choices", () -> login.getVisibility() == View.VISIBLE);

        String texts = screenTexts(activity);
        System.out.println("First screen:\n" + texts);
        View screen = activity.getWindow().getDecorView();
        // The decor view was laid out by setup, so its size gives the bitmap's; createBitmap
        // throws if either side is zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream does not create the target directory, so it must exist where the test
        // runs; try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_main_login_linkedin_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_main_login_facebook_btn).getVisibility());
        // Passing texts as the message prints every visible text when the translation is missing.
        assertTrue(texts, texts.contains(App.appData.getTranslations().signInWithGripCode));
    }
}
