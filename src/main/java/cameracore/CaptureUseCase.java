/*
 * A use case whose type is fixed to IMAGE_CAPTURE.
 */
package cameracore;

import featuregroup.UseCaseType;

public class CaptureUseCase extends UseCase
{
    public CaptureUseCase()
    {
        super(UseCaseType.IMAGE_CAPTURE);
    }
}
