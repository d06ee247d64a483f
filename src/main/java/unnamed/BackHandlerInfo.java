/*
 * Value object that identifies a back handler by an owner object and a long key. equals and
 * hashCode both use only these two fields, so two instances with the same owner and key are
 * interchangeable as map keys.
 */
package unnamed;

public final class BackHandlerInfo extends HandlerInfoBase {
   public Object owner;
   public long compositeKey;

   @Override
   public final boolean equals(Object other) {
      // Two different instances are equal only when the owners are equal and the keys match. The
      // owner must be non-null, or equals and hashCode throw NullPointerException.
      if (this != other) {
         if (other instanceof BackHandlerInfo) {
            BackHandlerInfo info = (BackHandlerInfo) other;
            if (this.owner.equals(info.owner) && this.compositeKey == info.compositeKey) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Gives 31 times the owner's hash plus the key's hash, so both fields affect the result.
      int result = this.owner.hashCode() * 31;
      return Long.hashCode(this.compositeKey) + result;
   }

   @Override
   public final String toString() {
      return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
   }
}
