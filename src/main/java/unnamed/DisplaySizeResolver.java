/*
 * Works out a landscape preview size from the device's displays, bounded by area and adjusted by
 * two camera quirks. The constructor loads both quirks and registers a display listener that holds
 * a reference to this resolver. findDisplay loads the display array once under lock and picks the
 * largest display. getPreviewSize turns that display's size into the result. getCachedPreviewSize
 * computes the size once under the same lock and then returns the stored value.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Arrays;
import java.util.Locale;

public final class DisplaySizeResolver {
    /**
     * Areas: MAX is 1920x1080 = 2,073,600, MIN is 320x240 = 76,800 and DEFAULT is 640x480 =
     * 307,200.
     */
    public static final Size MAX_SIZE;
    public static final Size MIN_SIZE;
    public static final Size DEFAULT_SIZE;

    public static final Dispatcher3 cache;

    /**
     * Null until the first findDisplay call, which fills it under lock.
     */
    public volatile Display[] displays;
    /**
     * Set only by getCachedPreviewSize and then returned on every later call.
     */
    public volatile Size cachedSize;

    public final Context context;
    public final DelegatingHolder cropQuirkHolder;
    public final MultiFacadeHandler smallDisplayHolder;
    public final DisplayManager displayManager;
    public final Object lock;

    static {
        Size size = new Size(1920, 1080);
        MAX_SIZE = size;
        Size size2 = new Size(320, 240);
        MIN_SIZE = size2;
        Size size3 = new Size(640, 480);
        DEFAULT_SIZE = size3;
        cache = new Dispatcher3((byte) 16);
    }

    public static volatile DisplaySizeResolver instance;

    public DisplaySizeResolver(final Context context) {
        DelegatingHolder holder;
        MultiFacadeHandler holder2;

        this.context = context;
        holder = new DelegatingHolder((byte) 2);
        // Holds the result of the quirk lookup; getPreviewSize treats null as the quirk being
        // absent.
        holder.value = mz0.a().b(ExtraCroppingQuirk.class);
        cropQuirkHolder = holder;
        holder2 = new MultiFacadeHandler((byte) 13);
        holder2.value = mz0.a().b(SmallDisplaySizeQuirk.class);
        smallDisplayHolder = holder2;
        lock = new Object();

        final Object displayService;
        final DisplayChangeListener listener;

        listener = new DisplayChangeListener((byte) 0);
        listener.owner = this;

        // "display" is the service name of the DisplayManager.
        displayService = context.getSystemService("display");

        displayManager = (DisplayManager) displayService;
        // The Handler on the main looper makes the listener's callbacks run on the main thread.
        displayManager.registerDisplayListener(listener, new Handler(Looper.getMainLooper()));
    }

    public final Size getPreviewSize() {
        Display display;
        Size size;
        int area;
        SmallDisplaySizeQuirk quirk;
        Size size2;
        ExtraCroppingQuirk quirk2;
        Size targetSize;

        // Passing false picks the largest display whatever its state.
        display = findDisplay(false);
        size = ComposeHelpers2.getDisplaySize(context, display);

        area = SizeUtils.area(size);
        // A size below 76,800 pixels, such as 300x200 = 60,000, is replaced by the quirk's entry
        // for the upper-cased device model, or by 640x480 when there is no quirk or no entry.
        if (area < SizeUtils.area(DisplaySizeResolver.MIN_SIZE)) {
            quirk = (SmallDisplaySizeQuirk) smallDisplayHolder.value;
            size2 = quirk != null ? (Size) SmallDisplaySizeQuirk.a.get(Build.MODEL.toUpperCase(Locale.ROOT)) : null;
            size = size2 != null ? size2 : DisplaySizeResolver.DEFAULT_SIZE;
        }

        // Forces landscape: 1080x1920 becomes 1920x1080.
        if (size.getHeight() > size.getWidth()) {
            size = new Size(size.getHeight(), size.getWidth());
        }

        // The clamp compares areas only: 2560x1440 = 3,686,400 becomes 1920x1080, while a narrow
        // 3000x500 = 1,500,000 is kept.
        if (SizeUtils.area(DisplaySizeResolver.MAX_SIZE) < SizeUtils.area(size)) {
            size = DisplaySizeResolver.MAX_SIZE;
        }

        // A crop-quirk size with a larger area than the clamped size is returned as is, so the
        // result can be larger than MAX_SIZE.
        quirk2 = (ExtraCroppingQuirk) cropQuirkHolder.value;
        if (quirk2 != null) {
            targetSize = ExtraCroppingQuirk.b(StreamType.PRIV);
            if (targetSize != null) {
                if (targetSize.getWidth() * targetSize.getHeight() > size.getWidth() * size.getHeight()) {
                    return targetSize;
                }
            }
        }

        return size;
    }

    public final Display findDisplay(boolean needSized) {
        Display[] displays;
        int length;
        int index;
        Display candidate;
        Size candidateSize;
        int candidateArea;
        Display largestActive;
        Display largestAny;
        int maxActiveArea;
        int maxAnyArea;

        // The lock makes concurrent first calls fetch and store the display array only once.
        synchronized (lock) {
            displays = this.displays;
            if (displays == null) {
                Display[] displayList = displayManager.getDisplays();
                this.displays = displayList;
                displays = displayList;
            }
        }

        length = displays.length;

        // A single display is returned without measuring it or checking its state.
        if (length == 1) {
            return displays[0];
        } else {

            largestAny = null;
            maxAnyArea = -1;
            largestActive = null;
            maxActiveArea = -1;

            // Tracks the largest display overall and the largest whose state is not off; the
            // strict > keeps the earlier display on a tie.
            for (index = 0; index < length; index = index + 1) {
                candidate = displays[index];
                candidateSize = ComposeHelpers2.getDisplaySize(context, candidate);
                candidateArea = candidateSize.getWidth() * candidateSize.getHeight();

                if (candidateArea > maxAnyArea) {
                    largestAny = candidate;
                    maxAnyArea = candidateArea;
                }

                // State 1 is Display.STATE_OFF
                if (candidate.getState() != 1 && candidateArea > maxActiveArea) {
                    largestActive = candidate;
                    maxActiveArea = candidateArea;
                }
            }

            // When needSized is true, the largest display that is not off wins, if there is one.
            if (needSized && largestActive != null) {
                largestAny = largestActive;
            }

            if (largestAny != null) {
                return largestAny;
            }

            // Any display has an area of at least 0, which beats -1, so this path is reached only
            // when the array is empty.
            IllegalStateReporter.report("No displays found from ", Arrays.toString(displays), "!");
            return null;
        }
    }

    public final Size getCachedPreviewSize() {
        // findDisplay locks the same object again inside getPreviewSize; Java monitors are
        // reentrant, so that nested lock does not block.
        synchronized (lock) {
            if (cachedSize != null) {
                return cachedSize;
            } else {
                cachedSize = getPreviewSize();
                return cachedSize;
            }
        }
    }

}
