/*
 * A set of features, stored without copying.
 */
package featuregroup;

import feature.Feature;

import java.util.Set;

public class FeatureSet
{
    public final Set<Feature> features;

    public FeatureSet(Set<Feature> features)
    {
        this.features = features;
    }
}
