/*
 * A CompletableFuture with settable-style names. Both setters return false if the future was
 * already completed.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;

public class Completer extends CompletableFuture<Object>
{
    public boolean set(Object value)
    {
        return complete(value);
    }

    public boolean setException(Throwable th)
    {
        return completeExceptionally(th);
    }
}
