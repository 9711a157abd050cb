/*
 * Writes an optional Parcelable behind a presence marker, with flags 0. A reader must check that
 * marker before reading the object.
 */
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtil
{
    public static final int DEFAULT_FLAGS = 0;

    // 0 stands for null, 1 for a parcelable that follows
    public static void writeParcelable(Parcel parcel, Parcelable parcelable)
    {
        if (parcelable == null)
        {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, DEFAULT_FLAGS);
    }
}
