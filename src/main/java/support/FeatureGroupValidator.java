/*
 * Checks a chosen feature set against the request's use cases and the camera's supported groups.
 * Conflicts are checked first and throw an unchecked IllegalArgumentException; only then are the
 * groups searched.
 */
package support;

import app.adapter.KindDelegatingAdapter;

import cameracore.FeatureGroupRequest;

import camerainternal.CameraDetails;

import camerautil.ConfigurationException;

import feature.Feature;

import featuregroup.FeatureSet;

import resolution.FeatureConflict;

import java.util.Set;

public class FeatureGroupValidator
{
    public static void validate(CameraDetails details, FeatureGroupRequest request, FeatureSet featureSet) throws ConfigurationException
    {
        // The first feature with a non-null conflict stops the check. Its message names the use
        // cases the feature needs and the ones requested.
        for (Feature feature : featureSet.features)
        {
            FeatureConflict conflict = KindDelegatingAdapter.describeFeatureConflict(feature, request.useCases);
            if (conflict != null)
            {
                throw new IllegalArgumentException(feature + " needs " + conflict.requiredUseCases + " but the use cases are " + request.useCases);
            }
        }
        // One group must hold every chosen feature. For example, features {A,B} pass with groups
        // [{A},{A,B,C}] on the second group. An empty feature set passes when any group exists,
        // and a camera with no groups always throws.
        for (Set<Feature> group : details.supportedGroups)
        {
            if (group.containsAll(featureSet.features))
            {
                return;
            }
        }
        throw new ConfigurationException("No supported group holds " + featureSet.features);
    }
}
