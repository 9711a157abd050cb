/*
 * A CompletableFuture with task-style setters. Only the first setResult or setException takes
 * effect.
 */
package tasks;

import java.util.concurrent.CompletableFuture;

public class TaskSource extends CompletableFuture<Object>
{
    public void setResult(Object result)
    {
        complete(result);
    }

    public void setException(Exception e)
    {
        completeExceptionally(e);
    }
}
