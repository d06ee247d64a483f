/*
 * An output configuration that supplies its Surface through a future, in one of two forms set by
 * the constructor. One form wraps a given Surface via ComposeUtils.immediateFuture and uses the
 * caller's image format. The other returns a request controller's surfaceFuture and always passes
 * format 34.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceProvider extends OutputConfig {
    public final byte kind;
    public final Object source;

    @Override
    public final PendingFuture createFuture() {
        switch (kind) {
            case 0:
                return ComposeUtils.immediateFuture((Surface) source);
            default:
                return ((SurfaceRequestController) source).surfaceFuture;
        }
    }

    public SurfaceProvider(Surface sourceSurface, Size surfaceSize, int imageFormat) {
        super(imageFormat, surfaceSize);
        this.kind = 0;
        this.source = sourceSurface;
    }

    public SurfaceProvider(SurfaceRequestController requestController, Size surfaceSize) {
        super(34, surfaceSize);
        this.kind = 1;
        this.source = requestController;
    }
}
