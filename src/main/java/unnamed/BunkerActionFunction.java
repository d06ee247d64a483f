/*
 * Single-argument callback whose behavior is picked by the kind byte fixed at construction. Each
 * case casts the argument to its own type. It then either performs a side effect and returns the
 * unit value ta4.a, or computes and returns a value. The cases cover refreshing a target,
 * recording layout properties, choosing a touch style, testing for nostrconnect URIs, bunker
 * request bookkeeping, resetting bunker state, hex-formatting a byte, rendering arrays as strings,
 * and enter or exit transitions.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.uniffi.BunkerConfigInfo;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class BunkerActionFunction implements Callback2 {
    /**
     * Values 0 to 28 each have an explicit case; any other value runs the default exit-transition
     * branch.
     */
    public final byte kind;

    public BunkerActionFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless case 20 finds a ScopeFactory. Case 25 returns it directly, so an
        // element that is not an ActivityLogTag yields null there.
        ScopeFactory node = null;
        ta4 unit = ta4.a;
        switch (this.kind) {
            case 0:
                ((RefreshTarget) obj).refresh();
                return unit;
            case 1:
                // Example: a packed size whose upper half is 100 and lower half is 50 records a
                // width of 100, followed by an offset of 0.
                PropertyRecorder recorder = (PropertyRecorder) obj;
                // upper 32 bits of the packed size
                recorder.record(IconsFallback.widthKey, (int) (recorder.getSource().packedSize() >> 32));
                recorder.record(IconsFallback.offsetKey, 0.0f);
                return unit;
            case 2:
                StateValue stateValue = (StateValue) obj;
                return unit;
            case 3:
                ((DrawScopeDelegate) obj).drawContent3();
                return unit;
            case 4:
            case 5:
            case 24:
                p33 placeable = (p33) obj;
                return unit;
            case 6:
                n23 persistentHashMap = (n23) obj;
                SavedStateHolder savedStateHolder = ContextKeys.localContext;
                persistentHashMap.getClass();
                // TV devices get their own style
                if (!((Context) IconsHolder.resolve(persistentHashMap, savedStateHolder)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    TouchStyles.instance.getClass();
                    return TouchStyle.standard;
                }
                // Reached only when the device reports the leanback feature.
                return SharedHolder.instance;
            case 7:
                String uri = (String) obj;
                // getClass() here throws NullPointerException for a null string before the prefix
                // test runs.
                uri.getClass();
                return Boolean.valueOf(StringPredicates.hasPrefix(uri, "nostrconnect://", false));
            case 8:
                String key = (String) obj;
                key.getClass();
                // The key is null-checked by getClass() first; the stored timestamp is then
                // returned cast to Long.
                return (Long) BunkerService.requestTimestamps.get(key);
            case 9:
                ((String) obj).getClass();
                // Each call returns a new counter starting at 0, whatever the string is.
                return new AtomicInteger(0);
            case 10:
                // reset all bunker state and return an empty configuration
                BunkerConfigInfo info = (BunkerConfigInfo) obj;
                // Takes the next value of generationCounter and merges it into latestGeneration
                // through MaxLongOperator.
                BunkerService.latestGeneration.accumulateAndGet(BunkerService.generationCounter.incrementAndGet(), new MaxLongOperator((byte) 1));
                BunkerControl bunkerControl = BunkerService.control;
                BunkerService activeService = BunkerControl.getActiveService();
                // The active service's two caches are cleared only when a service is running; the
                // global cache is cleared either way.
                if (activeService != null) {
                    activeService.primaryCache.clear();
                    activeService.secondaryCache.clear();
                }
                BunkerService.globalCache.clear();
                return new BunkerConfigInfo(false, EmptyApproverState.instance, null, 4, null);
            case 11:
                ModeSetters.setMode((ModeTarget) obj, 0);
                return unit;
            case 12:
                // Masking with 255 maps a signed byte into 0..255, so (byte) -1 prints as ff and
                // 10 prints as 0a.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 13:
            case 14:
            case 15:
                // Kinds 13 to 15 always throw the exception built from the argument.
                throw HashUtil.unsupportedInput(obj);
            case 16:
                ModeTarget modeTarget = (ModeTarget) obj;
                return unit;
            case 17:
                ValueProvider valueProvider = (ValueProvider) obj;
                valueProvider.getClass();
                PassThroughNode passThroughNode = (PassThroughNode) valueProvider;
                // The node is re-enabled before NodeUpdater.set sees it; this case always returns
                // false.
                passThroughNode.disabled = false;
                NodeUpdater.set(passThroughNode);
                return Boolean.FALSE;
            case 18:
                ModeSetters.setMode((ModeTarget) obj, 1);
                return unit;
            case 19:
                ((Long) obj).getClass();
                return unit;
            case 20:
                TreeNode treeNode = (TreeNode) obj;
                if (treeNode instanceof ScopeFactory) {
                    node = (ScopeFactory) treeNode;
                }
                // Only a ScopeFactory flagged as deactivated triggers the failure; other tree
                // nodes pass through silently.
                if (node != null && node.isDeactivated) {
                    StateChecks.fail("Apply is called on deactivated node " + treeNode);
                }
                return unit;
            case 21:
                // True for every element except ExcludedElement instances.
                return Boolean.valueOf(!(((ui2) obj) instanceof ExcludedElement));
            case 22:
                n23 persistentHashMap2 = (n23) obj;
                SavedStateHolder savedStateHolder2 = SessionKeys.localeList;
                persistentHashMap2.getClass();
                // Returns the first entry of the resolved locale list, cast to LocaleKey.
                return (LocaleKey) ListOps.first((Iterable) IconsHolder.resolve(persistentHashMap2, savedStateHolder2));
            case 23:
                ValueBox box = (ValueBox) obj;
                box.getClass();
                return box.value;
            case 25:
                ContextElement element = (ContextElement) obj;
                return element instanceof ActivityLogTag ? (ActivityLogTag) element : node;
            case 26:
                ((String) obj).getClass();
                return unit;
            case 27:
                // Arrays go to as.joinElements with bracket delimiters and a new kind-27 function
                // for their elements. Any other value, including null, goes through
                // String.valueOf, which gives "null" for null.
                return obj instanceof Object[] ? as.joinElements((Object[]) obj, "[", "]", new BunkerActionFunction((byte) 27), 25) : String.valueOf(obj);
            case 28:
                TransitionHost host = (TransitionHost) obj;
                // Case 28 builds the enter transition and the default case builds the exit
                // transition, both from the same 700 duration spec.
                return TransitionBuilders.enter(BaseComponent.durationSpec(700, 6, null), 2);
            default:
                TransitionHost host2 = (TransitionHost) obj;
                return TransitionBuilders.exit(BaseComponent.durationSpec(700, 6, null), 2);
        }
    }
}
