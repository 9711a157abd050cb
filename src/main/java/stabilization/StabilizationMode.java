/*
 * Three stabilization modes, carried by StabilizationFeature.
 */
package stabilization;

public enum StabilizationMode
{
    OFF, PREVIEW, ON
}
