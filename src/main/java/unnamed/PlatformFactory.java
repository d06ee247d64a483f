/*
 * Chooses a platform route once at class load from the API level: a LegacyRoute with a dispatch
 * delegate below level 34, and an empty route holder otherwise.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class PlatformFactory
{
    public static final BaseRoute platform;
    
    static {
        final Integer apiLevel = ApiLevel.value;
        Object platform2;
        // A null API level falls into the else branch, as does any level of 34 or above.
        if (apiLevel != null && apiLevel.intValue() < 34) {
            final LegacyRoute legacyRoute = new LegacyRoute();
            platform2 = legacyRoute;
            legacyRoute.delegate = new DispatchAction((byte)7);
            // The fence orders the delegate write before the route is published through the static
            // field.
            VarHandle.storeStoreFence();
        }
        else {
            platform2 = new EmptyRouteHolder();
        }
        platform = (BaseRoute)platform2;
    }
    
    public PlatformFactory() {
    }
    
    public PlatformFactory(final int i) {
    }
}
