/*
 * Holds one shared IntWrapper built with 0, exposed as EMPTY.
 */
package unnamed;

public abstract class ConstantHolder {
   public static final IntWrapper EMPTY = new IntWrapper(0);
}
