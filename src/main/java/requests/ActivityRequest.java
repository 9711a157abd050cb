/*
 * A parcelable request that carries one interval in milliseconds.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityRequest implements Parcelable
{
    /**
     * The read side must mirror writeToParcel: exactly one long, in the same position.
     */
    public static final Creator<ActivityRequest> CREATOR = new Creator<ActivityRequest>()
    {
        @Override
        public ActivityRequest createFromParcel(Parcel in)
        {
            return new ActivityRequest(in.readLong());
        }

        @Override
        public ActivityRequest[] newArray(int size)
        {
            return new ActivityRequest[size];
        }
    };

    public final long intervalMillis;

    public ActivityRequest(long intervalMillis)
    {
        this.intervalMillis = intervalMillis;
    }

    /**
     * Only intervalMillis is written, so any field added later must be written here and read in
     * CREATOR in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(intervalMillis);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
}
