/*
 * A load state subclass whose priority is chosen by the caller.
 */
package state;

public class IdleState extends LoadState
{
    public IdleState(int priority)
    {
        super(priority);
    }
}
