/*
 * One callback object carries one of thirteen behaviours, chosen by the kind byte fixed at
 * construction. Callers must fill state0..state4 before invoke runs, because each case casts them
 * to its own types; a kind paired with mismatched values fails with a ClassCastException. The
 * argument obj is read per case: a cipher, an effect scope, a draw state, a file Uri, a failure
 * cause, typed text, a drag delta, a back-stack entry, a protocol response, a list builder or a
 * draw delegate. Most cases return Unit; kinds 1 and 3 return a dispose handle, and kind 8 returns
 * a Boolean.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.privkey.keep.nip55.Nip55ContentProvider;
import io.privkey.keep.uniffi.Nip55RequestType;
import io.privkey.keep.uniffi.Nip55Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

// Shared callback whose behaviour is picked by kind; the captured values live in state0..state4.
public final class BackgroundTask implements Callback2 {
    /**
     * The meaning of each slot depends on kind, so the same field can hold a Context in one
     * instance and a launcher in another.
     */
    public Object state0;
    public Object state1;
    public Object state2;
    public Object state3;
    public Object state4;
    public final byte kind;

    public BackgroundTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Every case returns this Unit, except kinds 1 and 3, which return a dispose handle, and
        // kind 8, which returns a Boolean.
        Object unit = Unit.INSTANCE;
        switch (kind) {
            // Kind 0 runs after a cipher has been requested: a non-null cipher starts the share
            // export on the manager's scope, and null reports back through the launcher with no
            // result.
            case 0:
                final NostrConnectLauncher2 nostrConnectLauncher2 = (NostrConnectLauncher2) state0;
                final KeepShareManager keepShareManager = (KeepShareManager) state1;
                final Cipher cipher = (Cipher) state2;
                final CipherMode cipherMode = (CipherMode) state3;
                final ActionDispatcher2 actionDispatcher = (ActionDispatcher2) state4;
                final Cipher cipher2 = (Cipher) obj;
                if (cipher2 != null) {
                    Coroutines.launch(keepShareManager.scope, null, null, new ShareExportCoroutine(keepShareManager, cipher, cipher2, cipherMode, actionDispatcher, nostrConnectLauncher2, null), 3);
                } else {
                    nostrConnectLauncher2.invoke(null);
                }

                return unit;
            // Kind 1 registers a result launcher when the effect starts and returns a handle whose
            // target is the holder, so the caller can undo the registration when the effect is
            // disposed.
            case 1:
                LauncherHolder launcherHolder = (LauncherHolder) state0;
                ResultRegistry registry = (ResultRegistry) state1;
                String key = (String) state2;
                ResultContract contract = (ResultContract) state3;
                MutableValue callbackState = (MutableValue) state4;
                final EffectScope effectScope = (EffectScope) obj;
                final CallbackAdapter callback = new CallbackAdapter((byte) 0);
                callback.state = callbackState;
                // The fence orders the store into callback.state before the callback is passed to
                // the registry, so no other thread sees the adapter without its state.
                VarHandle.storeStoreFence();
                launcherHolder.launcher = registry.register(key, contract, callback);
                DisposeHandle disposeHandle = new DisposeHandle((byte) 0);
                disposeHandle.target = launcherHolder;
                VarHandle.storeStoreFence();
                return disposeHandle;

            // Kind 2 copies the field's value, mapping, style and colours into the draw state;
            // with no attached node, density, layout direction and the local value are all left
            // null.
            case 2:
                PolicyRef2 fieldValue = (PolicyRef2) state0;
                NodeHolder nodeHolder = (NodeHolder) state1;
                OffsetMapper offsetMapper = (OffsetMapper) state2;
                FieldStyle fieldStyle = (FieldStyle) state3;
                FieldColors fieldColors = (FieldColors) state4;
                FieldDrawState drawState = (FieldDrawState) obj;
                UiNode node = nodeHolder.node;
                drawState.value = fieldValue;
                drawState.offsetMapper = offsetMapper;
                drawState.style = fieldStyle;
                drawState.colors = fieldColors;
                drawState.density = node != null ? node.density : null;
                drawState.layoutDirection = node != null ? node.layoutDirection : null;
                // The composition local is read only through a live node; a detached node yields
                // null rather than a default.
                drawState.localValue = node != null ? (LocalValue) Coroutines.readLocal(node, CompositionLocals.fieldLocal) : null;
                return unit;
            // Kind 3 attaches the popup view to the window manager before applying options, so
            // updateParameters works on a view that is already in the window; the returned handle
            // of kind 2 targets the layout for removal.
            case 3:
                PopupWindowLayout popupLayout = (PopupWindowLayout) state0;
                DismissCallback dismissCallback = (DismissCallback) state1;
                PopupOptions popupOptions = (PopupOptions) state2;
                String tag = (String) state3;
                LayoutDirection layoutDirection = (LayoutDirection) state4;
                final EffectScope popupEffectScope = (EffectScope) obj;
                popupLayout.windowManager.addView(popupLayout, popupLayout.layoutParams);
                popupLayout.updateParameters(dismissCallback, popupOptions, tag, layoutDirection);
                DisposeHandle popupDisposeHandle = new DisposeHandle((byte) 2);
                popupDisposeHandle.target = popupLayout;
                VarHandle.storeStoreFence();
                return popupDisposeHandle;
            // Kind 4 imports a file picked by the user; a null Uri, meaning nothing was picked,
            // changes no state.
            case 4:
                final Context context = (Context) state0;
                final String tooLargeMessage = (String) state1;
                final String readErrorMessage = (String) state2;
                final MutableValue importState = (MutableValue) state3;
                final MutableValue errorText = (MutableValue) state4;
                final Uri uri = (Uri) obj;
                if (uri != null) {
                    try {
                        // The descriptor is opened only to read the declared length and is closed
                        // again before the content is streamed.
                        final AssetFileDescriptor assetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                        long length;
                        if (assetFileDescriptor != null) {
                            try {
                                length = assetFileDescriptor.getLength();
                            } catch (Throwable exception) {
                                Checks.closeWith(assetFileDescriptor, exception);
                                throw exception;
                            }
                            assetFileDescriptor.close();
                        } else {
                            // With no descriptor the length is -1, which passes the size check, so
                            // the byte count read below is the only limit in that case.
                            length = -1L;
                        }
                        // Checking the declared length first rejects a file over 10485760 bytes
                        // without reading any of it.
                        if (length > 10485760L) {
                            importState.setValue(new ImportError(tooLargeMessage));
                            return unit;
                        }
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        byte[] array;
                        if (openInputStream != null) {
                            try {
                                // The buffer starts at available() or 8192 bytes, whichever is
                                // larger, and grows as 8192-byte chunks are appended until read
                                // returns -1.
                                final int max = Math.max(8192, openInputStream.available());
                                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(max);
                                final byte[] buffer = new byte[8192];
                                for (int read = openInputStream.read(buffer); read >= 0; read = openInputStream.read(buffer)) {
                                    byteArrayOutputStream.write(buffer, 0, read);
                                }
                                array = byteArrayOutputStream.toByteArray();
                                array.getClass();
                            } catch (Throwable exception) {
                                Checks.closeWith(openInputStream, exception);
                                throw exception;
                            }
                            openInputStream.close();
                        } else {
                            array = null;
                        }
                        // A null input stream from the resolver leaves array null and is reported
                        // as a read error, not as too large.
                        if (array == null) {
                            importState.setValue(new ImportError(readErrorMessage));
                            return unit;
                        }
                        // The declared length can be missing or wrong, so the bytes actually read
                        // are checked against the same limit, and an oversized array is wiped
                        // before it is dropped.
                        if (array.length > 10485760L) {
                            ArrayCopy.wipe(array);
                            importState.setValue(new ImportError(tooLargeMessage));
                            return unit;
                        }
                        // A Uri with no path segment still gets the file name "backup".
                        String lastPathSegment = uri.getLastPathSegment();
                        if (lastPathSegment == null) {
                            lastPathSegment = "backup";
                        }
                        final ImportedFile importedFile = new ImportedFile();
                        importedFile.bytes = array;
                        importedFile.fileName = lastPathSegment;
                        VarHandle.storeStoreFence();
                        importState.setValue(importedFile);
                        // A successful import clears any error text shown earlier.
                        errorText.setValue("");
                        return unit;
                    } catch (final Exception ex) {
                        importState.setValue(new ImportError(readErrorMessage));
                    }
                }
                return unit;
            // Kind 5 is the cleanup after a job that used secret bytes ends, whatever the cause:
            // the bytes are zeroed and the operation id is released.
            case 5:
                ShareManager cryptoOps = (ShareManager) state0;
                String operationId = (String) state1;
                CoroutineJob job = (CoroutineJob) state2;
                byte[] secretBytes = (byte[]) state3;
                MutableValue jobState = (MutableValue) state4;
                Throwable cause = (Throwable) obj;
                Arrays.fill(secretBytes, (byte) 0);
                cryptoOps.release(operationId);
                // The shared job state is cleared only if it still points at this job, so a newer
                // job started since is left in place.
                if ((JobHandle) jobState.getValue() == job) {
                    jobState.setValue(null);
                }
                return unit;
            // Kind 6 is the same cleanup as kind 5 for a job that used password characters instead
            // of bytes.
            case 6:
                ShareManager passwordOps = (ShareManager) state0;
                String passwordOperationId = (String) state1;
                CoroutineJob passwordJob = (CoroutineJob) state2;
                char[] passwordChars = (char[]) state3;
                MutableValue passwordJobState = (MutableValue) state4;
                Throwable passwordCause = (Throwable) obj;
                Arrays.fill(passwordChars, (char) 0);
                passwordOps.release(passwordOperationId);
                if ((JobHandle) passwordJobState.getValue() == passwordJob) {
                    passwordJobState.setValue(null);
                }
                return unit;
            // Kind 7 handles typed input: it always clears the busy flag, then either shows the
            // too-long message or clears the error and stores the input.
            case 7:
                final String tooLongMessage = (String) state0;
                final Credential credential = (Credential) state1;
                MutableValue busyState = (MutableValue) state2;
                MutableValue errorState = (MutableValue) state3;
                MutableValue valueState = (MutableValue) state4;
                final String input = (String) obj;
                // getClass throws a NullPointerException on null input, so null text never reaches
                // the length check.
                input.getClass();
                busyState.setValue(Boolean.FALSE);
                // The limit includes 128: a 128-character input is stored, a 129-character one
                // only sets the error and leaves credential and value unchanged.
                if (input.length() > 128) {
                    errorState.setValue(tooLongMessage);
                    return unit;
                } else {
                    errorState.setValue(null);
                    credential.update(input);
                    valueState.setValue(input);
                    return unit;
                }

            // Kind 8 processes one drag step and returns TRUE when a pointer change was available
            // and recorded, FALSE otherwise.
            case 8:
                PointerDragState dragState = (PointerDragState) state0;
                AnimatableState offsetRef = (AnimatableState) state1;
                FloatValue deltaRef = (FloatValue) state2;
                DraggableState draggableState = (DraggableState) state3;
                BooleanHolder movedRef = (BooleanHolder) state4;
                final float floatValue = (Float) obj;
                final VelocityHolder change = PointerDragState.latestChange(dragState.changes);
                if (change != null) {
                    ImageViewHelper trackers = dragState.trackers;
                    long uptime = change.uptime;
                    // A position packs x in the high 32 bits and y in the low 32 bits as float
                    // bits; each axis is fed to its own velocity tracker.
                    long position = change.position;
                    ((AxisTracker) trackers.primary).addPoint(uptime, Float.intBitsToFloat((int) (position >> 32)));
                    ((AxisTracker) trackers.secondary).addPoint(uptime, Float.intBitsToFloat((int) (position & 4294967295L)));
                    // The total offset accumulates every change, and the delta is recomputed from
                    // the whole total rather than from this change alone.
                    final VelocityHolder total = ((VelocityHolder) offsetRef.value).plus(change);
                    offsetRef.value = total;
                    // movedRef is true only when the new delta differs from the delta passed in by
                    // more than the almost-zero tolerance.
                    movedRef.value = !Checks2.isAlmostZero((deltaRef.value = draggableState.applyDirection(draggableState.toAxis(total.position))) - floatValue);
                    return Boolean.TRUE;

                }
                return Boolean.FALSE;

            // Kind 9 is called for each back-stack entry being restored and hands the host the
            // entries from the previous call's end up to and including this one.
            case 9:
                final BooleanHolder navigatedRef = (BooleanHolder) state0;
                final ArrayList items = (ArrayList) state1;
                final Counter2 counter = (Counter2) state2;
                final NavigatorHost navigatorHost = (NavigatorHost) state3;
                final Bundle bundle = (Bundle) state4;
                final StackEntry stackEntry = (StackEntry) obj;
                stackEntry.getClass();
                navigatedRef.value = true;
                final int index = items.indexOf(stackEntry);
                List list;
                // With items [a, b, c] and counter 0, entry b at index 1 gives the sublist [a, b]
                // and counter 2, so the next entry c gets only [c].
                if (index != -1) {
                    final int start = counter.value;
                    final int end = index + 1;
                    list = items.subList(start, end);
                    counter.value = end;
                } else {
                    // An entry not in items gets an empty list and leaves the counter unchanged.
                    list = EmptyApproverState.INSTANCE;
                }
                navigatorHost.onEntryAdded(stackEntry.destination, bundle, stackEntry, list);
                return unit;

            // Kind 10 runs when a background response arrives for a caller that was already
            // refused: the response is not returned but logged, and a new coroutine is started
            // with a fresh 16-byte random value, encoded, together with the caller details.
            case 10:
                final Nip55ContentProvider nip55ContentProvider = (Nip55ContentProvider) state0;
                final AccountManager accountManager = (AccountManager) state1;
                final String callerPackage = (String) state2;
                final Nip55RequestType nip55RequestType = (Nip55RequestType) state3;
                final Integer callerUid = (Integer) state4;
                final Nip55Response nip55Response = (Nip55Response) obj;
                final String[] columns = Nip55ContentProvider.COLUMNS;
                nip55Response.getClass();
                Log.w("Nip55ContentProvider", "Background response arrived after its caller was refused");
                final byte[] randomBytes = new byte[16];
                Nip55ContentProvider.RANDOM.nextBytes(randomBytes);
                final String encode = ArrayCopy.encode(randomBytes, new DatabaseActions((byte) 0));
                // The coroutine runs on the provider's own scope.
                Coroutines.launch(nip55ContentProvider.scope, null, null, new KeepMobileCoroutine(accountManager, callerPackage, nip55RequestType, callerUid, encode, null), 3);
                return unit;
            // Kind 11 builds a grouped list: for each map entry it adds a header item, then one
            // item per value, then a spacer, so the on-screen order follows the map's iteration
            // order.
            case 11:
                Map headers = (Map) state0;
                Map itemStates = (Map) state1;
                Callback2 onHeaderClick = (Callback2) state2;
                ItemRenderer itemRenderer = (ItemRenderer) state3;
                Callback2 onItemClick = (Callback2) state4;
                ListContentBuilder builder = (ListContentBuilder) obj;
                builder.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    String headerKey = (String) entry.getKey();
                    List values = (List) entry.getValue();
                    // Header and spacer keys carry different prefixes, so a group's header and
                    // spacer never share a key even though both use the same group name.
                    String headerId = CommonUtils.concat2("header_", headerKey);
                    ComposeBlockLambda headerContent = new ComposeBlockLambda((byte) 11);
                    headerContent.state1 = headerKey;
                    headerContent.state2 = values;
                    headerContent.state3 = itemStates;
                    headerContent.state0 = onHeaderClick;
                    VarHandle.storeStoreFence();
                    ListContentBuilder.addItem(builder, headerId, new ComposableLambdaImpl(-1631569398, true, headerContent), 2);
                    DatabaseActions keyFactory = new DatabaseActions((byte) 19);
                    // The item count comes from the group's list; the key and type lambdas both
                    // read the same values list by position.
                    int size = values.size();
                    Runnable2 keyLambda = new Runnable2((byte) 13);
                    keyLambda.state0 = keyFactory;
                    keyLambda.state1 = values;
                    VarHandle.storeStoreFence();
                    ListLambda typeLambda = new ListLambda((byte) 3);
                    typeLambda.state0 = values;
                    VarHandle.storeStoreFence();
                    ValueItemsContent itemsContent = new ValueItemsContent();
                    itemsContent.values = values;
                    itemsContent.renderer = itemRenderer;
                    itemsContent.callback = onItemClick;
                    VarHandle.storeStoreFence();
                    builder.addItems(size, keyLambda, typeLambda, new ComposableLambdaImpl(802480018, true, itemsContent));
                    ListContentBuilder.addItem(builder, CommonUtils.concat2("spacer_", headerKey), Radix.SPACER, 2);
                }
                return unit;

            // Any other kind draws the text cursor over the field's content; content is drawn
            // first so the cursor line lies on top.
            default:
                final ResultHolder2 resultHolder = (ResultHolder2) state0;
                final SourceRef sourceRef = (SourceRef) state1;
                final PolicyRef2 textValue = (PolicyRef2) state2;
                final OutputRef outputRef = (OutputRef) state3;
                final BrushSource brushSource = (BrushSource) state4;
                final DrawScopeDelegate drawDelegate = (DrawScopeDelegate) obj;
                drawDelegate.drawContent();
                final CanvasScope scope = drawDelegate.drawScope;
                final float alpha = resultHolder.listener.currentValue();
                // An alpha of exactly zero draws nothing, which is how the cursor blinks off.
                if (alpha != 0.0f) {
                    long selection = textValue.selection;
                    int rangeDefault = TextRangeUtils.DEFAULT;
                    // The high 32 bits of selection give the source offset, which is mapped to the
                    // laid-out text before the cursor rectangle is looked up.
                    final int offset = sourceRef.mapOffset((int) (selection >> 32));
                    TextLayoutResultHolder layoutResult = outputRef.getLayoutResult();
                    Rect2 cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.layout.getCursorRect(offset);
                    } else {
                        // Without a layout result the cursor falls back to an empty rectangle at
                        // the origin, giving a zero-height line.
                        cursorRect = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // The line is 2 density-independent units rounded down to whole pixels, but
                    // never thinner than 1 pixel.
                    float width = (float) Math.floor(drawDelegate.toPx(2.0f));
                    if (width < 1.0f) {
                        width = 1.0f;
                    }
                    float left = cursorRect.left;
                    float halfWidth = width / 2.0f;
                    float centerX = left + halfWidth;
                    // The centre is clamped so the whole line stays inside the canvas: with width
                    // 2 and a 100-pixel canvas, a cursor left of 99.5 gives centre 100.5, which is
                    // capped at 99.
                    float maxX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - halfWidth;
                    if (centerX > maxX) {
                        centerX = maxX;
                    }
                    float x = halfWidth;
                    // The lower clamp runs last, so on a canvas narrower than the line the centre
                    // ends at halfWidth.
                    if (!(centerX < halfWidth)) {
                        x = centerX;
                    }
                    // Odd line widths sit on half pixels so the line stays sharp.
                    float snappedX;
                    // With width 3 and centre 11.7 the line sits at 11.5, and with width 2 and
                    // centre 11.7 it rounds to 12.
                    if ((int) width % 2 == 1) {
                        snappedX = (float) Math.floor(x) + 0.5f;
                    } else {
                        snappedX = (float) Math.rint(x);
                    }
                    // Each end point packs x into the high 32 bits and y into the low 32 bits,
                    // matching how positions are read elsewhere in this class.
                    final long lineStart = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(cursorRect.top) & 4294967295L;
                    final long lineEnd = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(cursorRect.bottom) & 4294967295L;
                    final CanvasDrawer canvas = scope.drawParams.canvas;
                    PaintAdapter paint = scope.strokePaint;
                    // The stroke paint is created once per scope and reused on later draws.
                    if (paint == null) {
                        paint = ComposeHelpers2.createPaintWrapper();
                        paint.setStyle(1);
                        scope.strokePaint = paint;
                    }
                    final Paint nativePaint = (Paint) paint.nativePaint;
                    brushSource.applyTo(alpha, scope.getSize(), paint);
                    // Each paint property is changed only when its current value differs from the
                    // required one.
                    if (!KeepUiKt.equalsNullSafe((ColorFilter) paint.colorFilter, null)) {
                        paint.setColorFilter(null);
                    }
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3);
                    }
                    if (nativePaint.getStrokeWidth() != width) {
                        paint.setStrokeWidth(width);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0);
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.setFilterQuality(1);
                    }
                    // The line runs vertically from the cursor rectangle's top to its bottom at
                    // the snapped x.
                    canvas.drawLine(lineStart, lineEnd, paint);
                }
                return unit;
        }
    }

}
