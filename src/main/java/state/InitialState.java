/*
 * The single starting load state, with priority zero.
 */
package state;

public class InitialState extends LoadState
{
    public static final InitialState INSTANCE = new InitialState();

    private InitialState()
    {
        super(0);
    }
}
