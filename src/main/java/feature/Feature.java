/*
 * A typed feature value that can be checked against the feature groups a camera supports. toString
 * prints the type followed by the value in parentheses.
 */
package feature;

import cameracore.FeatureGroupRequest;

import camerainternal.CameraDetails;

import featuretype.FeatureType;

import java.util.Set;

public class Feature
{
    private final FeatureType type;

    private final Object value;

    public Feature(FeatureType type, Object value)
    {
        this.type = type;
        this.value = value;
    }

    public FeatureType getType()
    {
        return type;
    }

    // Supported when some feature group of the camera holds this feature
    public boolean isSupported(FeatureGroupRequest request, CameraDetails details)
    {
        // The groups are scanned in order and the first match returns. An empty group list yields
        // false. For example, groups [{A},{B,C}] with this feature being C gives true on the
        // second group.
        for (Set<Feature> group : details.supportedGroups)
        {
            if (group.contains(this))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString()
    {
        return type + "(" + value + ")";
    }
}
