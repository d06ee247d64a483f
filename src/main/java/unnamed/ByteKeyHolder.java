/*
 * Builds one shared LocalsHolder when the class loads, from a ValueProvider3 that wraps the byte
 * 13.
 */
package unnamed;

public abstract class ByteKeyHolder {

   public static final LocalsHolder localsHolder =
         ContextFactory.create(new ValueProvider3((byte) 13));
}
