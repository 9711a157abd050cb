/*
 * Drives Play services client calls end to end under Robolectric. connect binds a client through a
 * broker defined here, which hands back a StandInServiceBinder. An adapter then sends a request
 * over that binder and completes a TaskSource. Activity requests complete right after the call,
 * and session requests complete when the service calls back. A nonzero status parcel sent to a
 * TaskCompletionBinder fails the task.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.util.Collections;
import java.util.concurrent.ExecutionException;

import locationclient.ActivityClient;
import locationclient.ActivityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import requests.ActivityRequest;

import sessions.SessionApi;
import sessions.SessionClient;
import sessions.SessionRequest;
import sessions.SessionService;
import sessions.TaskCompletionBinder;

import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallJobsTest
{
    /**
     * Connection callbacks that ignore every event, since the tests only check isConnected.
     */
    private static final BaseGmsClient.BaseConnectionCallbacks CALLBACKS = new BaseGmsClient.BaseConnectionCallbacks()
    {
        @Override
        public void onConnected(Bundle hint)
        {
        }

        @Override
        public void onConnectionSuspended(int cause)
        {
        }
    };

    // Binds the client through a service broker that hands it the stand-in service
    private static void connect(BaseGmsClient<?> client, IBinder service)
    {
        // The broker answers every getService call at once with status 0 and the given binder.
        IGmsServiceBroker.Stub broker = new IGmsServiceBroker.Stub()
        {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException
            {
                callbacks.onPostInitComplete(0, service, null);
            }
        };
        // Robolectric routes the client's bindService for this component name to the broker.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "broker"), broker);
        // Once bound, getRemoteService issues the getService request. Idling the main looper
        // delivers the binding and the post-init reply, so the client is connected before connect
        // returns.
        client.connect(result -> client.getRemoteService(null, Collections.emptySet()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
    }

    @Test
    public void activityRequestReachesTheService() throws Exception
    {
        ActivityClient client = new ActivityClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), CALLBACKS, result -> { });
        StandInServiceBinder service = new StandInServiceBinder(ActivityService.class.getName());
        connect(client, service);
        TaskSource source = new TaskSource();
        // Kind 4 sends the ActivityRequest as call 1. The service records its interval, and the
        // source must already be done with a null result.
        new KindDelegatingAdapter(4, new ActivityRequest(5000)).accept(client, source);
        assertEquals(5000, ((ActivityRequest) service.requests.get(0)).intervalMillis);
        assertTrue(source.isDone());
        assertNull(source.get());
    }

    @Test
    public void sessionRequestCompletesThroughTheCallback() throws Exception
    {
        SessionClient client = new SessionClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), CALLBACKS, result -> { });
        StandInServiceBinder service = new StandInServiceBinder(SessionService.class.getName());
        connect(client, service);
        TaskSource source = new TaskSource();
        // The session request goes out as call 2, and the service's status-0 reply through the
        // callback must complete the source with null.
        new KindDelegatingAdapter(new SessionApi(), new SessionRequest("session-1")).accept(client, source);
        assertEquals("session-1", ((SessionRequest) service.requests.get(0)).sessionId);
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
        // Status 8 is delivered to the TaskCompletionBinder as a one-way transaction of code 1.
        // The task must then fail with a cause whose message mentions the status.
        new TaskCompletionBinder(source, 1).transact(1, answer, null, IBinder.FLAG_ONEWAY);
        answer.recycle();
        ExecutionException e = assertThrows(ExecutionException.class, source::get);
        assertTrue(e.getCause().getMessage().contains("8"));
    }
}
