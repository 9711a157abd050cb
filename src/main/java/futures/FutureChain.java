/*
 * Holds the completer attached to a chain, null until set.
 */
package futures;

import concurrent.Completer;

public class FutureChain
{
    public Completer completer;
}
