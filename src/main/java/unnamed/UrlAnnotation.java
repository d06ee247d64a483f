/*
 * Text annotation wrapping a URL string. Its equality, hash and text form depend only on url,
 * which must be non-null for equals and hashCode.
 */
package unnamed;

public final class UrlAnnotation implements TextAnnotation {
   public String url;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UrlAnnotation)) {
         return false;
      } else {
         return this.url.equals(((UrlAnnotation)other).url);
      }
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return StringConcat.concat("UrlAnnotation(url=", this.url, ")");
   }
}
