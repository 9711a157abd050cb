/*
 * Guesses a capacity: a collection's size, otherwise ten.
 */
package iterables;

import java.util.Collection;

public class Sizes
{
    public static int sizeHint(Iterable iterable)
    {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
