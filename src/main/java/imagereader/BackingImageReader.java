/*
 * Implements ImageReaderSource on top of a platform ImageReader. Callbacks are forwarded through
 * an executor, and each acquired platform image is copied into a SettableImage holding only its
 * size and timestamp. The platform image is then closed, so callers never hold a platform buffer.
 */
package imagereader;

import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import cameracore.CameraImage;
import cameracore.SettableImage;

import camerainternal.ImageAvailableListener;
import camerainternal.ImageReaderSource;
import camerainternal.Tags;

import camerautil.WrappedImageInfo;

import imageinfo.BasicImageInfo;

import java.util.concurrent.Executor;

/**
 * Wraps the platform's ImageReader.
 */
public class BackingImageReader implements ImageReaderSource
{
    private final ImageReader reader;

    private final int rotationDegrees;

    /**
     * Rotation is fixed when the reader is built and is only reported back by getRotationDegrees.
     * maxImages limits how many images can be acquired and still open at once.
     */
    public BackingImageReader(int width, int height, int format, int maxImages, int rotationDegrees)
    {
        this.reader = ImageReader.newInstance(width, height, format, maxImages);
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public void addListener(ImageAvailableListener listener, Executor executor)
    {
        // Registering again replaces the earlier listener. The listener receives this wrapper, not
        // the platform reader, and runs on the given executor.
        reader.setOnImageAvailableListener(platformReader -> executor.execute(() -> listener.onImageAvailable(this)), null);
    }

    @Override
    public void close()
    {
        reader.close();
    }

    @Override
    public int getFormat()
    {
        return reader.getImageFormat();
    }

    @Override
    public int getHeight()
    {
        return reader.getHeight();
    }

    @Override
    public Surface getSurface()
    {
        return reader.getSurface();
    }

    @Override
    public int getWidth()
    {
        return reader.getWidth();
    }

    @Override
    public CameraImage acquireLatestImage()
    {
        return toCameraImage(reader.acquireLatestImage());
    }

    @Override
    public CameraImage getNextImage()
    {
        // acquireNextImage takes the oldest queued image, while acquireLatestImage skips older
        // ones. Either returns null when nothing is queued.
        return toCameraImage(reader.acquireNextImage());
    }

    @Override
    public int getRotationDegrees()
    {
        return rotationDegrees;
    }

    @Override
    public void terminate()
    {
        // This only clears the listener; the reader stays open until close is called.
        reader.setOnImageAvailableListener(null, null);
    }

    // CameraImage has no close, so the platform image is closed once its size and timestamp are kept
    private static CameraImage toCameraImage(Image image)
    {
        if (image == null)
        {
            return null;
        }
        // The wrapped image and the capture result are null, so only the size and the timestamp
        // survive.
        CameraImage cameraImage = new SettableImage(null, new Size(image.getWidth(), image.getHeight()), new WrappedImageInfo(new BasicImageInfo(null, Tags.EMPTY, image.getTimestamp())));
        image.close();
        return cameraImage;
    }
}
