/*
 * Wraps BaseComponent.isValidKshareFormat as a one-argument function reference, shared through the
 * single INSTANCE, so that it can be passed wherever a ResultCallback is expected.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class KshareFormatValidator2 extends FunctionReferenceImpl implements ResultCallback
{
    public static final KshareFormatValidator2 INSTANCE;
    
    static {
        // Arity 1 and the JVM signature describe the referenced static method, which takes a
        // String and returns a boolean.
        INSTANCE = new KshareFormatValidator2(1, BaseComponent.class, "isValidKshareFormat", "isValidKshareFormat(Ljava/lang/String;)Z", 1);
    }
    
    public KshareFormatValidator2(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        // A null argument fails here, before delegating.
        s.getClass();
        return BaseComponent.isValidKshareFormat(s);
    }
}
