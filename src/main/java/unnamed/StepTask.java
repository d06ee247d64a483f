/*
 * Packs many small callbacks into one ResultCallback class. The kind byte fixed at construction
 * picks a branch of invoke, and first, second and third hold the values that branch captured, cast
 * back to the types it expects. Most branches do one of three things: launch a coroutine on a
 * captured scope once a Cipher arrives, register a lifecycle observer and hand back an object that
 * keeps what was registered, or draw, place or build menu content from the argument. Callers using
 * the single-byte constructor must fill the three fields before invoke runs. Most branches return
 * UnitValue.INSTANCE, and a few return a disposable handle, a Boolean, null or the argument
 * itself.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.textclassifier.TextClassification;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.privkey.keep.uniffi.DkgConfig;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;

/**
 * Each instance serves one kind for its whole life, because kind is final; any kind without its
 * own case runs the default touch branch.
 */
public final class StepTask implements ResultCallback {
    /**
     * Branch selector read by invoke: values 0 through 28 have their own case, and every other
     * value runs the default case.
     */
    public final byte kind;
    /**
     * Captured slot whose type depends on kind, for example a LifecycleHolder for kinds 0, 21, 22
     * and 28 or a KeepShareManager for kinds 1, 3 and 4; a value of the wrong type for the kind
     * fails with ClassCastException inside invoke.
     */
    public Object first;
    /**
     * Typed per kind like first; kind 12 reads a PolicyRef2 here only for its range, while kind 27
     * uses it uncast as a map key.
     */
    public Object second;
    public Object third;

    /**
     * Leaves all three slots null; the creator must assign them before invoke, since most branches
     * cast and dereference them.
     */
    public StepTask(byte b) {
        this.kind = b;
    }

