/*
 * Renders Compose UI or runs an action, chosen by a kind byte fixed at construction, and reads its
 * inputs from six untyped slots that callers fill before invoke. Kind 0 lays out a permission
 * card: a title, an optional event-kind label, an expiry line, a revoke control, an optional note
 * and a signer-key section. Kind 1 lays out a section that lists authorized pins with a remove
 * control for each, plus a footer action and an optional entry list. Kind 2 starts cipher-based
 * authentication and reports failures through a callback, and every other kind launches a setup
 * coroutine guarded by a busy flag.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import io.privkey.keep.uniffi.DkgConfig;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.Keep_mobileKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import javax.crypto.Cipher;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeContentRenderer implements ComposeLambda4 {
   /**
    * Selects the branch of invoke: 0, 1 and 2 have their own bodies, and every other value falls
    * to the default branch.
    */
   public final byte kind;
   /**
    * The six slots are cast to different types for each kind, so they must be filled to match it.
    * For example, first is a nullable note String for kind 0, the pin List for kind 1, the
    * invalidated-key message for kind 2 and the label for the default branch.
    */
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;
   public Object sixth;

   public ComposeContentRenderer(byte kind) {
      this.kind = kind;
   }

   /**
    * For kinds 0 and 1, arg2 is the Composer and arg3 the Integer of changed flags. Kind 2 reads
    * the three arguments as DkgConfig, fingerprint and result callback, and the default branch
    * reads them as three Strings. Every branch returns Unit.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      byte kind = this.kind;
      // Factory handed to createNode each time a layout node is inserted for the first time.
      ValueProvider3 nodeFactory = LayoutNode.ROOT_PROVIDER;
      SpacerColor baseModifier = SpacerColor.INSTANCE;
      Unit unit = Unit.INSTANCE;

      switch (kind) {
         case 0:
            {
               String note = (String) first;
               SignerKey signerKey = (SignerKey) second;
               ResultCallback onAction = (ResultCallback) third;
               CipherProvider2 onRevoke = (CipherProvider2) fourth;
               Nip55Permission permission = (Nip55Permission) fifth;
               Context context = (Context) sixth;
               int changed = (Integer) arg3;
               // The body is redone unless bits 0 and 4 of changed are exactly 16. For example,
               // changed 16 gives dirty false, so shouldExecute may skip, while 17 or 0 gives
               // dirty true.
               boolean dirty = (changed & 0x11) != 16;
               Composer composer = (Composer) arg2;
               // When the composer reports nothing to do, skipToGroupEnd in the else branch keeps
               // the previous output instead of emitting nodes again.
               if (composer.shouldExecute(dirty, changed & 1)) {
                  Modifier paddedModifier = ContinuationIntercepted.paddingAll(baseModifier, 16.0F);
                  Alignment verticalArrangement = ContinuationIntercepted.ALIGNMENT;
                  Size startAlignment = KeepSignPolicyHelper.SIZE;
                  ColumnMeasurePolicy columnPolicy = LayoutHelper.createLayout(verticalArrangement, startAlignment, composer, 0);
                  int columnKey = Long.hashCode(composer.compositionId);
                  PersistentHashMap columnLocals = composer.currentSnapshot();
                  Modifier columnModifier = Checks.applyModifier(composer, paddedModifier);
                  // Opens the outer column. Each startNode here must be matched by an endNode, and
                  // this one is closed by the last endNode of the branch, after the signer-key
                  // section.
                  composer.startNode();
                  // On first composition a new node is built from the factory. On recomposition
                  // the existing node is reused, and only the setters below update it.
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  // The setters apply the measure policy, the snapshot of composition locals, the
                  // hash of compositionId and the modifier to the current node. The same sequence
                  // repeats for every node opened in this method.
                  ComposeSetter setNode = KeepSignPolicyHelper.SET_NODE;
                  NodeUpdater.set(composer, setNode, columnPolicy);
                  ComposeSetter setDensity = KeepSignPolicyHelper.SET_DENSITY;
                  NodeUpdater.set(composer, setDensity, columnLocals);
                  Integer columnKeyValue = columnKey;
                  ComposeSetter setVersion = KeepSignPolicyHelper.SET_VERSION;
                  NodeUpdater.set(composer, setVersion, columnKeyValue);
                  CapacityCalculator.apply(composer);
                  ComposeSetter setModifier = UiConstants.setModifier;
                  NodeUpdater.set(composer, setModifier, columnModifier);
                  ValueHolderElement fillWidth = Modifier.Companion;
                  // This row holds the details column and the revoke control side by side.
                  RowMeasurePolicy rowPolicy = RowMeasureFactory.create(ContinuationIntercepted.ARRANGEMENT, KeepSignPolicyHelper.HORIZONTAL, composer, 54);
                  int rowKey = Long.hashCode(composer.compositionId);
                  PersistentHashMap rowLocals = composer.currentSnapshot();
                  Modifier rowModifier = Checks.applyModifier(composer, fillWidth);
                  composer.startNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(composer, setNode, rowPolicy);
                  NodeUpdater.set(composer, setDensity, rowLocals);
                  NodeUpdater.set(composer, setVersion, rowKey);
                  // The row's modifier is applied here, through setModifier inside this call,
                  // rather than by a separate NodeUpdater.set. The result, built with 1.0F and
                  // true, becomes the inner column's modifier.
                  ModifierResult weighted = HashUtils.applyWeightedModifier(composer, rowModifier, setModifier, 1.0F, true);
                  ColumnMeasurePolicy innerPolicy = LayoutHelper.createLayout(verticalArrangement, startAlignment, composer, 0);
                  int innerKey = Long.hashCode(composer.compositionId);
                  PersistentHashMap innerLocals = composer.currentSnapshot();
                  Modifier innerModifier = Checks.applyModifier(composer, weighted);
                  composer.startNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(composer, setNode, innerPolicy);
                  NodeUpdater.set(composer, setDensity, innerLocals);
                  NodeUpdater.set(composer, setVersion, innerKey);
                  NodeUpdater.set(composer, setModifier, innerModifier);
                  // The title is the permission's request type, capitalized and drawn in headline
                  // style.
                  String title = Nip55Conversions.capitalize(permission.requestType);
                  ComposeWrapper typographyKey = LocalTypography.KEY;
                  TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder) composer.consume(typographyKey)).headline, composer, 0, 0,
                        131070);
                  int eventKind = permission.eventKind;
                  Number kindNumber;
                  // An eventKind of -1 means there is no kind, so no label is drawn. Any other
                  // value, for example 1, becomes a label through readString(context, 1) and is
                  // drawn in body style.
                  if (eventKind == -1) {
                     kindNumber = null;
                  } else {
                     kindNumber = eventKind;
                  }

                  if (kindNumber == null) {
                     // Each branch opens a group with its own key, so when the label appears or
                     // disappears Compose replaces that group instead of matching it against the
                     // wrong slots.
                     composer.startReplaceGroup(-612999407);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(-612999406);
                     String kindLabel = ContinuationIntercepted.readString(context, kindNumber.intValue());
                     TextStyle kindStyle = ((TypographyHolder) composer.consume(typographyKey)).body;
                     TextComposable.text(kindLabel, null, ((ThemeHolder) composer.consume(LocalContext.KEY)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, kindStyle, composer,
                           0, 0, 131066);
                     composer.endReplaceGroup();
                  }

                  Number expiresAt = permission.expiresAt;
                  String expiryText;
                  // expiryText stays null when there is no expiry, so the next check can supply a
                  // default string. Otherwise the formatted expiresAt is inserted into a string
                  // resource.
                  if (expiresAt == null) {
                     composer.startReplaceGroup(-612634537);
                     composer.endReplaceGroup();
                     expiryText = null;
                  } else {
                     composer.startReplaceGroup(-612634536);
                     expiryText = StringResources.stringResource(2131689733, new Object[]{Nip55Conversions.formatExpiry(expiresAt.longValue())}, composer);
                     composer.endReplaceGroup();
                  }

                  // Only a null expiryText pulls the default string through stringOrDefault. The
                  // non-null path still opens and closes its own empty group.
                  if (expiryText == null) {
                     expiryText = HashUtils.stringOrDefault(composer, -1682327566, 2131689734, composer, false);
                  } else {
                     composer.startReplaceGroup(-1682331007);
                     composer.endReplaceGroup();
                  }

                  TextStyle expiryStyle = ((TypographyHolder) composer.consume(typographyKey)).body;
                  ComposeWrapper themeKey = LocalContext.KEY;
                  TextComposable.text(expiryText, null, ((ThemeHolder) composer.consume(themeKey)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, expiryStyle, composer, 0, 0,
                        131066);
                  // Closes the inner details column, so the revoke control that follows goes into
                  // the row beside it.
                  composer.endNode();
                  // Draws the revoke control with onRevoke as its action.
                  ComposeHelpers.render(onRevoke, null, false, null, null, ComposeHelpers3.HEADER_KEY, composer, 1572864, 62);
                  // Closes the row, so the note, the spacer and the signer section are laid out
                  // beneath it in the outer column.
                  composer.endNode();
                  // A null note emits only an empty group. A non-null note gets an 8 spacer and
                  // body text in the secondary color.
                  if (note == null) {
                     composer.startReplaceGroup(-159255305);
                     composer.endReplaceGroup();
                  } else {
                     HashUtils.spacer(8.0F, -159255304, composer, composer, baseModifier);
                     TextStyle noteStyle = ((TypographyHolder) composer.consume(typographyKey)).body;
                     TextComposable.text(note, null, ((ThemeHolder) composer.consume(themeKey)).secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0,
                           0, 131066);
                     composer.endReplaceGroup();
                  }

                  Spacers.spacer(composer, ModifierFactory2.padded(baseModifier, 12.0F));
                  // Draws the signer section with signerKey and onAction. The endNode after it
                  // closes the outer column opened at the start of this branch.
                  BaseComponent.render(signerKey, onAction, null, composer, 0);
                  composer.endNode();
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 1:
            {
               Dispatcher3 rowArrangement = ContinuationIntercepted.ARRANGEMENT;
               ComposeSetter setModifier = UiConstants.setModifier;
               ComposeSetter setVersion = KeepSignPolicyHelper.SET_VERSION;
               ComposeSetter setDensity = KeepSignPolicyHelper.SET_DENSITY;
               ComposeSetter setNode = KeepSignPolicyHelper.SET_NODE;
               Alignment verticalArrangement = ContinuationIntercepted.ALIGNMENT;
               List pins = (List) first;
               List entries = (List) second;
               MutableState addPinState = (MutableState) third;
               MutableState removePinState = (MutableState) fourth;
               MutableState footerState = (MutableState) fifth;
               MutableState entryState = (MutableState) sixth;
               int changed = (Integer) arg3;
               HorizontalAlignment centerVertically = KeepSignPolicyHelper.HORIZONTAL;
               Size startAlignment = KeepSignPolicyHelper.SIZE;
               // Uses the same skip rule as kind 0: changed 16 may skip, and any other combination
               // of bits 0 and 4 recomposes.
               boolean dirty = (changed & 0x11) != 16;
               int skipFlag = changed & 1;
               Composer composer = (Composer) arg2;
               if (composer.shouldExecute(dirty, skipFlag)) {
                  Modifier paddedModifier = ContinuationIntercepted.paddingAll(baseModifier, 16.0F);
                  ColumnMeasurePolicy columnPolicy = LayoutHelper.createLayout(verticalArrangement, startAlignment, composer, 0);
                  int columnKey = Long.hashCode(composer.compositionId);
                  PersistentHashMap columnLocals = composer.currentSnapshot();
                  Modifier columnModifier = Checks.applyModifier(composer, paddedModifier);
                  composer.startNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(composer, setNode, columnPolicy);
                  NodeUpdater.set(composer, setDensity, columnLocals);
                  NodeUpdater.set(composer, setVersion, columnKey);
                  NodeUpdater.set(composer, setModifier, columnModifier);
                  ValueHolderElement fillWidth = Modifier.Companion;
                  // The header row holds the caption title and, when there are pins, the add
                  // action.
                  RowMeasurePolicy rowPolicy = RowMeasureFactory.create(rowArrangement, centerVertically, composer, 54);
                  int rowKey = Long.hashCode(composer.compositionId);
                  PersistentHashMap rowLocals = composer.currentSnapshot();
                  Modifier rowModifier = Checks.applyModifier(composer, fillWidth);
                  composer.startNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(composer, setNode, rowPolicy);
                  NodeUpdater.set(composer, setDensity, rowLocals);
                  NodeUpdater.set(composer, setVersion, rowKey);
                  NodeUpdater.set(composer, setModifier, rowModifier);
                  String header = StringResources.stringResource(2131690775, composer);
                  ComposeWrapper typographyKey = LocalTypography.KEY;
                  TextComposable.text(header, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder) composer.consume(typographyKey)).caption, composer, 0, 0,
                        131070);
                  boolean noPins = pins.isEmpty();
                  Dispatcher3 emptyMarker = ComposerEmpty.EMPTY;
                  // The add action is shown only when pins is non-empty. With no pins this branch
                  // emits an empty group.
                  if (!noPins) {
                     composer.startReplaceGroup(-1119550220);
                     // rememberedValue returns the EMPTY marker only until a value is stored, so
                     // the add task is created once and then reused. It holds addPinState.
                     Object addAction = composer.rememberedValue();
                     if (addAction == emptyMarker) {
                        DispatchTask task = new DispatchTask((byte) 1);
                        addAction = task;
                        task.item = addPinState;
                        // The fence orders the write of task.item before the task is stored in the
                        // composer, so whoever reads the task also sees its state.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(addAction);
                     }

                     ComposeUtils.contentItem((CipherProvider2) addAction, null, false, null, null, null, ComposeHelpers3.LIST_KEY, composer, 805306374, 510);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(-1119319580);
                     composer.endReplaceGroup();
                  }

                  // Closes the header row.
                  composer.endNode();
                  // The empty message needs both lists empty and entries non-null. When pins is
                  // empty and entries is null, nothing is drawn here; the text for null entries
                  // appears further down.
                  if (pins.isEmpty() && entries != null && entries.isEmpty()) {
                     composer.startReplaceGroup(370848539);
                     TextComposable.text(StringResources.stringResource(2131690761, composer), null, ((ThemeHolder) composer.consume(LocalContext.KEY)).textColor, 0L, null, null, 0L, null, 0L, 0,
                           false, 0, 0, ((TypographyHolder) composer.consume(typographyKey)).body, composer, 0, 0, 131066);
                     composer.endReplaceGroup();
                  } else if (!pins.isEmpty()) {
                     composer.startReplaceGroup(371175217);
                     // Each pin gets a padded row holding a weighted column (label plus shortened
                     // identifier) and a remove control. Both nodes opened for a pin are closed
                     // inside the loop, which keeps the nesting balanced.
                     for (AuthorizedPin pin : (List<AuthorizedPin>) pins) {
                        Modifier itemPadding = ContinuationIntercepted.paddingRange(Modifier.Companion, 0.0F, 4.0F, 1);
                        RowMeasurePolicy itemRowPolicy = RowMeasureFactory.create(rowArrangement, centerVertically, composer, 54);
                        int itemRowKey = Long.hashCode(composer.compositionId);
                        PersistentHashMap itemRowLocals = composer.currentSnapshot();
                        Modifier itemRowModifier = Checks.applyModifier(composer, itemPadding);
                        composer.startNode();
                        if (composer.getInserting()) {
                           composer.createNode(nodeFactory);
                        } else {
                           composer.useNode();
                        }

                        NodeUpdater.set(composer, setNode, itemRowPolicy);
                        NodeUpdater.set(composer, setDensity, itemRowLocals);
                        NodeUpdater.set(composer, setVersion, itemRowKey);
                        ModifierResult itemWeighted = HashUtils.applyWeightedModifier(composer, itemRowModifier, setModifier, 1.0F, true);
                        ColumnMeasurePolicy itemColumnPolicy = LayoutHelper.createLayout(verticalArrangement, startAlignment, composer, 0);
                        int itemColumnKey = Long.hashCode(composer.compositionId);
                        PersistentHashMap itemColumnLocals = composer.currentSnapshot();
                        Modifier itemColumnModifier = Checks.applyModifier(composer, itemWeighted);
                        composer.startNode();
                        if (composer.getInserting()) {
                           composer.createNode(nodeFactory);
                        } else {
                           composer.useNode();
                        }

                        NodeUpdater.set(composer, setNode, itemColumnPolicy);
                        NodeUpdater.set(composer, setDensity, itemColumnLocals);
                        NodeUpdater.set(composer, setVersion, itemColumnKey);
                        NodeUpdater.set(composer, setModifier, itemColumnModifier);
                        String label = pin.label;
                        ComposeWrapper pinTypographyKey = LocalTypography.KEY;
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder) composer.consume(pinTypographyKey)).label,
                              composer, 0, 0, 131070);
                        // The identifier goes through truncateStr with 8 and 6 before it is shown
                        // in body style.
                        String shortId = Keep_mobileKt.truncateStr_BltQuoY(pin.identifier, 8, 6);
                        TextStyle idStyle = ((TypographyHolder) composer.consume(pinTypographyKey)).body;
                        TextComposable.text(shortId, null, ((ThemeHolder) composer.consume(LocalContext.KEY)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, idStyle,
                              composer, 0, 0, 131066);
                        // Closes the pin's label column, so the remove control goes into the pin
                        // row.
                        composer.endNode();
                        // The remove action is rebuilt whenever this pin differs from the one seen
                        // last time, so the stored action refers to the current pin and
                        // removePinState. On the first pass the EMPTY marker forces its creation.
                        boolean pinChanged = composer.changed(pin);
                        Object removeAction = composer.rememberedValue();
                        if (pinChanged || removeAction == emptyMarker) {
                           ItemAction action = new ItemAction((byte) 12);
                           removeAction = action;
                           action.item = pin;
                           action.state = removePinState;
                           VarHandle.storeStoreFence();
                           composer.updateRememberedValue(removeAction);
                        }

                        ComposeHelpers.render((CipherProvider2) removeAction, ModifierFactory2.sized(baseModifier, 24.0F), false, null, null, ComposeHelpers3.ITEM_KEY, composer, 1572912, 60);
                        // Closes the pin row.
                        composer.endNode();
                     }

                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(372634976);
                     composer.endReplaceGroup();
                  }

                  // The footer action is remembered once for the whole section, holds footerState
                  // and is shown whatever the lists contain.
                  Object footerAction = composer.rememberedValue();
                  if (footerAction == emptyMarker) {
                     DispatchTask task = new DispatchTask((byte) 2);
                     footerAction = task;
                     task.item = footerState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(footerAction);
                  }

                  ComposeUtils.contentItem((CipherProvider2) footerAction, null, false, null, null, null, ComposeHelpers3.FOOTER_KEY, composer, 805306374, 510);
                  // A null entries draws a message in the secondary color. A non-empty list is
                  // drawn through itemsIndexed with a remembered callback that holds entryState.
                  // An empty list emits only an empty group.
                  if (entries == null) {
                     composer.startReplaceGroup(372821596);
                     TextComposable.text(StringResources.stringResource(2131690764, composer), null, ((ThemeHolder) composer.consume(LocalContext.KEY)).secondaryTextColor, 0L, null, null, 0L,
                           null, 0L, 0, false, 0, 0, ((TypographyHolder) composer.consume(LocalTypography.KEY)).body, composer, 0, 0, 131066);
                     composer.endReplaceGroup();
                  } else if (!entries.isEmpty()) {
                     composer.startReplaceGroup(373103138);
                     Object entryCallback = composer.rememberedValue();
                     if (entryCallback == emptyMarker) {
                        ValueSetter2 setter = new ValueSetter2((byte) 16);
                        entryCallback = setter;
                        setter.holder = entryState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(entryCallback);
                     }

                     Coroutines.itemsIndexed(entries, (ResultCallback) entryCallback, composer, 48);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(373193472);
                     composer.endReplaceGroup();
                  }

                  // Closes the outer column.
                  composer.endNode();
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 2:
            {
               // Kind 2 emits no UI. It gets a Cipher from the provider and passes it to the
               // authenticator, together with a StepTask that carries onAuthenticated, the config
               // and the fingerprint.
               CipherProvider2 cipherProvider = (CipherProvider2) fourth;
               SuspendFunction2 authenticator = (SuspendFunction2) second;
               String invalidatedMessage = (String) first;
               String authFailedMessage = (String) third;
               String errorMessage = (String) fifth;
               ComposeLambda4 onAuthenticated = (ComposeLambda4) sixth;
               DkgConfig config = (DkgConfig) arg1;
               String fingerprint = (String) arg2;
               ResultCallback callback = (ResultCallback) arg3;

               try {
                  if (false) {
                     throw (KeyPermanentlyInvalidatedException) null;
                  }

                  if (false) {
                     throw (AuthException) null;
                  }

                  // The result of dispatch is cast to Cipher. If the provider returns another
                  // type, the ClassCastException is caught by the general clause and reported as
                  // errorMessage.
                  authenticator.refresh((Cipher) cipherProvider.dispatch(), new StepTask(onAuthenticated, config, fingerprint, (byte) 13));
               } catch (KeyPermanentlyInvalidatedException e) {
                  callback.onResult(invalidatedMessage);
               } catch (AuthException authException) {
                  String message = authException.getMessage();
                  // Uses the exception's own message and falls back to authFailedMessage when it
                  // has none.
                  callback.onResult(message != null ? message : authFailedMessage);
               } catch (Exception e) {
                  callback.onResult(errorMessage);
               }

               return unit;
            }
         default:
            {
               CoroutineScope scope = (CoroutineScope) second;
               MutableState busyState = (MutableState) third;
               KeepMobile mobile = (KeepMobile) fourth;
               MutableState resultState = (MutableState) fifth;
               Context context = (Context) sixth;
               String label = (String) first;
               String challenge = (String) arg1;
               String keyId = (String) arg2;
               String payload = (String) arg3;
               // The busy flag is set before launching, so any call made while it is true does
               // nothing. This allows only one setup launch at a time.
               if (!(Boolean) busyState.getValue()) {
                  busyState.setValue(Boolean.TRUE);
                  // The coroutine receives the inputs together with resultState, the context, the
                  // label and busyState.
                  Coroutines.launch(scope, null, null, new CipherSetupCoroutine(mobile, challenge, keyId, payload, resultState, context, label, busyState, null), 3);
               }

               return unit;
            }
      }
   }

}
