/*
 * Value holder that describes a calling package as displayed: its name, whether it is verified,
 * its signature hash and whether first use is pending.
 */
package unnamed;

public final class DisplayedCaller {
 public String packageName;
 public boolean verified;
 public String signatureHash;
 public boolean pendingFirstUse;

 @Override
 public final boolean equals(Object obj) {
  if (this == obj) {
   return true;
  }
  if (!(obj instanceof DisplayedCaller)) {
   return false;
  }
  DisplayedCaller displayedCaller = (DisplayedCaller) obj;
  // Both string fields may be null and are compared null-safely, so two callers with null package
  // names are equal when the other fields match.
  if (!KeepUiKt.equalsNullSafe(packageName, displayedCaller.packageName)) {
   return false;
  }
  if (verified != displayedCaller.verified) {
   return false;
  }
  if (!KeepUiKt.equalsNullSafe(signatureHash, displayedCaller.signatureHash)) {
   return false;
  }
  return pendingFirstUse == displayedCaller.pendingFirstUse;
 }

 @Override
 public final int hashCode() {
  String str = packageName;
  // hashCode covers the same four fields as equals. Null strings contribute 0, and the parts are
  // combined with the multiplier 31.
  int combined = Bits.hashBoolean((str == null ? 0 : str.hashCode()) * 31, 31, verified);
  String hash = signatureHash;
  return Boolean.hashCode(pendingFirstUse) + ((combined + (hash != null ? hash.hashCode() : 0)) * 31);
 }

 @Override
 public final String toString() {
  return "DisplayedCaller(packageName=" + packageName + ", verified=" + verified + ", signatureHash=" + signatureHash + ", pendingFirstUse=" + pendingFirstUse + ")";
 }
}
