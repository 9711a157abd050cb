/*
 * A parcelable request that carries one session id string.
 */
package sessions;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionRequest implements Parcelable
{
    /**
     * The read side must mirror writeToParcel with a single string; a null id round-trips as null.
     */
    public static final Creator<SessionRequest> CREATOR = new Creator<SessionRequest>()
    {
        @Override
        public SessionRequest createFromParcel(Parcel in)
        {
            return new SessionRequest(in.readString());
        }

        @Override
        public SessionRequest[] newArray(int size)
        {
            return new SessionRequest[size];
        }
    };

    public final String sessionId;

    public SessionRequest(String sessionId)
    {
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(sessionId);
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
