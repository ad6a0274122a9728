/*
 * Draws a CircularRevealDelegate into a 100x100 bitmap with native graphics, so the pixels are
 * real. The host paints red. With a reveal circle of radius 20 at the centre, the centre pixel is
 * red while the corner (5, 5), about 64 px away, stays 0, which is fully transparent. Widening the
 * radius to 80 reaches that corner.
 */
package ui.reveal;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircularRevealTest {
    static class Host extends View implements CircularRevealDelegate.CircularRevealHost {
        Host(Context c) { super(c); }
        public void onDrawHost(Canvas canvas) { canvas.drawColor(Color.RED); }
    }

    @Test
    public void revealClipsToItsCircle() {
        Host host = new Host(RuntimeEnvironment.getApplication());
        host.layout(0, 0, 100, 100);
        CircularRevealDelegate delegate = new CircularRevealDelegate(host);
        delegate.setRevealInfo(new RevealWidget.RevealInfo(50, 50, 20));
        Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        delegate.drawReveal(new Canvas(bmp));
        assertEquals(Color.RED, bmp.getPixel(50, 50));
        assertEquals(0, bmp.getPixel(5, 5));

        delegate.setRevealInfo(new RevealWidget.RevealInfo(50, 50, 80));
        delegate.drawReveal(new Canvas(bmp));
        assertEquals(Color.RED, bmp.getPixel(5, 5));
    }
}
