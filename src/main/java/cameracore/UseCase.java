/*
 * Base use case carrying a type that cannot change after construction.
 */
package cameracore;

import featuregroup.UseCaseType;

public class UseCase
{
    public final UseCaseType type;

    public UseCase(UseCaseType type)
    {
        this.type = type;
    }
}
