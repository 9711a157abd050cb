package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.StandInServiceBinder;

import java.util.concurrent.ExecutionException;

import locationclient.ActivityClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import requests.ActivityRequest;

import sessions.SessionApi;
import sessions.SessionClient;
import sessions.SessionRequest;
import sessions.TaskCompletionBinder;

import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallJobsTest
{
    @Test
    public void activityRequestReachesTheService() throws Exception
    {
        ActivityClient client = new ActivityClient();
        TaskSource source = new TaskSource();
        new KindDelegatingAdapter(4, new ActivityRequest(5000)).accept(client, source);
        ActivityRequest received = (ActivityRequest) ((StandInServiceBinder) client.binder).requests.get(0);
        assertEquals(5000, received.intervalMillis);
        assertTrue(source.isDone());
        assertNull(source.get());
    }

    @Test
    public void sessionRequestCompletesThroughTheCallback() throws Exception
    {
        SessionClient client = new SessionClient();
        TaskSource source = new TaskSource();
        new KindDelegatingAdapter(new SessionApi(), new SessionRequest("session-1")).accept(client, source);
        SessionRequest received = (SessionRequest) ((StandInServiceBinder) client.binder).requests.get(0);
        assertEquals("session-1", received.sessionId);
        assertTrue(source.isDone());
        assertNull(source.get());
    }

    @Test
    public void failingStatusCompletesWithAnException() throws Exception
    {
        TaskSource source = new TaskSource();
        Parcel answer = Parcel.obtain();
        answer.writeInt(8);
        answer.setDataPosition(0);
        new TaskCompletionBinder(source, 1).transact(1, answer, null, IBinder.FLAG_ONEWAY);
        answer.recycle();
        ExecutionException e = assertThrows(ExecutionException.class, source::get);
        assertTrue(e.getCause().getMessage().contains("8"));
    }
}
