/*
 * Packs twelve two-argument lambdas into one class, with the byte id given at construction
 * choosing which body invoke runs. Ids 0 to 9 take a Composer and a change-bit Number. Ids 0 to 8
 * either emit nothing, an Indicator or a Surface, skipping the group when the composer allows. Id
 * 9 returns a RegionHolder, id 10 turns a Defaults color into an ARGB Integer, and any other id
 * merges two Named values. Instances carry no state beyond id, so the shared constants can be
 * reused freely.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.lang.invoke.VarHandle;
import java.util.WeakHashMap;
import kotlin.Unit;

public final class ComposableActions implements TwoArgFunction {
    public final byte id;

    /**
     * Each LAMBDA_n constant is built with id n; LAMBDA_11 matches no explicit case and runs the
     * default branch.
     */
    public static final ComposableActions LAMBDA_0 = new ComposableActions((byte) 0);

    public static final ComposableActions LAMBDA_1 = new ComposableActions((byte) 1);

    public static final ComposableActions LAMBDA_2 = new ComposableActions((byte) 2);

    public static final ComposableActions LAMBDA_3 = new ComposableActions((byte) 3);

    public static final ComposableActions LAMBDA_4 = new ComposableActions((byte) 4);

    public static final ComposableActions LAMBDA_5 = new ComposableActions((byte) 5);

    public static final ComposableActions LAMBDA_6 = new ComposableActions((byte) 6);

    public static final ComposableActions LAMBDA_7 = new ComposableActions((byte) 7);

    public static final ComposableActions LAMBDA_8 = new ComposableActions((byte) 8);

    public static final ComposableActions LAMBDA_9 = new ComposableActions((byte) 9);

    public static final ComposableActions LAMBDA_10 = new ComposableActions((byte) 10);

    public static final ComposableActions LAMBDA_11 = new ComposableActions((byte) 11);

    public ComposableActions(byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (id) {
            case 0 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                // When the low two bits equal 2, the composer may skip; any other pattern asks it
                // to run the body.
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                // Ids 0 and 3 through 7 emit no content; they only tell the composer to skip the
                // group when it is not executing.
                if (!composer.shouldExecute(shouldExecute, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                if (composer.shouldExecute(shouldExecute, changed & 1)) {
                    // Ids 1 and 2 have identical bodies, each emitting a default Indicator.
                    IndicatorHolder.INSTANCE.Indicator(null, 0f, 0f, null, 0L, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                if (composer.shouldExecute(shouldExecute, changed & 1)) {
                    IndicatorHolder.INSTANCE.Indicator(null, 0f, 0f, null, 0L, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                if (!composer.shouldExecute(shouldExecute, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                if (!composer.shouldExecute(shouldExecute, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                if (!composer.shouldExecute(shouldExecute, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                if (!composer.shouldExecute(shouldExecute, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                if (!composer.shouldExecute(shouldExecute, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8 -> {
                Composer handle = (Composer) first;
                int changed = ((Number) second).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                Composer composer = (Composer) handle;
                if (composer.shouldExecute(shouldExecute, changed & 1)) {
                    // Id 8 emits the Surface content with flags 6.
                    SurfacePresenter.INSTANCE.Surface(6, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9 -> {
                Composer handle = (Composer) first;
                ((Number) second).intValue();
                Composer composer = (Composer) handle;
                // Reading composition state inside a replaceable group keeps the group structure
                // the same on every call.
                composer.startReplaceableGroup(-511854661);
                IndicatorHolder indicatorHolder = IndicatorHolder.INSTANCE;
                WeakHashMap weakHashMap = MapHolder.EMPTY;
                RegionHolder regionHolder = new RegionHolder();
                regionHolder.value = ApprovalChecks.current(composer).value;
                regionHolder.flags = 48;
                // The fence makes the RegionHolder fields visible before the object is returned to
                // the caller.
                VarHandle.storeStoreFence();
                composer.endReplaceableGroup();
                return regionHolder;
            }
            case 10 -> {
                ScopeReceiver receiver = (ScopeReceiver) first;
                long color = ((Defaults) second).value;
                // The color 16L yields Boolean.FALSE instead of an Integer, so callers must handle
                // both result types; any other value becomes the int from toArgb.
                return color == 16L ? (Object) Boolean.FALSE : Integer.valueOf(KeepUiKt.toArgb(color));
            }
            default -> {
                Named current = (Named) first;
                Named other = (Named) second;
                // Takes each field from current when current and that field are non-null, and
                // otherwise from other; for example current("a", null) and other("b", X) give
                // Named("a", X). other must be non-null whenever current or one of its fields is
                // null.
                return new Named(current != null && current.name != null ? current.name : other.name, current != null && current.base != null ? current.base : other.base);
            }
        }
    }
}
