/*
 * Anything that can hand out a Config.
 */
package camerainternal;

public interface ConfigHolder
{
    Config getConfig();
}
