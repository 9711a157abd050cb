/*
 * Pairs the requested features with the use cases they must run with. Both collections are stored
 * as passed, without copying.
 */
package cameracore;

import feature.Feature;

import java.util.List;
import java.util.Set;

public class FeatureGroupRequest
{
    public final Set<Feature> features;

    public final List<UseCase> useCases;

    public FeatureGroupRequest(Set<Feature> features, List<UseCase> useCases)
    {
        this.features = features;
        this.useCases = useCases;
    }
}
