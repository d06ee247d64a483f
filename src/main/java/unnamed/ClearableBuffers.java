/*
 * Groups a Credential built with 8192, a Clearable and two string states; clear() wipes both
 * buffers and then resets both texts to empty.
 */
package unnamed;

public final class ClearableBuffers {
   public final Credential charBuffer = new Credential(8192);
   public final Clearable byteBuffer = new Clearable();
   public final CacheState statusText = StateFactory.mutableStateOf("");
   public final CacheState errorText = StateFactory.mutableStateOf("");

   public final void clear() {
      this.charBuffer.clear();
      this.byteBuffer.clear();
      this.statusText.setValue("");
      this.errorText.setValue("");
   }
}
