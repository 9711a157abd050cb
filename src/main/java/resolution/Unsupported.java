/*
 * A singleton outcome for a request that cannot be resolved.
 */
package resolution;

public class Unsupported extends ResolveResult
{
    public static final Unsupported INSTANCE = new Unsupported();

    private Unsupported()
    {
    }
}
