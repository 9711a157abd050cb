/*
 * Attaches a Completer and returns an object that describes the chain.
 */
package concurrent;

public interface CompleterResolver
{
    Object chain(Completer completer);
}
