/*
 * Verifies that the kind-9 adapter wraps an image reader. Its size, format and rotation come from
 * the backing reader, and a drawn frame notifies listeners through the given executor with the
 * adapter itself as the source. Images come back wrapped with their size and a timestamp. After
 * terminate, listeners are no longer notified, but frames can still be acquired.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Surface;

import cameracore.CameraImage;

import camerainternal.ImageReaderSource;

import imagereader.BackingImageReader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageReaderJobTest
{
    /**
     * Posts one blue frame, then runs the main looper so the frame-available callback is delivered
     * before the test checks for it.
     */
    private static void draw(Surface surface)
    {
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(Color.BLUE);
        surface.unlockCanvasAndPost(canvas);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void imagesComeBackWrapped()
    {
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(9, new BackingImageReader(64, 48, PixelFormat.RGBA_8888, 2, 90));
        List<ImageReaderSource> readers = new ArrayList<>();
        List<Runnable> executed = new ArrayList<>();
        // The executor only collects runnables, so nothing reaches readers until the test runs one
        // by hand.
        adapter.addListener(readers::add, executed::add);
        assertEquals(64, adapter.getWidth());
        assertEquals(48, adapter.getHeight());
        assertEquals(PixelFormat.RGBA_8888, adapter.getFormat());
        assertEquals(90, adapter.getRotationDegrees());
        // No frame has been drawn yet, so there is no image to acquire.
        assertNull(adapter.acquireLatestImage());

        draw(adapter.getSurface());
        assertEquals(1, executed.size());
        executed.get(0).run();
        assertSame(adapter, readers.get(0));
        CameraImage first = adapter.getNextImage();
        assertEquals(64, first.getWidth());
        assertEquals(48, first.getHeight());
        assertTrue(first.getInfo().getTimestamp() > 0);

        adapter.terminate();
        draw(adapter.getSurface());
        // After terminate, the second frame adds no runnable, yet it can still be acquired and is
        // not older than the first.
        assertEquals(1, executed.size());
        CameraImage latest = adapter.acquireLatestImage();
        assertTrue(latest.getInfo().getTimestamp() >= first.getInfo().getTimestamp());
        adapter.close();
    }
}
