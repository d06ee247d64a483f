/*
 * When a release result arrives, tears down one SurfaceTexture and Surface pair and removes the
 * texture from the shared texture map.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.Map;
import java.util.Objects;

public final class SurfaceTextureConsumer implements ResultConsumer {
    public SurfaceManager owner;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    @Override
    public final void accept(Object obj) {
        SurfaceManager owner = this.owner;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        ReleaseResult result = (ReleaseResult) obj;
        // Clears the frame listener before the texture and surface are released. The argument is
        // only cast and is never read.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // requireNonNull throws when textureMap holds no map, and in that case the owner is never
        // notified.
        Map map = (Map) SurfaceManager.textureMap.get();
        Objects.requireNonNull(map);
        map.remove(surfaceTexture);
        owner.onTextureReleased();
    }
}
