/*
 * Exercises KindDelegatingAdapter under Robolectric. Each test builds an adapter from a kind
 * number and a delegate, drives one callback interface, and checks what reached the calls list, a
 * latch, a completer or the log.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.ClipData;
import android.util.Log;
import android.view.ContentInfo;

import concurrent.Completer;

import futures.FutureChain;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import scanner.ScannerResult;

@RunWith(RobolectricTestRunner.class)
public class CallbackJobsTest
{
    private final List<Object> calls = new ArrayList<>();

    /**
     * Records success and error calls as strings, so the order and all arguments are checked in
     * one list comparison.
     */
    private final ScannerResult sink = new ScannerResult()
    {
        @Override
        public void success(Object result)
        {
            calls.add("success " + result);
        }

        @Override
        public void error(String code, String message, Object details)
        {
            calls.add(code + " " + message + " " + details);
        }
    };

    @Test
    public void sqliteResultReachesTheSink()
    {
        // Kind 3 sends emit to success, and sends reportSqliteError to error with code
        // sqlite_error, then the message, then the details.
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(3, sink);
        adapter.emit(7);
        adapter.reportSqliteError("details", "disk full");
        assertEquals(List.of("success 7", "sqlite_error disk full details"), calls);
    }

    @Test
    public void observerDeliversValuesAndLogsErrors()
    {
        // Kind 2 hands deliver to the consumer and adds nothing on onComplete. onError is logged
        // at error level under the ObserverToConsumerAdapter tag with the same throwable, instead
        // of being rethrown.
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(2, (consumers.ObjectConsumer) calls::add);
        adapter.deliver("value");
        adapter.onComplete();
        RuntimeException error = new RuntimeException("boom");
        adapter.onError(error);
        assertEquals(List.of("value"), calls);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Unexpected error in Observable", item.msg);
        assertSame(error, item.throwable);
    }

    @Test
    public void lazyFactoryIsAssignedOnce()
    {
        // Kind 1 built with false has no delegate yet, so get throws until assignDelegateOnce sets
        // one, and a second assignment also throws.
        KindDelegatingAdapter lazy = new KindDelegatingAdapter(1, false);
        assertThrows(IllegalStateException.class, lazy::get);
        KindDelegatingAdapter.assignDelegateOnce(lazy, () -> "instance");
        assertEquals("instance", lazy.get());
        assertThrows(IllegalStateException.class, () -> KindDelegatingAdapter.assignDelegateOnce(lazy, () -> "other"));
    }

    @Test
    public void completerIsAttachedOnce()
    {
        FutureChain chain = new FutureChain();
        // Kind 10 stores the completer in the chain and returns a description of the chain. A
        // second attach throws with the message checked here.
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(10, chain);
        Completer completer = new Completer();
        assertEquals("FutureChain[" + chain + "]", adapter.chain(completer));
        assertSame(completer, chain.completer);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> adapter.chain(new Completer()));
        assertEquals("The result can only set once!", e.getMessage());
    }

    @Test
    public void eachLatchListenerReleasesTheLatch()
    {
        // Kind 28 without a delegate argument holds a latch. Each of the three listener callbacks
        // must leave that latch at zero.
        KindDelegatingAdapter value = new KindDelegatingAdapter(28);
        KindDelegatingAdapter failure = new KindDelegatingAdapter(28);
        KindDelegatingAdapter canceled = new KindDelegatingAdapter(28);
        value.onValue("done");
        failure.onFailure(new Exception());
        canceled.countDown2();
        for (KindDelegatingAdapter adapter : List.of(value, failure, canceled))
        {
            assertEquals(0, ((CountDownLatch) adapter.delegate).getCount());
        }
    }

    @Test
    public void futureCallbacksFollowTheirKind() throws Exception
    {
        // Each kind reacts to exactly one of the two outcomes, so the four calls add one close and
        // one run, in that order.
        new KindDelegatingAdapter(6, (cameracore.CloseableResource) () -> calls.add("closed")).onValue(null);
        new KindDelegatingAdapter(6, (cameracore.CloseableResource) () -> calls.add("closed")).onThrowable(new Exception());
        new KindDelegatingAdapter(7, (runners.PendingAction) () -> calls.add("ran")).onThrowable(new Exception());
        new KindDelegatingAdapter(7, (runners.PendingAction) () -> calls.add("ran")).onValue(null);
        assertEquals(List.of("closed", "ran"), calls);

        // Kind 22 completes the completer with the value, or completes it exceptionally with the
        // same throwable.
        Completer completed = new Completer();
        new KindDelegatingAdapter(22, completed).onValue("result");
        assertEquals("result", completed.get());
        Completer failed = new Completer();
        Exception failure = new Exception("failed");
        new KindDelegatingAdapter(22, failed).onThrowable(failure);
        assertSame(failure, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void permissionResultReachesTheScanner()
    {
        // Kind 16 maps a null result to success true, DENIED to success false, PENDING to an error
        // with that code, and anything else to a generic error.
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(16, sink);
        adapter.handlePermissionResult(null);
        adapter.handlePermissionResult("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
        adapter.handlePermissionResult("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING");
        adapter.handlePermissionResult("OTHER");
        assertEquals(List.of("success true", "success false",
                "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING Another request is ongoing and multiple requests cannot be handled at once. null",
                "MOBILE_SCANNER_GENERIC_ERROR An unknown error occurred. null"), calls);
    }

    @Test
    public void contentInfoCompatGivesThePlatformValues()
    {
        // The getters must return the platform ContentInfo's own clip, source and flags, toString
        // wraps the info, and a null info is rejected with NullPointerException.
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(info);
        assertSame(info, adapter.getContentInfo());
        assertSame(clip, adapter.getClip2());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, adapter.getSource2());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, adapter.getFlags2());
        assertEquals("ContentInfoCompat{" + info + "}", adapter.toString());
        assertThrows(NullPointerException.class, () -> new KindDelegatingAdapter((ContentInfo) null));
    }
}
