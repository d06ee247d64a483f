package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;

import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.Nip55Request;
import io.privkey.keep.uniffi.SigningAuditEntry;
import io.privkey.keep.uniffi.SigningRequestType;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance runs one of fourteen bodies, chosen by type. first and second hold the captured
 * values for that body. The byte constructor leaves both null, so the caller must assign them
 * before invoke is called.
 */
public final class ComposeLambda implements ComposeLambda4 {
   public final byte type;
   public Object first;
   public Object second;

   public ComposeLambda(KeepShareManager manager, MutableState state) {
      // 6 selects storeShare, so this constructor always builds the share-storing action.
      this.type = 6;
      this.first = manager;
      this.second = state;
   }

   public ComposeLambda(byte type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      // The meaning of each argument depends on type, and a mismatch fails as a ClassCastException
      // in the cast. Every value other than 0 to 12 falls to selectionPointer. Case 2 takes its
      // label from second and its spec from first, the opposite of the other cases. Case 3 ignores
      // arg2.
      switch (type) {
         case 0:
            return approveButton((ValueSupplier) first, (String) second, (LayoutScope) arg1, (Composer) arg2, (Integer) arg3);
         case 1:
            return auditEntryCard((SigningAuditEntry) first, (Context) second, (CardColumnScope) arg1, (Composer) arg2, (Integer) arg3);
         case 2:
            return detailRow((String) second, (DetailRowSpec) first, (LayoutScope) arg1, (Composer) arg2, (Integer) arg3);
         case 3:
            return cancellation((ResultCallback) first, second, (Throwable) arg1, (JobContext) arg3);
         case 4:
            return collectedItems((ResultCallback) first, (ColorKey) second, (CardColumnScope) arg1, (Composer) arg2, (Integer) arg3);
         case 5:
            return clearAction((MutableState) first, (MutableState) second, (ActionRowScope) arg1, (Composer) arg2, (Integer) arg3);
         case 6:
            return storeShare((KeepShareManager) first, (MutableState) second, (byte[]) arg1, (String) arg2, (Cipher) arg3);
         case 7:
            return requestList((ScrollPosition) first, (ArrayList) second, (CardColumnScope) arg1, (Composer) arg2, (Integer) arg3);
         case 8:
            return bitmapContent((Bitmap) first, (String) second, (ImageBoxScope) arg1, (Composer) arg2, (Integer) arg3);
         case 9:
            return animatedOffset((ValueSupplier) first, (ResultCallback) second, (Modifier) arg1, (Composer) arg2, (Integer) arg3);
         case 10:
            return swatchMenu((ResultCallback) first, (MutableState) second, (CardColumnScope) arg1, (Composer) arg2, (Integer) arg3);
         case 11:
            return optionsMenu((ResultCallback) first, (List) second, (CardColumnScope) arg1, (Composer) arg2, (Integer) arg3);
         case 12:
            return applyTypeface((Spannable) first, (FontResolver) second, (FontSpanSpec) arg1, (Integer) arg2, (Integer) arg3);
         default:
            return selectionPointer((SelectionGestureHandler) first, (SelectionState) second, (Modifier) arg1, (Composer) arg2, (Integer) arg3);
      }
   }

