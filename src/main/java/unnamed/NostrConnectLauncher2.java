/*
 * Callback whose behaviour depends on the kind byte fixed at construction. Kind 0 treats the
 * result as a URI, publishes it with a random id and a timestamp in
 * NostrConnectActivity.pendingHandoff, and starts that activity with the same id as an extra. Any
 * other kind treats the result as an optional message and shows it in a toast. Both paths set
 * resultState to false and return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import io.privkey.keep.nip46.NostrConnectActivity;

import java.lang.invoke.VarHandle;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class NostrConnectLauncher2
    implements ResultCallback {
  public Context context;
  public MutableState resultState;
  public final byte kind;

  public NostrConnectLauncher2(byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object onResult(Object value) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        Context context = this.context;
        final MutableState visible = this.resultState;
        String uri = (String) value;
        uri.getClass();
        AtomicReference pendingRef = NostrConnectActivity.pendingHandoff;
        context.getClass();
        String handoff = UUID.randomUUID().toString();
        handoff.getClass();
        AtomicReference atomicRef = NostrConnectActivity.pendingHandoff;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        FileEntry entry = new FileEntry();
        entry.id = handoff;
        entry.uri = uri;
        entry.createdAt = elapsedRealtime;
        // The fence orders the entry's field writes before the entry is published through the
        // atomic reference.
        VarHandle.storeStoreFence();
        atomicRef.set(entry);
        Intent intent = new Intent(context, NostrConnectActivity.class).putExtra("io.privkey.keep.nip46.NOSTRCONNECT_HANDOFF", handoff);
        intent.getClass();
        context.startActivity(intent);
        visible.setValue(Boolean.FALSE);
        return unit;
      }
      default: {
        Context context = this.context;
        final MutableState visible = this.resultState;
        String msg = (String) value;
        visible.setValue(Boolean.FALSE);
        if (msg != null) {
          // Duration 1 is Toast.LENGTH_LONG; a null message still sets the state to false but
          // shows no toast.
          Toast.makeText(context, msg, 1).show();
        }
        return unit;
      }
    }
  }
}
