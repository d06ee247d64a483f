/*
 * Builds the navigation graph: invoke receives the graph scope and, for each screen, reads the
 * route from that screen's destination. It copies a subset of this object's fields into a new
 * content object and registers it with NavGraphBuilders.composable inside a ComposableBlock. The
 * caller fills the fields before invoke, which only reads them. Booleans, the int index and the
 * strings are captured as they stand at that moment, while states, callbacks and services are
 * passed as references.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.KeepLiveState;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.util.List;

/**
 * Registers four navigation destinations: live state, cache, relay monitor and account. Each gets
 * a content object holding the states and callbacks it uses. A MutableState handed to several
 * screens is one shared instance, so a change made on one screen shows on the others.
 */
public final class SessionInitializer implements Callback1 {
    /**
     * Given to both the live-state and relay-monitor screens.
     */
    public KeepLiveState liveState;
    public TaskScope scope;
    public KeepMobile keepMobile;
    public Context context;
    /**
     * The share manager reaches three screens: live state, relay monitor and account.
     */
    public KeepShareManager shareManager;
    public List entries;
    /**
     * Copied by value into the live-state content, so changing this field after invoke does not
     * reach that screen.
     */
    public int selectedIndex;
    public Callback2 onEntryAction;
    /**
     * The enabled, active and visible flags are copied into both the live-state and relay-monitor
     * content objects.
     */
    public boolean enabled;
    /**
     * This entry-event callback is given to both the live-state and relay-monitor screens.
     */
    public Callback3 onEntryEvent;
    public boolean active;
    public boolean visible;
    public String title;
    public String subtitle;
    public Callback0 onBack;
    /**
     * cryptoOps goes to the live-state and relay-monitor screens, but not to the account screen.
     */
    public ShareManager cryptoOps;
    public String primaryLabel;
    public String secondaryLabel;
    public Callback3 onLabelEvent;
    public String statusText;
    public String detailText;
    public Callback2 onDetailAction;
    public Callback1 onSelect;
    public MutableState selectionState;
    public MutableState queryState;
    public MutableState filterState;
    public MutableState expandedState;
    public MutableState dialogState;
    /**
     * The only state handed to all four screens.
     */
    public MutableState sharedState;
    public MutableState accountState;
    /**
     * The account state and the account draft state are passed to both the live-state and account
     * screens.
     */
    public MutableState accountDraftState;
    /**
     * Shared between the live-state and relay-monitor screens.
     */
    public MutableState relayState;
    public MutableState messageState;
    /**
     * Shared between the live-state and relay-monitor screens.
     */
    public MutableState connectionState;
    public MutableState pendingState;
    public MutableState progressState;
    public MutableState errorState;
    /**
     * The name, key, label, policy, limit, permission and confirm states are each shared between
     * the live-state and account screens.
     */
    public MutableState nameState;
    public MutableState keyState;
    public MutableState labelState;
    public MutableState policyState;
    public MutableState limitState;
    public MutableState permissionState;
    public MutableState confirmState;
    /**
     * The cache states from here through cacheDialogState, along with cacheSource, are read only
     * by the cache screen.
     */
    public MutableState cacheState;
    public CacheSource cacheSource;
    public MutableState cacheSizeState;
    public MutableState cacheCountState;
    public MutableState cacheClearState;
    public MutableState cacheErrorState;
    /**
     * Shared between the cache and relay-monitor screens.
     */
    public MutableState refreshState;
    public MutableState cacheProgressState;
    public MutableState cacheDialogState;
    /**
     * The relay callbacks, settings and controller fields from here on reach only the
     * relay-monitor content.
     */
    public Callback2 onRelayAdd;
    public Callback2 onRelayRemove;
    public Callback2 onRelayToggle;
    public Callback0 onRelayRefresh;
    public Callback2 onRelaySelect;
    public Callback0 onRelayClose;
    public Callback1 onRelayOpen;
    public Callback0 onRelayRetry;
    public Callback1 onPolicyChange;
    public Callback1 onPermissionChange;
    public RelayConfig relayConfig;
    public Callback1 onConfigChange;
    public RelayController relayController;
    public Callback0 onDismiss;
    public RelaySettings relaySettings;
    public SignPolicyStore signPolicyStore;
    public RelayOptions relayOptions;
    public MutableState relayListState;
    public MutableState relayInputState;
    public MutableState relayUrlState;
    public MutableState relayDialogState;
    public MutableState relayErrorState;
    public MutableState relayProgressState;
    public MutableState relaySelectionState;
    public MutableState relayStatusState;
    /**
     * Shared between the relay-monitor and account screens.
     */
    public MutableState syncState;
    public MutableState relayCountState;
    public MutableState relayFilterState;
    public MutableState relayExpandedState;
    public MutableState relayPendingState;
    public MutableState relayResultState;
    public MutableState relayMessageState;
    public MutableState relayConfirmState;
    /**
     * The account-prefixed fields from here to the end of the list reach only the account content.
     */
    public ListState accountList;
    public MutableState accountNameState;
    public MutableState accountKeyState;
    public MutableState accountLabelState;
    public MutableState accountPolicyState;
    public MutableState accountLimitState;
    public MutableState accountPermissionState;
    public MutableState accountConfirmState;

