/*
 * Parcelable snapshot of back-stack entry fields, written to a Parcel in one fixed order. CREATOR
 * comes from ParcelCreator with kind 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
   /**
    * Any reader of this parcel must consume the fields in exactly the order writeToParcel writes
    * them.
    */
   public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator((byte) 2);
   public String getName;
   public int breadCrumbTitle;
   public int getIndex;
   public CharSequence CharSequence;
   public boolean getReorderingAllowed;
   public int getTransition;
   public ArrayList getSharedElementTargetNames;
   public CharSequence getBreadCrumbShortTitle;
   public ArrayList getSharedElementSourceNames;
   public int[] getAddedIds;
   public int[] getOps;
   public int addCategory;
   public int[] removeCategory;
   public ArrayList breadCrumbShortTitle;

   @Override
   public final int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The int arrays and string lists go through Parcel's array and list writers, which also
      // accept null.
      parcel.writeIntArray(this.getOps);
      parcel.writeStringList(this.breadCrumbShortTitle);
      parcel.writeIntArray(this.getAddedIds);
      parcel.writeIntArray(this.removeCategory);
      parcel.writeInt(this.addCategory);
      parcel.writeString(this.getName);
      parcel.writeInt(this.getIndex);
      parcel.writeInt(this.getTransition);
      // TextUtils.writeToParcel keeps CharSequence spans and styling, which writeString would
      // drop.
      TextUtils.writeToParcel(this.CharSequence, parcel, 0);
      parcel.writeInt(this.breadCrumbTitle);
      TextUtils.writeToParcel(this.getBreadCrumbShortTitle, parcel, 0);
      parcel.writeStringList(this.getSharedElementSourceNames);
      parcel.writeStringList(this.getSharedElementTargetNames);
      // Stored as int 1 for true and 0 for false.
      parcel.writeInt(this.getReorderingAllowed ? 1 : 0);
   }
}
