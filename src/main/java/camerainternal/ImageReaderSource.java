/*
 * The contract for an image reader: the surface and geometry for the producer, listener
 * registration with an executor, acquiring images, and teardown through close or terminate.
 */
package camerainternal;

import android.view.Surface;

import cameracore.CameraImage;

import java.util.concurrent.Executor;

public interface ImageReaderSource
{
    void addListener(ImageAvailableListener listener, Executor executor);

    void close();

    int getFormat();

    int getHeight();

    Surface getSurface();

    int getWidth();

    CameraImage acquireLatestImage();

    CameraImage getNextImage();

    int getRotationDegrees();

    void terminate();
}
