/*
 * Decodes loosely typed values (lists, maps, strings, boxed numbers and Boolean.FALSE markers)
 * into text-styling and locale objects, choosing the conversion by the kind byte fixed at
 * construction. Nested entries are decoded by converters held in static fields of
 * ValueConverterRegistry: either a GfPolynomial whose state is cast to ResultCallback and applied,
 * or a TypedConverter whose function is applied. An entry matching Boolean.FALSE or null is
 * treated as absent before any converter is called. Most cases return a new object directly; kinds
 * 1 and 2 leave the switch and reach the final return.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Holds no state besides kind, so one instance can decode any number of values of its kind.
 */
public final class ValueDecoder implements ResultCallback {

   /**
    * Selects the branch of apply: values 0 to 28 have their own cases, and any other byte,
    * including a negative one, takes the default String-to-TagValue path.
    */
   public final byte kind;

   public ValueDecoder(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         // Wraps the whole map without reading any of its entries.
         case 0: {
            Map map = (Map) value;
            return new MapBackedRegistry(map);
         }
         // Kind 1 passes its input through unchanged via the return after the switch.
         case 1:
            break;
         // Expects four entries; each one that is neither null nor FALSE is decoded by codecNine's
         // callback, otherwise its slot stays null. The tuple replaces value and is returned after
         // the switch, so [s, FALSE, null, p] gives FourTuple(decoded s, null, null, decoded p).
         case 2: {
            List list = (List) value;
            GfPolynomial codec = ValueConverterRegistry.codecNine;
            Boolean no = Boolean.FALSE;
            Object first = list.get(0);
            StyleSpan style = !Checks.equalsNullSafe(first, no) && first != null
                  ? (StyleSpan) ((ResultCallback) codec.state).apply(first) : null;
            Object second = list.get(1);
            StyleSpan focused = !Checks.equalsNullSafe(second, no) && second != null
                  ? (StyleSpan) ((ResultCallback) codec.state).apply(second) : null;
            Object third = list.get(2);
            StyleSpan hovered = !Checks.equalsNullSafe(third, no) && third != null
                  ? (StyleSpan) ((ResultCallback) codec.state).apply(third) : null;
            Object fourth = list.get(3);
            StyleSpan pressed = null;
            if (!Checks.equalsNullSafe(fourth, no) && fourth != null) {
               pressed = (StyleSpan) ((ResultCallback) codec.state).apply(fourth);
            }
            value = new FourTuple(style, focused, hovered, pressed);
            break;
         }
         // Expects [text, ranges]; index 1 is decoded first through codecTwo and may be absent,
         // while the text at index 0 is required.
         case 3: {
            List list = (List) value;
            Object second = list.get(1);
            GfPolynomial codec = ValueConverterRegistry.codecTwo;
            List ranges = !Checks.equalsNullSafe(second, Boolean.FALSE) && second != null
                  ? (List) ((ResultCallback) codec.state).apply(second) : null;
            Object first = list.get(0);
            String text = null;
            if (first != null) {
               text = (String) first;
            }
            // A null text ends the decode with NullPointerException, so no AnnotatedText is ever
            // built without text.
            Objects.requireNonNull(text);
            return new AnnotatedText(ranges, text);
         }
         case 4: {
            // Unboxing a null here throws NullPointerException.
            int mask = (Integer) value;
            return new DecorationMask(mask);
         }
         case 5: {
            List list = (List) value;
            // Going through Number lets Integer, Float or Double entries all work, e.g. [1, 2.5]
            // gives FloatPair(1.0, 2.5).
            float first = ((Number) list.get(0)).floatValue();
            float second = ((Number) list.get(1)).floatValue();
            return new FloatPair(first, second);
         }
         case 6: {
            // Expects [firstLine, restLine], each decoded by typedCodecFive into a UnitValue whose
            // packed long, not the object, is stored in the IndentPair.
            List list = (List) value;
            // static reads kept so the classes get initialised
            Object companion = IndentPair.DEFAULT;
            Object first = list.get(0);
            UnitType[] types = UnitValue.TYPES;
            TypedConverter converter = ValueConverterRegistry.typedCodecFive;
            Boolean no = Boolean.FALSE;
            UnitValue firstLine;
            if (Checks.equalsNullSafe(first, no) && converter == null || first == null) {
               firstLine = null;
            } else {
               firstLine = (UnitValue) converter.function.apply(first);
            }
            // The packed long is read straight off the result, so when no UnitValue was produced
            // this throws NullPointerException.
            long firstValue = firstLine.packedValue;
            Object second = list.get(1);
            UnitValue restLine = null;
            if ((!Checks.equalsNullSafe(second, no) || converter != null) && second != null) {
               restLine = (UnitValue) converter.function.apply(second);
            }
            long restValue = restLine.packedValue;
            return new IndentPair(firstValue, restValue);
         }
         case 7: {
            // static read kept so the class gets initialised
            Object companion = StyleCode.DEFAULT;
            int code = (Integer) value;
            return new StyleCode(code);
         }
         case 8:
            // The cast needs a Float; an Integer input throws ClassCastException.
            return BaselineOffset.create((Float) value);
         case 9: {
            // Expects [start, end]; both are unboxed, so a null entry throws NullPointerException,
            // and the two ints are packed into one value by Preconditions2.packInts before
            // TextRangeUtils wraps it.
            List list = (List) value;
            Object first = list.get(0);
            Number start;
            if (first != null) {
               start = (Integer) first;
            } else {
               start = null;
            }
            int startValue = start.intValue();
            Object second = list.get(1);
            Integer end = null;
            if (second != null) {
               end = (Integer) second;
            }
            return TextRangeUtils.create(Preconditions2.packInts(startValue, end.intValue()));
         }
         case 10: {
            // Expects [color, offset, blurRadius]: color goes through typedCodecOne, offset
            // through typedCodecSeven, and their packed longs plus the unboxed blur float build
            // the ShadowSpec.
            List list = (List) value;
            // static reads kept so the classes get initialised
            Object companion = ShadowSpec.DEFAULT;
            Object first = list.get(0);
            int colorDefault = ColorValue.DEFAULT;
            TypedConverter colorConverter = ValueConverterRegistry.typedCodecOne;
            Boolean no = Boolean.FALSE;
            ColorValue color;
            if (Checks.equalsNullSafe(first, no) && colorConverter == null || first == null) {
               color = null;
            } else {
               color = (ColorValue) colorConverter.function.apply(first);
            }
            long colorValue = color.packedValue;
            Object second = list.get(1);
            TypedConverter offsetConverter = ValueConverterRegistry.typedCodecSeven;
            Offset2 offset;
            if (Checks.equalsNullSafe(second, no) && offsetConverter == null || second == null) {
               offset = null;
            } else {
               offset = (Offset2) offsetConverter.function.apply(second);
            }
            long offsetValue = offset.packedValue;
            Object third = list.get(2);
            Float blur = null;
            if (third != null) {
               blur = (Float) third;
            }
            float blurRadius = blur.floatValue();
            return new ShadowSpec(colorValue, offsetValue, blurRadius);
         }
         case 11:
            // Needs a boxed Integer; the factory receives it unboxed.
            return AlignValue.create((Integer) value);
         case 12: {
            // Expects [url, styles]; the url is required and styles, when present, are decoded by
            // codecTen into a FourTuple, the same type kind 2 builds.
            List list = (List) value;
            Object first = list.get(0);
            String url;
            if (first != null) {
               url = (String) first;
            } else {
               url = null;
            }
            Objects.requireNonNull(url);
            Object second = list.get(1);
            GfPolynomial codec = ValueConverterRegistry.codecTen;
            FourTuple styles = null;
            if (!Checks.equalsNullSafe(second, Boolean.FALSE) && second != null) {
               styles = (FourTuple) ((ResultCallback) codec.state).apply(second);
            }
            return new UrlLink(url, styles);
         }
         case 13: {
            int code = (Integer) value;
            // The field is set after construction, and storeStoreFence keeps that write ordered
            // before any later store that publishes the object, so another thread that reads the
            // reference sees the value.
            TextFlag flag = new TextFlag();
            flag.value = code;
            VarHandle.storeStoreFence();
            return flag;
         }
         case 14: {
            int code = (Integer) value;
            // Same construction and fence pattern as kind 13.
            TextMode mode = new TextMode();
            mode.value = code;
            VarHandle.storeStoreFence();
            return mode;
         }
         case 15: {
            // Decodes each element through codecThree into an AnnotatedRange, keeping input order;
            // a null or FALSE element throws NullPointerException rather than leaving a gap, and
            // an empty list yields an empty ArrayList.
            List list = (List) value;
            int size = list.size();
            ArrayList ranges = new ArrayList<>(size);
            int count = list.size();
            for (int i = 0; i < count; i++) {
               Object item = list.get(i);
               GfPolynomial codec = ValueConverterRegistry.codecThree;
               AnnotatedRange range;
               if (!Checks.equalsNullSafe(item, Boolean.FALSE) && item != null) {
                  range = (AnnotatedRange) ((ResultCallback) codec.state).apply(item);
               } else {
                  range = null;
               }
               Objects.requireNonNull(range);
               ranges.add(range);
            }
            return ranges;
         }
         case 16:
            // Kinds 16 and 17 each take a boxed Integer and delegate to their factory.
            return FontStyleCode.create((Integer) value);
         case 17:
            return FontSynthesisCode.create((Integer) value);
         case 18: {
            // FALSE alone stands for the default UnitValue; otherwise the input is [amount,
            // unitType], with the type decoded by typedCodecSix and packed together with the float
            // by UnitPacking.pack.
            Boolean no = Boolean.FALSE;
            UnitValue unitValue;
            if (Checks.equalsNullSafe(value, no)) {
               unitValue = UnitValue.fromPacked(UnitValue.DEFAULT);
            } else {
               List list = (List) value;
               Object first = list.get(0);
               Number number;
               if (first != null) {
                  number = (Float) first;
               } else {
                  number = null;
               }
               float amount = number.floatValue();
               Object second = list.get(1);
               TypedConverter typeConverter = ValueConverterRegistry.typedCodecSix;
               UnitType type = null;
               if ((!Checks.equalsNullSafe(second, no) || typeConverter != null) && second != null) {
                  type = (UnitType) typeConverter.function.apply(second);
               }
               unitValue = UnitValue.fromPacked(UnitPacking.pack(type.packedValue, amount));
            }
            return unitValue;
         }
         case 19:
            // Integers 0 and 1 each select their own packed UnitType; any other value, such as 2,
            // falls through to fromPacked(0L).
            return Checks.equalsNullSafe(value, Integer.valueOf(0)) ? UnitType.fromPacked(8589934592L)
                  : Checks.equalsNullSafe(value, Integer.valueOf(1)) ? UnitType.fromPacked(4294967296L)
                  : UnitType.fromPacked(0L);
         case 20: {
            Offset2 offset;
            // FALSE selects a fixed packed Offset2 constant instead of reading a list.
            if (Checks.equalsNullSafe(value, Boolean.FALSE)) {
               offset = Offset2.fromPacked(9205357640488583168L);
            } else {
               List list = (List) value;
               Object first = list.get(0);
               Number number;
               if (first != null) {
                  number = (Float) first;
               } else {
                  number = null;
               }
               float x = number.floatValue();
               Object second = list.get(1);
               Float yValue = null;
               if (second != null) {
                  yValue = (Float) second;
               }
               // In the packing below, the mask keeps y in the low half: a negative y has negative
               // raw int bits, which would otherwise sign-extend to all ones across the high 32
               // bits and wipe out x.
               float y = yValue.floatValue();
               // x in the high 32 bits, y in the low 32 bits
               offset = Offset2.fromPacked((long) Float.floatToRawIntBits(x) << 32
                     | Float.floatToRawIntBits(y) & 0xffffffffL);
            }
            return offset;
         }
         case 21: {
            // Same per-element pattern as kind 15 but through codecTwentyOne, and the list of
            // LocaleKey objects is wrapped in a LocaleListHolder.
            List list = (List) value;
            int size = list.size();
            ArrayList locales = new ArrayList<>(size);
            int count = list.size();
            for (int i = 0; i < count; i++) {
               Object item = list.get(i);
               GfPolynomial codec = ValueConverterRegistry.codecTwentyOne;
               LocaleKey locale;
               if (!Checks.equalsNullSafe(item, Boolean.FALSE) && item != null) {
                  locale = (LocaleKey) ((ResultCallback) codec.state).apply(item);
               } else {
                  locale = null;
               }
               Objects.requireNonNull(locale);
               locales.add(locale);
            }
            return new LocaleListHolder(locales);
         }
         case 22: {
            String tag = (String) value;
            // forLanguageTag only accepts '-' as a delimiter, so for example "en_US" resolves to
            // "und"; the warning is printed, but a LocaleKey is still returned for it.
            Locale locale = Locale.forLanguageTag(tag);
            if (Checks.equalsNullSafe(locale.toLanguageTag(), "und")) {
               System.err.println("The language tag " + tag
                     + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
            }
            return new LocaleKey(locale);
         }
         case 23: {
            // Mirrors kind 12 with a tag in place of the url, building a ClickableLink.
            List list = (List) value;
            Object first = list.get(0);
            String tag;
            if (first != null) {
               tag = (String) first;
            } else {
               tag = null;
            }
            Objects.requireNonNull(tag);
            Object second = list.get(1);
            GfPolynomial codec = ValueConverterRegistry.codecTen;
            FourTuple styles = null;
            if (!Checks.equalsNullSafe(second, Boolean.FALSE) && second != null) {
               styles = (FourTuple) ((ResultCallback) codec.state).apply(second);
            }
            return new ClickableLink(tag, styles);
         }
         case 24: {
            // Expects [alignment, trim, mode], each decoded by its own typed converter
            // (typedCodecEight, Nine and Ten) and reduced to its raw value for LineHeightSpec.
            List list = (List) value;
            // static reads kept so the classes get initialised
            Object companion = LineHeightSpec.DEFAULT;
            Object first = list.get(0);
            float alignmentDefault = LineAlignment.DEFAULT;
            TypedConverter alignmentConverter = ValueConverterRegistry.typedCodecEight;
            Boolean no = Boolean.FALSE;
            LineAlignment alignment;
            if (Checks.equalsNullSafe(first, no) && alignmentConverter == null || first == null) {
               alignment = null;
            } else {
               alignment = (LineAlignment) alignmentConverter.function.apply(first);
            }
            float alignmentValue = alignment.value;
            Object second = list.get(1);
            TypedConverter trimConverter = ValueConverterRegistry.typedCodecNine;
            LineTrim trim;
            if (Checks.equalsNullSafe(second, no) && trimConverter == null || second == null) {
               trim = null;
            } else {
               trim = (LineTrim) trimConverter.function.apply(second);
            }
            int trimValue = trim.value;
            Object third = list.get(2);
            TypedConverter modeConverter = ValueConverterRegistry.typedCodecTen;
            LineMode mode = null;
            if ((!Checks.equalsNullSafe(third, no) || modeConverter != null) && third != null) {
               mode = (LineMode) modeConverter.function.apply(third);
            }
            int modeValue = mode.value;
            return new LineHeightSpec(alignmentValue, trimValue, modeValue);
         }
         case 25: {
            float amount = (Float) value;
            // Validation runs before the object exists, so if validate throws, no LineAlignment is
            // created.
            LineAlignment.validate(amount);
            LineAlignment alignment = new LineAlignment();
            alignment.value = amount;
            VarHandle.storeStoreFence();
            return alignment;
         }
         case 26: {
            int code = (Integer) value;
            LineTrim trim = new LineTrim();
            trim.value = code;
            VarHandle.storeStoreFence();
            return trim;
         }
         case 27: {
            // Expects [kind, payload, start, end, tag]; kind, start, end and tag are read and
            // checked first, then the kind's ordinal picks how the payload at index 1 is decoded.
            List list = (List) value;
            Object first = list.get(0);
            AnnotationKind annotationKind;
            if (first != null) {
               annotationKind = (AnnotationKind) first;
            } else {
               annotationKind = null;
            }
            Objects.requireNonNull(annotationKind);
            Object third = list.get(2);
            Number startNumber;
            if (third != null) {
               startNumber = (Integer) third;
            } else {
               startNumber = null;
            }
            int start = startNumber.intValue();
            Object fourth = list.get(3);
            Number endNumber;
            if (fourth != null) {
               endNumber = (Integer) fourth;
            } else {
               endNumber = null;
            }
            int end = endNumber.intValue();
            Object fifth = list.get(4);
            String tag;
            if (fifth != null) {
               tag = (String) fifth;
            } else {
               tag = null;
            }
            Objects.requireNonNull(tag);
            Object result = null;
            // Ordinals 0 to 5 decode the payload through codecEight, Nine, Four, Five, Six and
            // Seven respectively, each requiring a non-null result; ordinal 6 takes the payload as
            // a plain String wrapped in StringValue.
            switch (annotationKind.ordinal()) {
               case 0: {
                  Object item = list.get(1);
                  GfPolynomial codec = ValueConverterRegistry.codecEight;
                  Object decoded = null;
                  if (!Checks.equalsNullSafe(item, Boolean.FALSE) && item != null) {
                     decoded = (ParagraphSpec) ((ResultCallback) codec.state).apply(item);
                  }
                  Objects.requireNonNull(decoded);
                  result = new AnnotatedRange(decoded, start, end, tag);
                  break;
               }
               case 1: {
                  Object item = list.get(1);
                  GfPolynomial codec = ValueConverterRegistry.codecNine;
                  Object decoded = null;
                  if (!Checks.equalsNullSafe(item, Boolean.FALSE) && item != null) {
                     decoded = (StyleSpan) ((ResultCallback) codec.state).apply(item);
                  }
                  Objects.requireNonNull(decoded);
                  result = new AnnotatedRange(decoded, start, end, tag);
                  break;
               }
               case 2: {
                  Object item = list.get(1);
                  GfPolynomial codec = ValueConverterRegistry.codecFour;
                  Object decoded = null;
                  if (!Checks.equalsNullSafe(item, Boolean.FALSE) && item != null) {
                     decoded = (TagValue) ((ResultCallback) codec.state).apply(item);
                  }
                  Objects.requireNonNull(decoded);
                  result = new AnnotatedRange(decoded, start, end, tag);
                  break;
               }
               case 3: {
                  Object item = list.get(1);
                  GfPolynomial codec = ValueConverterRegistry.codecFive;
                  Object decoded = null;
                  if (!Checks.equalsNullSafe(item, Boolean.FALSE) && item != null) {
                     decoded = (AnnotationSpec) ((ResultCallback) codec.state).apply(item);
                  }
                  Objects.requireNonNull(decoded);
                  result = new AnnotatedRange(decoded, start, end, tag);
                  break;
               }
               case 4: {
                  Object item = list.get(1);
                  GfPolynomial codec = ValueConverterRegistry.codecSix;
                  Object decoded = null;
                  if (!Checks.equalsNullSafe(item, Boolean.FALSE) && item != null) {
                     decoded = (UrlLink) ((ResultCallback) codec.state).apply(item);
                  }
                  Objects.requireNonNull(decoded);
                  result = new AnnotatedRange(decoded, start, end, tag);
                  break;
               }
               case 5: {
                  Object item = list.get(1);
                  GfPolynomial codec = ValueConverterRegistry.codecSeven;
                  Object decoded = null;
                  if (!Checks.equalsNullSafe(item, Boolean.FALSE) && item != null) {
                     decoded = (ClickableLink) ((ResultCallback) codec.state).apply(item);
                  }
                  Objects.requireNonNull(decoded);
                  result = new AnnotatedRange(decoded, start, end, tag);
                  break;
               }
               case 6: {
                  Object item = list.get(1);
                  String text = null;
                  if (item != null) {
                     text = (String) item;
                  }
                  Objects.requireNonNull(text);
                  StringValue stringValue = new StringValue();
                  stringValue.value = text;
                  VarHandle.storeStoreFence();
                  result = new AnnotatedRange(stringValue, start, end, tag);
                  break;
               }
               default:
                  // Any other ordinal is reported and null is returned.
                  IllegalStateReporter.report();
                  break;
            }
            return result;
         }
         case 28: {
            // Same fence pattern as kinds 13 and 14.
            int code = (Integer) value;
            LineMode mode = new LineMode();
            mode.value = code;
            VarHandle.storeStoreFence();
            return mode;
         }
         default: {
            // Reached by every kind outside 0 to 28; requires a String and wraps it in a TagValue.
            String text = null;
            if (value != null) {
               text = (String) value;
            }
            Objects.requireNonNull(text);
            TagValue tagValue = new TagValue();
            tagValue.value = text;
            VarHandle.storeStoreFence();
            return tagValue;
         }
      }
      // Only kinds 1 and 2 break out of the switch: kind 1 returns its input and kind 2 the
      // FourTuple it stored in value.
      return value;
   }
}
