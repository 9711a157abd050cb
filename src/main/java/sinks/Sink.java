/*
 * A callback surface for emitted values, sqlite errors, deliveries, errors and completion.
 */
package sinks;

public interface Sink
{
    void emit(Object obj);

    void reportSqliteError(Object details, String message);

    void deliver(Object obj);

    void onError(Throwable t);

    void onComplete();
}
