/*
 * List helpers that return new lists and leave the input untouched.
 */
package iterables;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class Lists
{
    // The first of each element, in order
    public static List distinct(List list)
    {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * The copy has one more element than list, and list itself is not changed.
     */
    public static List plus(List list, Object element)
    {
        List result = new ArrayList<>(list);
        result.add(element);
        return result;
    }
}
