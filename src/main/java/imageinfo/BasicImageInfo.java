/*
 * Holds a capture result, tags and a timestamp, but only the timestamp has a getter.
 * BackingImageReader builds it with a null capture result and Tags.EMPTY.
 */
package imageinfo;

import android.hardware.camera2.CaptureResult;

import camerainternal.Tags;

public class BasicImageInfo
{
    private final CaptureResult captureResult;

    private final Tags tags;

    private final long timestamp;

    public BasicImageInfo(CaptureResult captureResult, Tags tags, long timestamp)
    {
        this.captureResult = captureResult;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
