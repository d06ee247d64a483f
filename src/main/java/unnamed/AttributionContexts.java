/*
 * Returns an application-level Context that carries the caller's attribution tag, and on API 34
 * and above also passes through k1.a. Each result is cached behind a WeakReference, keyed by the
 * application context hash, a device id and the tag. Every lookup and insert runs under LOCK, so
 * concurrent callers with one key share one instance while it stays reachable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class AttributionContexts {
  public static final Object LOCK = new Object();

  public static final HashMap contextCache = new HashMap();

  public static Context getAttributionContext(Context context) {
    Context applicationContext = context.getApplicationContext();
    int hashCode = context.getApplicationContext().hashCode();
    int i = Build.VERSION.SDK_INT;
    // Below API 34 the device part of the key is always 0, so keys differ only by app context hash
    // and tag.
    int deviceId = i >= 34 ? k1.f(context) : 0;
    Object[] args = new Object[3];
    String attributionTag = context.getAttributionTag();
    args[0] = Integer.valueOf(hashCode);
    args[1] = Integer.valueOf(deviceId);
    args[2] = attributionTag;
    // Cache key: application context, device id and attribution tag.
    String str = String.format("%d-%d-%s", args);
    synchronized (LOCK) {
      HashMap map = contextCache;
      Reference reference = (WeakReference) map.get(str);
      Context context2 = reference != null ? (Context) reference.get() : null;
      // A missing entry and a cleared reference are handled the same way: the key is dropped and a
      // new context is built.
      if (context2 == null) {
        map.remove(str);
      } else {
        return context2;
      }
      if (i >= 34) {
        applicationContext = k1.a(applicationContext, k1.f(context));
      }
      String attributionTag2 = context.getAttributionTag();
      // A new attribution context is made only when the tags differ, so a matching tag reuses
      // applicationContext itself.
      if (!Objects.equals(attributionTag2, applicationContext.getAttributionTag())) {
        applicationContext = applicationContext.createAttributionContext(attributionTag2);
      }
      map.put(str, new WeakReference(applicationContext));
      return applicationContext;
    }
  }
}
