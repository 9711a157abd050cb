/*
 * A ResultSink used for scanner results.
 */
package scanner;

import messaging.ResultSink;

public interface ScannerResult extends ResultSink
{
}
