/*
 * A Config backed by a map of options. Lookups return the stored value when the key is present.
 */
package camerainternal;

import java.util.HashMap;
import java.util.Map;

public class FrozenOptions implements Config
{
    protected final Map<ConfigOption, Object> options;

    protected FrozenOptions(Map<ConfigOption, Object> options)
    {
        this.options = options;
    }

    @Override
    public Object retrieve(ConfigOption option, Object valueIfMissing)
    {
        // This uses containsKey rather than a null check, so a key stored with a null value
        // returns null, not valueIfMissing.
        return options.containsKey(option) ? options.get(option) : valueIfMissing;
    }

    public static FrozenOptions from(MutableOptions source)
    {
        // The map is copied, so later inserts into source do not change this snapshot.
        return new FrozenOptions(new HashMap<>(source.options));
    }
}
