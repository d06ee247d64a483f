/*
 * Layout listener that redraws the preview view and reads its viewport again only when the view's
 * width or height changed. A move that keeps the same size is ignored.
 */
package unnamed;

import android.view.View;

public final class ViewportLayoutListener implements View.OnLayoutChangeListener {
   public CameraPreviewView viewport;

   @Override
   public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      CameraPreviewView previewView = this.viewport;
      boolean widthUnchanged = right - left == oldRight - oldLeft;
      boolean heightUnchanged = bottom - top == oldBottom - oldTop;
      if (!widthUnchanged || !heightUnchanged) {
         previewView.redraw();
         ThreadChecks.checkMainThread();
         previewView.getViewPort();
      }
   }
}
