package windowlayout;

import kotlinsupport.TypeRef;

import layoutcallback.LayoutCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Answers for a Consumer proxy: accept hands the value to the callback.
 */
public class ConsumerHandler implements InvocationHandler
{
    private final TypeRef consumerType;

    private final LayoutCallback callback;

    public ConsumerHandler(TypeRef consumerType, LayoutCallback callback)
    {
        this.consumerType = consumerType;
        this.callback = callback;
    }

    public void accept(Object value)
    {
        callback.onLayout(consumerType.type.cast(value));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
    {
        switch (method.getName())
        {
            case "accept":
                accept(args[0]);
                return null;
            // The component keeps its consumers in collections, so these answer for the proxy
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "ConsumerProxy@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                throw new UnsupportedOperationException(method.toString());
        }
    }
}
