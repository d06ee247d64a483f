/*
 * Draws a square, rounded-corner avatar of a given size in Compose, picking one of three
 * renderings: a supplied drawable turned into a bitmap, a themed icon on the surface color, or up
 * to two initials on a background color chosen by hashing the name. AvatarContent works out change
 * bits for its arguments and fills in defaults for the image, showIcon and size slots when the
 * defaults mask asks for them. It then emits exactly one replaceable group for the chosen
 * rendering. Last, it registers a restart scope holding the final argument values so the runtime
 * can call it again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Avatar {
    /**
     * Holds nine background choices for the initials rendering, which indexes this list by name
     * hash modulo its size, so adding, removing or reordering entries changes the color every
     * existing name gets.
     */
    public static final List AVATAR_COLORS = IconsHolder.listOf(new Defaults[]{Defaults.ofColor(KeepUiKt.shiftToUpperBits(4281306971L)), Defaults.ofColor(KeepUiKt.shiftToUpperBits(4282366288L)), Defaults.ofColor(KeepUiKt.shiftToUpperBits(4281245763L)), Defaults.ofColor(KeepUiKt.shiftToUpperBits(4280250347L)), Defaults.ofColor(KeepUiKt.shiftToUpperBits(4281895933L)), Defaults.ofColor(KeepUiKt.shiftToUpperBits(4285415625L)), Defaults.ofColor(KeepUiKt.shiftToUpperBits(4290742016L)), Defaults.ofColor(KeepUiKt.shiftToUpperBits(4279991427L)), Defaults.ofColor(KeepUiKt.shiftToUpperBits(4283916394L))});

    /**
     * The defaults mask has one bit per optional argument, as used below: 8 replaces image with
     * null, 16 replaces showIcon with false and 32 replaces size with 48; changed carries the
     * caller's per-argument change bits.
     */
    public static final void AvatarContent(String name, String displayName, ChannelRef modifier, Drawable image, boolean showIcon, float size, Composer composer, int changed, int defaults) {
        ChannelRef channelRef;
        Drawable drawable;
        // Throws NullPointerException at once for a null name, before any group is started,
        // because name is hashed and read later.
        name.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(606249636);
        int dirtyBase;
        // When the caller left name's bits unset, the composer compares name with its last
        // recorded value and stores 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirtyBase = (composerImpl.changed(name) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composerImpl.changed(displayName) ? 32 : 16;
        }
        int dirty = dirtyBase | 384;
        int imageDefault = defaults & 8;
        // A defaulted image gets its slot bits set outright, so the passed argument is never
        // compared.
        if (imageDefault != 0) {
            dirty = dirtyBase | 3456;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(image) ? 2048 : 1024;
        }
        int showIconDefault = defaults & 16;
        if (showIconDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(showIcon) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            // A defaulted size records the unchanged bit without calling changedFloat, so a
            // caller's size is ignored for skipping whenever bit 32 is set.
            dirty |= (defaults & 32) == 0 && composerImpl.changedFloat(size) ? 131072 : 65536;
        }
        // The mask comparison lets the composer skip the whole body when every checked argument is
        // marked unchanged and skipping is allowed.
        if (composerImpl.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            composerImpl.startDefaults();
            // When bit 1 of changed is set and the composer is not skipping, the defaults group is
            // skipped and the passed values are kept.
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                channelRef = modifier;
                drawable = image;
            } else {
                // Resolves defaults in the order of the mask bits: image becomes null, showIcon
                // false, and size 48.
                drawable = imageDefault != 0 ? null : image;
                showIcon = showIconDefault != 0 ? false : showIcon;
                if ((defaults & 32) != 0) {
                    size = 48.0f;
                }
                channelRef = SpacerColor.DEFAULT;
            }
            composerImpl.endDefaults();
            // All three renderings clip to the same 8-radius rounded shape, so avatars look alike
            // whatever their content.
            CornerShape rounded = ShapeFactory.rounded(8.0f);
            // Converts size into whole pixels with the current density so the bitmap is rasterized
            // at the pixel size it will be drawn.
            int roundToPx = ((DensityConverter) composerImpl.consume(Key3.LocalDensity)).roundToPx(size);
            if (drawable != null) {
                composerImpl.startReplaceableGroup(445766871);
                // The remembered bitmap is keyed on both the drawable and the pixel size, so it is
                // rasterized again only when either changes; EMPTY means nothing was stored yet on
                // first composition.
                boolean invalid = composerImpl.changed(drawable) | composerImpl.changed(roundToPx);
                Object remember = composerImpl.rememberedValue();
                if (invalid || remember == ComposerEmpty.EMPTY) {
                    Bitmap bitmap = Coroutines.toBitmap(drawable, roundToPx, roundToPx);
                    remember = new BitmapImage(bitmap);
                    composerImpl.updateRememberedValue(remember);
                }
                ContinuationIntercepted.Image((BitmapImage) remember, null, ContinuationIntercepted.clip(SizeModifiers.size(channelRef, size), rounded), composerImpl, 48);
                composerImpl.endReplaceableGroup();
            } else {
                // Both node-building branches use the same node factory; the drawable branch
                // instead delegates to Image.
                ValueProvider3 factory = UiConstants.constructor;
                if (showIcon) {
                    composerImpl.startReplaceableGroup(446121883);
                    ChannelRef clipped = ContinuationIntercepted.clip(SizeModifiers.size(channelRef, size), rounded);
                    // The icon sits on the theme's surface color, unlike the initials branch,
                    // which uses a name-derived color.
                    ChannelRef background = Backgrounds.background(clipped, ((ThemeHolder) composerImpl.consume(LocalContext.KEY)).surface, ContinuationIntercepted.DEFAULT_SHAPE);
                    LayoutPolicy last = BoxMeasurePolicies.rememberBoxMeasurePolicy(KeepSignPolicyHelper.CENTER, false);
                    int nodeKey = Long.hashCode(composerImpl.getCompoundKeyHash());
                    LocalScopeMap compositionLocalScope = composerImpl.currentCompositionLocalScope();
                    ChannelRef materialize = ComposedModifierKt.materializeModifier(composerImpl, background);
                    composerImpl.startReusableNode();
                    // A node is created only while inserting new content; on recomposition the
                    // existing node is reused and only the setters below update it.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, last);
                    NodeUpdater.set(composerImpl, UiConstants.setLocalMap, compositionLocalScope);
                    NodeUpdater.set(composerImpl, UiConstants.setCompositeKeyHash, nodeKey);
                    NodeUpdater.set(composerImpl, UiConstants.setModifier, materialize);
                    PathStyle create = Position.create();
                    String stringResource = StringResources.stringResource(R.string.user_chooser_nip46_remote_signer, composerImpl);
                    long j = ((ThemeHolder) composerImpl.consume(LocalContext.KEY)).contentColor;
                    // The icon is drawn at 60 percent of the avatar size, so a 48 avatar gets a
                    // 28.8 icon centered by the box policy.
                    IconView.Icon(create, stringResource, SizeModifiers.size(SpacerColor.DEFAULT, 0.6f * size), j, composerImpl, 0, 0);
                    composerImpl.endNode();
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(446709302);
                    ChannelRef clipped2 = ContinuationIntercepted.clip(SizeModifiers.size(channelRef, size), rounded);
                    // Clearing the sign bit keeps the modulo non-negative; for example
                    // "ab".hashCode() is 3105, and 3105 % 9 gives index 0.
                    int colorIndex = name.hashCode() & 0x7fffffff;
                    List list = AVATAR_COLORS;
                    ChannelRef background2 = Backgrounds.background(clipped2, ((Defaults) list.get(colorIndex % list.size())).value, ContinuationIntercepted.DEFAULT_SHAPE);
                    LayoutPolicy last2 = BoxMeasurePolicies.rememberBoxMeasurePolicy(KeepSignPolicyHelper.CENTER, false);
                    int nodeKey2 = Long.hashCode(composerImpl.getCompoundKeyHash());
                    LocalScopeMap compositionLocalScope2 = composerImpl.currentCompositionLocalScope();
                    ChannelRef materialize2 = ComposedModifierKt.materializeModifier(composerImpl, background2);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, last2);
                    NodeUpdater.set(composerImpl, UiConstants.setLocalMap, compositionLocalScope2);
                    NodeUpdater.set(composerImpl, UiConstants.setCompositeKeyHash, nodeKey2);
                    NodeUpdater.set(composerImpl, UiConstants.setModifier, materialize2);
                    String trimmed;
                    // A display name that is null, blank after trimming, or equal to "Unknown" in
                    // any letter case counts as missing, so trimmed is null.
                    if (displayName == null || (trimmed = StringOps.trim(displayName).toString()) == null || StringOps.isBlank(trimmed)
                            || trimmed.equalsIgnoreCase("Unknown")) {
                        trimmed = null;
                    }
                    String initials;
                    if (trimmed != null) {
                        // Split the display name on whitespace runs
                        Pattern pattern = Pattern.compile("\\s+");
                        StringOps.checkLimit(0);
                        Matcher matcher = pattern.matcher(trimmed);
                        Iterable parts;
                        // With no whitespace in the trimmed name, the single piece is the whole
                        // name.
                        if (!matcher.find()) {
                            parts = IconsHolder.singletonListOf(trimmed.toString());
                        } else {
                            ArrayList pieces = new ArrayList<>(10);
                            int start = 0;
                            // Collects the text before each whitespace run and then the tail after
                            // the last one, so "ada  lovelace" splits into "ada" and "lovelace".
                            do {
                                pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                            parts = pieces;
                        }
                        ArrayList arrayList = new ArrayList();
                        // Drops any blank pieces before counting words.
                        for (Object obj : parts) {
                            if (!StringOps.isBlank((String) obj)) {
                                arrayList.add(obj);
                            }
                        }
                        // With two or more words the initials are the first characters of the
                        // first two words, so "Jean Paul Sartre" gives "JP" and later words are
                        // ignored.
                        if (arrayList.size() >= 2) {
                            CharSequence firstWord = (CharSequence) arrayList.get(0);
                            if (firstWord.length() == 0) {
                                Errors.fail("Char sequence is empty.");
                                return;
                            }
                            char firstChar = firstWord.charAt(0);
                            CharSequence secondWord = (CharSequence) arrayList.get(1);
                            if (secondWord.length() == 0) {
                                Errors.fail("Char sequence is empty.");
                                return;
                            }
                            initials = ("" + firstChar + secondWord.charAt(0)).toUpperCase(Locale.ROOT);
                        } else {
                            // A single-word display name goes through StringOps.take with 2;
                            // Locale.ROOT keeps upper-casing the same whatever the device locale.
                            initials = StringOps.take(2, trimmed).toUpperCase(Locale.ROOT);
                        }
                    } else {
                        // Without a usable display name, the initials come from name after
                        // StringOps.removePrefix strips "nip46:".
                        initials = StringOps.take(2, StringOps.removePrefix(name, "nip46:")).toUpperCase(Locale.ROOT);
                    }
                    ShareCommand share = ((TypographyHolder) composerImpl.consume(LocalTypography.KEY)).titleMedium;
                    // Initials are drawn in the theme's titleMedium style with the
                    // Defaults.FOREGROUND color, centered by the box policy.
                    TextComposable.Text(initials, null, Defaults.FOREGROUND, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, share, composerImpl, 384, 0, 131066);
                    composerImpl.endNode();
                    composerImpl.endReplaceableGroup();
                }
            }
        } else {
            // When skipped, the passed modifier and image are kept so the restart scope below
            // records them.
            composerImpl.skipToGroupEnd();
            channelRef = modifier;
            drawable = image;
        }
        ScopeUpdateScope end = composerImpl.endRestartGroup();
        // endRestartGroup returns null when no restart scope is needed; otherwise the captured
        // arguments let the runtime call this method again with the same values and masks.
        if (end != null) {
            AvatarUpdate updateScope = new AvatarUpdate();
            updateScope.name = name;
            updateScope.displayName = displayName;
            updateScope.modifier = channelRef;
            updateScope.image = drawable;
            updateScope.showIcon = showIcon;
            updateScope.size = size;
            updateScope.changed = changed;
            updateScope.defaults = (byte) defaults;
            // The fence makes the scope's field writes visible before the scope is handed to the
            // runtime, which may read it on another thread.
            VarHandle.storeStoreFence();
            end.updateScope(updateScope);
        }
    }
}
