/*
 * Hands a completer to a surface as either its termination completer or its close completer,
 * chosen by the mode byte. It returns a label that names the surface.
 */
package unnamed;

public final class SurfaceCloseCallback implements CompleterAction {
    public OutputConfig surface;
    public final byte switchingField;

    public SurfaceCloseCallback(byte b) {
        this.switchingField = b;
    }

    @Override
    public final Object complete(final CompleterRef completer) {
        switch (this.switchingField) {
            case 0:
                // Mode 0 sets the termination completer and every other mode sets the close
                // completer. Each write happens under the surface's lock.
                synchronized (this.surface.lock) {
                    this.surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + this.surface + ")";

            default:
                synchronized (this.surface.lock) {
                    this.surface.closeCompleter = completer;
                }
                return "DeferrableSurface-close(" + this.surface + ")";
        }
    }
}
