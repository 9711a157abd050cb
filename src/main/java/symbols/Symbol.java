/*
 * A named marker object whose toString is its name.
 */
package symbols;

public class Symbol
{
    private final String name;

    public Symbol(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
