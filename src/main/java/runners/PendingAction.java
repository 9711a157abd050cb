/*
 * An action to run later, with no arguments.
 */
package runners;

public interface PendingAction
{
    void run();
}
