/*
 * Checks whether a use case is tagged as video capture.
 */
package support;

import cameracore.UseCase;

import featuregroup.UseCaseType;

public class UseCaseChecks
{
    public static boolean isVideoCapture(UseCase useCase)
    {
        return useCase.type == UseCaseType.VIDEO_CAPTURE;
    }
}
