/*
 * Runs tasks on the executor given at construction, in whatever order that executor uses.
 */
package queue;

import java.util.concurrent.Executor;

public class TaskQueue
{
    private final Executor executor;

    public TaskQueue(Executor executor)
    {
        this.executor = executor;
    }

    public void dispatch(Runnable task)
    {
        executor.execute(task);
    }
}
