/*
 * Base class that supplies default answers for a service's optional hooks. Connection, request,
 * response, session and event handling are left to subclasses as abstract methods. By default the
 * lifecycle and compose hooks do nothing, retry, cancel and auto-start are off, there is no error
 * handler, and the timeout is 1000 ms.
 */
package unnamed;

import java.util.Set;

public abstract class ServiceDefaults {
   public void onStart() {
   }

   public boolean isDebugEnabled() {
      // Reads the current value of Recomposer.DEBUG on every call instead of caching it, so later
      // changes are seen.
      return (Boolean) Recomposer.DEBUG.get();
   }

   public boolean isRetryable() {
      return false;
   }

   public boolean isCancellable() {
      return false;
   }

   public long getTimeoutMillis() {
      return 1000L;
   }

   public ErrorHandler getErrorHandler() {
      return null;
   }

   public PersistentHashMap getDispatcher() {
      return ItemDefaults.DEFAULT;
   }

   public boolean isAutoStart() {
      return false;
   }

   public void registerFilters(Set filters) {
   }

   public void onComposeStart(Composer2 composer) {
   }

   public void onStop() {
   }

   public void onComposeEnd(Composer2 composer) {
   }

   public abstract Deferred resolveTarget(SwitchTask target);

   public abstract void onConnect(Recomposable recomposable, SuspendFunction2 block);

   public abstract void onReset(Recomposable recomposable);

   public abstract CoroutineContext getConfig();

   public abstract void onClose(Recomposable recomposable);

   public abstract SessionHandle createSession(SessionConfig config);

   public abstract ArrayTableData onRequest(Recomposable recomposable, RequestPayload payload, SuspendFunction2 block);

   public abstract ArrayTableData onResponse(Recomposable recomposable, RequestPayload payload, ArrayTableData data);

   public abstract void onDisconnect(Recomposable recomposable);

   public abstract void onEvent(ScopeUpdate update);
}
