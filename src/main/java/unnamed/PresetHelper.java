/*
 * Static helpers for unrelated callers: cell predicates for eight patterns, small hash mixers,
 * string concatenation shortcuts, PresetBuilder steps and thin wrappers around composer, map and
 * buffer calls. The class has no fields, so each method works only on its arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.PsbtParser;
import io.privkey.keep.uniffi.SecureStorageImpl;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class PresetHelper {

   /**
    * pattern selects a formula over i and j, and values outside 1 to 7 use formula 0. Since &
    * binds looser than + and %, case 0 reads ((i*j%3)+(i+j))&1, so i=1, j=2 gives (2+3)&1 = 1 and
    * returns false.
    */
   public static boolean isPatternCell(int pattern, int i, int j) {
      switch (pattern) {
         case 0:
         default:
            return (i * j % 3 + (i + j) & 1) == 0;
         case 1:
            return (i + j & 1) == 0;
         case 2:
            return (i & 1) == 0;
         case 3:
            return j % 3 == 0;
         case 4:
            return (i + j) % 3 == 0;
         case 5:
            return (i / 2 + j / 3 & 1) == 0;
         case 6:
            // With i=2 and j=3, 6 % 6 = 0, so case 6 returns true; case 7 with i=j=2 gives 4,
            // which is not below 3, so it returns false.
            return i * j % 6 == 0;
         case 7:
            return i * j % 6 < 3;
      }
   }

   /**
    * Only h1 is mixed; h2 and h3 are added raw, and int overflow wraps.
    */
   public static int combineHash3(int h1, int h2, int h3) {
      return IntHasher.hash(h1) + h2 + h3;
   }

   public static int combineHash4(int h1, int h2, int h3, int h4) {
      return IntHasher.mix(h1) + h2 + h3 + h4;
   }

   /**
    * With hashCode 2, h 5 and factor 31, the result is (2+5)*31 = 217.
    */
   public static int hashStep(i54 value, int h, int factor) {
      return (value.hashCode() + h) * factor;
   }

   /**
    * key goes to FailOnIdElement.failArgument first and is never passed to the new StringHolder.
    */
   public static StringHolder newStringHolder(String key) {
      FailOnIdElement.failArgument(key);
      return new StringHolder();
   }

   public static FlowProvider createFlowState(StateSource flow, FlowConfig stateFlow, int scope) {
      return MutabilityMarker.of(new FlowStateImpl(flow, stateFlow, scope, (byte)0));
   }

   public static FlowProvider createDeferredFlow(ComponentImpl parent, int index) {
      return MutabilityMarker.of(new ProviderFactory(parent, index));
   }

   /**
    * Adds one config at fallbackSize to builder and appends next to list, then returns a fresh
    * PresetBuilder for the caller to carry on with.
    */
   public static PresetBuilder addPairedEntry(
      PresetQuality quality,
      PresetResolution resolution,
      PresetBuilder builder,
      ArrayList list,
      PresetBuilder next) {
      builder.add(Policy.createConfig(quality, resolution, PresetSizes.fallbackSize));
      list.add(next);
      return new PresetBuilder();
   }

   public static PresetBuilder addAndCreate(ArrayList list,
                                            PresetBuilder second) {
      list.add(second);
      return new PresetBuilder();
   }

   /**
    * concatWithInt(3, "id") gives "id3", and the suffix variant with "b" gives "id3b".
    */
   public static String concatWithInt(int i, String str) {
      return new StringBuilder(str).append(i).toString();
   }

   public static String concatWithIntAndSuffix(int i, String str, String str2) {
      return new StringBuilder(str).append(i).append(str2).toString();
   }

   /**
    * Uses the runtime class, so a subclass instance contributes the subclass name.
    */
   public static String prefixKeepMobileName(KeepMobile keepMobile, String str) {
      return keepMobile.getClass().getSimpleName().concat(str);
   }

   public static String prefixPsbtParserName(PsbtParser psbtParser, String str) {
      return psbtParser.getClass().getSimpleName().concat(str);
   }

   public static String prefixStorageName(SecureStorageImpl secureStorageImpl, String str) {
      return secureStorageImpl.getClass().getSimpleName().concat(str);
   }

   public static String concat2(String id, String s) {
      return new StringBuilder(id).append(s).toString();
   }

   public static StringBuilder builderOf3(int current, String destName, String s) {
      return new StringBuilder(destName).append(current).append(s);
   }

   public static StringBuilder builderOf5(String merged, String s, String authority, String authoritySeparator, String s1) {
      return new StringBuilder(merged).append(s).append(authority).append(authoritySeparator).append(s1);
   }

   /**
    * Both getClass() calls fail on null before anything is written. putInt writes the size as four
    * bytes at the buffer's position and advances it, and the caller then writes the elements after
    * it.
    */
   public static Iterator<?> writeSizeAndIterate(List<?> packedMap, ByteBuffer buffer) {
      packedMap.getClass();
      buffer.getClass();
      buffer.putInt(packedMap.size());
      return packedMap.iterator();
   }

   public static void checkAll5(int v1, int v2, int v3, int v4, int v5) {
      ComposeHelpers2.toPackedSize(v1);
      ComposeHelpers2.toPackedSize(v2);
      ComposeHelpers2.toPackedSize(v3);
      ComposeHelpers2.toPackedSize(v4);
      ComposeHelpers2.toPackedSize(v5);
   }

   /**
    * The lambda runs with composer and recycledFrame before composer.p receives flag.
    */
   public static void dispatchAndSet(int recycledFrame, ComposableLambdaImpl composableLambda,
                                     pk1 composer, boolean flag) {
      composableLambda.invoke(composer, recycledFrame);
      composer.p(flag);
   }

   public static void applyAndVerify(int n, pk1 composer, SlotRef slotRef, pk1 slotReader) {
      CapacityCalculator.apply(composer, slotRef, n);
      CapacityCalculator.verify(slotReader);
   }

   /**
    * If str equals str2, the second put overwrites the first and leaves the boxed p.
    */
   public static void putBoth(int syncStatus, HashMap sessionMap, String str, int p, String str2) {
      sessionMap.put(str, ValueBoxes.box(syncStatus));
      sessionMap.put(str2, ValueBoxes.box(p));
   }

   public static void appendPair(
      PresetBuilder builder,
      PresetSizes colorScheme,
      PresetQuality quality,
      PresetResolution resolution,
      PresetSize size) {
      builder.add(colorScheme);
      builder.add(Policy.createConfig(quality, resolution, size));
   }

   public static void appendTwo(PresetQuality quality1, PresetResolution resolution1,
                                PresetBuilder builder, PresetQuality quality2, PresetResolution resolution2) {
      PresetSize size = PresetSizes.fallbackSize;
      builder.add(Policy.createConfig(quality1, resolution1, size));
      builder.add(Policy.createConfig(quality2, resolution2, size));
   }

   /**
    * Null returns quietly; any other value goes to CoroutineLog.report().
    */
   public static void requireNull(Object obj) {
      if (obj == null) {
         return;
      } else {
         CoroutineLog.report();
      }
   }

   public static void appendAll4(StringBuilder builder, String str, String str2, String str3, String str4) {
      builder.append(str);
      builder.append(str2);
      builder.append(str3);
      builder.append(str4);
   }

}
