/*
 * Keeps a reflected remove method, its target component and the consumer, so that unregister can
 * later call remove(consumer). Reflection failures surface as ReflectiveOperationException, and
 * anything the remove method throws arrives wrapped in InvocationTargetException.
 */
package windowlayout;

import java.lang.reflect.Method;

public class ListenerRegistration
{
    private final Method removeMethod;

    private final Object component;

    private final Object consumer;

    public ListenerRegistration(Method removeMethod, Object component, Object consumer)
    {
        this.removeMethod = removeMethod;
        this.component = component;
        this.consumer = consumer;
    }

    public void unregister() throws ReflectiveOperationException
    {
        removeMethod.invoke(component, consumer);
    }
}
