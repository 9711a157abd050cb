/*
 * A listener called with countDown2.
 */
package tasks;

public interface CanceledListener
{
    void countDown2();
}
