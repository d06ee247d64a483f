/*
 * Logs whether a PixelCopy request succeeded, including the error code on failure, and then
 * releases the semaphore so a thread waiting on the copy can continue.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public Semaphore semaphore;

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        final Semaphore semaphore = this.semaphore;
        String tag = "SurfaceViewImpl";
        if (copyResult == PixelCopy.SUCCESS) {
            AppHelpers.logDebug(tag, "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("PreviewView.SurfaceViewImplementation.getBitmap() failed with error ");
            builder.append(copyResult);
            AppHelpers.logError(tag, builder.toString());
        }
        // Released after either log call, whether or not the copy succeeded.
        semaphore.release();
    }
}
