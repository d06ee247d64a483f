/*
 * Holds two untyped slots plus a kind byte, and each method casts the slots to the types it needs,
 * so an instance only works for the methods that match how it was built. The methods cover several
 * unrelated jobs. They build an AES/GCM decrypt cipher, load ImageView attributes and tint, and
 * find text cursor boundaries through TextPaint. They also forward suspend collection, cap
 * duplicate keys, wire a dependency component, decode a five-digit UPC/EAN extension and binarize
 * luminance data. The rest open a camera with tracing and save or restore registry state.
 * getBinarizedMatrix caches its matrix in secondary, and toString picks its output by kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Trace;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Array;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Which interface methods are usable depends on what primary and secondary hold; calling one on an
 * instance built for another job fails with a ClassCastException.
 */
public final class ImageViewHelper implements Suspendable, Lifecycled, MapRemover, Deferred, Observer {
    // Parity patterns of the five-digit extension, indexed by check digit
    public static final int[] extensionParityMasks = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    /**
     * Fixed at construction; collectSuspending treats 11 specially, and toString treats 4 and 24
     * specially.
     */
    public final byte kind;
    /**
     * Untyped slot whose meaning changes with the use: a text, an ImageView, a list, a holder or a
     * registry owner, cast afresh by each method.
     */
    public Object primary;
    /**
     * Second untyped slot paired with primary; getBinarizedMatrix also writes its cached result
     * here.
     */
    public Object secondary;

    /**
     * Worked example: a prefsName of "x" gives primary "keep_prefs_keep_multi_share_prefsx"; the
     * ShareManager itself is kept in secondary.
     */
    public ImageViewHelper(ShareManager ops) {
        this.kind = 2;
        this.secondary = ops;
        ConcurrentHashMap map = EncryptedPrefsFactory.instances;
        this.primary = "keep_prefs_".concat("keep_multi_share_prefs".concat(ops.prefsName));
    }

    /**
     * secondary stays null here, so applyDrawableTint does nothing until tint settings are stored
     * there.
     */
    public ImageViewHelper(ImageView imageView) {
        this.kind = 3;
        this.primary = imageView;
    }

