/*
 * Routes binary messages by channel name to registered handlers. Handlers can run directly or be
 * posted to a TaskQueue. The map is concurrent, so registering and sending may happen on different
 * threads.
 */
package dart;

import messaging.BinaryReply;
import messaging.MessageHandler;
import messaging.TaskQueueOptions;

import queue.TaskQueue;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Keeps one handler per channel and hands each message sent there to it.
 */
public class MessageDispatcher
{
    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();

    public void sendBuffer(String channel, ByteBuffer message, BinaryReply reply)
    {
        // The wrapper lets callers pass a null reply; the answer is then dropped.
        BinaryReply answer = result ->
        {
            if (reply != null)
            {
                reply.reply(result);
            }
        };
        MessageHandler handler = handlers.get(channel);
        // An unknown channel is answered at once with null rather than throwing.
        if (handler == null)
        {
            answer.reply(null);
            return;
        }
        handler.onMessage(message, answer);
    }

    /**
     * Passing a null handler unregisters the channel. A non-null handler replaces any earlier one
     * for that channel.
     */
    public void sendWithCallback(String channel, MessageHandler handler, TaskQueue queue)
    {
        if (handler == null)
        {
            handlers.remove(channel);
        }
        else if (queue == null)
        {
            handlers.put(channel, handler);
        }
        else
        {
            // With a queue, the handler runs later on the queue's executor, so the reply may
            // arrive after this method returns.
            handlers.put(channel, (message, reply) -> queue.dispatch(() -> handler.onMessage(message, reply)));
        }
    }

    public TaskQueue requestCallback(TaskQueueOptions options)
    {
        // Each call creates a new single-thread executor, so messages on one queue run one at a
        // time in order.
        return new TaskQueue(Executors.newSingleThreadExecutor());
    }
}
