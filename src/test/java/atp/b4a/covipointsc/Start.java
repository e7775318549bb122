/*
 * Draws one activity's decor view into a bitmap the size of that view and writes it as PNG, using
 * Robolectric's native graphics so the drawing yields real pixels.
 */
package atp.b4a.covipointsc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command (see README): opens main, or activation with -Dscreen=activation, and saves its screen as
 * target/<screen>.png. Not part of the test run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp")
public class Start {
    @Test
    public void start() throws Exception {
        // Any other value of screen, or none, gives main.
        Class<? extends Activity> screen = "activation".equals(System.getProperty("screen")) ? activation.class : main.class;
        View v = Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The target folder must already exist or FileOutputStream throws; the file is named after
        // the class, such as main.png.
        try (FileOutputStream out = new FileOutputStream("target/" + screen.getSimpleName() + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
