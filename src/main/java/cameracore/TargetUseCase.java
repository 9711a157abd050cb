/*
 * A use case whose type is chosen by the caller.
 */
package cameracore;

import featuregroup.UseCaseType;

public class TargetUseCase extends UseCase
{
    public TargetUseCase(UseCaseType type)
    {
        super(type);
    }
}
