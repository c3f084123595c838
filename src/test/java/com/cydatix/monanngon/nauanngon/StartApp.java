/*
 * Runs a single Robolectric pass with no assertions: it picks a screen, lets it settle, prints the
 * screen's class and the strings texts(root) gives, then renders the whole decor view into a PNG.
 */
package com.cydatix.monanngon.nauanngon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cydatix.monanngon.nauanngon.crawl.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host (see README): launches SplashFoodActivity against the stub backend,
 * or the crawler screen with -Dstart.screen=crawler, prints the texts on screen and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // An unset property gives null, and "crawler".equals(null) is false, so the launch(null)
        // path is the default.
        Activity activity = "crawler".equals(System.getProperty("start.screen"))
                ? Robolectric.buildActivity(MainActivity.class).setup().get()
                : launch(null);
        idleFor(1000);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // The bitmap matches the decor view's laid-out size, so a zero width or height would make
        // createBitmap throw; NATIVE graphics mode is what lets draw paint real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        // FileOutputStream fails when the target directory is missing, so the directory is made
        // first; the relative path resolves against the working directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }
}
