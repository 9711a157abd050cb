/*
 * Checks three adapter kinds under Robolectric. The first forwards window layout updates from a
 * component, found through its methods, to a callback. The second routes binary messages to named
 * channel handlers, including a handler running on a task queue. The third keeps a load state that
 * accepts only some replacements. Component copies the add and remove listener methods of a window
 * layout component and records consumers in a list, so the test can fire them and check their
 * removal.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import dart.MessageDispatcher;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import kotlinsupport.TypeRef;

import messaging.MessageHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import queue.TaskQueue;

import state.IdleState;
import state.InitialState;
import state.ProgressState;
import state.TerminalState;

import windowlayout.ListenerRegistration;

@RunWith(RobolectricTestRunner.class)
public class FlutterLayoutStateJobsTest
{
    // Does the device's part of a window layout component
    public static class Component
    {
        /**
         * Consumers in registration order; the test fires the first one directly and expects the
         * list to be empty after unregistering.
         */
        final List<Consumer> consumers = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer consumer)
        {
            consumers.add(consumer);
        }

        public void removeWindowLayoutInfoListener(Consumer consumer)
        {
            consumers.remove(consumer);
        }
    }

    @Test
    public void windowLayoutReachesTheCallback() throws Exception
    {
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(6, getClass().getClassLoader());
        Component component = new Component();
        List<Object> infos = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ListenerRegistration registration = adapter.addWindowLayoutListener(component, new TypeRef(String.class), activity, infos::add);
        // Firing the consumer the adapter registered must pass the value through unchanged to
        // infos::add.
        component.consumers.get(0).accept("folded");
        assertEquals(List.of("folded"), infos);
        // Unregistering must call removeWindowLayoutInfoListener with the same consumer, emptying
        // the list.
        registration.unregister();
        assertTrue(component.consumers.isEmpty());
        // An object without the listener methods makes registration fail with
        // NoSuchMethodException instead of being ignored.
        assertThrows(NoSuchMethodException.class, () -> adapter.addWindowLayoutListener(new Object(), new TypeRef(String.class), activity, infos::add));
    }

    @Test
    public void messagesReachTheChannelHandler() throws Exception
    {
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(7, new MessageDispatcher());
        MessageHandler echo = (message, reply) -> reply.reply(message);
        List<ByteBuffer> replies = new ArrayList<>();
        ByteBuffer message = ByteBuffer.wrap(new byte[]{1});
        // The echo handler replies with the message it gets, so the first send records that
        // buffer.
        adapter.sendEvent("echo", echo);
        adapter.sendBuffer("echo", message, replies::add);
        // A send to a channel with no handler replies null, and sendBufferNoCallback adds nothing
        // to replies.
        adapter.sendBuffer("none", message, replies::add);
        adapter.sendBufferNoCallback("echo", message);
        // Passing a null handler for "echo" removes it, so the later send also replies null,
        // giving [message, null, null].
        adapter.sendWithCallback("echo", null, null);
        adapter.sendBuffer("echo", message, replies::add);
        assertEquals(Arrays.asList(message, null, null), replies);

        TaskQueue queue = adapter.requestCallback(new messaging.TaskQueueOptions());
        CompletableFuture<Thread> handlerThread = new CompletableFuture<>();
        // A handler registered with the task queue from requestCallback must run on a thread other
        // than the test's. The future carries that thread back and is waited on for at most five
        // seconds.
        adapter.sendWithCallback("queued", (m, reply) -> handlerThread.complete(Thread.currentThread()), queue);
        adapter.sendBuffer("queued", message, null);
        assertTrue(handlerThread.get(5, TimeUnit.SECONDS) != Thread.currentThread());
    }

    @Test
    public void loadStateFollowsTheReplacementRules()
    {
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(17);
        // The state starts as InitialState.INSTANCE; idle then replaces it, and progress replaces
        // idle.
        assertSame(InitialState.INSTANCE, adapter.getState());
        IdleState idle = new IdleState(5);
        adapter.updateState(idle);
        assertSame(idle, adapter.getState());
        ProgressState progress = new ProgressState(2);
        adapter.updateState(progress);
        assertSame(progress, adapter.getState());
        // While progress holds, a second ProgressState(2) and an IdleState(1) leave the original
        // progress object in place.
        adapter.updateState(new ProgressState(2));
        adapter.updateState(new IdleState(1));
        assertSame(progress, adapter.getState());
        TerminalState done = new TerminalState(3);
        adapter.updateState(done);
        // Once terminal, a later progress update has no effect.
        adapter.updateState(new ProgressState(9));
        assertSame(done, adapter.getState());
    }
}
