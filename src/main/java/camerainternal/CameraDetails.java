package camerainternal;

import feature.Feature;

import java.util.List;
import java.util.Set;

public class CameraDetails
{
    // The feature groups this camera can run together
    public final List<Set<Feature>> supportedGroups;

    public CameraDetails(List<Set<Feature>> supportedGroups)
    {
        this.supportedGroups = supportedGroups;
    }
}
