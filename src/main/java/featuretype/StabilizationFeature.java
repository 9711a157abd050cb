/*
 * A video stabilization feature that carries its mode both as the Feature value and in mode.
 */
package featuretype;

import feature.Feature;

import stabilization.StabilizationMode;

public class StabilizationFeature extends Feature
{
    public final StabilizationMode mode;

    public StabilizationFeature(StabilizationMode mode)
    {
        super(FeatureType.VIDEO_STABILIZATION, mode);
        this.mode = mode;
    }
}
