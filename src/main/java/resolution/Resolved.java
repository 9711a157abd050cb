/*
 * A resolution outcome that carries the chosen feature set.
 */
package resolution;

import featuregroup.FeatureSet;

public class Resolved extends ResolveResult
{
    public final FeatureSet featureSet;

    public Resolved(FeatureSet featureSet)
    {
        this.featureSet = featureSet;
    }
}
