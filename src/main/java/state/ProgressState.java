/*
 * A load state subclass whose priority is chosen by the caller.
 */
package state;

public class ProgressState extends LoadState
{
    public ProgressState(int priority)
    {
        super(priority);
    }
}