    /**
     * Fills every slot at once with the ComposeLambda4 first, which is the shape kinds 13 and 18
     * read when they call storeConfig on it.
     */
    public StepTask(ComposeLambda4 composeLambda4, Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = composeLambda4;
        this.second = obj;
        this.third = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case first casts the slots and the argument to the types that kind was built with;
        // what the argument means also changes per kind, such as a Cipher, a String, a Placeable
        // or a DrawCache.
        switch (this.kind) {
            case 0:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                CipherProvider2 cipherProvider2 = (CipherProvider2) this.third;
                // The dispatcher wraps the captured callback and is registered with the lifecycle;
                // the returned DisposableTask keeps the provider, the holder and that same
                // dispatcher instance, so disposal can reach the observer that was added.
                LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher((byte) 0);
                lifecycleDispatcher.target = resultCallback;
                // The fence orders the target write before the dispatcher is handed to
                // addObserver, so a thread that sees the observer also sees its target; every
                // later fence in this method does the same for a freshly filled object.
                VarHandle.storeStoreFence();
                lifecycleHolder.getLifecycle().addObserver(lifecycleDispatcher);
                DisposableTask disposableTask = new DisposableTask((byte) 0);
                disposableTask.first = cipherProvider2;
                disposableTask.second = lifecycleHolder;
                disposableTask.third = lifecycleDispatcher;
                VarHandle.storeStoreFence();
                return disposableTask;
            case 1:
                KeepShareManager keepShareManager = (KeepShareManager) this.first;
                AccountInfo accountInfo = (AccountInfo) this.second;
                CipherProvider2 cipherProvider22 = (CipherProvider2) this.third;
                Cipher cipher = (Cipher) obj;
                // Unlike kinds 2 to 4, the cipher is not null-checked here: the decryptor is
                // launched on the manager's scope with whatever Cipher arrived.
                Coroutines.launch$default(keepShareManager.scope, null, null, new CipherDecryptor(keepShareManager, cipher, accountInfo, cipherProvider22, null), 3);
                return UnitValue.INSTANCE;
            case 2:
                DispatchLambda2 dispatchLambda2 = (DispatchLambda2) this.first;
                KeepShareManager keepShareManager2 = (KeepShareManager) this.second;
                AccountInfo info = (AccountInfo) this.third;
                Cipher cipher2 = (Cipher) obj;
                // A missing cipher ends the flow at once by reporting false to the callback;
                // otherwise the callback is handed to the worker together with the cipher.
                if (cipher2 == null) {
                    dispatchLambda2.invoke(Boolean.FALSE);
                } else {
                    Coroutines.launch$default(keepShareManager2.scope, null, null, new StartupWorker(keepShareManager2, dispatchLambda2, info, cipher2, null), 3);
                }
                return UnitValue.INSTANCE;
            case 3:
                KeepShareManager keepShareManager3 = (KeepShareManager) this.first;
                AccountInfo accountInfo2 = (AccountInfo) this.second;
                String str = (String) this.third;
                Cipher cipher3 = (Cipher) obj;
                // A null cipher is ignored, and no failure is signalled to anyone.
                if (cipher3 != null) {
                    Coroutines.launch$default(keepShareManager3.scope, null, null, new StartupWorker(keepShareManager3, accountInfo2, str, cipher3, null), 3);
                }
                return UnitValue.INSTANCE;
            case 4:
                KeepShareManager keepShareManager4 = (KeepShareManager) this.first;
                CipherProvider2 cipherProvider23 = (CipherProvider2) this.third;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.second;
                Cipher cipher4 = (Cipher) obj;
                // A null cipher goes to the provider's onFailure, so each call of this kind either
                // launches the block or reports a failure.
                if (cipher4 != null) {
                    Coroutines.launch$default(keepShareManager4.scope, null, null, new CoroutineBlock(suspendFunction2, cipher4, null, (byte) 3), 3);
                } else {
                    cipherProvider23.onFailure();
                }
                return UnitValue.INSTANCE;
            case 5:
                SuspendFunction2 suspendFunction22 = (SuspendFunction2) this.first;
                AccountInfo account = (AccountInfo) this.second;
                MutableState mutableState = (MutableState) this.third;
                String otp = (String) obj;
                // getClass() throws NullPointerException for a null code before the function runs,
                // so a null argument never reaches it.
                otp.getClass();
                suspendFunction22.invoke(account, otp);
                // The state is cleared only after the function has been invoked, whatever the
                // function did.
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 6:
                AndroidViewHolder androidViewHolder = (AndroidViewHolder) this.first;
                LayoutNode layoutNode = (LayoutNode) this.second;
                View view = (AndroidViewHolder) this.third;
                CanvasScope canvasScope = ((DrawCache) obj).getDrawContext().getCanvas();
                // 8 is View.GONE: a gone view is skipped entirely and the drawing flag is not
                // touched.
                if (androidViewHolder.view.getVisibility() != 8) {
                    // The flag is raised only around the draw into the Compose canvas and lowered
                    // right after it.
                    androidViewHolder.drawing = true;
                    AndroidViewsHandler androidViewsHandler = layoutNode.handler;
                    if (androidViewsHandler == null) {
                        androidViewsHandler = null;
                    }
                    // Without a handler on the layout node nothing is drawn, but the flag is still
                    // toggled.
                    if (androidViewsHandler != null) {
                        Canvas canvas = CanvasUtils.toCanvas(canvasScope);
                        androidViewsHandler.getAndroidViewsHandler$ui().getClass();
                        view.draw(canvas);
                    }
                    androidViewHolder.drawing = false;
                }
                return UnitValue.INSTANCE;
            case 7:
                State state = (State) this.first;
                FloatValueState floatValueState = (FloatValueState) this.second;
                BooleanHolder booleanHolder = (BooleanHolder) this.third;
                TimedEntry timedEntry = (TimedEntry) obj;
                // The entry is updated against the target before its current value is read and
                // transformed.
                FlowCollector2.update(timedEntry, state.target);
                CacheState cacheState = timedEntry.current;
                Object transform = state.transform(cacheState.getValue());
                // Only a transform that changes the value writes it to both states, deactivates
                // the entry, ticks the ticker and raises the flag; an unchanged value leaves
                // everything as it was.
                if (!KeepUiKt.equalsNullSafe(transform, cacheState.getValue())) {
                    state.target.state.setValue(transform);
                    floatValueState.state.setValue(transform);
                    timedEntry.active.setValue(Boolean.FALSE);
                    timedEntry.ticker.tick();
                    booleanHolder.value = true;
                }
                return UnitValue.INSTANCE;
            case 8:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                ApprovalService approvalService = (ApprovalService) this.second;
                Context context = (Context) this.third;
                String appId = (String) obj;
                // getClass() rejects a null app id with NullPointerException before the approval
                // task is launched.
                appId.getClass();
                Coroutines.launch$default(coroutineScope, null, null, new SuspendTask(approvalService, appId, context, null, (byte) 10), 3);
                return UnitValue.INSTANCE;
            case 9:
                ResultCallback resultCallback2 = (ResultCallback) this.second;
                MutableState mutableState2 = (MutableState) this.first;
                MutableState mutableState3 = (MutableState) this.third;
                PolicyRef2 policyRef2 = (PolicyRef2) obj;
                mutableState2.setValue(policyRef2);
                // Equality is checked against the previous text before mutableState3 is
                // overwritten; comparing after the write would always match and the callback would
                // never fire.
                boolean equalsNullSafe = KeepUiKt.equalsNullSafe((String) mutableState3.getValue(), policyRef2.record.value);
                PolicyRecord record = policyRef2.record;
                mutableState3.setValue(record.value);
                // The callback fires only when the text changes: previous "ab" and new "abc" calls
                // it with "abc", while a new ref that carries "ab" again only updates the two
                // states.
                if (!equalsNullSafe) {
                    resultCallback2.invoke(record.value);
                }
                return UnitValue.INSTANCE;
            case 10:
                String text = (String) this.first;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.second;
                RequestContext requestContext = (RequestContext) this.third;
                ActionSink sink = (ActionSink) obj;
                // The tagged action captures the scope and the request context, and is stored
                // under Tags.ACTION together with the captured text as an ActionStep.
                TaggedAction taggedAction = new TaggedAction((byte) 14);
                taggedAction.target = coroutineScope2;
                taggedAction.argument = requestContext;
                VarHandle.storeStoreFence();
                Spec[] specArr = Specs.ALL;
                sink.put(Tags.ACTION, new ActionStep(text, taggedAction));
                return UnitValue.INSTANCE;
            case 11:
                DragNode dragNode = (DragNode) this.first;
                ChildJob childJob = (ChildJob) this.second;
                AnimationScope animationScope = (AnimationScope) this.third;
                float floatValue = (Float) obj;
                // bounded sets the sign: with bounded false, a value of 10 becomes a delta of -10,
                // and the consumed amount is multiplied by the same sign so it can be compared
                // with the input.
                float direction = dragNode.bounded ? 1.0f : -1.0f;
                float delta = direction * floatValue;
                DraggableState draggableState$foundation_release = dragNode.draggableState;
                // The delta becomes an offset, is packed into bits and animated to over the
                // animation scope's anchors, and the result is converted back into a delta, so
                // bitsToDelta is the amount the drag state took.
                long offsetToBits = draggableState$foundation_release.offsetToBits(draggableState$foundation_release.deltaToOffset(delta));
                DraggableState draggableState = animationScope.state;
                float bitsToDelta = draggableState$foundation_release.bitsToDelta(draggableState$foundation_release.offsetToBits(draggableState.animateTo(draggableState.anchors, offsetToBits, 1))) * direction;
                // Consuming less than was asked for, in absolute terms, cancels the child job with
                // a message holding both numbers; for example, 6 consumed out of 10 cancels it.
                if (Math.abs(bitsToDelta) < Math.abs(floatValue)) {
                    StringBuilder sb = new StringBuilder("Scroll animation cancelled because scroll was not consumed (");
                    sb.append(bitsToDelta);
                    sb.append(" < ");
                    sb.append(floatValue);
                    sb.append(')');
                    childJob.cancel(BaseComponent.newException(sb.toString(), null));
                }
                return UnitValue.INSTANCE;
            case 12:
                OutputRef outputRef = (OutputRef) this.first;
                // Fallback range, used only when both the live selection and the preview range are
                // collapsed.
                long selection = ((PolicyRef2) this.second).range;
                SourceRef sourceRef = (SourceRef) this.third;
                DrawCache drawCache2 = (DrawCache) obj;
                TextLayoutResultHolder textLayoutResultHolder = outputRef.getResult();
                // Without a layout result nothing is drawn at all, not even the text.
                if (textLayoutResultHolder != null) {
                    CanvasScope canvasScope2 = drawCache2.getDrawContext().getCanvas();
                    long selectionRange = ((TextRangeUtils) outputRef.selectionState.getValue()).packed;
                    long previewRange = ((TextRangeUtils) outputRef.previewState.getValue()).packed;
                    StateValue stateValue = textLayoutResultHolder.layout;
                    // The layout input supplies the style used for the preview color and for
                    // drawing the text, while the paragraph supplies the measured size and the
                    // overflow flag.
                    ParagraphStyleSpec paragraphStyleSpec = stateValue.input;
                    MultiParagraph multiParagraph = stateValue.paragraph;
                    SelectionPaint selectionPaint = outputRef.paint;
                    long highlightColor = outputRef.highlightColor;
                    // Highlight precedence is the live selection, then the preview range, then the
                    // captured range; only the first one that is not collapsed is painted.
                    if (!TextRangeUtils.isCollapsed(selectionRange)) {
                        selectionPaint.setColor(highlightColor);
                        // Offsets are mapped through sourceRef before the path is built, and a
                        // range whose mapped offsets are equal draws nothing.
                        int start = sourceRef.mapOffset(TextRangeUtils.min(selectionRange));
                        int end = sourceRef.mapOffset(TextRangeUtils.max(selectionRange));
                        if (start != end) {
                            canvasScope2.drawRect(stateValue.getPathForRange(start, end), selectionPaint);
                        }
                    } else if (!TextRangeUtils.isCollapsed(previewRange)) {
                        ColorValue color = ColorValue.of(paragraphStyleSpec.style.getColor());
                        // A color whose value is 16L is treated as absent, so the preview falls
                        // back to ColorValue.UNSPECIFIED as its base.
                        if (color.value == 16L) {
                            color = null;
                        }
                        long baseColor = color != null ? color.value : ColorValue.UNSPECIFIED;
                        // The preview highlight reuses the text color at one fifth of its alpha,
                        // so alpha 1.0 becomes 0.2.
                        selectionPaint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2f));
                        int start2 = sourceRef.mapOffset(TextRangeUtils.min(previewRange));
                        int end2 = sourceRef.mapOffset(TextRangeUtils.max(previewRange));
                        if (start2 != end2) {
                            canvasScope2.drawRect(stateValue.getPathForRange(start2, end2), selectionPaint);
                        }
                    } else if (!TextRangeUtils.isCollapsed(selection)) {
                        selectionPaint.setColor(highlightColor);
                        int start3 = sourceRef.mapOffset(TextRangeUtils.min(selection));
                        int end3 = sourceRef.mapOffset(TextRangeUtils.max(selection));
                        if (start3 != end3) {
                            canvasScope2.drawRect(stateValue.getPathForRange(start3, end3), selectionPaint);
                        }
                    }
                    long layoutSize = stateValue.size;
                    boolean clip = true;
                    // The upper 32 bits of the layout size hold the width and the lower 32 the
                    // height. The text fits only if both are at least the paragraph's and it did
                    // not exceed its max lines.
                    boolean fits = !(((int) (layoutSize >> 32)) < multiParagraph.width) && !multiParagraph.exceedsMaxLines && !(((int) (layoutSize & 0xffffffffL)) < multiParagraph.height);
                    // Text that fits, or whose overflow mode is 3, is drawn without clipping.
                    if (fits || paragraphStyleSpec.overflow == 3) {
                        clip = false;
                    }
                    if (clip) {
                        // Clip drawing to the laid-out text size.
                        ClipBounds bounds = BitUtils.toBounds(0L, (long) Float.floatToRawIntBits((int) (layoutSize >> 32)) << 32 | Float.floatToRawIntBits((int) (layoutSize & 0xffffffffL)) & 0xffffffffL);
                        // save is paired with a restore on both the normal path and the exception
                        // path below, so the canvas stack stays balanced.
                        canvasScope2.save();
                        CanvasScope.clipRect(canvasScope2, bounds);
                    }
                    TextStyleSpec textStyleSpec = paragraphStyleSpec.style.spec;
                    FontSpec fontSpec = textStyleSpec.fontSpec;
                    SpanStyle spanStyle = textStyleSpec.spanStyle;
                    // Missing font, shadow and shape specs fall back to their defaults before
                    // drawing.
                    if (fontSpec == null) {
                        fontSpec = FontSpec.DEFAULT;
                    }
                    TextShadow textShadow = textStyleSpec.shadow;
                    if (textShadow == null) {
                        textShadow = TextShadow.NONE;
                    }
                    Shape shape = textStyleSpec.shape;
                    if (shape == null) {
                        shape = DefaultShape.INSTANCE;
                    }
                    try {
                        Brush spanBrush = spanStyle.getBrush();
                        ShaderSpec shaderSpec = ShaderSpec.UNSPECIFIED;
                        // A brush takes priority over a solid color; when spanStyle is the
                        // ShaderSpec.UNSPECIFIED object, the alpha defaults to 1.0 and the color
                        // to ColorValue.UNSPECIFIED.
                        if (spanBrush != null) {
                            MultiParagraph.drawWithBrush(multiParagraph, canvasScope2, spanBrush, spanStyle != shaderSpec ? spanStyle.getAlpha() : 1.0f, textShadow, fontSpec, shape);
                        } else {
                            long textColor = spanStyle != shaderSpec ? spanStyle.getColor() : ColorValue.UNSPECIFIED;
                            MultiParagraph.drawWithColor(multiParagraph, canvasScope2, textColor, textShadow, fontSpec, shape);
                        }
                        if (clip) {
                            canvasScope2.restore();
                        }
                    } catch (Throwable th) {
                        if (clip) {
                            canvasScope2.restore();
                        }
                        throw th;
                    }
                }
                return UnitValue.INSTANCE;
            case 13:
                ComposeLambda4 composeLambda4 = (ComposeLambda4) this.first;
                DkgConfig dkgConfig = (DkgConfig) this.second;
                String str2 = (String) this.third;
                Cipher cipher5 = (Cipher) obj;
                // The config is stored only when a cipher is provided; a null cipher does nothing.
                if (cipher5 != null) {
                    composeLambda4.storeConfig(dkgConfig, str2, cipher5);
                }
                return UnitValue.INSTANCE;
            case 14:
                ItemsHolder itemsHolder = (ItemsHolder) this.first;
                Context context2 = (Context) this.second;
                CloseableHolder closeableHolder = (CloseableHolder) this.third;
                MenuBuilder menuBuilder = (MenuBuilder) obj;
                // Items become menu entries in list order, and items of any other type add
                // nothing.
                List list = itemsHolder.items;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    MenuItem menuItem = (MenuItem) list.get(i);
                    if (menuItem instanceof ContextMenuItemState) {
                        ItemLabel itemLabel = new ItemLabel((byte) 11);
                        ContextMenuItemState itemState = (ContextMenuItemState) menuItem;
                        itemLabel.target = itemState;
                        VarHandle.storeStoreFence();
                        ComposableLambdaImpl itemIcon;
                        // An iconResId of 0 means no icon lambda is built for the item.
                        if (itemState.iconResId == 0) {
                            itemIcon = null;
                        } else {
                            ComposeRenderFunction composeRenderFunction = new ComposeRenderFunction((byte) 0);
                            composeRenderFunction.stateHolder = itemState;
                            VarHandle.storeStoreFence();
                            itemIcon = new ComposableLambdaImpl(-1930700965, true, composeRenderFunction);
                        }
                        TaggedAction taggedAction2 = new TaggedAction((byte) 24);
                        taggedAction2.target = itemState;
                        taggedAction2.argument = closeableHolder;
                        VarHandle.storeStoreFence();
                        MenuBuilder.addItem(menuBuilder, itemLabel, itemIcon, taggedAction2, 6);
                    } else if (menuItem instanceof MenuDataItem) {
                        MenuDataItem menuDataItem = (MenuDataItem) menuItem;
                        // Classification items need a Context and are left out of the menu when it
                        // is null.
                        if (context2 != null) {
                            int actionIndex = menuDataItem.actionIndex;
                            TextClassification textClassification = menuDataItem.classification;
                            Drawable drawable = menuDataItem.icon;
                            // A negative actionIndex builds one entry for the whole
                            // classification, with a DispatchTask carrying the context; otherwise
                            // the entry wraps the RemoteAction at that index in the
                            // classification's action list.
                            if (actionIndex < 0) {
                                ActionLabel actionLabel = new ActionLabel((byte) 10);
                                actionLabel.target = textClassification;
                                VarHandle.storeStoreFence();
                                ComposableLambdaImpl icon;
                                if (drawable != null) {
                                    DrawableLambda drawableLambda = new DrawableLambda((byte) 0);
                                    drawableLambda.drawable = drawable;
                                    VarHandle.storeStoreFence();
                                    icon = new ComposableLambdaImpl(-1123224187, true, drawableLambda);
                                } else {
                                    icon = null;
                                }
                                // In both classification branches an icon lambda is built only
                                // when the item has a drawable.
                                DispatchTask dispatchTask = new DispatchTask((byte) 15);
                                dispatchTask.target = context2;
                                dispatchTask.argument = textClassification;
                                VarHandle.storeStoreFence();
                                MenuBuilder.addItem(menuBuilder, actionLabel, icon, dispatchTask, 6);
                            } else {
                                // get throws if actionIndex is past the end of the action list.
                                RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(actionIndex);
                                ActionLabel actionLabel2 = new ActionLabel((byte) 11);
                                actionLabel2.target = remoteAction;
                                VarHandle.storeStoreFence();
                                ComposableLambdaImpl icon2;
                                if (drawable != null) {
                                    DrawableLambda drawableLambda2 = new DrawableLambda((byte) 1);
                                    drawableLambda2.drawable = drawable;
                                    VarHandle.storeStoreFence();
                                    icon2 = new ComposableLambdaImpl(1106162332, true, drawableLambda2);
                                } else {
                                    icon2 = null;
                                }
                                ActionItemTask actionItemTask = new ActionItemTask((byte) 10);
                                actionItemTask.target = remoteAction;
                                VarHandle.storeStoreFence();
                                MenuBuilder.addItem(menuBuilder, actionLabel2, icon2, actionItemTask, 6);
                            }
                        }
                    } else if (menuItem instanceof EmptyMarker) {
                        // Adds the shared empty item straight to the list, bypassing addItem.
                        menuBuilder.items.add(ContextFactory.EMPTY_ITEM);
                    }
                }
                return UnitValue.INSTANCE;
            case 15:
                DialogState dialogState = (DialogState) this.first;
                DialogEntry dialogEntry = (DialogEntry) this.second;
                DialogOwner viewModelStoreOwner = (DialogOwner) this.third;
                // The entry is added immediately; the returned DisposableTask keeps the owner, the
                // entry and the state so disposal can reach them.
                dialogState.add(dialogEntry);
                DisposableTask disposableTask2 = new DisposableTask((byte) 2);
                disposableTask2.first = viewModelStoreOwner;
                disposableTask2.second = dialogEntry;
                disposableTask2.third = dialogState;
                VarHandle.storeStoreFence();
                return disposableTask2;
            case 16:
                MeasureScope measureScope = (MeasureScope) this.first;
                ScrollNode scrollNode = (ScrollNode) this.second;
                Measurer measurer = (Measurer) this.third;
                Placeable placeable = (Placeable) obj;
                float offsetY = 0.0f;
                // During lookahead the position of the target value's anchor is used, otherwise
                // the live offset.
                boolean lookingAhead = measureScope.isLookingAhead();
                AnchorState anchorState = scrollNode.anchoredState;
                float positionOf = lookingAhead ? anchorState.getAnchors().positionOf(((ValueHolder) scrollNode.anchoredState.target).getValue()) : anchorState.getOffset();
                // Only the axis that matches the orientation receives the position; Horizontal
                // with 12.0 places the content at x 12 and y 0.
                float offset = scrollNode.orientation == Kind.Horizontal ? positionOf : 0.0f;
                if (scrollNode.orientation == Kind.Vertical) {
                    offsetY = positionOf;
                }
                // flipped is raised only for the duration of the place call and lowered right
                // after it.
                placeable.flipped = true;
                Placeable.place(placeable, measurer, ComposeHelpers.roundToInt(offset), ComposeHelpers.roundToInt(offsetY));
                placeable.flipped = false;
                return UnitValue.INSTANCE;
            case 17:
                FocusTarget focusTarget = (FocusTarget) this.first;
                FocusNode node = (FocusNode) this.third;
                ResultCallback resultCallback3 = (ResultCallback) this.second;
                FocusTarget focusTarget2 = (FocusTarget) obj;
                // A search that lands back on the starting target yields false, and one that lands
                // on the root reports an error and yields null. Any other target defers to the
                // callback, whose Boolean result is returned.
                if (KeepUiKt.equalsNullSafe(focusTarget2, focusTarget)) {
                    return Boolean.FALSE;
                }
                if (KeepUiKt.equalsNullSafe(focusTarget2, node.root)) {
                    IllegalStateReporter.report("Focus search landed at the root.");
                    return null;
                }
                boolean found = (Boolean) resultCallback3.invoke(focusTarget2);
                return found;
            case 18:
                ComposeLambda4 composeLambda42 = (ComposeLambda4) this.first;
                Credential credential = (Credential) this.second;
                MutableState mutableState4 = (MutableState) this.third;
                Cipher cipher6 = (Cipher) obj;
                if (cipher6 != null) {
                    composeLambda42.storeConfig(credential.getKey(), (String) mutableState4.getValue(), cipher6);
                }
                return UnitValue.INSTANCE;
            case 19:
                MutableState mutableState5 = (MutableState) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                List list2 = (List) this.third;
                Placeable placeable2 = (Placeable) obj;
                // Both lists draw onto the placeable in order, first the ArrayList and then the
                // List, with flipped raised around them.
                placeable2.flipped = true;
                int size2 = arrayList.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    ((Drawer) arrayList.get(i3)).draw(placeable2);
                }
                int size3 = list2.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    ((Drawer) list2.get(i4)).draw(placeable2);
                }
                placeable2.flipped = false;
                mutableState5.getValue();
                return UnitValue.INSTANCE;
            case 20:
                HandlerHolder handlerHolder = (HandlerHolder) this.first;
                AttributionRegistrar attributionRegistrar = (AttributionRegistrar) this.second;
                Context context3 = (Context) this.third;
                Void result = (Void) obj;
                // The argument itself is returned, so the caller gets back what it passed in.
                handlerHolder.accept(attributionRegistrar, AttributionContexts.getAttributionContext(context3));
                return result;
            case 21:
                LifecycleHolder lifecycleHolder2 = (LifecycleHolder) this.first;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.third;
                ResultCallback resultCallback4 = (ResultCallback) this.second;
                // A fresh AnimatableState is created on each call and shared by the observer and
                // the returned DisposableTask.
                AnimatableState animatableState = new AnimatableState();
                ObserverTask observerTask = new ObserverTask((byte) 0);
                observerTask.callback = lifecycleCallback;
                observerTask.state = animatableState;
                observerTask.target = resultCallback4;
                VarHandle.storeStoreFence();
                lifecycleHolder2.getLifecycle().addObserver(observerTask);
                DisposableTask disposableTask3 = new DisposableTask((byte) 3);
                disposableTask3.second = lifecycleHolder2;
                disposableTask3.first = observerTask;
                disposableTask3.third = animatableState;
                VarHandle.storeStoreFence();
                return disposableTask3;
            case 22:
                LifecycleHolder lifecycleHolder3 = (LifecycleHolder) this.first;
                LifecycleCallback2 lifecycleCallback2 = (LifecycleCallback2) this.third;
                ResultCallback resultCallback5 = (ResultCallback) this.second;
                AnimatableState animatableState2 = new AnimatableState();
                // Same pattern as kind 21, differing only in the observer and disposable tags and
                // in the callback type.
                ObserverTask observerTask2 = new ObserverTask((byte) 1);
                observerTask2.callback = lifecycleCallback2;
                observerTask2.state = animatableState2;
                observerTask2.target = resultCallback5;
                VarHandle.storeStoreFence();
                lifecycleHolder3.getLifecycle().addObserver(observerTask2);
                DisposableTask disposableTask4 = new DisposableTask((byte) 4);
                disposableTask4.second = lifecycleHolder3;
                disposableTask4.first = observerTask2;
                disposableTask4.third = animatableState2;
                VarHandle.storeStoreFence();
                return disposableTask4;
            case 23:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.first;
                Clock clock = (Clock) this.second;
                CipherProvider2 cipherProvider24 = (CipherProvider2) this.third;
                float floatValue2 = (Float) obj;
                // The launched task's handle gets a ClockHandler that captures the same clock and
                // the provider.
                TaskHandle taskHandle = Coroutines.launch$default(coroutineScope3, null, null, new FloatTransformSuspension(clock, floatValue2, null), 3);
                ClockHandler clockHandler = new ClockHandler((byte) 1);
                clockHandler.target = clock;
                clockHandler.argument = cipherProvider24;
                VarHandle.storeStoreFence();
                taskHandle.attach(clockHandler);
                return UnitValue.INSTANCE;
            case 24:
                Set set = (Set) this.first;
                OperationQueue operationQueue = (OperationQueue) this.second;
                AnimatableState animatableState3 = (AnimatableState) this.third;
                // An argument outside the captured set, or a key with no dispatcher entry, adds
                // nothing.
                if (set.contains(obj)) {
                    Object entry = operationQueue.dispatcher.get(obj);
                    if (entry != null) {
                        // An entry is either a table holding many Sequence values or a single
                        // Sequence; both are appended to the state's list, which is created on
                        // first use.
                        if (entry instanceof ArrayTableData) {
                            ArrayTableData mapping = (ArrayTableData) entry;
                            Object[] values = mapping.values;
                            long[] keys = mapping.keys;
                            // lastGroup is keys.length - 2, so a keys array shorter than 2 scans
                            // no groups.
                            int lastGroup = keys.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Scan the packed control bytes; a byte below 0x80 marks an occupied slot.
                                while (true) {
                                    long word = keys[group];
                                    // A group whose word passes this whole mask test is skipped
                                    // without visiting its slots.
                                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // The last scanned group reads 7 slots instead of 8,
                                        // because when group equals lastGroup the shifted sign bit
                                        // is 1. With keys of length 3, group 0 reads 8 slots and
                                        // group 1 reads 7.
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        long bits = word;
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((bits & 255) < 128) {
                                                // Slot s of group g sits at values index g*8 + s;
                                                // for example, group 1 slot 2 is index 10.
                                                Sequence mappingTable = (Sequence) values[(group << 3) + slot];
                                                if (animatableState3.items == null) {
                                                    animatableState3.items = new ArrayList<>();
                                                }
                                                ((List) animatableState3.items).add(mappingTable);
                                            }
                                            // Shifts the next slot's control byte into the low 8
                                            // bits.
                                            bits >>= 8;
                                        }
                                        // Fewer than 8 slots means this was the last group, so the
                                        // scan stops.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            Sequence mappingTable2 = (Sequence) entry;
                            if (animatableState3.items == null) {
                                animatableState3.items = new ArrayList<>();
                            }
                            ((List) animatableState3.items).add(mappingTable2);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 25:
                SizeState sizeState = (SizeState) this.first;
                PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) this.second;
                AlignmentSpec alignmentSpec = (AlignmentSpec) this.third;
                DrawScopeDelegate drawScopeDelegate = (DrawScopeDelegate) obj;
                // Width and height arrive packed as float bits, with the width in the upper 32
                // bits and the height in the lower 32.
                long packedSize = ((WrappedSize) sizeState.get()).packed;
                float width = Float.intBitsToFloat((int) (packedSize >> 32));
                // A zero or negative width draws the content with no clip.
                if (width > 0.0f) {
                    float gap = drawScopeDelegate.toPx(4.0f);
                    DrawNode drawNode = drawScopeDelegate.drawScope;
                    float startInset = drawScopeDelegate.toPx(paddingValuesImpl.getLeftInset(drawScopeDelegate.getLayoutDirection()));
                    float endInset = drawScopeDelegate.toPx(paddingValuesImpl.getRightInset(drawScopeDelegate.getLayoutDirection()));
                    // barStart aligns the rounded width within the space left after both insets,
                    // then shifts it by the start inset.
                    float barStart = alignmentSpec.align(ComposeHelpers.roundToInt(width), ComposeHelpers.roundToInt(Float.intBitsToFloat((int) (drawNode.getPackedSize() >> 32)) - startInset - endInset), drawScopeDelegate.getLayoutDirection()) + startInset;
                    float halfWidth = width / 2.0f;
                    float center = barStart + halfWidth;
                    // The clip spans the bar plus the gap on each side, clamped to the node's
                    // width. barStart 20, width 100 and gap 8 give center 70, left 12 and right
                    // 128, unless the node is narrower than 128.
                    float clipLeft = center - halfWidth - gap;
                    if (clipLeft < 0.0f) {
                        clipLeft = 0.0f;
                    }
                    float clipRight = center + halfWidth + gap;
                    float maxRight = Float.intBitsToFloat((int) (drawNode.getPackedSize() >> 32));
                    if (clipRight > maxRight) {
                        clipRight = maxRight;
                    }
                    float barHeight = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
                    // Vertically the clip is centred on y 0 and is as tall as the bar; height 30
                    // gives -15 to 15.
                    float clipTop = -barHeight / 2.0f;
                    float clipBottom = barHeight / 2.0f;
                    NumberCalc numberCalc = drawNode.holder;
                    // The finally block restores to the save count taken here, even if drawing the
                    // content throws.
                    long saveCount = numberCalc.save();
                    numberCalc.getCanvas().saveState();
                    try {
                        ((NumberCalc) ((CanvasLink) numberCalc.parent).target).getCanvas().clipRect(clipLeft, clipTop, clipRight, clipBottom, 0);
                        drawScopeDelegate.drawContent();
                    } finally {
                        HashUtils.restore(numberCalc, saveCount);
                    }
                } else {
                    drawScopeDelegate.drawContent();
                }
                return UnitValue.INSTANCE;
            case 26:
                // first is the index of the buffer to update.
                Integer num = (Integer) this.first;
                DialogState dialogState2 = (DialogState) this.second;
                MutableState mutableState6 = (MutableState) this.third;
                String str3 = (String) obj;
                str3.getClass();
                // An index past the end writes nothing, but the state is still cleared below.
                if (num.intValue() < dialogState2.size()) {
                    ((ClearableBuffers) dialogState2.get(num)).charBuffer.append(str3);
                    ((ClearableBuffers) dialogState2.get(num)).statusText.setValue(str3);
                }
                mutableState6.setValue(null);
                return UnitValue.INSTANCE;
            case 27:
                ScopeHolder scopeHolder = (ScopeHolder) this.first;
                Object key = this.second;
                Value value = (Value) this.third;
                OpenTable map = scopeHolder.map;
                // A key seen for the first time is removed from scopeHolder.keys, stored with its
                // value and paired with a DisposableTask; a repeated key only logs a warning and
                // returns null.
                if (!map.contains(key)) {
                    scopeHolder.keys.remove(key);
                    map.put(key, value);
                    DisposableTask disposableTask5 = new DisposableTask((byte) 5);
                    disposableTask5.first = scopeHolder;
                    disposableTask5.second = key;
                    disposableTask5.third = value;
                    VarHandle.storeStoreFence();
                    return disposableTask5;
                }
                Logger.warn("Key ", key, " was used multiple times ");
                return null;
            case 28:
                LifecycleHolder lifecycleHolder4 = (LifecycleHolder) this.first;
                Credential credential2 = (Credential) this.second;
                CipherProvider2 cipherProvider25 = (CipherProvider2) this.third;
                ((Camera) obj).getClass();
                LifecycleTask lifecycleTask = new LifecycleTask((byte) 1);
                lifecycleTask.target = credential2;
                lifecycleTask.argument = cipherProvider25;
                VarHandle.storeStoreFence();
                lifecycleHolder4.getLifecycle().addObserver(lifecycleTask);
                // The result carries the owner and the observer that was just added to its
                // lifecycle.
                ObserverResult observerResult = new ObserverResult((byte) 8);
                observerResult.owner = lifecycleHolder4;
                observerResult.observer = lifecycleTask;
                VarHandle.storeStoreFence();
                return observerResult;
            default:
                LayoutInfo layoutInfo = (LayoutInfo) this.first;
                Logger logger = (Logger) this.second;
                BooleanHolder booleanHolder2 = (BooleanHolder) this.third;
                Touch change = (Touch) obj;
                long position = change.position;
                InputState inputState = (InputState) layoutInfo.state;
                boolean handled = false;
                // Dispatch happens only for an active input whose text is non-empty and whose
                // output has a layout result; otherwise the change is left unconsumed.
                if (inputState.isActive() && inputState.getValue().record.value.length() != 0) {
                    OutputRef output = inputState.output;
                    if (output != null && output.getResult() != null) {
                        layoutInfo.dispatch(inputState.getValue(), position, false, logger);
                        handled = true;
                    }
                }
                // A handled change is consumed and the flag is raised, marking this pointer event
                // as used.
                if (handled) {
                    change.consume();
                    booleanHolder2.value = true;
                }
                return UnitValue.INSTANCE;
        }
    }
}
