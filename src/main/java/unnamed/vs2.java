/*
 * Describes an action through its icon, title, PendingIntent, extras and remote inputs. All fields
 * are final except icon, iconId and enabled. The constructor records a numeric icon id only when
 * the icon resolves to type 2. It sets generated replies and enabled to true whatever the
 * arguments are.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class vs2 {
    public boolean enabled;
    public final RemoteInputSpec[] remoteInputs;
    public IconCompat icon;
    public final PendingIntent intent;
    public final boolean allowGeneratedReplies;
    public int iconId;
    public final boolean contextual;
    public final Bundle extras;
    public final CharSequence title;

    public vs2(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, RemoteInputSpec[] remoteInputArr, boolean isContextual) {
        this.enabled = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int i = iconCompat.a;
            // The type comes from a, unless a is -1, in which case the wrapped platform Icon
            // reports it. Any other type leaves iconId at 0.
            if ((i == -1 ? ((Icon) iconCompat.b).getType() : i) == 2) {
                this.iconId = iconCompat.b();
            }
        }
        // The title is stored after passing through TextUtils2.limit, not as it was given.
        this.title = TextUtils2.limit(charSequence);
        this.intent = pendingIntent;
        this.extras = bundle;
        this.remoteInputs = remoteInputArr;
        this.allowGeneratedReplies = true;
        this.enabled = true;
        this.contextual = isContextual;
    }
}
