/*
 * Abstract base with no members that joins the Registrable and Observable2 interfaces for
 * subclasses.
 */
package unnamed;

public abstract class DualInterfaceBase implements Registrable, Observable2 {
}
