/*
 * Looks up an option and falls back to a caller-given default.
 */
package camerainternal;

public interface Config
{
    Object retrieve(ConfigOption option, Object valueIfMissing);
}
