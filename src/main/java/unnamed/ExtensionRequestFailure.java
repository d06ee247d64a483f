/*
 * Value object for a failed capture request, identified by its metadata and frame number; the
 * extension, reason and image-captured answers are fixed at null, 0 and false. equals, hashCode
 * and toString use only those two fields plus the fixed values, so two instances match when both
 * fields match.
 */
package unnamed;

public final class ExtensionRequestFailure implements ExtensionHolder {
   public long frameNumber;
   public RequestMetadata requestMetadata;

   @Override
   public Object getExtension(Class type) {
      return null;
   }

   @Override
   public int getReason() {
      return 0;
   }

   @Override
   public boolean wasImageCaptured() {
      return false;
   }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ExtensionRequestFailure other)) {
         return false;
      } else if (!this.requestMetadata.equals(other.requestMetadata)) {
         return false;
      } else {
         return this.frameNumber == other.frameNumber;
      }
   }

    @Override
    public final int hashCode() {
      return HashUtils.combineLong(this.frameNumber, (this.requestMetadata.hashCode() * 31 + Boolean.hashCode(false)) * 31, 31);
   }

    @Override
    public final String toString() {
      RequestMetadata metadata = this.requestMetadata;
      String frame = LongFormatter.format(this.frameNumber);
      return "ExtensionRequestFailure(requestMetadata=" + metadata + ", wasImageCaptured=" + false + ", frameNumber=" + frame + ", reason=" + 0 + ")";
   }
}
