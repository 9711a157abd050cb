/*
 * Thin wrappers over android.util.Log, plus a helper that shortens a tag to the platform limit.
 */
package support;

import android.util.Log;

public class Logger
{
    // Android's limit for isLoggable
    private static final int MAX_TAG_LENGTH = 23;

    public static void debug(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable t)
    {
        Log.e(tag, message, t);
    }

    /**
     * A 30-character name becomes its first 23 characters, and shorter names are returned
     * unchanged.
     */
    public static String tag(String name)
    {
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    /**
     * Arguments are taken as level then tag, which is the reverse of Log.isLoggable.
     */
    public static boolean isLoggable(int level, String tag)
    {
        return Log.isLoggable(tag, level);
    }
}
