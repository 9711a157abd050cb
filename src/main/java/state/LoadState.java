/*
 * Base for load states. Each one carries a priority fixed at construction.
 */
package state;

public abstract class LoadState
{
    public final int priority;

    protected LoadState(int priority)
    {
        this.priority = priority;
    }
}
