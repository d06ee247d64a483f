/*
 * Insets builder subclass that adds only an empty constructor and a state-taking constructor.
 */
package unnamed;

public class InsetsAwareBehavior extends InsetsBuilder {
    public InsetsAwareBehavior() {
    }

    public InsetsAwareBehavior(InsetsState insetsState) {
        super(insetsState);
    }
}
