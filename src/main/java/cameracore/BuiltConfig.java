/*
 * Exposes a FrozenOptions snapshot as a ConfigHolder's config. getConfig returns the same instance
 * on every call.
 */
package cameracore;

import camerainternal.Config;
import camerainternal.ConfigHolder;
import camerainternal.FrozenOptions;

public class BuiltConfig implements ConfigHolder
{
    private final FrozenOptions options;

    public BuiltConfig(FrozenOptions options)
    {
        this.options = options;
    }

    @Override
    public Config getConfig()
    {
        return options;
    }
}
