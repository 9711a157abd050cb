/*
 * Describes why a feature cannot be used: the use cases it requires.
 */
package resolution;

import feature.Feature;

public class FeatureConflict
{
    public final String requiredUseCases;

    public final Feature feature;

    public FeatureConflict(String requiredUseCases, Feature feature)
    {
        this.requiredUseCases = requiredUseCases;
        this.feature = feature;
    }
}
