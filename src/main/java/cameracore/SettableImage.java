/*
 * A CameraImage whose size and info are set at construction. Width and height come from the stored
 * Size, not from the wrapped image.
 */
package cameracore;

import android.util.Size;

import camerautil.WrappedImageInfo;

public class SettableImage implements CameraImage
{
    private final CameraImage image;

    private final Size size;

    private final WrappedImageInfo info;

    public SettableImage(CameraImage image, Size size, WrappedImageInfo info)
    {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    /**
     * This reads size, so a null Size makes both dimension getters throw NullPointerException.
     */
    @Override
    public int getWidth()
    {
        return size.getWidth();
    }

    @Override
    public int getHeight()
    {
        return size.getHeight();
    }

    @Override
    public WrappedImageInfo getInfo()
    {
        return info;
    }
}
