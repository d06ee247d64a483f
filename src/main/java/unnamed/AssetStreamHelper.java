/*
 * Keeps Object-typed fields that three independent operations cast to the types they need, so each
 * one works only when the fields hold those types. refresh caches a CachedSource built from the
 * constructor's text, style, density and config, keyed by layout direction. openAssetStream opens
 * an asset through its file descriptor and returns null when the asset is missing. reportError
 * posts an error code and exception to the executor field.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class AssetStreamHelper {
   public Object cachedSource;
   public Serializable key;
   public Object executor;
   public Object callback;
   public boolean flag;
   public Object policy;
   public Object config;

   public AssetStreamHelper(AnnotatedText executor, TextStyle callback, boolean flag, DensityConverter policy, LayoutConfig config) {
      this.executor = executor;
      this.callback = callback;
      this.flag = flag;
      this.policy = policy;
      this.config = config;
   }

   public final void refresh(LayoutDirection direction) {
      CachedSource source = (CachedSource) this.cachedSource;
      // Rebuild when nothing is cached, the direction changed or the cached value is stale.
      if (source == null || direction != (LayoutDirection) this.key || source.needsRefresh()) {
         this.key = direction;
         AnnotatedText text = (AnnotatedText) this.executor;
         TextStyle style = Intrinsics2.resolveForDirection((TextStyle) this.callback, direction);
         DensityConverter density = (DensityConverter) this.policy;
         LayoutConfig layoutConfig = (LayoutConfig) this.config;
         boolean enabled = this.flag;
         source = new CachedSource(text, style, EmptyApproverState.EMPTY, density, layoutConfig, enabled);
      }
      this.cachedSource = source;
   }

   public final FileInputStream openAssetStream(AssetManager manager, String s) throws IOException {
      try {
         return manager.openFd(s).createInputStream();
      } catch (FileNotFoundException e) {
         String message = e.getMessage();
         // Only a message containing "compressed" triggers the callback. Any other missing-file
         // case just returns null, so callers must check for null.
         if (message != null && message.contains("compressed")) {
            ((ProfileInstallerCallback) this.callback).onCompressed();
         }

         return null;
      }
   }

   public final void reportError(int code, IOException e) {
      Executor executor = (Executor) this.executor;
      ErrorTask task = new ErrorTask((byte) 0);
      task.owner = this;
      // The code is narrowed to a byte, so values outside -128..127 wrap; for example, 300 becomes
      // 44.
      task.code = (byte) code;
      task.error = e;
      // Orders the field writes before the task is handed to the executor, which may run it on
      // another thread.
      VarHandle.storeStoreFence();
      executor.execute(task);
   }

   public AssetStreamHelper() {}
}
