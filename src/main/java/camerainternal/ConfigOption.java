/*
 * A named config key. toString gives the name, and equality is by identity because equals is not
 * overridden.
 */
package camerainternal;

public class ConfigOption
{
    public final String name;

    public ConfigOption(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
