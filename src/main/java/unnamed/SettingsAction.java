/*
 * Supplies a value from a session component, picked by kind. Kind 0 returns the surface sink from
 * its provider. Any other kind maps each output config to the stream id that the component's
 * current state records for that config's stream key. Configs whose key has no entry are left out.
 * component must be set before invoke.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsAction implements ValueSupplier {
    public SessionComponent component;
    public final byte kind;

    public SettingsAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SessionComponent source = this.component;
        switch (kind) {
            case 0:
                return (SurfaceSink) source.sinkProvider.get();
            default:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = ((Map) source.configProvider.get()).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    StreamKey streamKey = (StreamKey) entry.getKey();
                    OutputConfig outputConfig = (OutputConfig) entry.getValue();
                    // The state is read again for every entry rather than once before the loop.
                    ObserverResult observerResult = source.getState().result;
                    // Both getClass calls throw NullPointerException at once if the state result
                    // or the stream key is null.
                    observerResult.getClass();
                    streamKey.getClass();
                    StreamEntry streamEntry = (StreamEntry) observerResult.entries.get(streamKey);
                    if (streamEntry != null) {
                        // The LinkedHashMap keeps the order in which configProvider's map iterates
                        // its entries.
                        linkedHashMap.put(outputConfig, StreamId.of(streamEntry.id));
                    }
                }
                return CapacityCalculator.toMap(linkedHashMap);
        }
    }
}
