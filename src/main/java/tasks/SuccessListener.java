/*
 * Notified of a success with its value.
 */
package tasks;

public interface SuccessListener
{
    void onValue(Object value);
}
