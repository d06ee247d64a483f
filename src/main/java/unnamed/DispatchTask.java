/*
 * Bundles the inputs for one UI action and runs it on demand: the kind byte picks the branch, and
 * run() casts the shared untyped fields to what that branch needs. Kind 0 starts a PairingFlow
 * through ComposeHelpers2.launchOnce, and kind 1 checks a wss URL typed into inputState, writing
 * any error text to outputState. Kinds 2 to 4 hand a SignerConnectJob to if0.I, and kinds 5 and 6
 * forward to es.v and ComposeRuntime.update. Kind 7 starts a NostrSignerContinuation, at most once
 * per five seconds, from the eligible buffers and an optional hex seed; every other kind starts a
 * WalletDescriptorTask guarded by a busy flag.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.PairingStart;
import io.privkey.keep.uniffi.WalletDescriptorInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;

public final class DispatchTask implements ValueSupplier {
   // Selects which action run() performs
   public final byte kind;
   /**
    * These slots have no fixed meaning: each branch of run() casts them to its own types, so the
    * creator must fill them to match kind, or a mismatched type throws ClassCastException at the
    * cast.
    */
   public Object scope;
   public MutableState inputState;
   public MutableState outputState;
   public Object arg1;
   public Object arg2;
   public Object arg3;
   public Object text1;
   public Object text2;
   public Object extra;

   /**
    * kind is fixed at construction; values 0 to 7 each have a branch, and any other value,
    * negative included, runs the default branch.
    */
   public DispatchTask(byte kind) {
      this.kind = kind;
   }

   /**
    * Every path, early error exits included, returns Unit.INSTANCE; results reach callers only
    * through the states and callbacks passed in.
    */
   @Override
   public final Object run() {
      switch (this.kind) {
         case 0:
            // Kind 0: the PairingFlow gets the pairing data, both texts, the approval service, the
            // biometric prompt and inputState, while launchOnce gets scope, outputState and the
            // Context.
            ComposeHelpers2.launchOnce((qs0)this.scope, this.outputState, (Context)this.extra, new PairingFlow((PairingStart)this.arg1, (String)this.text1, (ApprovalService)this.arg2, (String)this.text2, (BiometricPrompt2)this.arg3, this.inputState, null));
            return Unit.INSTANCE;
         case 1: {
            // Kind 1: the five strings are the messages written to outputState for each kind of
            // failure, existingHosts holds earlier entries to test for duplicates, and validate
            // receives an accepted URL.
            String schemeError = (String)this.text1;
            String lengthError = (String)this.text2;
            String hostError = (String)this.arg1;
            String portError = (String)this.arg2;
            List existingHosts = (List)this.arg3;
            String duplicate = (String)this.scope;
            Callback2 validate = (Callback2)this.extra;
            MutableState inputState = this.inputState;
            MutableState outputState = this.outputState;
            // Checks run in a fixed order and the first failure ends the branch: scheme, length,
            // host pattern, numeric host, port, then duplicate.
            String url = StringOps.trim((String)inputState.getValue()).toString();
            if (StringOps.contains(url, "://", false) && !StringPredicates.startsWith(url, "wss://", false)) {
               outputState.setValue(schemeError);
            } else {
               if (!StringPredicates.startsWith(url, "wss://", false)) {
                  url = "wss://".concat(url);
               }

               // The 256 limit applies after the prefix is added, so 252 characters typed without
               // a scheme become 258 and fail.
               if (url.length() > 256) {
                  outputState.setValue(lengthError);
               } else if (!HostAddressUtils.wssUrlPattern.matches2(url)) {
                  outputState.setValue(hostError);
               } else {
                  PatternWrapper numericPattern = UrlNormalizer.NUMERIC_PATTERN;
                  String host = StringOps.substringBefore(StringOps.substringBefore(StringOps.substringAfter(url, "://", url), '/'), ':');
                  List parts = StringOps.split(host, new char[]{'.'});
                  boolean allNumeric;
                  // Splits the host on dots and checks whether every label matches
                  // NUMERIC_PATTERN; an empty split counts as all numeric.
                  if (!parts.isEmpty()) {
                     Iterator partIterator = parts.iterator();

                     while(true) {
                        if (!partIterator.hasNext()) {
                           allNumeric = true;
                           break;
                        }

                        Object element = partIterator.next();
                        String part = (String)element;
                        if (!UrlNormalizer.NUMERIC_PATTERN.matches2(part)) {
                           allNumeric = false;
                           break;
                        }
                     }
                  } else {
                     allNumeric = true;
                  }

                  // A host made only of numeric labels has to be a valid IPv4 address
                  if (!allNumeric || UrlNormalizer.normalizeIpv4(host) != null) {
                     // The port is taken from the first colon followed by digits anywhere after
                     // "://", path included; when none is found, the URL skips the port check.
                     Pattern pattern = Pattern.compile(":(\\d+)");
                     pattern.getClass();
                     String authority = StringOps.substringAfter(url, "://", url);
                     Matcher matcher = pattern.matcher(authority);
                     matcher.getClass();
                     bp1 portMatch = ApprovalChecks.findGroupMatch(matcher, 0, authority);
                     if (portMatch != null) {
                        MatchGroups groups = (MatchGroups)portMatch.M;
                        if (groups == null) {
                           // Groups are created lazily and published after a store fence
                           groups = new MatchGroups((byte)0);
                           groups.result = portMatch;
                           VarHandle.storeStoreFence();
                           portMatch.M = groups;
                        }
                        groups.getClass();
                        // Group 1 holds only the digits and is parsed in base 10; a null result
                        // counts as a bad port.
                        Integer parsedPort = StringPredicates.parseIntOrNull(10, (String)groups.get(1));
                        if (parsedPort == null) {
                           outputState.setValue(portError);
                           return Unit.INSTANCE;
                        }

                        int port = parsedPort;
                        // Accepted ports run from 1 to 65535, so ":0" and ":65536" both set
                        // portError.
                        if (1 > port || port >= 65536) {
                           outputState.setValue(portError);
                           return Unit.INSTANCE;
                        }
                     }

                     existingHosts.getClass();
                     // Both the new URL and each existing entry are canonicalized before the pair
                     // is passed to lw1.x; the first match stops the scan.
                     String canonicalUrl = UrlNormalizer.canonicalize(url);
                     boolean alreadyAdded;
                     if (!existingHosts.isEmpty()) {
                        Iterator hostIterator = existingHosts.iterator();

                        while(true) {
                           if (!hostIterator.hasNext()) {
                              alreadyAdded = false;
                              break;
                           }

                           Object element = hostIterator.next();
                           String s = (String)element;
                           if (lw1.x(UrlNormalizer.canonicalize(s), canonicalUrl)) {
                              alreadyAdded = true;
                              break;
                           }
                        }
                     } else {
                        alreadyAdded = false;
                     }

                     if (alreadyAdded) {
                        outputState.setValue(duplicate);
                     } else {
                        // validate receives the prefixed URL, not its canonical form; after that
                        // the input is emptied and the error is set to null.
                        validate.validate(url);
                        inputState.setValue("");
                        outputState.setValue(null);
                     }
                  } else {
                     // Reached when every host label matches NUMERIC_PATTERN but normalizeIpv4
                     // returns null.
                     outputState.setValue(hostError);
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 2:
            // Kinds 2 and 3 build a SignerConnectJob, pass it to if0.I with scope and 3, and then
            // set the extra state to null; kind 3 passes a Nip55Permission where kind 2 passes a
            // second string.
            if0.I((qs0)this.scope, null, null, new SignerConnectJob((ExportRepository)this.arg1, (String)this.text1, (String)this.text2, (qs0)this.scope, (String)this.arg2, this.inputState, this.outputState, (MutableState)this.arg3, null, (byte)3), 3);
            ((MutableState)this.extra).setValue(null);
            return Unit.INSTANCE;
         case 3:
            if0.I((qs0)this.scope, null, null, new SignerConnectJob((ExportRepository)this.arg1, (Nip55Permission)this.arg2, (String)this.text1, (qs0)this.scope, (String)this.text2, this.inputState, this.outputState, (MutableState)this.arg3, null), 3);
            ((MutableState)this.extra).setValue(null);
            return Unit.INSTANCE;
         case 4:
            // Kind 4 uses another SignerConnectJob constructor, built from a callback, a clock
            // source and a supplier, and leaves extra untouched.
            if0.I((qs0)this.scope, null, null, new SignerConnectJob((Callback2)this.arg1, (ClockSource)this.text1, (ValueSupplier)this.text2, this.inputState, this.outputState, (MutableState)this.arg2, (MutableState)this.arg3, (MutableState)this.extra, null, (byte)5), 3);
            return Unit.INSTANCE;
         case 5:
            es.v((qs0)this.scope, this.inputState, this.outputState, (ValueSupplier)this.arg1, (String)this.text1, (String)this.text2, (ClockSource)this.arg2, (MutableState)this.arg3, (MutableState)this.extra);
            return Unit.INSTANCE;
         case 6: {
            ValueSupplier onDone = (ValueSupplier)this.arg1;
            // onDone runs only after ComposeRuntime.update returns normally; if update throws,
            // onDone is skipped.
            ComposeRuntime.update((KeyStore3)this.text1, this.inputState, this.outputState, (MutableState)this.text2, (MutableState)this.arg2, (CounterState)this.arg3, (MutableState)this.scope, (MutableState)this.extra);
            onDone.run();
            return Unit.INSTANCE;
         }
         case 7: {
            String throttledError = (String)this.text1;
            KeyStore3 entropyBuffers = (KeyStore3)this.arg1;
            String hex = (String)this.text2;
            qs0 scope = (qs0)this.scope;
            fz2 lastSelftestTime = (fz2)this.arg2;
            MutableState inputState = this.inputState;
            String errorHexInvalid = (String)this.arg3;
            Context context = (Context)this.extra;
            MutableState outputState = this.outputState;
            long currentTime = System.currentTimeMillis();
            // At most one run every five seconds
            if (currentTime - lastSelftestTime.g() < 5000L) {
               inputState.setValue(new Failure(throttledError));
            } else {
               // The time is stored before the hex seed is checked, so a refused seed still uses
               // up the window, while throttled attempts leave it unchanged: after a run at 0 ms,
               // a try at 3000 ms is refused and one at 5000 ms runs.
               lastSelftestTime.h(currentTime);
               // The iterator is cast to StateListIterator, so listIterator() of entropyBuffers
               // must return one.
               ArrayList readyBuffers = new ArrayList();
               ListIterator bufferIterator = entropyBuffers.listIterator();

               while(true) {
                  StateListIterator stateIterator = (StateListIterator)bufferIterator;
                  if (!stateIterator.hasNext()) {
                     break;
                  }

                  Object element = stateIterator.next();
                  ClearableBuffers buffers = (ClearableBuffers)element;
                  // Only buffers whose char side is not cleared and whose byte side holds at least one
                  // char take part.
                  if (!buffers.charBuffer.isCleared() && buffers.byteBuffer.chars.length > 0) {
                     readyBuffers.add(element);
                  }
               }

               // The three lists below follow readyBuffers in the same order, so index k in each
               // belongs to the same buffer: credentialTexts turns the char side into Strings,
               // entropyStrings holds copies of the byte side's arrays, and entropyFragments turns
               // those copies into Strings.
               ArrayList credentialTexts = new ArrayList(CollectionMapper.collectionSizeOrDefault(readyBuffers, 10));
               int readyCount = readyBuffers.size();
               int readyIndex = 0;
               while(readyIndex < readyCount) {
                  Object element = readyBuffers.get(readyIndex);
                  readyIndex++;
                  Credential credential = ((ClearableBuffers)element).charBuffer;
                  credentialTexts.add(new String(credential.chars));
               }

               ArrayList entropyStrings = new ArrayList(CollectionMapper.collectionSizeOrDefault(readyBuffers, 10));
               int copyCount = readyBuffers.size();
               int copyIndex = 0;
               while(copyIndex < copyCount) {
                  Object element = readyBuffers.get(copyIndex);
                  copyIndex++;
                  char[] chars = ((ClearableBuffers)element).byteBuffer.chars;
                  // Arrays.copyOf makes a separate array, so clearing the byte buffer later does
                  // not change the copy passed on.
                  entropyStrings.add(Arrays.copyOf(chars, chars.length));
               }

               ArrayList entropyFragments = new ArrayList(CollectionMapper.collectionSizeOrDefault(entropyStrings, 10));
               int fragmentCount = entropyStrings.size();
               int fragmentIndex = 0;
               while(fragmentIndex < fragmentCount) {
                  Object element = entropyStrings.get(fragmentIndex);
                  fragmentIndex++;
                  char[] it = (char[])element;
                  entropyFragments.add(new String(it));
               }

               byte[] parsed = null;
               byte[] seedEntropyBytes;
               // A null hex means no seed. A non-null one must be non-empty, of even length and
               // made only of hex digits, or errorHexInvalid is reported and nothing starts;
               // "0aFF" gives the bytes 10 and -1, since 255 narrows to -1.
               if (hex != null) {
                  if (hex.length() > 0 && hex.length() % 2 == 0) {
                     boolean isHex;
                     hexCheck: {
                        for(int charIndex = 0; charIndex < hex.length(); ++charIndex) {
                           char c = hex.charAt(charIndex);
                           // Accepts the digits 0 to 9 and the letters a to f in either case; any
                           // other character marks the text invalid.
                           if ((48 > c || c >= 58) && (97 > c || c >= 103) && (65 > c || c >= 71)) {
                              isHex = false;
                              break hexCheck;
                           }
                        }

                        isHex = true;
                     }

                     if (isHex) {
                        // The text is split into two-character chunks, and each chunk is parsed in
                        // base 16, narrowed to a byte and copied into the array in order.
                        ArrayList pairs = StringOps.chunked(2, hex);
                        ArrayList byteValues = new ArrayList(CollectionMapper.collectionSizeOrDefault(pairs, 10));
                        int pairCount = pairs.size();
                        int pairIndex = 0;

                        while(pairIndex < pairCount) {
                           Object element = pairs.get(pairIndex);
                           pairIndex++;
                           String it = (String)element;
                           ce2.j(16);
                           byteValues.add(Byte.valueOf((byte)Integer.parseInt(it, 16)));
                        }

                        byte[] result = new byte[byteValues.size()];
                        int valueCount = byteValues.size();
                        int valueIndex = 0;
                        int resultIndex = 0;
                        while(valueIndex < valueCount) {
                           Object item = byteValues.get(valueIndex);
                           valueIndex++;
                           result[resultIndex] = ((Number)item).byteValue();
                           resultIndex++;
                        }

                        parsed = result;
                     }

                     seedEntropyBytes = parsed;
                  } else {
                     seedEntropyBytes = null;
                  }

                  if (seedEntropyBytes == null) {
                     inputState.setValue(new Failure(errorHexInvalid));
                     return Unit.INSTANCE;
                  }
               } else {
                  seedEntropyBytes = null;
               }

               // inputState gets DefaultInstanceHolder.instance before the continuation goes to
               // if0.I, and outputState stores what that call returns.
               inputState.setValue(DefaultInstanceHolder.instance);
               outputState.setValue(if0.I(scope, null, null, new NostrSignerContinuation(entropyBuffers, context, entropyStrings, credentialTexts, entropyFragments, seedEntropyBytes, inputState, null), 3));
            }

            return Unit.INSTANCE;
         }
         default: {
            qs0 scope = (qs0)this.scope;
            MutableState busyState = this.inputState;
            KeepMobile mobile = (KeepMobile)this.arg1;
            WalletDescriptorInfo info = (WalletDescriptorInfo)this.arg2;
            MutableState outputState = this.outputState;
            MutableState resultState = (MutableState)this.arg3;
            Context context = (Context)this.extra;
            String firstText = (String)this.text1;
            String secondText = (String)this.text2;
            // Starts only when no earlier run is still marked as busy
            if (!(Boolean)busyState.getValue()) {
               // The flag is set to true before the task is handed over, and this method never
               // resets it; busyState goes to WalletDescriptorTask, so later calls do nothing
               // until it becomes false again.
               busyState.setValue(Boolean.TRUE);
               if0.I(scope, null, null, new WalletDescriptorTask(mobile, info, outputState, scope, resultState, context, firstText, secondText, busyState, null), 3);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
