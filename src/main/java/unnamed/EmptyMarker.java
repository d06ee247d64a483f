/*
 * Shared marker constant that wraps its own newly created Object.
 */
package unnamed;

public final class EmptyMarker extends MarkerBase {
    public static final EmptyMarker EMPTY = new EmptyMarker(new Object());

    public EmptyMarker(Object obj) {
        super(obj);
    }
}