   private static Unit approveButton(ValueSupplier onClick, String label, LayoutScope scope, Composer composerApi, int changed) {
      // Evaluates false only when bit 4 of changed is set and bit 0 is clear. For example, changed
      // = 16 gives false, while 17 or 0 give true. shouldExecute makes the final decision and
      // otherwise skips the group.
      boolean shouldRun = (changed & 17) != 16;
      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, changed & 1)) {
         Spacers.spacer(composer, SizeModifiers.height(Modifier.Companion, 8.0F));
         Modifier fillWidth = SizeModifiers.fillMaxWidth;
         ShapeSpec shape = ButtonDefaultsHelper.SHAPE;
         ButtonColorSet colors = ButtonDefaultsHelper.colors(((ColorPalette) composer.consume(PaletteLocals.LOCAL_PALETTE)).accent, 0L, composer, 14);
         ButtonLabelLambda labelContent = new ButtonLabelLambda((byte) 0);
         labelContent.first = label;
         // Orders the write to labelContent.first before any later store that publishes
         // labelContent, so a reader never sees the lambda without its label.
         VarHandle.storeStoreFence();
         Buttons.button(onClick, fillWidth, false, null, colors, null, null, null, EffectHelpers.composableLambda(1072946706, labelContent, composer), composer, 805306416, 492);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Builds a column node holding a nested row node. Each startReusableNode must be matched by an
    * end(true) in the same order: the row closes before the caller line and the column closes
    * last.
    */
   private static Unit auditEntryCard(SigningAuditEntry entry, Context context, CardColumnScope scope, Composer composerApi, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, changed & 1)) {
         Modifier fillWidth = SizeModifiers.fillMaxWidth;
         Modifier paddedModifier = UiHelpers.padding(fillWidth, 12.0F);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(UiHelpers.ARRANGE_TOP, EmptyKey.ALIGN_START, composer, 0);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
         composer.startReusableNode();
         // A node is created on first insertion and reused on later passes. In both cases the
         // setters below run afterwards in the same order.
         if (composer.getInserting()) {
            composer.createNode(UiConstants.constructor);
         } else {
            composer.useNode();
         }
         Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
         NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
         Function2 setLocalMap = UiConstants.setLocalMap;
         NodeUpdater.set(composer, setLocalMap, localMap);
         Integer boxedKeyHash = keyHash;
         Function2 setKeyHash = UiConstants.setCompositeKeyHash;
         NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
         NodeUpdates.applyKeyHash(composer);
         Function2 setModifier = UiConstants.setModifier;
         NodeUpdater.set(composer, setModifier, columnModifier);

         // Header row: request type label and decision badge
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(UiHelpers.ARRANGE_SPACE_BETWEEN, EmptyKey.ALIGN_CENTER_VERTICAL, composer, 54);
         int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(UiConstants.constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
         NodeUpdater.set(composer, setLocalMap, rowLocalMap);
         KeyHashUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(composer, setModifier, rowModifier);
         SigningRequestType requestType = entry.getRequestType();
         int groupKey;
         int labelRes;
         // Each request type has its own group key and string. Adding an enum constant without a
         // case here throws at render time through unexpectedBranch.
         switch (requestType) {
            case CONNECT:
               groupKey = 1607855610;
               labelRes = 2131689827;
               break;
            case GET_PUBLIC_KEY:
               groupKey = 1607858913;
               labelRes = 2131689831;
               break;
            case SIGN_EVENT:
               groupKey = 1607862301;
               labelRes = 2131689839;
               break;
            case NIP04_ENCRYPT:
               groupKey = 1607865664;
               labelRes = 2131689834;
               break;
            case NIP04_DECRYPT:
               groupKey = 1607869120;
               labelRes = 2131689833;
               break;
            case NIP44_ENCRYPT:
               groupKey = 1607872576;
               labelRes = 2131689836;
               break;
            case NIP44_DECRYPT:
               groupKey = 1607876032;
               labelRes = 2131689835;
               break;
            case NIP44_V3_ENCRYPT:
               groupKey = 1607879587;
               labelRes = 2131689838;
               break;
            case NIP44_V3_DECRYPT:
               groupKey = 1607883235;
               labelRes = 2131689837;
               break;
            case DISCONNECT:
               groupKey = 1607886685;
               labelRes = 2131689828;
               break;
            case KILL_SWITCH:
               groupKey = 1607889982;
               labelRes = 2131689832;
               break;
            case EXPORT_NCRYPTSEC:
               groupKey = 1607893475;
               labelRes = 2131689829;
               break;
            case EXPORT_SHARE:
               groupKey = 1607896991;
               labelRes = 2131689830;
               break;
            default:
               throw ResourceGroups.unexpectedBranch(composer, 1607855302, false);
         }
         String typeLabel = ResourceGroups.groupedString(composer, groupKey, labelRes, composer, false);
         CompositionLocalKey typeScaleLocal = TypeScaleLocals.LOCAL_TYPE_SCALE;
         TextComposable.text(typeLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScaleLocal)).title, composer, 0, 0,
                 131070);
         UiHelpers.decisionBadge(entry.getDecision(), entry.getWasAutomatic(), composer, 0);
         composer.endNode();

         Spacers.spacer(composer, SizeModifiers.height(Modifier.Companion, 4.0F));
         String callerName = entry.getCallerName();
         // Falls back to the raw caller when no caller name is recorded.
         String callerText = callerName == null ? entry.getCaller() : callerName;
         TextStyleSpec bodyStyle = ((TypeScale) composer.consume(typeScaleLocal)).body;
         CompositionLocalKey paletteLocal = PaletteLocals.LOCAL_PALETTE;
         TextComposable.text(callerText, null, ((ColorPalette) composer.consume(paletteLocal)).subtleText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0,
                 24960, 110586);
         UnsignedShortValue eventKind = entry.getEventKind_0hXNFcg();
         // Both branches open and close a replace group with different keys, so gaining or losing
         // an event kind swaps the whole group instead of reusing the other branch's slots.
         if (eventKind == null) {
            composer.startReplaceGroup(-1189961584);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1189961583);
            String kindLabel = UiHelpers.eventKindLabel(context, eventKind.data);
            TextStyleSpec kindStyle = ((TypeScale) composer.consume(typeScaleLocal)).body;
            TextComposable.text(kindLabel, null, ((ColorPalette) composer.consume(paletteLocal)).subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, kindStyle, composer, 0,
                    0, 131066);
            composer.endReplaceGroup();
         }
         Spacers.spacer(composer, SizeModifiers.height(Modifier.Companion, 4.0F));
         String timestamp = Keep_mobileKt.formatTimestampDetailed(entry.getTimestamp());
         TextStyleSpec captionStyle = ((TypeScale) composer.consume(typeScaleLocal)).caption;
         TextComposable.text(timestamp, null, ((ColorPalette) composer.consume(paletteLocal)).subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0,
                 131066);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Only forwards the four spec fields to the shared detail row.
    */
   private static Unit detailRow(String label, DetailRowSpec spec, LayoutScope scope, Composer composerApi, int changed) {
      boolean shouldRun;
      if ((changed & 17) == 16) {
         shouldRun = false;
      } else {
         shouldRun = true;
      }

      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, changed & 1)) {
         CommonComponents.detailRow(label, spec.first, spec.second, spec.third, spec.fourth, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * The throwable is not used. Only the callback, value and job context reach the handler.
    */
   private static Unit cancellation(ResultCallback callback, Object value, Throwable cause, JobContext context) {
      CancellationHandlers.onCancelled(callback, value, context);
      return Unit.INSTANCE;
   }

   private static Unit collectedItems(ResultCallback builder, ColorKey key, CardColumnScope scope, Composer composerApi, int changed) {
      boolean shouldRun;
      if ((changed & 17) == 16) {
         shouldRun = false;
      } else {
         shouldRun = true;
      }

      int skipBit = changed & 1;
      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, skipBit)) {
         // The collector is created once and then kept. Its entries are cleared before the builder
         // runs each time, so items do not pile up across recompositions.
         Object remembered = composer.rememberedValue();
         if (remembered == ComposerEmpty.EMPTY) {
            ItemCollector created = new ItemCollector();
            remembered = created;
            created.entries = new ObservableList();
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
         }

         ItemCollector collector = (ItemCollector) remembered;
         collector.entries.clear();
         builder.invoke(collector);
         collector.render(key, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static Unit clearAction(MutableState holder, MutableState items, ActionRowScope scope, Composer composerApi, int changed) {
      boolean shouldRun;
      if ((changed & 17) == 16) {
         shouldRun = false;
      } else {
         shouldRun = true;
      }

      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, changed & 1)) {
         Object remembered = composer.rememberedValue();
         // The click action is built only on the first pass and keeps the holder it captured then.
         if (remembered == ComposerEmpty.EMPTY) {
            TypographyKey onClick = new TypographyKey((byte) 23);
            remembered = onClick;
            onClick.first = holder;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
         }

         // The button is enabled only while the item list is non-empty.
         ApprovalChecks.iconButton((ValueSupplier) remembered, null, !((List) items.getValue()).isEmpty(), null, null, CommonComponents.ICON_CONTENT, composer, 1572870, 58);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static Unit storeShare(KeepShareManager manager, MutableState state, byte[] data, String name, Cipher cipher) {
      // These calls throw NullPointerException on a null argument before any state changes.
      data.getClass();
      name.getClass();
      cipher.getClass();
      ValueSetter setter = new ValueSetter((byte) 26);
      setter.first = state;
      VarHandle.storeStoreFence();
      manager.getClass();
      // The state is set to busy before the job starts. The method then returns at once, and the
      // result arrives later through setter on manager.scope.
      setter.invoke(BusyState.INSTANCE);
      BytesLambda bytesLambda = new BytesLambda((byte) 0);
      bytesLambda.first = data;
      VarHandle.storeStoreFence();
      ShareStoreAction action = new ShareStoreAction(manager, data, name, null, (byte) 0);
      Coroutines.launch(manager.scope, null, null, new ShareStoreJob(manager, bytesLambda, cipher, setter, action, null), 3);
      return Unit.INSTANCE;
   }

   private static Unit requestList(ScrollPosition scroll, ArrayList requests, CardColumnScope scope, Composer composerApi, int changed) {
      boolean shouldRun;
      if ((changed & 17) == 16) {
         shouldRun = false;
      } else {
         shouldRun = true;
      }

      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, changed & 1)) {
         Modifier scrolled = ScrollModifiers.verticalScroll(UiHelpers.padding(Modifier.Companion, 16.0F), scroll);
         MeasurePolicy policy = ColumnKt.columnMeasurePolicy(UiHelpers.spacedBy(12.0F), EmptyKey.ALIGN_START, composer, 6);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrolled);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(UiConstants.constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, UiConstants.setMeasurePolicy, policy);
         NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
         Integer boxedKeyHash = keyHash;
         NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, boxedKeyHash);
         NodeUpdates.applyKeyHash(composer);
         NodeUpdater.set(composer, UiConstants.setModifier, materialized);
         // This group wraps the whole item loop and is closed at the first end(false) after the
         // loop. The node opened above is closed last.
         composer.startReplaceGroup(-1442370291);
         int size = requests.size();
         int index = 0;
         int position = 0;
         while (position < size) {
            Object request = requests.get(position);
            position++;
            // Items are numbered from 1, so the first request is shown as 1.
            int number = index + 1;
            // index turns negative only after int overflow past Integer.MAX_VALUE items.
            if (index < 0) {
               ListHelpers.indexOverflow();
               throw null;
            }
            ApprovalChecks.requestItem(number, (Nip55Request) request, composer, Nip55Request.$stable << 3);
            // Divider between items, none after the last one
            if (index < requests.size() - 1) {
               composer.startReplaceGroup(-1070031976);
               CommonComponents.divider(null, 0.0F, 0L, composer, 0, 7);
            } else {
               composer.startReplaceGroup(1188765373);
            }
            composer.endReplaceGroup();
            index = number;
         }
         composer.endReplaceGroup();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static Unit bitmapContent(Bitmap bitmap, String description, ImageBoxScope scope, Composer composerApi, int changed) {
      boolean shouldRun;
      if ((changed & 17) == 16) {
         shouldRun = false;
      } else {
         shouldRun = true;
      }

      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, changed & 1)) {
         // A null bitmap shows a spinner in place of the 268-sized image.
         if (bitmap != null) {
            composer.startReplaceGroup(1831841346);
            UiHelpers.image(new BitmapImage(bitmap), description, SizeModifiers.size(Modifier.Companion, 268.0F), composer, 384);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1832058625);
            ProgressIndicators.spinner(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Returns a modifier and has no skip check, so it runs on every call. The four remembered
    * values are read in a fixed order, and that order must not change.
    */
   private static Modifier animatedOffset(ValueSupplier target, ResultCallback modifierFactory, Modifier modifier, Composer composerApi, int changed) {
      Composer composer = (Composer) composerApi;
      composer.startReplaceGroup(759876635);
      Object rememberedTarget = composer.rememberedValue();
      if (rememberedTarget == ComposerEmpty.EMPTY) {
         rememberedTarget = DerivedStates.derived(target);
         composer.updateRememberedValue(rememberedTarget);
      }

      MutableState targetState = (MutableState) rememberedTarget;
      Object rememberedAnimation = composer.rememberedValue();
      if (rememberedAnimation == ComposerEmpty.EMPTY) {
         // The animation starts from the target's value at first composition only. Later changes
         // reach it through the effect.
         PackedValue initial = PackedValue.box(((PackedValue) targetState.getValue()).packed);
         ValueConverter converter = OffsetConverters.CONVERTER;
         PackedValue threshold = PackedValue.box(OffsetConverters.THRESHOLD);
         rememberedAnimation = new AnimatedValue(initial, converter, threshold, 8);
         composer.updateRememberedValue(rememberedAnimation);
      }

      AnimatedValue animated = (AnimatedValue) rememberedAnimation;
      boolean animatedChanged = composer.changedInstance(animated);
      Object rememberedEffect = composer.rememberedValue();
      // The effect is rebuilt when the animated instance changes. It is launched with
      // Unit.INSTANCE as its key.
      if (animatedChanged || rememberedEffect == ComposerEmpty.EMPTY) {
         rememberedEffect = new SuspendRunner(targetState, animated, null, (byte) 7);
         composer.updateRememberedValue(rememberedEffect);
      }

      EffectHelpers.launchedEffect(composer, (SuspendBlock) rememberedEffect, Unit.INSTANCE);
      AnimationStateHolder animationState = animated.state;
      boolean stateChanged = composer.changed(animationState);
      Object rememberedLambda = composer.rememberedValue();
      // The offset lambda is rebuilt when the animation state object changes, then handed to
      // modifierFactory.
      if (stateChanged || rememberedLambda == ComposerEmpty.EMPTY) {
         OffsetLambda offsetLambda = new OffsetLambda((byte) 0);
         rememberedLambda = offsetLambda;
         offsetLambda.first = animationState;
         VarHandle.storeStoreFence();
         composer.updateRememberedValue(rememberedLambda);
      }

      Modifier result = (Modifier) modifierFactory.invoke((ValueSupplier) rememberedLambda);
      composer.endReplaceGroup();
      return result;
   }

   private static Unit swatchMenu(ResultCallback onPick, MutableState selection, CardColumnScope scope, Composer composerApi, int changed) {
      boolean shouldRun;
      if ((changed & 17) == 16) {
         shouldRun = false;
      } else {
         shouldRun = true;
      }

      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, changed & 1)) {
         // Reads exactly four entries, so SWATCHES must hold at least four or this throws
         // ArrayIndexOutOfBoundsException.
         for (int i = 0; i < 4; i++) {
            long color = ColorPresets.SWATCHES[i];
            SwatchLambda swatch = new SwatchLambda((byte) 1);
            swatch.first = color;
            VarHandle.storeStoreFence();
            ComposableBlock content = EffectHelpers.composableLambda(1018475576, swatch, composer);
            // Only onPick and color are checked. A new selection holder does not rebuild the click
            // action.
            boolean inputsChanged = composer.changed(onPick) | composer.changed(color);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
               SwatchClickLambda onClick = new SwatchClickLambda();
               remembered = onClick;
               onClick.callback = onPick;
               onClick.color = color;
               onClick.selection = selection;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(remembered);
            }

            MenuItems.menuItem(content, (ValueSupplier) remembered, null, false, null, null, composer, 6);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static Unit optionsMenu(ResultCallback onSelect, List options, CardColumnScope scope, Composer composerApi, int changed) {
      boolean shouldRun;
      if ((changed & 17) == 16) {
         shouldRun = false;
      } else {
         shouldRun = true;
      }

      Composer composer = (Composer) composerApi;
      if (composer.shouldExecute(shouldRun, changed & 1)) {
         // The header item comes before the options and has its own remembered click action.
         ComposableBlock header = ListHelpers.HEADER_ITEM;
         boolean callbackChanged = composer.changed(onSelect);
         Object remembered = composer.rememberedValue();
         if (callbackChanged || remembered == ComposerEmpty.EMPTY) {
            ClearClickLambda onClear = new ClearClickLambda((byte) 9);
            remembered = onClear;
            onClear.first = onSelect;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
         }

         MenuItems.menuItem(header, (ValueSupplier) remembered, null, false, null, null, composer, 6);

         // One remembered click action per option, read in list order. It is rebuilt when onSelect
         // or that option changes.
         for (String option : (Iterable<String>) options) {
            ItemLabelLambda label = new ItemLabelLambda((byte) 23);
            label.first = option;
            VarHandle.storeStoreFence();
            ComposableBlock content = EffectHelpers.composableLambda(-918697016, label, composer);
            boolean inputsChanged = composer.changed(onSelect) | composer.changed(option);
            Object rememberedClick = composer.rememberedValue();
            if (inputsChanged || rememberedClick == ComposerEmpty.EMPTY) {
               ItemClickLambda onClick = new ItemClickLambda((byte) 12);
               rememberedClick = onClick;
               onClick.first = onSelect;
               onClick.second = option;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(rememberedClick);
            }

            MenuItems.menuItem(content, (ValueSupplier) rememberedClick, null, false, null, null, composer, 6);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * In this body start and end come from arg2 and arg3 of invoke.
    */
   private static Unit applyTypeface(Spannable spannable, FontResolver resolver, FontSpanSpec spec, int start, int end) {
      FontFamilyRef family = spec.family;
      FontWeightValue specWeight = spec.weight;
      FontWeightValue weight;
      if (specWeight == null) {
         // A missing weight falls back to NORMAL, and a missing style falls back to 0.
         weight = FontWeightValue.NORMAL;
      } else {
         weight = specWeight;
      }

      FontStyleValue specStyle = spec.style;
      int styleValue;
      if (specStyle != null) {
         styleValue = specStyle.value;
      } else {
         styleValue = 0;
      }

      FontStyleValue style = FontStyleValue.box(styleValue);
      FontSynthesisValue specSynthesis = spec.synthesis;
      int synthesisValue;
      if (specSynthesis != null) {
         synthesisValue = specSynthesis.value;
      } else {
         // A missing synthesis falls back to 65535.
         synthesisValue = 65535;
      }

      Typeface typeface = (Typeface) resolver.resolve(family, weight, style, FontSynthesisValue.box(synthesisValue));
      CustomTypefaceSpan span = new CustomTypefaceSpan((byte) 1);
      span.first = typeface;
      VarHandle.storeStoreFence();
      // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered by
      // the typeface.
      spannable.setSpan(span, start, end, 33);
      return Unit.INSTANCE;
   }

   /**
    * Returns a modifier with no skip check. The remembered values are read in a fixed order:
    * scope, target, dispose action, then pointer handler.
    */
   private static Modifier selectionPointer(SelectionGestureHandler handler, SelectionState selection, Modifier modifier, Composer composerApi, int changed) {
      Composer composer = (Composer) composerApi;
      composer.startReplaceGroup(-102778667);
      Object rememberedScope = composer.rememberedValue();
      if (rememberedScope == ComposerEmpty.EMPTY) {
         rememberedScope = EffectHelpers.rememberScope(composer);
         composer.updateRememberedValue(rememberedScope);
      }

      LaunchScope scope = (LaunchScope) rememberedScope;
      Object rememberedTarget = composer.rememberedValue();
      if (rememberedTarget == ComposerEmpty.EMPTY) {
         // target starts as null and is shared between the dispose action and the pointer handler.
         rememberedTarget = StateFactory.mutableStateOf(null);
         composer.updateRememberedValue(rememberedTarget);
      }

      MutableState target = (MutableState) rememberedTarget;
      // Keeps the newest handler readable without recreating the pointer handler on every new
      // handler instance.
      MutableState latestHandler = StateFactory.rememberUpdated(handler, composer);
      boolean selectionChanged = composer.changed(selection);
      Object rememberedDispose = composer.rememberedValue();
      if (selectionChanged || rememberedDispose == ComposerEmpty.EMPTY) {
         DisposeLambda dispose = new DisposeLambda((byte) 1);
         rememberedDispose = dispose;
         dispose.first = target;
         dispose.second = selection;
         VarHandle.storeStoreFence();
         composer.updateRememberedValue(rememberedDispose);
      }

      EffectHelpers.disposableEffect(selection, (ResultCallback) rememberedDispose, composer);
      // The pointer handler is rebuilt when the scope, the selection or the updated-handler holder
      // changes.
      boolean inputsChanged = composer.changedInstance(scope) | composer.changed(selection) | composer.changed(latestHandler);
      Object rememberedHandler = composer.rememberedValue();
      if (inputsChanged || rememberedHandler == ComposerEmpty.EMPTY) {
         SelectionPointerHandler pointerHandler = new SelectionPointerHandler();
         rememberedHandler = pointerHandler;
         pointerHandler.scope = scope;
         pointerHandler.target = target;
         pointerHandler.selection = selection;
         pointerHandler.latestHandler = latestHandler;
         VarHandle.storeStoreFence();
         composer.updateRememberedValue(rememberedHandler);
      }

      // pointerInput is keyed on selection.
      Modifier result = PointerInputs.pointerInput(Modifier.Companion, selection, (PointerInputEventHandler) rememberedHandler);
      composer.endReplaceGroup();
      return result;
   }
}
