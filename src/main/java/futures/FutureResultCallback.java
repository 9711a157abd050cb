/*
 * Receives a future's outcome, either a value or a throwable.
 */
package futures;

public interface FutureResultCallback
{
    void onValue(Object value);

    void onThrowable(Throwable th);
}
