/*
 * Edit command that ends the current text composition by resetting both composition bounds of the
 * buffer to -1.
 */
package unnamed;

public final class FinishComposingTextCommand implements SegmentApplier {
    @Override
    public final void apply(CursorState buffer) {
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }

    @Override
    public final int hashCode() {
        // Hash is tied to the class, matching equals, which treats every instance as equal to any
        // other.
        return ClassReflector.forClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }
}
