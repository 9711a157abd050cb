/*
 * Wraps a Class so that a type can be passed around and used for casts.
 */
package kotlinsupport;

public class TypeRef
{
    public final Class type;

    public TypeRef(Class type)
    {
        this.type = type;
    }
}
