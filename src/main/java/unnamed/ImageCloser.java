/*
 * Image consumer that closes the held ImageProxy whenever accept runs, whatever image it is given.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloser implements ImageConsumer {
    public ImageProxy imageHolder;
    public final byte type;

    public ImageCloser(byte b) {
        this.type = b;
    }

    @Override
    public final void accept(ClosedImage closedImage) {
        // Every type behaves the same, and imageHolder must be set before accept is called.
        switch (this.type) {
            case 0: {
                int i = ImageProcessingUtil.a;
                this.imageHolder.close();
                return;
            }
            default: {
                int i = ImageProcessingUtil.a;
                this.imageHolder.close();
                return;
            }
        }
    }
}
