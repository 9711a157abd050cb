/*
 * Null checks that throw NullPointerException with a message naming the expression or parameter.
 * areEqual is null-safe equality through Objects.equals.
 */
package kotlinsupport;

import java.util.Objects;

public class Checks
{
    public static void checkNotNullValue(Object value, String expression)
    {
        if (value == null)
        {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name)
    {
        if (value == null)
        {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second)
    {
        return Objects.equals(first, second);
    }
}
