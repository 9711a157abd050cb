/*
 * Wraps a BasicImageInfo and exposes only its timestamp, read through on each call.
 */
package camerautil;

import imageinfo.BasicImageInfo;

public class WrappedImageInfo
{
    private final BasicImageInfo info;

    public WrappedImageInfo(BasicImageInfo info)
    {
        this.info = info;
    }

    public long getTimestamp()
    {
        return info.getTimestamp();
    }
}
