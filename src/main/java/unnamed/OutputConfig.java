/*
 * Describes one output stream: its id, size, format, optional physical camera and stream use case,
 * several settings, and the surfaces it shares or defers.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class OutputConfig {
   public int id;
   public Size size;
   public int format;
   public String physicalCameraId;
   public Integer streamUseCase;
   public OutputKind outputKind;
   public StreamSetting streamSetting;
   public ColorSetting colorSetting;
   public RangeSetting rangeSetting;
   public TimingSetting timingSetting;
   public MirrorSetting mirrorSetting;
   public List sharedSurfaces;
   public ArrayList deferredSurfaces;

   @Override
   public final String toString() {
      int id = this.id;
      // The printed form carries only the id joined with the "OutputConfig-" text, so two configs
      // with the same id print alike.
      return CommonUtils.concatWithInt(id, "OutputConfig-");
   }
}
