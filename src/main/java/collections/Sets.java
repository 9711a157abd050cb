/*
 * Merges two collections into an ordered set without duplicates.
 */
package collections;

import java.util.LinkedHashSet;
import java.util.Set;

public class Sets
{
    /**
     * Elements of first keep their order and come first, and new elements of second follow. For
     * example, {a,b} with [b,c,a] gives [a,b,c].
     */
    public static LinkedHashSet union(Set first, Iterable second)
    {
        LinkedHashSet result = new LinkedHashSet<>(first);
        for (Object element : second)
        {
            result.add(element);
        }
        return result;
    }
}
