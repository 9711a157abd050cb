/*
 * The binary messaging contract: sending buffers with or without a reply, registering handlers,
 * and getting task queues.
 */
package messaging;

import queue.TaskQueue;

import java.nio.ByteBuffer;

public interface BinaryChannel
{
    void sendBuffer(String channel, ByteBuffer message, BinaryReply reply);

    void sendBufferNoCallback(String channel, ByteBuffer message);

    void sendEvent(String channel, MessageHandler handler);

    void sendWithCallback(String channel, MessageHandler handler, TaskQueue queue);

    TaskQueue requestCallback(TaskQueueOptions options);
}
