/*
 * The four kinds of use case that a UseCase can be tagged with.
 */
package featuregroup;

public enum UseCaseType
{
    IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE, IMAGE_ANALYSIS
}
