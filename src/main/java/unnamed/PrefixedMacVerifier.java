/*
 * Computes and checks MACs over a keyset where a key may prepend a 5-byte identifier to its tags.
 * computeMac uses the primary key and puts its identifier in front of the raw MAC. verifyMac first
 * tries the keys whose prefix matches the tag's first five bytes against the rest of the tag, then
 * tries keys with an empty prefix against the whole tag. Keys with the LEGACY prefix type MAC the
 * data with a fixed suffix appended, on both paths.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class PrefixedMacVerifier implements MacPrimitive {
    public KeyEntrySet keyset;
    public MonitoringLogger computeLogger;
    public MonitoringLogger verifyLogger;

    @Override
    public final void verifyMac(byte[] tag, byte[] data) {
        KeyEntrySet keyset = this.keyset;
        MonitoringLogger logger = this.verifyLogger;
        // A tag must be longer than 5 bytes; a tag of exactly 5 bytes would leave an empty MAC
        // body and fails with the tag-too-short message.
        if (tag.length > 5) {
            // The first 5 bytes of the tag identify the key
            byte[] prefix = Arrays.copyOf(tag, 5);
            byte[] tagBody = Arrays.copyOfRange(tag, 5, tag.length);
            for (KeyEntry entry : (List<KeyEntry>) keyset.getByPrefix(prefix)) {
                // LEGACY keys check data plus the fixed suffix, the same input computeMac builds
                // for them.
                byte[] input = entry.outputPrefixType.equals(PrefixType.LEGACY) ? ByteArrays.concat(data, MacSupport.legacySuffix) : data;
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    ((MacPrimitive) entry.primitive).verifyMac(tagBody, input);
                    logger.getClass();
                    return;
                } catch (GeneralSecurityException e) {
                    // A failure under one matching key is logged and the next candidate is tried,
                    // so keys sharing a prefix do not block each other.
                    MacSupport.logger.info("tag prefix matches a key, but cannot verify: " + e);
                }
            }
            // Keys with an empty prefix never prepended an identifier, so they are checked against
            // the full tag and unmodified data.
            for (KeyEntry entry : (List<KeyEntry>) keyset.getByPrefix(Prefixes.EMPTY)) {
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    ((MacPrimitive) entry.primitive).verifyMac(tag, data);
                    logger.getClass();
                    return;
                } catch (GeneralSecurityException e) {}
            }
            logger.getClass();
            // Reached only when no key from either pass verified the tag.
            Errors.fail("invalid MAC");
            return;
        }
        logger.getClass();
        Errors.fail("tag too short");
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        MonitoringLogger logger = this.computeLogger;
        KeyEntry primary = (KeyEntry) keyset.primary;
        byte[] input = primary.outputPrefixType.equals(PrefixType.LEGACY) ? ByteArrays.concat(data, MacSupport.legacySuffix) : data;
        try {
            byte[] identifier = primary.identifier;
            // The tag is laid out as identifier followed by raw MAC, the split that verifyMac
            // undoes with its 5-byte prefix.
            byte[] tag = ByteArrays.concat(identifier == null ? null : Arrays.copyOf(identifier, identifier.length),
                    ((MacPrimitive) primary.primitive).computeMac(input));
            int keyId = primary.keyId;
            logger.getClass();
            return tag;
        } catch (GeneralSecurityException e) {
            logger.getClass();
            // Errors from the primary key's MAC are rethrown unchanged.
            throw e;
        }
    }
}
