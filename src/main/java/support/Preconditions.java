/*
 * Throws IllegalStateException with the message when the expression is false.
 */
package support;

public class Preconditions
{
    public static void checkState(String message, boolean expression)
    {
        if (!expression)
        {
            throw new IllegalStateException(message);
        }
    }
}
