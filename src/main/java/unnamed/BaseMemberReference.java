/*
 * Abstract CallableRef subclass that passes receiver, owner, name, signature and kind straight to
 * the superclass constructor and adds nothing else.
 */
package unnamed;

public abstract class BaseMemberReference extends CallableRef {
    public BaseMemberReference(Object receiver, Class owner, String name, String signature, int kind) {

        super(receiver, owner, name, signature, kind);
    }


}
