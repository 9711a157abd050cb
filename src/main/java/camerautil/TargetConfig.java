/*
 * Option keys for a target's class and name, shared as single instances for lookups.
 */
package camerautil;

import camerainternal.ConfigOption;

public class TargetConfig
{
    public static final ConfigOption TARGET_CLASS = new ConfigOption("target.class");

    public static final ConfigOption TARGET_NAME = new ConfigOption("target.name");
}
