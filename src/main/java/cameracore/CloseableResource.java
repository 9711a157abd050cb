/*
 * Anything that can be closed by a single no-argument call.
 */
package cameracore;

public interface CloseableResource
{
    void close();
}
