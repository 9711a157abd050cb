/*
 * Gives access to a platform ContentInfo and to its source, clip and flags.
 */
package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource
{
    ContentInfo getContentInfo();

    int getSource2();

    ClipData getClip2();

    int getFlags2();
}
