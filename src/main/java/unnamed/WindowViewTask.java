/*
 * Performs one of five tasks on the qc in view, chosen by the fixed kind: registering the view
 * once attached, reading a Boolean state, building a locale list, reacting to a hover or scroll
 * event, or re-laying out child views. view must be set before a() is called, since every branch
 * reads it. Kinds 1 and 2 return the Boolean and a y82; all other kinds return ta4.a.
 */
package unnamed;

import android.os.LocaleList;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public final class WindowViewTask implements zi1 {
    public qc view;
    public final byte kind;

    public WindowViewTask(byte b) {
        this.kind = b;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                if (this.view.isAttachedToWindow()) {
                    // D1 is set before the reflective lookup, so the hc callback is built and
                    // tried only while D1 is null, even if registration then fails.
                    if (qc.D1 == null) {
                        hc hc1 = new hc((byte) 0);
                        qc.D1 = hc1;
                        // The saved policy is restored after the try whether or not the lookup
                        // threw, since every Throwable is caught. LAX applies only while the
                        // method is still being looked up.
                        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                        try {
                            if (qc.A1 == null) {
                                qc.A1 = Class.forName("android.os.SystemProperties");
                            }
                            Method method2 = qc.B1;
                            if (method2 == null) {
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                                Class cls = qc.A1;
                                if (cls != null) {
                                    method2 = cls.getDeclaredMethod("addChangeCallback", new Class[]{Runnable.class});
                                } else {
                                    method2 = null;
                                }
                                qc.B1 = method2;
                            }
                            if (method2 != null) {
                                method2.invoke(null, new Object[]{hc1});
                            }
                        } catch (Throwable unused) {
                        }
                        StrictMode.setVmPolicy(vmPolicy);
                    }
                    fl2 registry = qc.C1;
                    qc qcVar = this.view;
                    // Every attached call adds the view to the shared C1 under its monitor, not
                    // just the first.
                    synchronized (registry) {
                        registry.a(qcVar);
                    }
                }
                return ta4.a;
            }
            case 1: {
                Boolean bool = (Boolean) this.view.l0.getValue();
                // getClass makes a null value fail with NullPointerException instead of being
                // returned.
                bool.getClass();
                return bool;
            }
            case 2: {
                z82 locales = z82.a(this.view.getConfiguration().getLocales());
                // If the configuration gives zero locales, LocaleList.getDefault() is used
                // instead. Each entry is then wrapped in an x82.
                if (locales.a.a.isEmpty()) {
                    locales = z82.a(LocaleList.getDefault());
                }
                LocaleList localeList = locales.a.a;
                int size = localeList.size();
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(new x82(Objects.requireNonNull(localeList.get(i))));
                }
                return new y82(arrayList);
            }
            case 3: {
                MotionEvent motionEvent = this.view.f1;
                if (motionEvent != null) {
                    // 7, 8 and 9 are MotionEvent ACTION_HOVER_MOVE, ACTION_SCROLL and
                    // ACTION_HOVER_ENTER. Only such an event with button state 0 stores the uptime
                    // in g1 and posts n1.
                    boolean contains = kw1.u(new Integer[]{9, 7, 8}).contains(Integer.valueOf(motionEvent.getActionMasked()));
                    MotionEvent motionEvent2 = view.f1;
                    boolean z1 = false;
                    if (motionEvent2 != null && motionEvent2.getButtonState() == 0) {
                        z1 = true;
                    }
                    if (contains && z1) {
                        qc qcVar2 = view;
                        qcVar2.g1 = SystemClock.uptimeMillis();
                        qcVar2.post(qcVar2.n1);
                    }
                }
                // t1.a() runs whether or not a stored event matched.
                view.t1.a();
                return ta4.a;
            }
            default: {
                // Only children that are zi instances and report a pending layout request are laid
                // out again at their current bounds.
                ViewGroup group = this.view.I0;
                if (group != null) {
                    int i2 = 0;
                    for (int childCount = group.getChildCount(); i2 < childCount; i2++) {
                        View view2 = group.getChildAt(i2);
                        boolean z2 = view2 instanceof zi;
                        View child = view2;
                        if (!z2) {
                            child = null;
                        }
                        if (child != null && child.isLayoutRequested()) {
                            child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                        }
                    }
                }
                return ta4.a;
            }
        }
    }
}
