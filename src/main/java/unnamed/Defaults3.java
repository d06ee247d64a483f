/*
 * Holds one shared ComposeWrapper, built once at class load around a ValueProvider3 constructed
 * with the byte 16.
 */
package unnamed;

public abstract class Defaults3 {
   public static final ComposeWrapper defaultStore;

   static {
      ValueProvider3 provider = new ValueProvider3((byte)16);
      defaultStore = new ComposeWrapper(provider);
   }
}
