/*
 * Anything that can produce a BuiltConfig.
 */
package camerainternal;

import cameracore.BuiltConfig;

public interface ConfigSource
{
    BuiltConfig toConfig();
}
