/*
 * Factory for MutableStateFlow, whose constructor is package-private.
 */
package flow;

public class StateFlows
{
    public static MutableStateFlow create(Object initial)
    {
        return new MutableStateFlow(initial);
    }
}
