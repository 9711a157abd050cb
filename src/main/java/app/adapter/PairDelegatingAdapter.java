/*
 * Adapts an image-available callback so that it reaches the listener held in second. The reader
 * handed to the callback is replaced by first.
 */
package app.adapter;

import camerainternal.ImageAvailableListener;
import camerainternal.ImageReaderSource;

/**
 * Kind 5 tells the listener in second, with first as the reader.
 */
public class PairDelegatingAdapter implements ImageAvailableListener
{
    public int kind;

    public Object first;

    public Object second;

    public PairDelegatingAdapter(int kind, Object first, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The incoming reader and kind are ignored. First must be an ImageReaderSource and second an
     * ImageAvailableListener, or a cast throws ClassCastException.
     */
    @Override
    public void onImageAvailable(ImageReaderSource reader)
    {
        ((ImageAvailableListener) second).onImageAvailable((ImageReaderSource) first);
    }
}
