/*
 * Supplies the content of a composable screen: invoke receives a content scope, insets, a Composer
 * and a changed-flags value. It reads the current values of its captured state holders and decides
 * whether relay health is visible. It then obtains a series of callback objects from the
 * composer's remembered slots, rebuilding each one only when its keys change. Finally it passes
 * the values and callbacks to Screens.home. Every field is set before invoke runs, and the order
 * of remember blocks must stay the same on every call because each block reads the next slot.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;

import io.privkey.keep.uniffi.KeepLiveState;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.RelayHealth;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

public final class KeepRelayMonitor
  implements GameAction
{
  /**
   * Each AppState2 field is a state holder whose getValue is read on every invocation, and many of
   * these holders are handed to the callbacks so they can read and write them later.
   */
  public AppState2 toggleState;
  public AppState2 countState;
  public AppState2 firstDialogState;
  public AppState2 secondDialogState;
  public AppState2 pendingState;
  public AppState2 errorState;
  public AppState2 statusState;
  /**
   * running decides whether relays are shown, is passed to Screens.home, and is a change key for
   * the toggle and count callbacks.
   */
  public boolean running;
  public AppState2 messageState;
  public AppState2 progressState;
  public AppState2 resultState;
  public AppState2 detailState;
  public TaskScope scope;
  public AppState2 menuState;
  public Context context;
  public AppState2 sheetState;
  public AppState2 promptState;
  public Action2 onSaved;
  public KeepMobile mobile;
  public SettingsStore settings;
  public Action2 onImport;
  public ResultLauncher launcher;
  public Action2 onKeyAction;
  public CipherProvider2 onRefresh;
  public Action2 onShareAction;
  /**
   * locked is copied into the share, start and connect tasks and is a change key for each of them.
   */
  public boolean locked;
  public GameAction onRequest;
  public CipherProvider2 onStart;
  public Action1 onSelect;
  public CipherProvider2 onConnect;
  public Action1 onToggle;
  public Action1 onFirstChoice;
  public ChoiceModel firstChoices;
  public Action1 onSecondChoice;
  public ChoiceSource secondChoices;
  public CipherProvider2 onClose;
  public PolicyModel policy;
  public SignPolicyStore policyStore;
  public KeepLiveState liveState;
  public PolicyDefaults policyDefaults;
  public AppState2 enabledState;
  public AppState2 itemsState;
  public AppState2 entriesState;
  public AppState2 busyState;
  /**
   * expanded is read only to decide whether relays are shown.
   */
  public boolean expanded;
  public AppState2 keysState;
  public AppState2 sharesState;
  
  @Override
  public final Object invoke(Object scopeArg, Object insetsArg, Object composerArg, Object changedArg)
  {
    // The fields are copied into locals once, so every callback built in this call captures the
    // same snapshot of references.
    KeepLiveState liveState = this.liveState;
    boolean running = this.running;
    TaskScope scope = this.scope;
    Context context = this.context;
    Action2 onSaved = this.onSaved;
    KeepMobile mobile = this.mobile;
    SettingsStore settings = this.settings;
    Action2 onImport = this.onImport;
    ResultLauncher launcher = this.launcher;
    Action2 onKeyAction = this.onKeyAction;
    CipherProvider2 onRefresh = this.onRefresh;
    Action2 onShareAction = this.onShareAction;
    boolean locked = this.locked;
    GameAction onRequest = this.onRequest;
    CipherProvider2 onStart = this.onStart;
    Action1 onSelect = this.onSelect;
    CipherProvider2 onConnect = this.onConnect;
    Action1 onToggle = this.onToggle;
    Action1 onFirstChoice = this.onFirstChoice;
    ChoiceModel firstChoices = this.firstChoices;
    Action1 onSecondChoice = this.onSecondChoice;
    ChoiceSource secondChoices = this.secondChoices;
    CipherProvider2 onClose = this.onClose;
    PolicyModel policy = this.policy;
    SignPolicyStore policyStore = this.policyStore;
    PolicyDefaults policyDefaults = this.policyDefaults;
    AppState enabledState = this.enabledState;
    AppState2 itemsState = this.itemsState;
    AppState2 entriesState = this.entriesState;
    AppState busyState = this.busyState;
    boolean expanded = this.expanded;
    AppState2 keysState = this.keysState;
    AppState2 sharesState = this.sharesState;
    AppState2 toggleState = this.toggleState;
    AppState2 countState = this.countState;
    AppState firstDialogState = this.firstDialogState;
    AppState secondDialogState = this.secondDialogState;
    AppState2 pendingState = this.pendingState;
    AppState2 errorState = this.errorState;
    AppState2 statusState = this.statusState;
    AppState2 messageState = this.messageState;
    AppState2 progressState = this.progressState;
    AppState2 resultState = this.resultState;
    AppState2 detailState = this.detailState;
    AppState2 menuState = this.menuState;
    AppState2 sheetState = this.sheetState;
    AppState2 promptState = this.promptState;
    ContentScope contentScope = (ContentScope)scopeArg;
    InsetValues insets = (InsetValues)insetsArg;
    Composer composer = (Composer)composerArg;
    ((Integer)changedArg).getClass();
    contentScope.getClass();
    insets.getClass();
    // Unboxing throws NullPointerException if enabledState or busyState holds null, so these
    // holders must always contain a Boolean.
    boolean enabled = (Boolean)enabledState.getValue();
    List items = (List)itemsState.getValue();
    List entries = (List)entriesState.getValue();
    boolean busy = (Boolean)busyState.getValue();
    // Relay health is only shown while running or expanded.
    List<RelayHealth> relays;
    // Relays are non-null only with live state, a non-null relay list, and running or expanded
    // set. For example, running false with expanded true still shows relays, while running and
    // expanded both false yields null.
    if (liveState == null || (relays = liveState.getRelays()) == null || !running && !expanded) {
      relays = null;
    }
    List keys = (List)keysState.getValue();
    List shares = (List)sharesState.getValue();
    boolean toggled = (Boolean)toggleState.getValue();
    // countState may hold any Number, and intValue truncates it to an int for the screen.
    int count = ((Number)countState.getValue()).intValue();
    boolean firstDialogShown = (Boolean)firstDialogState.getValue();
    boolean secondDialogShown = (Boolean)secondDialogState.getValue();
    Composer composerImpl = (Composer)composer;
    
    // Each remembered callback is rebuilt only when one of its captured inputs changed.
    boolean firstItemsChanged = composerImpl.changed(scope) | composerImpl.changed(context) | composerImpl.changed(onSaved) | composerImpl.changed(mobile) | composerImpl.changed(settings);
    Object firstItemsValue = composerImpl.rememberedValue();
    // EMPTY is the composer's marker for a slot with nothing stored yet, so each block always
    // builds its object on the first composition.
    Dispatcher empty = ComposerEmpty.EMPTY;
    if (firstItemsChanged || firstItemsValue == empty)
    {
      // Both ItemsAction objects capture identical inputs and differ only in the kind byte, which
      // selects their behaviour.
      ItemsAction action = new ItemsAction((byte)0);
      firstItemsValue = action;
      action.scope = scope;
      // itemsState is captured but is not a change key, so replacing only the holder object does
      // not rebuild the action.
      action.itemsState = itemsState;
      action.context = context;
      action.callback = onSaved;
      action.mobile = mobile;
      action.settings = settings;
      // The fence makes the field writes visible before the object is stored in the composer and
      // handed out.
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(firstItemsValue);
    }
    Action1 firstItemsAction = (Action1)firstItemsValue;
    boolean secondItemsChanged = composerImpl.changed(scope) | composerImpl.changed(context) | composerImpl.changed(onSaved) | composerImpl.changed(mobile) | composerImpl.changed(settings);
    Object secondItemsValue = composerImpl.rememberedValue();
    if (secondItemsChanged || secondItemsValue == empty)
    {
      // This block checks the same keys again because the earlier changed calls consumed their own
      // slots, and each remember block needs its own.
      ItemsAction action = new ItemsAction((byte)1);
      secondItemsValue = action;
      action.scope = scope;
      action.itemsState = itemsState;
      action.context = context;
      action.callback = onSaved;
      action.mobile = mobile;
      action.settings = settings;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(secondItemsValue);
    }
    Action1 secondItemsAction = (Action1)secondItemsValue;
    // The entries actions are keyed without onSaved, which they do not capture.
    boolean firstEntriesChanged = composerImpl.changed(scope) | composerImpl.changed(context) | composerImpl.changed(settings) | composerImpl.changed(mobile);
    Object firstEntriesValue = composerImpl.rememberedValue();
    if (firstEntriesChanged || firstEntriesValue == empty)
    {
      EntriesAction action = new EntriesAction((byte)0);
      firstEntriesValue = action;
      action.scope = scope;
      action.entriesState = entriesState;
      action.context = context;
      action.settings = settings;
      action.mobile = mobile;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(firstEntriesValue);
    }
    Action1 firstEntriesAction = (Action1)firstEntriesValue;
    boolean secondEntriesChanged = composerImpl.changed(scope) | composerImpl.changed(context) | composerImpl.changed(settings) | composerImpl.changed(mobile);
    Object secondEntriesValue = composerImpl.rememberedValue();
    if (secondEntriesChanged || secondEntriesValue == empty)
    {
      EntriesAction action = new EntriesAction((byte)1);
      secondEntriesValue = action;
      action.scope = scope;
      action.entriesState = entriesState;
      action.context = context;
      action.settings = settings;
      action.mobile = mobile;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(secondEntriesValue);
    }
    Action1 secondEntriesAction = (Action1)secondEntriesValue;
    // pendingState and busyState are captured for the import action but are not among its keys.
    boolean importChanged = composerImpl.changed(scope) | composerImpl.changed(onImport) | composerImpl.changed(context) | composerImpl.changed(launcher);
    Object importValue = composerImpl.rememberedValue();
    if (importChanged || importValue == empty)
    {
      // The import action is typed as CipherProvider2 and is called with no arguments, unlike the
      // item and entry actions.
      ImportAction action = new ImportAction((byte)1);
      importValue = action;
      action.scope = scope;
      action.pendingState = pendingState;
      action.callback = onImport;
      action.context = context;
      action.launcher = launcher;
      action.busyState = busyState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(importValue);
    }
    CipherProvider2 importAction = (CipherProvider2)importValue;
    // changedInstance compares the callbacks by reference identity, while changed compares by
    // equals, so a new but equal callback instance still causes a rebuild here.
    boolean keyChanged = composerImpl.changed(scope) | composerImpl.changedInstance(onKeyAction) | composerImpl.changed(mobile) | composerImpl.changedInstance(onRefresh) | composerImpl.changed(context);
    Object keyValue = composerImpl.rememberedValue();
    if (keyChanged || keyValue == empty)
    {
      KeyListAction action = new KeyListAction((byte)2);
      keyValue = action;
      action.scope = scope;
      action.context = context;
      action.callback = onKeyAction;
      action.mobile = mobile;
      action.keysState = keysState;
      action.onRefresh = onRefresh;
      action.sharesState = sharesState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(keyValue);
    }
    Action2 keyAction = (Action2)keyValue;
    // changedFlag records the boolean locked without boxing it; flipping locked rebuilds the share
    // task with the new value.
    boolean shareChanged = composerImpl.changedFlag(locked) | composerImpl.changed(scope) | composerImpl.changed(onRequest) | composerImpl.changed(context) | composerImpl.changedInstance(onShareAction) | composerImpl.changed(mobile) | composerImpl.changedInstance(onRefresh);
    Object shareValue = composerImpl.rememberedValue();
    if (shareChanged || shareValue == empty)
    {
      // ShareTask, StartTask and ConnectTask all capture the same error, status, message,
      // progress, result and detail holders, so whichever of them runs last writes what those
      // states show.
      ShareTask task = new ShareTask();
      shareValue = task;
      task.context = context;
      task.keysState = keysState;
      task.callback = onShareAction;
      task.mobile = mobile;
      task.onRefresh = onRefresh;
      task.sharesState = sharesState;
      task.locked = locked;
      task.scope = scope;
      task.onRequest = onRequest;
      task.errorState = errorState;
      task.statusState = statusState;
      task.messageState = messageState;
      task.progressState = progressState;
      task.resultState = resultState;
      task.detailState = detailState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(shareValue);
    }
    Action2 shareAction = (Action2)shareValue;
    // The start task is also keyed on onStart and onSelect, which the share and connect tasks do
    // not capture.
    boolean startChanged = composerImpl.changedFlag(locked) | composerImpl.changed(scope) | composerImpl.changed(onRequest) | composerImpl.changed(context) | composerImpl.changed(mobile) | composerImpl.changedInstance(onRefresh) | composerImpl.changedInstance(onStart) | composerImpl.changedInstance(onSelect);
    Object startValue = composerImpl.rememberedValue();
    if (startChanged || startValue == empty)
    {
      StartTask task = new StartTask();
      startValue = task;
      task.context = context;
      task.onSelect = onSelect;
      task.onStart = onStart;
      task.mobile = mobile;
      task.keysState = keysState;
      task.onRefresh = onRefresh;
      task.sharesState = sharesState;
      task.locked = locked;
      task.scope = scope;
      task.onRequest = onRequest;
      task.errorState = errorState;
      task.statusState = statusState;
      task.messageState = messageState;
      task.progressState = progressState;
      task.resultState = resultState;
      task.detailState = detailState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(startValue);
    }
    Action1 startAction = (Action1)startValue;
    boolean connectChanged = composerImpl.changedFlag(locked) | composerImpl.changed(scope) | composerImpl.changed(onRequest) | composerImpl.changed(context) | composerImpl.changedInstance(onConnect) | composerImpl.changed(mobile) | composerImpl.changedInstance(onRefresh);
    Object connectValue = composerImpl.rememberedValue();
    if (connectChanged || connectValue == empty)
    {
      // The connect task is built with kind 2 and is exposed as a no-argument CipherProvider2.
      ConnectTask task = new ConnectTask((byte)2);
      connectValue = task;
      task.context = context;
      task.onConnect = onConnect;
      task.mobile = mobile;
      task.keysState = keysState;
      task.onRefresh = onRefresh;
      task.sharesState = sharesState;
      task.locked = locked;
      task.scope = scope;
      task.onRequest = onRequest;
      task.errorState = errorState;
      task.statusState = statusState;
      task.messageState = messageState;
      task.progressState = progressState;
      task.resultState = resultState;
      task.detailState = detailState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(connectValue);
    }
    CipherProvider2 connectAction = (CipherProvider2)connectValue;
    // The toggle and count callbacks use the same four keys and capture both toggleState and
    // countState, so they are always rebuilt together.
    boolean toggleChanged = composerImpl.changed(scope) | composerImpl.changedInstance(onToggle) | composerImpl.changedFlag(running) | composerImpl.changedInstance(onStart);
    Object toggleValue = composerImpl.rememberedValue();
    if (toggleChanged || toggleValue == empty)
    {
      ToggleAction action = new ToggleAction((byte)1);
      toggleValue = action;
      action.scope = scope;
      action.running = running;
      action.onStart = onStart;
      action.onToggle = onToggle;
      action.toggleState = toggleState;
      action.countState = countState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(toggleValue);
    }
    Action1 toggleAction = (Action1)toggleValue;
    boolean countChanged = composerImpl.changed(scope) | composerImpl.changedInstance(onToggle) | composerImpl.changedFlag(running) | composerImpl.changedInstance(onStart);
    Object countValue = composerImpl.rememberedValue();
    if (countChanged || countValue == empty)
    {
      CountAction action = new CountAction();
      countValue = action;
      action.scope = scope;
      action.running = running;
      action.onStart = onStart;
      action.onToggle = onToggle;
      action.countState = countState;
      action.toggleState = toggleState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(countValue);
    }
    CipherProvider2 countAction = (CipherProvider2)countValue;
    boolean firstChoiceChanged = composerImpl.changed(scope) | composerImpl.changed(firstChoices) | composerImpl.changedInstance(onFirstChoice);
    Object firstChoiceValue = composerImpl.rememberedValue();
    if (firstChoiceChanged || firstChoiceValue == empty)
    {
      // The two ChoiceAction objects differ by kind (12 and 13), by choice source and callback,
      // and by the dialog holder each one controls.
      ChoiceAction action = new ChoiceAction((byte)12);
      firstChoiceValue = action;
      action.scope = scope;
      action.onChoice = onFirstChoice;
      action.choices = firstChoices;
      action.dialogState = firstDialogState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(firstChoiceValue);
    }
    Action1 firstChoiceAction = (Action1)firstChoiceValue;
    boolean secondChoiceChanged = composerImpl.changed(scope) | composerImpl.changed(secondChoices) | composerImpl.changedInstance(onSecondChoice);
    Object secondChoiceValue = composerImpl.rememberedValue();
    if (secondChoiceChanged || secondChoiceValue == empty)
    {
      ChoiceAction action = new ChoiceAction((byte)13);
      secondChoiceValue = action;
      action.scope = scope;
      action.onChoice = onSecondChoice;
      action.choices = secondChoices;
      action.dialogState = secondDialogState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(secondChoiceValue);
    }
    Action1 secondChoiceAction = (Action1)secondChoiceValue;
    // The menu, sheet and prompt toggles have no keys, so each is built only on the first
    // composition and then kept. A different holder object passed in later is not picked up.
    Object menuValue = composerImpl.rememberedValue();
    if (menuValue == empty)
    {
      StateToggle toggle = new StateToggle((byte)22);
      menuValue = toggle;
      toggle.state = menuState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(menuValue);
    }
    CipherProvider2 toggleMenu = (CipherProvider2)menuValue;
    Object sheetValue = composerImpl.rememberedValue();
    if (sheetValue == empty)
    {
      StateToggle toggle = new StateToggle((byte)23);
      sheetValue = toggle;
      toggle.state = sheetState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(sheetValue);
    }
    CipherProvider2 toggleSheet = (CipherProvider2)sheetValue;
    Object promptValue = composerImpl.rememberedValue();
    if (promptValue == empty)
    {
      StateToggle toggle = new StateToggle((byte)24);
      promptValue = toggle;
      toggle.state = promptState;
      VarHandle.storeStoreFence();
      composerImpl.updateRememberedValue(promptValue);
    }
    CipherProvider2 togglePrompt = (CipherProvider2)promptValue;
    boolean policyChanged = composerImpl.changed(policy) | composerImpl.changed(policyStore) | composerImpl.changed(policyDefaults);
    Object policyValue = composerImpl.rememberedValue();
    if (policyChanged || policyValue == empty)
    {
      // PolicyAction receives its inputs through the constructor instead of field writes, so no
      // fence follows; kind 4 selects its behaviour.
      policyValue = new PolicyAction(policy, policyStore, policyDefaults, null, (byte)4);
      composerImpl.updateRememberedValue(policyValue);
    }
    // onClose is passed through directly without a remembered wrapper, and the final 0 is the
    // changed-flags value for the home call.
    Screens.home(enabled, items, entries, busy, relays, keys, shares, toggled, count,
        firstDialogShown, secondDialogShown, running, firstItemsAction, secondItemsAction, firstEntriesAction,
        secondEntriesAction, importAction, keyAction, shareAction, startAction, connectAction, toggleAction,
        countAction, firstChoiceAction, secondChoiceAction, toggleMenu, toggleSheet, onClose, togglePrompt,
        (Action1)policyValue, composerImpl, 0);
    // The content lambda's result is always Unit.
    return Unit.INSTANCE;
  }
}
