/*
 * A camera image that reports its width, height and wrapped metadata.
 */
package cameracore;

import camerautil.WrappedImageInfo;

public interface CameraImage
{
    int getWidth();

    int getHeight();

    WrappedImageInfo getInfo();
}
