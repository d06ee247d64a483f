/*
 * Builds a table with one slot per HandleKind constant and puts case numbers 1, 2 and 3 in slots
 * 0, 1 and 2. Each write has its own NoSuchFieldError guard, so a missing HandleKind.Cursor leaves
 * only that slot at 0.
 */
package unnamed;

public abstract class CursorTypeMap {
    public static final int[] $SwitchMap$unnamed$zm1;

    static {
        int[] is = new int[HandleKind.values().length];
        try {
            HandleKind kind = HandleKind.Cursor;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HandleKind kind = HandleKind.Cursor;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HandleKind kind = HandleKind.Cursor;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$zm1 = is;
    }
}
