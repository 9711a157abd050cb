/*
 * An atomically updated value holder. A null value is stored as NullSymbol.NULL and turned back
 * into null when read.
 */
package flow;

import flowinternal.NullSymbol;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current value, NullSymbol.NULL for null.
 */
public class MutableStateFlow
{
    private final AtomicReference<Object> value;

    MutableStateFlow(Object initial)
    {
        value = new AtomicReference<>(initial == null ? NullSymbol.NULL : initial);
    }

    public Object getValue()
    {
        Object current = value.get();
        return current == NullSymbol.NULL ? null : current;
    }

    /**
     * This compares the stored form by identity, so a flow created with null holds
     * NullSymbol.NULL, and expected must be that symbol, not null.
     */
    public boolean compareAndSet(Object expected, Object next)
    {
        return value.compareAndSet(expected, next);
    }
}