    @Override
    public final Object invoke(Object o) {
        // The argument must be a NavGraphScope; any other type fails this cast before any route is
        // registered.
        NavGraphScope graph = (NavGraphScope) o;

        // The route is taken from the screen's destination object, so the string registered here
        // always matches that screen's own route.
        String liveRoute = LiveStateScreen.destination.route;
        LiveStateContent liveContent = new LiveStateContent();
        liveContent.liveState = liveState;
        liveContent.scope = scope;
        liveContent.keepMobile = keepMobile;
        liveContent.context = context;
        liveContent.shareManager = shareManager;
        liveContent.entries = entries;
        liveContent.selectedIndex = selectedIndex;
        liveContent.onEntryAction = onEntryAction;
        liveContent.enabled = enabled;
        liveContent.onEntryEvent = onEntryEvent;
        liveContent.active = active;
        liveContent.visible = visible;
        liveContent.title = title;
        liveContent.subtitle = subtitle;
        liveContent.onBack = onBack;
        liveContent.cryptoOps = cryptoOps;
        liveContent.primaryLabel = primaryLabel;
        liveContent.secondaryLabel = secondaryLabel;
        liveContent.onLabelEvent = onLabelEvent;
        liveContent.statusText = statusText;
        liveContent.detailText = detailText;
        liveContent.onDetailAction = onDetailAction;
        liveContent.onSelect = onSelect;
        liveContent.selectionState = selectionState;
        liveContent.queryState = queryState;
        liveContent.filterState = filterState;
        liveContent.expandedState = expandedState;
        liveContent.dialogState = dialogState;
        liveContent.sharedState = sharedState;
        liveContent.accountState = accountState;
        liveContent.accountDraftState = accountDraftState;
        liveContent.relayState = relayState;
        liveContent.messageState = messageState;
        liveContent.connectionState = connectionState;
        liveContent.pendingState = pendingState;
        liveContent.progressState = progressState;
        liveContent.errorState = errorState;
        liveContent.nameState = nameState;
        liveContent.keyState = keyState;
        liveContent.labelState = labelState;
        liveContent.policyState = policyState;
        liveContent.limitState = limitState;
        liveContent.permissionState = permissionState;
        liveContent.confirmState = confirmState;
        // Each screen gets its own ComposableBlock, with a distinct integer argument per screen
        // and true, wrapping the content object built just above.
        NavGraphBuilders.composable(graph, liveRoute, new ComposableBlock(2071255051, true, liveContent));

        String cacheRoute = CacheScreen.destination.route;
        // The cache content needs only the shared state, the cache states and the cache source.
        CacheContent cacheContent = new CacheContent();
        cacheContent.sharedState = sharedState;
        cacheContent.cacheState = cacheState;
        cacheContent.cacheSource = cacheSource;
        cacheContent.cacheSizeState = cacheSizeState;
        cacheContent.cacheCountState = cacheCountState;
        cacheContent.cacheClearState = cacheClearState;
        cacheContent.cacheErrorState = cacheErrorState;
        cacheContent.refreshState = refreshState;
        cacheContent.cacheProgressState = cacheProgressState;
        cacheContent.cacheDialogState = cacheDialogState;
        NavGraphBuilders.composable(graph, cacheRoute, new ComposableBlock(2138183604, true, cacheContent));

        String relayRoute = RelayMonitorScreen.destination.route;
        // The relay monitor gets the widest set of inputs: the live state, scope, context and
        // services of the live screen, plus all relay-only callbacks and states.
        KeepRelayMonitor relayMonitor = new KeepRelayMonitor();
        relayMonitor.liveState = liveState;
        relayMonitor.active = active;
        relayMonitor.scope = scope;
        relayMonitor.context = context;
        relayMonitor.onRelayAdd = onRelayAdd;
        relayMonitor.keepMobile = keepMobile;
        relayMonitor.cryptoOps = cryptoOps;
        relayMonitor.onRelayRemove = onRelayRemove;
        relayMonitor.shareManager = shareManager;
        relayMonitor.onRelayToggle = onRelayToggle;
        relayMonitor.onRelayRefresh = onRelayRefresh;
        relayMonitor.onRelaySelect = onRelaySelect;
        relayMonitor.enabled = enabled;
        relayMonitor.onEntryEvent = onEntryEvent;
        relayMonitor.onRelayClose = onRelayClose;
        relayMonitor.onRelayOpen = onRelayOpen;
        relayMonitor.onRelayRetry = onRelayRetry;
        relayMonitor.onPolicyChange = onPolicyChange;
        relayMonitor.onPermissionChange = onPermissionChange;
        relayMonitor.relayConfig = relayConfig;
        relayMonitor.onConfigChange = onConfigChange;
        relayMonitor.relayController = relayController;
        relayMonitor.onDismiss = onDismiss;
        relayMonitor.relaySettings = relaySettings;
        relayMonitor.signPolicyStore = signPolicyStore;
        relayMonitor.relayOptions = relayOptions;
        relayMonitor.sharedState = sharedState;
        relayMonitor.relayState = relayState;
        relayMonitor.relayListState = relayListState;
        relayMonitor.relayInputState = relayInputState;
        relayMonitor.visible = visible;
        relayMonitor.relayUrlState = relayUrlState;
        relayMonitor.relayDialogState = relayDialogState;
        relayMonitor.relayErrorState = relayErrorState;
        relayMonitor.relayProgressState = relayProgressState;
        relayMonitor.relaySelectionState = relaySelectionState;
        relayMonitor.relayStatusState = relayStatusState;
        relayMonitor.syncState = syncState;
        relayMonitor.connectionState = connectionState;
        relayMonitor.relayCountState = relayCountState;
        relayMonitor.relayFilterState = relayFilterState;
        relayMonitor.relayExpandedState = relayExpandedState;
        relayMonitor.relayPendingState = relayPendingState;
        relayMonitor.relayResultState = relayResultState;
        relayMonitor.relayMessageState = relayMessageState;
        relayMonitor.relayConfirmState = relayConfirmState;
        relayMonitor.refreshState = refreshState;
        NavGraphBuilders.composable(graph, relayRoute, new ComposableBlock(1603381139, true, relayMonitor));

        String accountRoute = AccountScreen.destination.route;
        // The account content combines its own account states with the states it shares with the
        // live screen, plus shareManager and syncState.
        AccountContent accountContent = new AccountContent();
        accountContent.accountList = accountList;
        accountContent.shareManager = shareManager;
        accountContent.sharedState = sharedState;
        accountContent.accountState = accountState;
        accountContent.accountDraftState = accountDraftState;
        accountContent.accountNameState = accountNameState;
        accountContent.keyState = keyState;
        accountContent.nameState = nameState;
        accountContent.accountKeyState = accountKeyState;
        accountContent.accountLabelState = accountLabelState;
        accountContent.syncState = syncState;
        accountContent.accountPolicyState = accountPolicyState;
        accountContent.accountLimitState = accountLimitState;
        accountContent.accountPermissionState = accountPermissionState;
        accountContent.labelState = labelState;
        accountContent.policyState = policyState;
        accountContent.limitState = limitState;
        accountContent.permissionState = permissionState;
        accountContent.accountConfirmState = accountConfirmState;
        accountContent.confirmState = confirmState;
        NavGraphBuilders.composable(graph, accountRoute, new ComposableBlock(1068578674, true, accountContent));
        // Returned only after all four screens are registered, in the order live state, cache,
        // relay monitor, account.
        return UnitResult.INSTANCE;
    }
}
