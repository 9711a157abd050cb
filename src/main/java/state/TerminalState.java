/*
 * A load state subclass whose priority is chosen by the caller.
 */
package state;

public class TerminalState extends LoadState
{
    public TerminalState(int priority)
    {
        super(priority);
    }
}