    /**
     * Maps the outcome to a result object instead of throwing for two keystore cases: a usable
     * cipher, an invalidated key or a need for user authentication; any other failure still
     * propagates to the caller.
     */
    public static CipherResult createDecryptCipher(SecretKey secretKey, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // These calls throw NullPointerException on a null key or iv before any cipher work
        // begins.
        secretKey.getClass();
        iv.getClass();
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE, and 128 is the GCM authentication tag length in bits.
            cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
            CipherStateCipher cipherStateCipher = new CipherStateCipher();
            cipherStateCipher.cipher = cipher;
            // Orders the write of the cipher field before the result reference is handed out.
            VarHandle.storeStoreFence();
            return cipherStateCipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            return CipherStateNone.INSTANCE;
        } catch (UserNotAuthenticatedException e) {
            return AuthRequiredResult.INSTANCE;
        }
    }

    /**
     * primary and secondary must be parallel ArrayLists; adding to both together keeps index i of
     * the start positions aligned with clue i.
     */
    public final void addEntry(int[] start, String clue) {
        ((ArrayList) this.primary).add(start);
        ((ArrayList) this.secondary).add(clue);
    }

    /**
     * Re-applies tint only when the view has a drawable and secondary holds tint settings. It
     * passes the view's current drawable state, so state-dependent tints resolve for the present
     * state.
     */
    public final void applyDrawableTint() {
        ImageView imageView = (ImageView) this.primary;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            int level = DrawableTint.apiLevel;
            TintSettings tintSettings = (TintSettings) this.secondary;
            if (tintSettings != null) {
                int[] drawableState = imageView.getDrawableState();
                PorterDuff.Mode mode = TintDefaults.DEFAULT_MODE;
                DrawableTinter.tint(drawable, tintSettings, drawableState);
            }
        }
    }

    @Override
    public final int previousBoundary(int i) {
        TextPaint textPaint = (TextPaint) this.secondary;
        CharSequence charSequence = (CharSequence) this.primary;
        return textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
    }

    @Override
    public final void cancel() {
        if (((AtomicState) this.secondary).compareAndSet(1, 1)) {
            return;
        }
        ((DispatchTask4) this.primary).cancel();
    }

    @Override
    public final int nextBoundary(int i) {
        TextPaint textPaint = (TextPaint) this.secondary;
        CharSequence charSequence = (CharSequence) this.primary;
        return textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
    }

    @Override
    public final Object collectSuspending(SuspendFunction collector, Continuation continuation) {
        switch (this.kind) {
            case 11: {
                DelegatingHolder delegatingHolder = (DelegatingHolder) this.primary;
                SuspendTask suspendTask = (SuspendTask) this.secondary;
                MultiStepCoroutine coroutine = new MultiStepCoroutine((byte) 4);
                coroutine.primary = collector;
                coroutine.secondary = suspendTask;
                VarHandle.storeStoreFence();
                Object result = delegatingHolder.collectSuspending(coroutine, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Suspendable suspendable = (Suspendable) this.primary;
                Payload2 payload2 = (Payload2) this.secondary;
                MultiStepCoroutine coroutine = new MultiStepCoroutine((byte) 7);
                coroutine.primary = collector;
                coroutine.secondary = payload2;
                VarHandle.storeStoreFence();
                Object result = suspendable.collectSuspending(coroutine, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void decrementCounts(Cursor other) {
        CountTable countTable = (CountTable) this.secondary;
        countTable.clear();
        HashTable table = (HashTable) other.table;
        Object[] elements = table.elements;
        long[] links = table.links;
        int index = table.head;
        // Walk the linked entries; an element is dropped once its key has been counted 7 times
        while (index != Integer.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word; it is read before any removal
            // so that taking out the current element does not break the walk.
            int next = (int) ((links[index] >> 31) & 0x7fffffffL);
            Object element = elements[index];
            Object key = ((KeyMapperPool) this.primary).keyOf(element);
            int keyIndex = countTable.findKeyIndex(key);
            int count = keyIndex >= 0 ? countTable.values[keyIndex] : 0;
            if (count == 7) {
                other.remove(element);
            } else {
                countTable.set(count + 1, key);
            }
            index = next;
        }
    }

    /**
     * Checks that both dependencies are present before any wiring, then creates one provider per
     * slot number with the component as owner. Most slots get a cached provider; slot 4 keeps its
     * bare ProviderFactory.
     */
    public final ComponentImpl buildComponent() {
        Object uninitialized = Provider2.UNINITIALIZED;
        Hashing.checkRequirement((MultiFacadeHandler) this.primary, MultiFacadeHandler.class);
        Hashing.checkRequirement((StreamState) this.secondary, StreamState.class);
        MultiFacadeHandler multiFacadeHandler = (MultiFacadeHandler) this.primary;
        StreamState streamState = (StreamState) this.secondary;
        ComponentImpl component = new ComponentImpl();
        component.self = component;
        component.multiFacadeHandler = multiFacadeHandler;
        component.streamState = streamState;
        // Order matters only where a provider is referenced before it is complete, as with
        // provider6 below.
        component.provider1 = CommonUtils.cachedProvider(component, 1);
        component.provider0 = CommonUtils.cachedProvider(component, 0);
        component.provider5 = CommonUtils.cachedProvider(component, 5);
        ProviderFactory factory7 = new ProviderFactory(component, 7);
        // Built by hand with UNINITIALIZED so the value is made on first request rather than now;
        // provider19 follows the same shape.
        Provider2 provider7 = new Provider2();
        provider7.instance = uninitialized;
        provider7.provider = factory7;
        component.provider7 = provider7;
        component.provider9 = CommonUtils.cachedProvider(component, 9);
        component.provider10 = CommonUtils.cachedProvider(component, 10);
        component.provider8 = CommonUtils.cachedProvider(component, 8);
        component.provider11 = CommonUtils.cachedProvider(component, 11);
        // Created empty and given its delegate only at the later setDelegate call, so providers
        // built in between can already hold a reference to provider6.
        component.provider6 = new DelegateProvider();
        component.provider12 = CommonUtils.cachedProvider(component, 12);
        component.provider13 = CommonUtils.cachedProvider(component, 13);
        DelegateProvider.setDelegate(component.provider6, SingleCheckProvider.of(new ProviderFactory(component, 6)));
        component.provider17 = SingleCheckProvider.of(new ProviderFactory(component, 17));
        component.provider16 = CommonUtils.cachedProvider(component, 16);
        component.provider18 = CommonUtils.cachedProvider(component, 18);
        ProviderFactory factory19 = new ProviderFactory(component, 19);
        Provider2 provider19 = new Provider2();
        provider19.instance = uninitialized;
        provider19.provider = factory19;
        component.provider19 = provider19;
        component.provider20 = CommonUtils.cachedProvider(component, 20);
        component.provider15 = CommonUtils.cachedProvider(component, 15);
        component.provider21 = CommonUtils.cachedProvider(component, 21);
        component.provider14 = CommonUtils.cachedProvider(component, 14);
        component.provider4 = new ProviderFactory(component, 4);
        component.provider3 = CommonUtils.cachedProvider(component, 3);
        component.provider2 = CommonUtils.cachedProvider(component, 2);
        component.provider22 = CommonUtils.cachedProvider(component, 22);
        component.provider23 = CommonUtils.cachedProvider(component, 23);
        component.provider24 = CommonUtils.cachedProvider(component, 24);
        component.provider25 = CommonUtils.cachedProvider(component, 25);
        component.provider26 = CommonUtils.cachedProvider(component, 26);
        // Orders all field writes before the finished component is returned.
        VarHandle.storeStoreFence();
        return component;
    }

    @Override
    public final int findWordBoundary(int i) {
        TextPaint textPaint = (TextPaint) this.secondary;
        CharSequence charSequence = (CharSequence) this.primary;
        int textRunCursor = textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
        return (textRunCursor == -1 || ((TextPaint) this.secondary).getTextRunCursor(charSequence, 0, charSequence.length(), false, textRunCursor, 0) == -1) ? -1 : textRunCursor;
    }

    /**
     * Decodes five digits after the guard. The G/L parity pattern of the digits gives the check
     * digit, which must agree with the weighted checksum. The price is then derived from the text
     * and attached as SUGGESTED_PRICE metadata when there is one.
     */
    public final Result decodeUpcExtension(int lineY, BitArray data, int[] guardRange) throws NotFoundException {
        // The builder and counters are reused buffers, so they are reset on every call.
        StringBuilder sb = (StringBuilder) this.secondary;
        sb.setLength(0);
        int[] counters = (int[]) this.primary;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int size = data.size;
        int pos = guardRange[1];
        int digitMask = 0;
        // Stops early if the row ends; the length check afterwards then rejects the partial read.
        for (int digit = 0; digit < 5 && pos < size; digit++) {
            int bestMatch = UPCEANReader.decodeDigit(data, counters, pos, UPCEANReader.L_AND_G_PATTERNS);
            sb.append((char) (bestMatch % 10 + 48));
            for (int count : counters) {
                pos += count;
            }
            // Matches of 10 or more come from the G patterns; the first digit sets bit 4 and the
            // last sets bit 0.
            if (bestMatch >= 10) {
                digitMask |= 1 << (4 - digit);
            }
            if (digit != 4) {
                // Skips the separator bars between digits by moving past the next dark run; no
                // separator follows the fifth digit.
                int nextSet = data.getNextSet(pos);
                pos = data.getNextUnset(nextSet);
            }
        }
        if (sb.length() != 5) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Only a parity mask found in extensionParityMasks is accepted; its index is the implied
        // check digit.
        for (int calculatedDigit = 0; calculatedDigit < 10; calculatedDigit++) {
            if (digitMask == extensionParityMasks[calculatedDigit]) {
                String digits = sb.toString();
                int length = digits.length();
                int sum = 0;
                // Worked example for "52495": indexes 3 and 1 give 9+2=11, times 3 is 33; indexes
                // 4, 2, 0 add 14 for 47; 47*3=141, so the check digit is 1, and mask 20 (binary
                // 10100) must match.
                for (int i = length - 2; i >= 0; i -= 2) {
                    sum += digits.charAt(i) - '0';
                }
                int checksum = sum * 3;
                for (int i = length - 1; i >= 0; i -= 2) {
                    checksum += digits.charAt(i) - '0';
                }
                if ((checksum * 3) % 10 != calculatedDigit) {
                    throw NotFoundException.getNotFoundInstance();
                }
                String text = sb.toString();
                EnumMap enumMap = null;
                if (text.length() == 5) {
                    char firstChar = text.charAt(0);
                    String price;
                    parsePrice:
                    {
                        String currency;
                        // The first digit picks the currency: '0' gives a pound sign, '5' a dollar
                        // sign, and anything else none.
                        if (firstChar == '0') {
                            currency = "\u00a3";
                        } else if (firstChar == '5') {
                            currency = "$";
                        } else {
                            currency = "";
                            if (firstChar == '9') {
                                // Three 9xxxx codes are special: 90000 means no price metadata,
                                // 99990 gives "Used" and 99991 gives "0.00"; other 9 codes fall
                                // through to the numeric path.
                                switch (text) {
                                    case "90000":
                                        price = null;
                                        break parsePrice;
                                    case "99990":
                                        price = "Used";
                                        break parsePrice;
                                    case "99991":
                                        price = "0.00";
                                        break parsePrice;
                                    default:
                                        break;
                                }
                            }
                        }
                        // The last four digits are the amount in hundredths; for "52495" the
                        // amount 2495 becomes "$24.95".
                        int amount = Integer.parseInt(text.substring(1));
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(amount / 100);
                        sb2.append('.');
                        int cents = amount % 100;
                        sb2.append(cents < 10 ? CommonUtils.concatWithInt(cents, "0") : String.valueOf(cents));
                        price = new StringBuilder(currency).append(sb2.toString()).toString();
                    }
                    if (price != null) {
                        EnumMap enumMap2 = new EnumMap(ResultMetadataType.class);
                        enumMap2.put(ResultMetadataType.SUGGESTED_PRICE, price);
                        enumMap = enumMap2;
                    }
                }
                // The first point is the middle of the guard range and the second is where
                // decoding stopped, both on the scanned row.
                Result result = new Result(text, null, new ResultPoint[]{new ResultPoint((guardRange[0] + guardRange[1]) / 2.0f, lineY), new ResultPoint(pos, lineY)}, BarcodeFormat.UPC_EAN_EXTENSION);
                if (enumMap != null) {
                    result.putAllMetadata(enumMap);
                }
                return result;
            }
        }
        // Reached when the parity pattern matches none of the ten masks.
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Returns the cached matrix when present; otherwise it reuses the prompter's shared black
     * matrix before computing one, and stores the result in both places.
     */
    public final BitMatrix getBinarizedMatrix() throws NotFoundException {
        BitMatrix bitMatrix = (BitMatrix) this.secondary;
        if (bitMatrix == null) {
            ApprovalPrompter approvalPrompter = (ApprovalPrompter) this.primary;
            bitMatrix = (BitMatrix) approvalPrompter.blackMatrix;
            if (bitMatrix == null) {
                LuminanceSource luminanceSource = (LuminanceSource) approvalPrompter.source;
                int width = luminanceSource.width;
                int height = luminanceSource.height;
                // Images under 40 pixels on either side are too small for the 5x5 block averaging
                // below, so they use one global threshold.
                if (width < 40 || height < 40) {
                    // Small images: one global threshold from a histogram of four sample rows
                    bitMatrix = new BitMatrix(width, height);
                    if (((byte[]) approvalPrompter.luminances).length < width) {
                        approvalPrompter.luminances = new byte[width];
                    }
                    int[] buckets = (int[]) approvalPrompter.buckets;
                    for (int i = 0; i < 32; i++) {
                        buckets[i] = 0;
                    }
                    for (int sample = 1; sample < 5; sample++) {
                        // Samples the rows at 1/5 to 4/5 of the height and the middle three fifths
                        // of each; at width 100 that is x from 20 to 79.
                        byte[] row = luminanceSource.getRow(height * sample / 5, (byte[]) approvalPrompter.luminances);
                        int right = (width << 2) / 5;
                        for (int x = width / 5; x < right; x++) {
                            // 32 buckets each cover 8 luminance levels.
                            buckets[(row[x] & 255) >> 3]++;
                        }
                    }
                    int blackPoint = ApprovalPrompter.estimateBlackPoint(buckets);
                    byte[] luminances = luminanceSource.getMatrix();
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            // Strictly below the black point counts as black here, while the block
                            // path uses less-or-equal.
                            if ((luminances[offset + x] & 255) < blackPoint) {
                                bitMatrix.set(x, y);
                            }
                        }
                    }
                    approvalPrompter.blackMatrix = bitMatrix;
                } else {
                    // Larger images: local thresholds computed per 8x8 block
                    byte[] luminances = luminanceSource.getMatrix();
                    // Counts of 8x8 blocks, rounded up. At width 45, subWidth is 6, and block 5's
                    // xOffset of 40 is clamped to 37, overlapping block 4.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        subWidth++;
                    }
                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        subHeight++;
                    }
                    int maxYOffset = height - 8;
                    int maxXOffset = width - 8;
                    int[] dimensions = new int[2];
                    dimensions[1] = subWidth;
                    dimensions[0] = subHeight;
                    int[][] blackPoints = (int[][]) Array.newInstance(int.class, dimensions);
                    for (int y = 0; y < subHeight; y++) {
                        int yOffset = y << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        for (int x = 0; x < subWidth; x++) {
                            int xOffset = x << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int offset = yOffset * width + xOffset;
                            int yy = 0;
                            int sum = 0;
                            int max = 0;
                            int min = 255;
                            // Sums all 64 pixels and tracks min and max; 64 pixels is why the
                            // average below is sum>>6.
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; xx++) {
                                    int pixel = luminances[offset + xx] & 255;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }
                                // Contrast above 24 already settles that the block is not flat, so
                                // the rest of the block only feeds the sum and skips the min and
                                // max updates.
                                if (max - min > 24) {
                                    // Enough contrast found: only sum up the remaining rows
                                    while (true) {
                                        yy++;
                                        offset += width;
                                        if (yy >= 8) {
                                            break;
                                        }
                                        for (int xx = 0; xx < 8; xx++) {
                                            sum += luminances[offset + xx] & 255;
                                        }
                                    }
                                }
                                yy++;
                                offset += width;
                            }
                            int average = sum >> 6;
                            // Flat blocks get half their minimum, on the assumption of a light
                            // background. With neighbours above and to the left, the weighted mean
                            // (above + 2*left + above-left)/4 is used when min lies below it, so a
                            // flat block inside a dark region stays consistent.
                            if (max - min <= 24) {
                                average = min / 2;
                                if (y > 0 && x > 0) {
                                    int[] above = blackPoints[y - 1];
                                    int aboveValue = above[x];
                                    int[] current = blackPoints[y];
                                    int left = x - 1;
                                    int neighbourAverage = (aboveValue + (current[left] << 1) + above[left]) / 4;
                                    if (min < neighbourAverage) {
                                        average = neighbourAverage;
                                    }
                                }
                            }
                            blackPoints[y][x] = average;
                        }
                    }
                    bitMatrix = new BitMatrix(width, height);
                    for (int y = 0; y < subHeight; y++) {
                        int yOffset = y << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        // Clamps the centre of the 5x5 window into [2, subHeight-3] so every
                        // window stays inside the grid; width and height of at least 40 guarantee
                        // at least five blocks each way.
                        int top = y < 2 ? 2 : Math.min(y, subHeight - 3);
                        for (int x = 0; x < subWidth; x++) {
                            int xOffset = x << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int maxLeft = subWidth - 3;
                            int left;
                            if (x < 2) {
                                left = 2;
                            } else {
                                left = Math.min(x, maxLeft);
                            }
                            int sum = 0;
                            for (int z = -2; z <= 2; z++) {
                                int[] blackRow = blackPoints[top + z];
                                sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                            }
                            // The threshold is the mean of the 25 neighbouring block values;
                            // pixels at or below it are set.
                            int average = sum / 25;
                            int offset = yOffset * width + xOffset;
                            int yy = 0;
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; xx++) {
                                    if ((luminances[offset + xx] & 255) <= average) {
                                        bitMatrix.set(xOffset + xx, yOffset + yy);
                                    }
                                }
                                yy++;
                                offset += width;
                            }
                        }
                    }
                    approvalPrompter.blackMatrix = bitMatrix;
                }
            }
            this.secondary = bitMatrix;
        }
        return bitMatrix;
    }

    @Override
    public final boolean equivalent(Object obj, Object obj2) {
        KeyMapperPool keyMapperPool = (KeyMapperPool) this.primary;
        return KeepUiKt.equalsNullSafe(keyMapperPool.keyOf(obj), keyMapperPool.keyOf(obj2));
    }

    /**
     * Binarizes one row with its own histogram threshold, so lighting changes along the image
     * height are handled row by row. It reuses the given BitArray when large enough and clears it
     * first.
     */
    public final BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        ApprovalPrompter approvalPrompter = (ApprovalPrompter) this.primary;
        int[] histogram = (int[]) approvalPrompter.buckets;
        LuminanceSource source = (LuminanceSource) approvalPrompter.source;
        int width = source.width;
        if (row.size < width) {
            row = new BitArray(width);
        } else {
            int[] bits = row.bits;
            for (int i = 0; i < bits.length; i++) {
                bits[i] = 0;
            }
        }
        // Grows the shared luminance buffer only when the row is wider than any seen before.
        if (((byte[]) approvalPrompter.luminances).length < width) {
            approvalPrompter.luminances = new byte[width];
        }
        for (int i = 0; i < 32; i++) {
            histogram[i] = 0;
        }
        byte[] luminances = source.getRow(y, (byte[]) approvalPrompter.luminances);
        for (int x = 0; x < width; x++) {
            int bucket = (luminances[x] & 255) >> 3;
            histogram[bucket] = histogram[bucket] + 1;
        }
        int blackPoint = ApprovalPrompter.estimateBlackPoint(histogram);
        // Sharpening needs a left and a right neighbour, so the first and last pixels are never
        // set in this path. Worked example: left 100, centre 60, right 100 give (240-200)/2 = 20,
        // set when the black point exceeds 20.
        if (width >= 3) {
            // Sharpen with a simple -1 4 -1 kernel before thresholding
            int left = luminances[0] & 255;
            int center = luminances[1] & 255;
            int x = 1;
            while (x < width - 1) {
                int next = x + 1;
                int right = luminances[next] & 255;
                if (((center * 4) - left - right) / 2 < blackPoint) {
                    row.set(x);
                }
                left = center;
                x = next;
                center = right;
            }
        } else {
            for (int x = 0; x < width; x++) {
                if ((luminances[x] & 255) < blackPoint) {
                    row.set(x);
                }
            }
        }
        return row;
    }

    public final InputMethodManager getInputMethodManager() {
        // The manager comes from a Lazy in secondary, resolved on first use.
        return (InputMethodManager) ((Lazy) this.secondary).getValue();
    }

    @Override
    public final void onFailure(Throwable th) {
        // A WrappedRuntimeException cancels the future held in secondary without interrupting it;
        // any other failure completes the completer in primary with null.
        if (th instanceof WrappedRuntimeException) {
            Checks2.checkState(null, ((CancelableFuture) this.secondary).cancel(false));
        } else {
            Checks2.checkState(null, ((CompleterRef) this.primary).set(null));
        }
    }

    @Override
    public final int previousStrictBoundary(int i) {
        TextPaint textPaint = (TextPaint) this.secondary;
        CharSequence charSequence = (CharSequence) this.primary;
        int textRunCursor = textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
        return (textRunCursor == -1 || ((TextPaint) this.secondary).getTextRunCursor(charSequence, 0, charSequence.length(), false, textRunCursor, 2) == -1) ? -1 : textRunCursor;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Checks2.checkState(null, ((CompleterRef) this.primary).set(null));
    }

    /**
     * Saves the attribute data on the view before reading it. It loads the drawable from attribute
     * index 1 only when the view has none, then applies tint list and mode from indexes 2 and 3
     * when present.
     */
    public final void loadImageAttributes(AttributeSet attributeSet, int i) {
        ImageView imageView = (ImageView) this.primary;
        Context context = imageView.getContext();
        int[] attrs = ThemeAttrIds.imageViewAttrs;
        TypedArrayWrapper typedArrayWrapper = TypedArrayWrapper.obtain(context, attributeSet, attrs, i);
        TypedArray typedArray = (TypedArray) typedArrayWrapper.array;
        Context viewContext = imageView.getContext();
        TypedArray savedArray = (TypedArray) typedArrayWrapper.array;
        WeakHashMap views = ViewRegistry.views;
        ViewHelper.saveAttributeData(imageView, viewContext, attrs, attributeSet, savedArray, i, 0);
        try {
            Drawable imageDrawable = imageView.getDrawable();
            if (imageDrawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    imageDrawable = ResourceDrawables.getDrawable(imageView.getContext(), resourceId);
                    if (imageDrawable != null) {
                        imageView.setImageDrawable(imageDrawable);
                    }
                }
            }
            if (imageDrawable != null) {
                int level = DrawableTint.apiLevel;
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(typedArrayWrapper.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // The mode comes from the integer at index 3, with -1 when unset, and a null
                // fallback.
                imageView.setImageTintMode(DrawableTint.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even if a lookup throws.
            typedArrayWrapper.recycle();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 4:
                try {
                    return getBinarizedMatrix().toString();
                } catch (NotFoundException e) {
                    return "";
                }
            case 24:
                return "Bounds{lower=" + ((BoundsValue) this.primary) + " upper=" + ((BoundsValue) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Wraps the open in a trace section named from the camera id plus "#openCamera". The section
     * is ended on both the normal and the throwing path before the throwable is rethrown.
     */
    public final void openCamera(String cameraId, CameraDevice.StateCallback stateCallback) throws CameraAccessException {
        CameraManager cameraManager = (CameraManager) ((ValueProvider2) this.primary).get();
        String sectionName = CameraId.traceName(cameraId).concat("#openCamera");
        try {
            Trace.beginSection(sectionName);
            Executor executor = (Executor) ((CameraSystem) this.secondary).lazyExecutor.getValue();
            // Forces a NullPointerException if the lazy executor resolved to null, before the
            // camera manager is called.
            executor.getClass();
            cameraManager.openCamera(cameraId, executor, stateCallback);
            Trace.endSection();
        } catch (Throwable th) {
            Trace.endSection();
            throw th;
        }
    }

    public final void performAttach() {
        ((SavedStateOwner) this.primary).attach();
    }

    /**
     * Restores state once, and only while the owner is below STARTED. It attaches first if needed,
     * and a second restore reports an error. A missing key leaves restoredState null, but a key
     * mapped to a null bundle throws.
     */
    public final void performRestore(Bundle bundle) {
        SavedStateOwner savedStateOwner = (SavedStateOwner) this.primary;
        LifecycleHost lifecycleHost = savedStateOwner.owner;
        if (!savedStateOwner.attached) {
            savedStateOwner.attach();
        }
        if (lifecycleHost.getLifecycle().currentState.compareTo(LifecycleState.STARTED) < 0) {
            if (savedStateOwner.restored) {
                IllegalStateReporter.stateError("SavedStateRegistry was already restored.");
                return;
            }
            Bundle restoredBundle = null;
            if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                restoredBundle = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                if (restoredBundle == null) {
                    Intrinsics2.throwMissingKey("androidx.lifecycle.BundlableSavedStateRegistry.key");
                    throw null;
                }
            }
            savedStateOwner.restoredState = restoredBundle;
            // Setting this flag is what makes any later call hit the already-restored error.
            savedStateOwner.restored = true;
            return;
        }
        IllegalStateReporter.stateErrorWith("performRestore cannot be called when owner is ", lifecycleHost.getLifecycle().currentState);
    }

    /**
     * Starts from any restored state so entries whose providers are not registered again are kept.
     * Each registered provider's bundle then overwrites its own key. Nothing is written when the
     * result is empty.
     */
    public final void performSave(Bundle bundle) {
        SavedStateOwner savedStateOwner = (SavedStateOwner) this.primary;
        Bundle state = BundleFactory.bundleOf(Arrays.copyOf(new Bundleable[0], 0));
        Bundle restoredState = savedStateOwner.restoredState;
        if (restoredState != null) {
            state.putAll(restoredState);
        }
        // Holds the registry lock so providers cannot be added or removed during the scan.
        synchronized (savedStateOwner.lock) {
            ProviderMap providers = savedStateOwner.providers;
            Object[] keys = providers.keys;
            Object[] values = providers.values;
            long[] metadata = providers.metadata;
            int lastGroup = metadata.length - 2;
            // Scan the occupied slots of the hash table, eight control bytes per group
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // The mask test on the whole word skips groups with no full slot; inside a
                    // group, a control byte below 128 marks a full slot.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Gives 8 for every group before the last and 7 for the last: for group ==
                        // lastGroup, ~0 >>> 31 is 1.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((0xffL & slots) < 128L) {
                                int index = (group << 3) + slot;
                                String key = (String) keys[index];
                                BundleProvider provider = (BundleProvider) values[index];
                                Bundle saved = provider.saveState();
                                state.putBundle(key, saved);
                            }
                            slots >>= 8;
                        }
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
        }
        if (!state.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
        }
    }

    /**
     * General form used for every kind that needs both slots set at once.
     */
    public ImageViewHelper(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 10 starts from the default initial state and value.
     */
    public ImageViewHelper() {
        this.kind = 10;
        InitialState initialState = InitialState.DEFAULT;
        this.primary = initialState;
        this.secondary = InitialValue.DEFAULT;
    }

    /**
     * Leaves both slots null for kinds that fill them later or do not use them.
     */
    public ImageViewHelper(byte kind) {
        this.kind = kind;
    }
}
