package unnamed;

import android.content.Context;
import android.os.Handler;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.KeepMobile;

import java.io.Serializable;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class BunkerConnectLambda implements ValueSupplier {
    public CoroutineScope scope;
    public String input;
    public MutableState busy;
    public MutableState inputState;
    public ResultCallback callback;
    public String primaryMessage;
    public String secondaryMessage;
    public Object payload;
    public Object holder;
    public Object sink;
    public Serializable pending;
    public Serializable flag;
    public Object handler;
    public Object context;
    public Object action;
    public Object keepMobile;
    /**
     * Selects the branch in get: 0 takes the first path and every other value takes the connect
     * path, so the same fields are read as different types per kind.
     */
    public final byte kind;

    public BunkerConnectLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Coroutines.launch(this.scope, null, null, new SyncListSuspension(this.input, (ShareManager) this.payload, this.busy, this.callback, this.scope, this.inputState, (DialogState) this.holder, (ResultHolder) this.sink, (ConcurrentHashMap.KeySetView) this.pending, (AtomicBoolean) this.flag, (Handler) this.handler, (Context) this.context, this.primaryMessage, this.secondaryMessage, (CipherAction) this.action, (KeepMobile) this.keepMobile, null), 3);
                return Unit.INSTANCE;
            default:
                // In this branch the generic slots are reinterpreted: payload is the known relay
                // list, holder a completion supplier, sink the error state, and pending through
                // keepMobile are message strings.
                List relays = (List) this.payload;
                ValueSupplier onDone = (ValueSupplier) this.holder;
                MutableState errorState = (MutableState) this.sink;
                String connectMessage = (String) this.pending;
                String connectDetail = (String) this.flag;
                String firstError = (String) this.handler;
                String secondError = (String) this.context;
                String fourthError = (String) this.action;
                String relayMessage = (String) this.keepMobile;
                // The busy flag is set to true before each launch below, so a repeated call while
                // busy does nothing and just returns Unit.
                if (!((Boolean) this.busy.getValue()).booleanValue()) {
                    String trim = StringUtils.trim((String) this.inputState.getValue()).toString();
                    List bunkerRelays = null;
                    // Collects the distinct wss:// "relay" parameters of a bunker URI
                    if (Text.startsWith(trim, "bunker://", false)) {
                        Object parsed;
                        try {
                            // A parse failure is turned into a failure result and then a null uri,
                            // so a malformed bunker URI leaves bunkerRelays null and reaches the
                            // error branch.
                            parsed = new URI(trim);
                        } catch (Throwable e) {
                            parsed = AppHelpers.failureResult(e);
                        }
                        URI uri = (URI) (parsed instanceof Result.Failure ? null : parsed);
                        if (uri != null) {
                            String rawQuery = uri.getRawQuery();
                            if (rawQuery != null) {
                                Iterable split = StringUtils.split(rawQuery, new String[]{"&"}, 6);
                                ArrayList relayParams = new ArrayList();
                                for (Object param : split) {
                                    if (Text.startsWith((String) param, "relay=", false)) {
                                        relayParams.add(param);
                                    }
                                }
                                ArrayList decodedRelays = new ArrayList();
                                for (Object param : relayParams) {
                                    String relayParam = (String) param;
                                    Object decoded;
                                    try {
                                        // The raw, still-encoded query is used, so each value is
                                        // URL-decoded here; a decoding failure drops only that
                                        // parameter and keeps the others.
                                        decoded = URLDecoder.decode(StringUtils.removePrefix(relayParam, "relay="), CharsetHolder.UTF8);
                                    } catch (Throwable e) {
                                        decoded = AppHelpers.failureResult(e);
                                    }
                                    if (decoded instanceof Result.Failure) {
                                        decoded = null;
                                    }
                                    String relay = (String) decoded;
                                    if (relay != null) {
                                        decodedRelays.add(relay);
                                    }
                                }
                                ArrayList secureRelays = new ArrayList();
                                for (Object relay : decodedRelays) {
                                    if (Text.startsWith((String) relay, "wss://", false)) {
                                        secureRelays.add(relay);
                                    }
                                }
                                // Duplicates are removed. An empty result leaves bunkerRelays
                                // null, so a bunker URI with no wss relay is handled like an
                                // unparsable one.
                                List uniqueRelays = ListOps.toList(ListOps.distinct(secureRelays));
                                if (!uniqueRelays.isEmpty()) {
                                    bunkerRelays = uniqueRelays;
                                }
                            }
                        }
                    }
                    if (bunkerRelays != null) {
                        this.busy.setValue(Boolean.TRUE);
                        Coroutines.launch(this.scope, null, null, new WalletImportContinuation(bunkerRelays, relays, this.callback, onDone, this.inputState, errorState, this.primaryMessage, this.secondaryMessage, connectMessage, connectDetail, this.busy, null), 3);
                    } else if (Text.startsWith(trim, "bunker://", false)) {
                        // A bunker URI that failed to parse or had no usable relay reports the
                        // captured input string as the error, not the text typed into inputState.
                        errorState.setValue(this.input);
                    } else {
                        String removePrefix2 = StringUtils.removePrefix(trim, "https://");
                        String removePrefix3 = StringUtils.removePrefix(removePrefix2, "http://");
                        String removePrefix4 = StringUtils.removePrefix(removePrefix3, "ws://");
                        String relayUrl = Text.startsWith(removePrefix4, "wss://", false) ? removePrefix4 : "wss://".concat(removePrefix4);
                        // A non-null result tells why the relay URL was rejected
                        RelayUrlIssue issue = KeepUiKt.validateAppName(relayUrl, relays);
                        if (issue == null) {
                            this.busy.setValue(Boolean.TRUE);
                            Coroutines.launch(this.scope, null, null, new SuspendCoroutine(relayMessage, this.callback, relays, relayUrl, errorState, onDone, this.inputState, this.busy, null), 3);
                        } else {
                            String message;
                            // Maps the issue's ordinal to its message: 0 gives firstError, 1
                            // secondError, 2 primaryMessage and 3 fourthError. Any other ordinal
                            // reports an illegal state and returns null instead of Unit.
                            switch (issue.ordinal()) {
                                case 0:
                                    message = firstError;
                                    break;
                                case 1:
                                    message = secondError;
                                    break;
                                case 2:
                                    message = this.primaryMessage;
                                    break;
                                case 3:
                                    message = fourthError;
                                    break;
                                default:
                                    IllegalStateReporter.reportIllegalState();
                                    return null;
                            }
                            errorState.setValue(message);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
