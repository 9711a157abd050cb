/*
 * A use case whose type is fixed to PREVIEW.
 */
package cameracore;

import featuregroup.UseCaseType;

public class PreviewUseCase extends UseCase
{
    public PreviewUseCase()
    {
        super(UseCaseType.PREVIEW);
    }
}
