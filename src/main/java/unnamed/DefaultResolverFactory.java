/*
 * Resolves a class through Coroutines.forClass. The descriptor and provider variants both funnel
 * into resolveClass and ignore the provider, so in this class an override of resolveClass reaches
 * all three entry points.
 */
package unnamed;

public class DefaultResolverFactory implements ResolverFactory {
    public static DefaultResolverFactory instance;

    @Override
    public CleanupBase resolveClass(Class type) {
        return Coroutines.forClass(type);
    }

    @Override
    public CleanupBase resolveClassWith(Class type, ResolveContext provider) {
        return resolveClass(type);
    }

    @Override
    public final CleanupBase resolveDescriptor(ClassDescriptor descriptor, ResolveContext provider) {
        return resolveClassWith(descriptor.type, provider);
    }
}
