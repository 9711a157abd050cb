/*
 * A use case whose type is fixed to IMAGE_ANALYSIS.
 */
package cameracore;

import featuregroup.UseCaseType;

public class AnalysisUseCase extends UseCase
{
    public AnalysisUseCase()
    {
        super(UseCaseType.IMAGE_ANALYSIS);
    }
}
