/*
 * Accepts a single untyped value.
 */
package consumers;

public interface ObjectConsumer
{
    void accept(Object value);
}
