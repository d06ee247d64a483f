/*
 * Creates a model for a requested class. It scans the initializer entries for the first one whose
 * class handle equals the requested class, then calls that entry's initializer with the creation
 * extras. A missing entry, a null initializer or a null result is reported through Logger and
 * yields null.
 */
package unnamed;

import java.util.Arrays;

public final class ViewModelFactoryMap implements ModelFactory {
    public InitializerEntry[] initializers;

    @Override
    public final CleanupBase create(Class cls, CreationParams extras) {
        ClassHandle forClass = ClassReflector.forClass(cls);
        InitializerEntry[] initializers = this.initializers;
        InitializerEntry[] copyOf = Arrays.copyOf(initializers, initializers.length);
        InitializerEntry match = null;
        // The first match wins, so any later entry for the same class is never consulted.
        for (InitializerEntry entry : copyOf) {
            if (entry.clazz.equals(forClass)) {
                match = entry;
                break;
            }
        }
        ResultCallback resultCallback;
        CleanupBase cleanupBase;
        if (match != null && (resultCallback = match.initializer) != null) {
            cleanupBase = (CleanupBase) resultCallback.invoke(extras);
        } else {
            cleanupBase = null;
        }
        if (cleanupBase != null) {
            return cleanupBase;
        }
        Logger.report("No initializer set for given class " + forClass.qualifiedName());
        return null;
    }
}
