/*
 * Gathers unrelated helpers in one class: static code builds camera stream configurations, sorts a
 * stream size into a preset resolution, resolves a camera feature group from required and
 * preferred features, and loads fonts into families and a typeface with fallbacks. Instances carry
 * a byte type that decides whether profile-installer results are logged and what toString returns.
 * The font path runs from createTypeface through loadFontFamily for each spec array and
 * findBestFont, which scores fonts with styleDistance; resolveResolution ends in createConfig.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class Policy implements ProfileInstallerCallback, ScrollObserver, ResultListener, InstallResultCallback, ContextKey {
    /**
     * Selects the branch in logCompressedProfile, onResultCode and toString; type 2 silences both
     * logging callbacks, and toString has its own text only for types 10, 11, 12, 16, 17 and 19.
     */
    public final byte type;

    public Policy(byte b) {
        this.type = b;
    }

    /**
     * Fills in the three inputs and sets value from CameraConfig.valueByStream for the stream
     * type, using 0 when the map has no entry.
     */
    public static CameraConfig createConfig(StreamType streamType, PresetResolution presetResolution, PresetSize presetSize) {
        CameraConfig cameraConfig = new CameraConfig();
        cameraConfig.streamType = streamType;
        cameraConfig.resolution = presetResolution;
        cameraConfig.size = presetSize;
        Integer num = (Integer) CameraConfig.valueByStream.get(streamType);
        cameraConfig.value = num != null ? num.intValue() : 0;
        // The store-store fence keeps the field writes ordered before later stores, such as the
        // one that publishes the returned reference.
        VarHandle.storeStoreFence();
        return cameraConfig;
    }

    /**
     * Same as createConfig, with CameraConfig.defaultSize as the size.
     */
    public static CameraConfig createConfigWithDefault(StreamType streamType, PresetResolution presetResolution) {
        return createConfig(streamType, presetResolution, CameraConfig.defaultSize);
    }

    /**
     * Builds the wanted style from i, where bit 0 asks for weight 700 instead of 400 and bit 1 for
     * italic slant, then keeps the font with the lowest styleDistance. Only a strictly lower score
     * replaces the pick, so ties go to the earlier font. Example: i = 3 wants 700 italic; a 400
     * italic font scores 3 and a 700 upright font scores 2, so the upright one wins. The family
     * needs at least one font, since index 0 is read first.
     */
    public static Font findBestFont(FontFamily fontFamily, int i) {
        FontStyle fontStyle = new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font font2 = fontFamily.getFont(i2);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    /**
     * Any index below 0 or at or past the entry count, such as -1, gives MANUAL instead of
     * throwing.
     */
    public static LensFacing fromValue(int i) {
        EnumValues enumValues = LensFacing.entries;
        return (LensFacing) (i >= 0 && i < enumValues.count() ? enumValues.get(i) : LensFacing.MANUAL);
    }

    /**
     * Loads one font per spec and joins those that load into a family, with the first loaded font
     * seeding the builder; failed specs are skipped, and null comes back when none loads. A
     * systemfont URI names a system family by its authority, and any other URI is opened read-only
     * through the content resolver.
     */
    public static FontFamily loadFontFamily(FontSpec[] fontSpecArr, ContentResolver contentResolver) {
        FontFamily.Builder builder = null;
        for (FontSpec fontSpec : fontSpecArr) {
            boolean areEqual = Objects.equals(fontSpec.uri.getScheme(), "systemfont");
            Uri uri = fontSpec.uri;
            String str = fontSpec.variationSettings;
            Font font = null;
            if (areEqual) {
                String uri2 = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
                if (uri2 != null) {
                    Typeface create = Typeface.create(uri2, 0);
                    Typeface create2 = Typeface.create(Typeface.DEFAULT, 0);
                    // A name that yields the same typeface as the default is treated as not found,
                    // so that spec adds no font.
                    if (create == null || create.equals(create2)) {
                        create = null;
                    }
                    if (create != null) {
                        font = FontCompat.extractFont(create);
                        // Variation settings go onto a copy built from the extracted font; if
                        // building the copy throws IOException, the spec is dropped rather than
                        // kept without settings.
                        if (font != null && !TextUtils.isEmpty(str)) {
                            try {
                                font = new Font.Builder(font).setFontVariationSettings(str).build();
                            } catch (IOException unused) {
                                Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                                font = null;
                            }
                        }
                    }
                }
            } else {
                try {
                    // Only IOException from opening or building is caught below and logged; other
                    // exceptions reach the caller, where createTypeface turns them into a null
                    // result.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null);
                    if (openFileDescriptor != null) {
                        try {
                            Font.Builder builder2 = new Font.Builder(openFileDescriptor);
                            Font.Builder weight = builder2.setWeight(fontSpec.weight);
                            weight.setSlant(fontSpec.italic ? 1 : 0);
                            weight.setTtcIndex(fontSpec.ttcIndex);
                            if (!TextUtils.isEmpty(str)) {
                                builder2.setFontVariationSettings(str);
                            }
                            font = builder2.build();
                            openFileDescriptor.close();
                        } catch (Throwable th) {
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                    } else if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                } catch (IOException e) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    // Each 100 of weight counts 1, a different slant counts 2.
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // Integer division drops weight gaps under 100. Example: 700 upright against 400 italic
        // gives 300 / 100 = 3 plus 2 for slant, so 5, while 450 against 400 with equal slant gives
        // 0.
        int weight = fontStyle.getWeight() - fontStyle2.getWeight();
        return Math.abs(weight) / 100 + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    private final void reset() {
    }

    private final void onError(int i, Exception exc) {
    }

    /**
     * Returns null at once when there are neither required nor preferred features. It then checks
     * that every use case has a defined kind and that each required feature has nothing missing
     * against the use cases. Only then does it pass the preferred features that have nothing
     * missing to the group resolver. A resolved result yields its feature group. An unsupported
     * group or a missing requirement is reported and gives null, while an undefined use case
     * throws IllegalArgumentException.
     */
    public static MultiFacadeHandler resolveFeatureGroup(ScopeProvider scopeProvider, FeatureSessionConfig sessionConfig) {
        GroupResolver groupResolver = new GroupResolver((byte) 15);
        groupResolver.provider = scopeProvider;
        VarHandle.storeStoreFence();
        List list = sessionConfig.preferredFeatures;
        int g = scopeProvider.getLensFacing();
        AppHelpers.logDebug("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + g);
        Set set = sessionConfig.requiredFeatures;
        if (set.isEmpty() && list.isEmpty()) {
            return null;
        }
        List list2 = sessionConfig.useCases;
        if (set.isEmpty() && list.isEmpty()) {
            Logger.error("Must have at least one required or preferred feature");
            return null;
        }
        Object resolvedFeatureGroupState = null;
        // A use case of undefined kind makes the group unsupported
        for (Object useCaseObj : list2) {
            // The first undefined use case ends the scan and becomes the result, so later use
            // cases are not looked at.
            CameraUseCase useCase = (CameraUseCase) useCaseObj;
            if (UseCaseKindResolver.kindOf(useCase) == UseCaseKind.UNDEFINED) {
                UnsupportedUseCase unsupportedUseCase = new UnsupportedUseCase();
                resolvedFeatureGroupState = unsupportedUseCase;
                unsupportedUseCase.unsupportedUseCase = useCase;
                VarHandle.storeStoreFence();
                break;
            }
        }
        if (resolvedFeatureGroupState == null) {
            // Required features are checked in set order, and the first one with something missing
            // becomes the result, so the group resolver never runs.
            Iterator it = set.iterator();
            while (true) {
                if (it.hasNext()) {
                    FeatureMissing missing = GroupResolver.findMissingRequirement((FeatureRequirement) it.next(), list2);
                    if (missing != null) {
                        resolvedFeatureGroupState = missing;
                        break;
                    }
                } else {
                    // Preferred features are optional: one with something missing is logged and
                    // dropped, and the rest keep their order.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : list) {
                        FeatureMissing missing2 = GroupResolver.findMissingRequirement((FeatureRequirement) obj, list2);
                        if (missing2 != null) {
                            AppHelpers.logDebug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to ".concat(missing2.toString()));
                        }
                        if (missing2 == null) {
                            arrayList.add(obj);
                        }
                    }
                    AppHelpers.logDebug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + arrayList);
                    // The resolver starts from the filtered list, 0 and
                    // EmptyApproverState.INSTANCE; a result that is none of the state types tested
                    // below reaches reportNoBranch.
                    resolvedFeatureGroupState = groupResolver.resolve(sessionConfig, arrayList, 0, EmptyApproverState.INSTANCE);
                    break;
                }
            }
        }
        if (resolvedFeatureGroupState instanceof ResolvedFeature) {
            MultiFacadeHandler featureGroup = ((ResolvedFeature) resolvedFeatureGroupState).featureGroup;
            AppHelpers.logDebug("ResolvedFeatureGroup", "resolvedFeatureGroup = " + featureGroup);
            return featureGroup;
        }
        if (resolvedFeatureGroupState instanceof UnsupportedGroup) {
            Logger.error("Feature group is not supported");
            return null;
        } else if (resolvedFeatureGroupState instanceof UnsupportedUseCase) {
            throw new IllegalArgumentException(((UnsupportedUseCase) resolvedFeatureGroupState).unsupportedUseCase + " is not supported");
        } else if (resolvedFeatureGroupState instanceof FeatureMissing) {
            FeatureMissing featureMissing = (FeatureMissing) resolvedFeatureGroupState;
            IllegalStateReporter.report(featureMissing.missing, " must be added for ", featureMissing.target);
            return null;
        } else {
            IllegalStateReporter.reportNoBranch();
            return null;
        }
    }

    /**
     * Sorts a stream size for format i into a PresetResolution and wraps it with createConfig; a
     * format with no known stream type is treated as PRIV. When i2 is 1, only the 720p and 1440p
     * sizes for the format are compared. Otherwise, feature-combination-table mode needs an exact
     * size match, and other modes compare areas with the VGA, preview and record sizes before the
     * maximum and ultra-maximum ones. A size that fits no class stays NOT_SUPPORT.
     */
    public static CameraConfig resolveResolution(int i, Size size, StreamSizeTable streamSizeTable, int i2, FeatureCombinationMode featureCombinationMode, PresetSize presetSize) {
        LinkedHashMap map = streamSizeTable.maximumSizeMap;
        StreamType streamType = (StreamType) CameraConfig.streamByValue.get(i);
        if (streamType == null) {
            streamType = StreamType.PRIV;
        }
        PresetResolution presetResolution = PresetResolution.NOT_SUPPORT;
        int width = size.getWidth();
        // Sizes are compared by pixel area, so 1280 x 720 and 960 x 960 both count as 921600 and
        // land in the same class.
        int a = size.getHeight() * width;
        int i3 = 0;
        if (i2 == 1) {
            // The comparisons use <=, so a size equal in area to the format's 720p size is
            // S720P_16_9, and anything above the 1440p area returns NOT_SUPPORT straight away.
            if (a <= SizeUtils.area((Size) streamSizeTable.s720pSizeMap.get(Integer.valueOf(i)))) {
                presetResolution = PresetResolution.S720P_16_9;
            } else if (a <= SizeUtils.area((Size) streamSizeTable.s1440pSizeMap.get(Integer.valueOf(i)))) {
                presetResolution = PresetResolution.S1440P_4_3;
            } else {
                return createConfig(streamType, presetResolution, presetSize);
            }
        } else {
            Size size2 = (Size) map.get(Integer.valueOf(i));
            if (featureCombinationMode == FeatureCombinationMode.FEATURE_COMBINATION_TABLE) {
                PresetResolution[] presetResolutionArr = CameraConfig.resolutions;
                int length = presetResolutionArr.length;
                while (true) {
                    if (i3 >= length) {
                        break;
                    }
                    PresetResolution presetResolution2 = presetResolutionArr[i3];
                    // The first entry in CameraConfig.resolutions whose size equals the stream
                    // size wins; only when none matches can an exact match with the format's
                    // maximum size give MAXIMUM.
                    if (size.equals(presetResolution2.size)) {
                        presetResolution = presetResolution2;
                        break;
                    }
                    i3++;
                }
                if (presetResolution == PresetResolution.NOT_SUPPORT && size.equals(size2)) {
                    presetResolution = PresetResolution.MAXIMUM;
                }
            } else if (a <= SizeUtils.area(streamSizeTable.vgaSize)) {
                // Thresholds are tried from the smallest class up, so a size within the VGA area
                // is VGA even though it also fits preview or record.
                presetResolution = PresetResolution.VGA;
            } else if (a <= SizeUtils.area(streamSizeTable.previewSize)) {
                presetResolution = PresetResolution.PREVIEW;
            } else if (a <= SizeUtils.area(streamSizeTable.recordSize)) {
                presetResolution = PresetResolution.RECORD;
            } else {
                Size size3 = (Size) streamSizeTable.ultraMaximumSizeMap.get(Integer.valueOf(i));
                // A format with no maximum size counts as fitting, and MAXIMUM is never picked
                // when i2 is 2. Sizes that skip it become ULTRA_MAXIMUM only if an ultra-maximum
                // size exists and covers the area; otherwise NOT_SUPPORT remains.
                if ((size2 == null || a <= size2.getWidth() * size2.getHeight()) && i2 != 2) {
                    presetResolution = PresetResolution.MAXIMUM;
                } else if (size3 != null && a <= size3.getWidth() * size3.getHeight()) {
                    presetResolution = PresetResolution.ULTRA_MAXIMUM;
                }
            }
        }
        return createConfig(streamType, presetResolution, presetSize);
    }

    /**
     * Logs the compressed-profile diagnostic at debug level unless type is 2.
     */
    @Override
    public final void logCompressedProfile() {
        switch (this.type) {
            case 2:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public final void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public final void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    /**
     * Turns an install result code into its name and logs it unless type is 2. Codes 6, 7 and 8 go
     * to the error log with the exception, and the rest go to debug. A code with no case, such as
     * 9, is logged without a name.
     */
    @Override
    public final void onResultCode(int i, Exception exc) {
        switch (this.type) {
            case 2:
                return;
            default:
                String str = "";
                switch (i) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, exc);
                    return;
                } else {
                    Log.d("ProfileInstaller", str);
                    return;
                }
        }
    }

    /**
     * Builds a typeface from a list of font spec arrays: the first array becomes the primary
     * family, and each later array that loads becomes a custom fallback in list order. If the
     * primary family loads no font, the result is null. Any exception, including one from an empty
     * list, is logged and also gives null.
     */
    public final Typeface createTypeface(Context context, List list, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily loadFontFamily = loadFontFamily((FontSpec[]) list.get(0), contentResolver);
            if (loadFontFamily == null) {
                return null;
            }
            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(loadFontFamily);
            for (int i2 = 1; i2 < list.size(); i2++) {
                FontFamily loadFontFamily2 = loadFontFamily((FontSpec[]) list.get(i2), contentResolver);
                if (loadFontFamily2 != null) {
                    customFallbackBuilder.addCustomFallback(loadFontFamily2);
                }
            }
            // The style is taken from the primary family's font closest to the style bits in i, so
            // the typeface reports that font's weight and slant.
            customFallbackBuilder.setStyle(findBestFont(loadFontFamily, i).getStyle());
            return customFallbackBuilder.build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    /**
     * Types 10, 11 and 12 describe a CreationExtras key by its hash code in lowercase hex and the
     * qualified name of its value class; for example, a hash code of 255 gives
     * CreationExtras.Key@ff followed by the name in angle brackets. Types 16, 17 and 19 give fixed
     * names, and any other type falls back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 10:
                int hashCode = hashCode();
                RadixUtils.checkRadix(16);
                String num = Integer.toString(hashCode, 16);
                return Texts.concat("CreationExtras.Key@", num, "<", ClassRefs.of(StateOwner.class).getQualifiedName(), ">");
            case 11:
                int hashCode2 = hashCode();
                RadixUtils.checkRadix(16);
                String num2 = Integer.toString(hashCode2, 16);
                return Texts.concat("CreationExtras.Key@", num2, "<", ClassRefs.of(ExtraKey.class).getQualifiedName(), ">");
            case 12:
                int hashCode3 = hashCode();
                RadixUtils.checkRadix(16);
                String num3 = Integer.toString(hashCode3, 16);
                return Texts.concat("CreationExtras.Key@", num3, "<", ClassRefs.of(Bundle.class).getQualifiedName(), ">");
            case 16:
                return "SharingStarted.Eagerly";
            case 17:
                return "SharingStarted.Lazily";
            case 19:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }
}
