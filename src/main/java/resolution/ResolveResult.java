/*
 * Base type for the outcome of resolving features.
 */
package resolution;

public abstract class ResolveResult
{
}
