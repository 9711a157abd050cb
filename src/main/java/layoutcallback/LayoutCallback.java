/*
 * Receives a layout info object.
 */
package layoutcallback;

public interface LayoutCallback
{
    void onLayout(Object info);
}
