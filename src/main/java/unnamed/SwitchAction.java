/*
 * Runs source.a() and then returns a value read from target, with mode picking which one. Modes 0,
 * 1 and 7 return AppScreenKt.getActiveCipher(target). Every other value, including any not listed,
 * returns target.current().
 */
package unnamed;

public final class SwitchAction implements zi1 {
    public final byte mode;
    public final zi1 source;
    public final ShareManager target;

    public SwitchAction(zi1 zi, ShareManager of1, byte b) {
        this.mode = b;
        this.source = zi;
        this.target = of1;
    }

    @Override
    public final Object a() {
        // source.a() always runs first and its result is dropped, so its effects happen before
        // target is read. If it throws, target is never called.
        switch (this.mode) {
            case 0: {
                this.source.a();
                return AppScreenKt.getActiveCipher(this.target);
            }
            case 1: {
                this.source.a();
                return AppScreenKt.getActiveCipher(this.target);
            }
            case 2: {
                this.source.a();
                return target.current();
            }
            case 3: {
                this.source.a();
                return target.current();
            }
            case 4: {
                this.source.a();
                return target.current();
            }
            case 5: {
                this.source.a();
                return target.current();
            }
            case 6: {
                this.source.a();
                return target.current();
            }
            case 7: {
                this.source.a();
                return AppScreenKt.getActiveCipher(this.target);
            }
            default: {
                this.source.a();
                return target.current();
            }
        }
    }
}
