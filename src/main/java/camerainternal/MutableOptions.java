/*
 * Writable options created through create(). insert writes into the same map that FrozenOptions
 * reads, and FrozenOptions.from takes a copy of it.
 */
package camerainternal;

import java.util.HashMap;

public class MutableOptions extends FrozenOptions
{
    private MutableOptions()
    {
        super(new HashMap<>());
    }

    public static MutableOptions create()
    {
        return new MutableOptions();
    }

    public void insert(ConfigOption option, Object value)
    {
        options.put(option, value);
    }
}
