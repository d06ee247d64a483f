/*
 * Applies a value from a callback to a shared holder, choosing the action by the kind byte: most
 * kinds cast the input and store it with setValue, some filter or limit it first, and a few read
 * the holder instead. The holder field is public and not set by the constructor, so it must be
 * assigned before apply is called. Writing cases return ta4.a, while kinds 12 to 15 return a built
 * result.
 */
package unnamed;

import io.privkey.keep.nip55.PermissionDuration;

import io.privkey.keep.uniffi.DescriptorProposal;
import io.privkey.keep.uniffi.WalletDescriptorInfo;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ValueSetter2 implements ResultCallback {

   public vl2 holder;
   public final byte kind;

   public ValueSetter2(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      ta4 unit = ta4.a;
      vl2 state = this.holder;
      switch (this.kind) {
         case 0: {
            String name = (String) value;
            // Names longer than 64 characters are dropped, not trimmed: a 65-character input
            // leaves the holder's previous value in place.
            if (name.length() <= 64) {
               state.setValue(name);
            }
            return unit;
         }
         case 1: {
            Boolean checked = (Boolean) value;
            state.setValue(checked);
            return unit;
         }
         case 2: {
            PermissionDuration duration = (PermissionDuration) value;
            state.setValue(duration);
            return unit;
         }
         case 3:
            // One-way switch: false is written, and true leaves the holder as it was.
            if (!(Boolean) value) {
               state.setValue(Boolean.FALSE);
            }
            return unit;
         case 4: {
            RequestKind requestKind = (RequestKind) value;
            state.setValue(requestKind);
            return unit;
         }
         case 5: {
            PermissionDuration duration = (PermissionDuration) value;
            state.setValue(duration);
            return unit;
         }
         case 6: {
            PermissionDuration duration = (PermissionDuration) value;
            state.setValue(duration);
            return unit;
         }
         case 7: {
            Boolean checked = (Boolean) value;
            state.setValue(checked);
            return unit;
         }
         // Same one-way rule as kind 3.
         case 8:
            if (!(Boolean) value) {
               state.setValue(Boolean.FALSE);
            }
            return unit;
         case 9: {
            String address = (String) value;
            state.setValue(address);
            return unit;
         }
         case 10: {
            Nip55Permission permission = (Nip55Permission) value;
            state.setValue(permission);
            return unit;
         }
         case 11:
            state.setValue((Transform) value);
            return unit;
         case 12: {
            // Reads the holder instead of writing it; its value must be a List, which is wrapped
            // in a ListEffectResult with tag 0.
            List items = (List) state.getValue();
            ListEffectResult result = new ListEffectResult((byte) 0);
            result.items = items;
            VarHandle.storeStoreFence();
            return result;
         }
         case 13: {
            // Kinds 13 and 14 wrap the holder itself, differing only in the tag passed to
            // StateEffectResult; the fence orders the field write before the result is published.
            StateEffectResult result = new StateEffectResult((byte) 0);
            result.state = state;
            VarHandle.storeStoreFence();
            return result;
         }
         case 14: {
            StateEffectResult result = new StateEffectResult((byte) 1);
            result.state = state;
            VarHandle.storeStoreFence();
            return result;
         }
         case 15: {
            Float input = (Float) value;
            // The holder stores a callback here; the float is forwarded to it, and the Number it
            // returns is narrowed to float.
            return ((Number) ((ResultCallback) state.getValue()).apply(input)).floatValue();
         }
         case 16: {
            String address = (String) value;
            state.setValue(address);
            return unit;
         }
         case 17: {
            String address = (String) value;
            state.setValue(address);
            return unit;
         }
         case 18: {
            String text = (String) value;
            state.setValue(text);
            return unit;
         }
         case 19: {
            Boolean checked = (Boolean) value;
            state.setValue(checked);
            return unit;
         }
         case 20: {
            Boolean checked = (Boolean) value;
            state.setValue(checked);
            return unit;
         }
         case 21: {
            Boolean checked = (Boolean) value;
            state.setValue(checked);
            return unit;
         }
         case 22: {
            Offset2 offset = (Offset2) value;
            ((ResultCallback) state.getValue()).apply(offset);
            return unit;
         }
         case 23:
            state.setValue((Transform) value);
            return unit;
         case 24: {
            DescriptorProposal proposal = (DescriptorProposal) value;
            state.setValue(proposal);
            return unit;
         }
         case 25: {
            WalletDescriptorInfo info = (WalletDescriptorInfo) value;
            state.setValue(info);
            return unit;
         }
         case 26: {
            WalletDescriptorInfo info = (WalletDescriptorInfo) value;
            state.setValue(info);
            return unit;
         }
         case 27: {
            String name = (String) value;
            // Unlike kind 0, an over-long name is not rejected but passed through StringTools.take
            // with a limit of 200.
            state.setValue(StringTools.take(200, name));
            return unit;
         }
         case 28: {
            String raw = (String) value;
            StringBuilder builder = new StringBuilder();
            // Characters are filtered one by one and the survivors limited with
            // StringTools.take(8, ...), so "#ff-00zz11aa" is stored as "ff0011aa".
            int length = raw.length();
            for (int i = 0; i < length; i++) {
               char c = raw.charAt(i);
               // keep only hexadecimal digits
               if (Character.isDigit(c) || 'a' <= c && c < 'g' || 'A' <= c && c < 'G') {
                  builder.append(c);
               }
            }
            state.setValue(StringTools.take(8, builder.toString()));
            return unit;
         }
         default: {
            // Every kind outside 0 to 28 ends here: ISO control characters such as tab or newline
            // are removed, then StringTools.take limits the text to 64, so "a\tb\n" is stored as
            // "ab".
            String raw = (String) value;
            StringBuilder builder = new StringBuilder();
            int length = raw.length();
            for (int i = 0; i < length; i++) {
               char c = raw.charAt(i);
               if (!Character.isISOControl(c)) {
                  builder.append(c);
               }
            }
            state.setValue(StringTools.take(64, builder.toString()));
            return unit;
         }
      }
   }
}
