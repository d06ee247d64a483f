/*
 * Serializes KeepMobileException variants to a tagged byte layout and back. A 4-byte int tag from
 * 1 to 34 picks the variant, followed by that variant's fields, if any. read switches on the tag
 * and then reads any string or unsigned-int payload. write matches the variant with instanceof,
 * puts its tag and then its fields. allocationSize returns 4 for the tag plus each field's size.
 * The three methods must agree on tag numbers and field order, so adding a variant means adding
 * matching branches to all three. An unknown tag or unmatched variant goes to
 * IllegalStateReporter.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeKeepMobileError implements FfiConverterRustBuffer<KeepMobileException> {
    public static final int $stable = 0;
    public static final FfiConverterTypeKeepMobileError INSTANCE = new FfiConverterTypeKeepMobileError();

    private FfiConverterTypeKeepMobileError() {
    }

    @Override
    public KeepMobileException liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public KeepMobileException read(ByteBuffer byteBuffer) {
        // Consumes the 4-byte tag first; each case then reads only its own payload, leaving the
        // buffer just past this error.
        switch (byteBuffer.getInt()) {
            // Tags 1 to 5 carry no payload, so nothing beyond the tag is read.
            case 1:
                return new KeepMobileException.NotInitialized();
            case 2:
                return new KeepMobileException.RequestNotFound();
            case 3:
                return new KeepMobileException.InvalidSession();
            case 4:
                return new KeepMobileException.BiometricRequired();
            case 5:
                return new KeepMobileException.BiometricFailed();
            case 6:
                // Tag 6 is followed by one string, the message, read with FfiConverterString.
                return new KeepMobileException.StorageException(FfiConverterString.INSTANCE.read(byteBuffer));
            case 7:
                return new KeepMobileException.StorageNotFound();
            case 8:
                // Tags 8, 9 and 10 each have the same layout as tag 6: the tag, then one message
                // string.
                return new KeepMobileException.NetworkException(FfiConverterString.INSTANCE.read(byteBuffer));
            case 9:
                return new KeepMobileException.FrostException(FfiConverterString.INSTANCE.read(byteBuffer));
            case 10:
                return new KeepMobileException.InvalidShare(FfiConverterString.INSTANCE.read(byteBuffer));
            case 11:
                // Tags 11 and 12 have no payload.
                return new KeepMobileException.TooManyPendingRequests();
            case 12:
                return new KeepMobileException.Timeout();
            case 13:
                // Tags 13 to 17 each carry a single message string.
                return new KeepMobileException.InvalidRelayUrl(FfiConverterString.INSTANCE.read(byteBuffer));
            case 14:
                return new KeepMobileException.InitializationFailed(FfiConverterString.INSTANCE.read(byteBuffer));
            case 15:
                return new KeepMobileException.NotSupported(FfiConverterString.INSTANCE.read(byteBuffer));
            case 16:
                return new KeepMobileException.Serialization(FfiConverterString.INSTANCE.read(byteBuffer));
            case 17:
                return new KeepMobileException.InvalidInput(FfiConverterString.INSTANCE.read(byteBuffer));
            case 18:
                // Tags 18 to 20 have no payload.
                return new KeepMobileException.PubkeyMismatch();
            case 19:
                return new KeepMobileException.RateLimited();
            case 20:
                return new KeepMobileException.InvalidTimestamp();
            case 21:
                // Tags 21 to 23 each carry one string; for 22 it is the reason, matching getReason
                // in write.
                return new KeepMobileException.PsbtException(FfiConverterString.INSTANCE.read(byteBuffer));
            case 22:
                return new KeepMobileException.PolicyViolation(FfiConverterString.INSTANCE.read(byteBuffer));
            case 23:
                return new KeepMobileException.InvalidPolicy(FfiConverterString.INSTANCE.read(byteBuffer));
            case 24:
                // Tag 24 has no payload.
                return new KeepMobileException.PolicySignatureInvalid();
            case 25:
                // Tags 25 and 26 each carry one message string.
                return new KeepMobileException.BackupException(FfiConverterString.INSTANCE.read(byteBuffer));
            case 26:
                return new KeepMobileException.EncryptionException(FfiConverterString.INSTANCE.read(byteBuffer));
            case 27:
                FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                // Java evaluates arguments left to right, so the first string in the buffer
                // becomes the first argument; write puts hostname, expected and actual in that
                // order.
                return new KeepMobileException.CertificatePinMismatch(ffiConverterString.read(byteBuffer), ffiConverterString.read(byteBuffer), ffiConverterString.read(byteBuffer));
            case 28:
                // Tags 28 to 30 have no payload.
                return new KeepMobileException.KeyAlreadyStored();
            case 29:
                return new KeepMobileException.ShareAlreadyStored();
            case 30:
                return new KeepMobileException.GroupShareAlreadyStored();
            case 31:
                // Tag 31 carries one unsigned int, the max value, read by FfiConverterUInt; the
                // null fills the constructor's extra parameter.
                return new KeepMobileException.TooManyAuthorizedClients(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), null);
            case 32:
                // Tags 32 to 34 have no payload.
                return new KeepMobileException.BunkerNotRunning();
            case 33:
                return new KeepMobileException.BunkerConfigChanged();
            case 34:
                return new KeepMobileException.AlreadyAuthorized();
            default:
                // Any other tag, such as 0 or 35, goes to IllegalStateReporter.report; if that
                // returns, the caller gets null instead of an exception object.
                IllegalStateReporter.report("invalid error enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(KeepMobileException keepMobileException) {
        // Each variant without a payload needs only the 4 bytes of its tag.
        if (keepMobileException instanceof KeepMobileException.NotInitialized) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.RequestNotFound) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.InvalidSession) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.BiometricRequired) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.BiometricFailed) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.StorageException) {
            // The size is the tag plus the string's size as reported by FfiConverterString; for
            // example, a message sized at 9 gives 13.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.StorageException) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.StorageNotFound) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.NetworkException) {
            // Message-carrying variants all follow the same rule: 4 plus the string's allocation
            // size.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.NetworkException) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.FrostException) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.FrostException) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.InvalidShare) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.InvalidShare) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.TooManyPendingRequests) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.Timeout) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.InvalidRelayUrl) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.InvalidRelayUrl) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.InitializationFailed) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.InitializationFailed) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.NotSupported) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.NotSupported) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.Serialization) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.Serialization) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.InvalidInput) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.InvalidInput) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.PubkeyMismatch) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.RateLimited) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.InvalidTimestamp) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.PsbtException) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.PsbtException) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.PolicyViolation) {
            // Measures getReason, the same field that write emits for tag 22, so the sizes agree.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.PolicyViolation) keepMobileException).getReason());
        }
        if (keepMobileException instanceof KeepMobileException.InvalidPolicy) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.InvalidPolicy) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.PolicySignatureInvalid) {
            return 4L;
        }
        if (keepMobileException instanceof KeepMobileException.BackupException) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.BackupException) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.EncryptionException) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeepMobileException.EncryptionException) keepMobileException).getMsg());
        }
        if (keepMobileException instanceof KeepMobileException.CertificatePinMismatch) {
            FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
            KeepMobileException.CertificatePinMismatch certificatePinMismatch = (KeepMobileException.CertificatePinMismatch) keepMobileException;
            // The tag plus all three string sizes, since write emits hostname, expected and actual
            // for this variant.
            return 4 + ffiConverterString.allocationSize_I7RO_PI(certificatePinMismatch.getHostname()) + ffiConverterString.allocationSize_I7RO_PI(certificatePinMismatch.getExpected()) + ffiConverterString.allocationSize_I7RO_PI(certificatePinMismatch.getActual());
        } else if (keepMobileException instanceof KeepMobileException.KeyAlreadyStored) {
            return 4L;
        } else {
            if (keepMobileException instanceof KeepMobileException.ShareAlreadyStored) {
                return 4L;
            }
            if (keepMobileException instanceof KeepMobileException.GroupShareAlreadyStored) {
                return 4L;
            }
            if (keepMobileException instanceof KeepMobileException.TooManyAuthorizedClients) {
                // The tag plus the unsigned int's size from FfiConverterUInt, matching the single
                // field written for tag 31.
                return 4 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((KeepMobileException.TooManyAuthorizedClients) keepMobileException).getMax_pVg5ArA());
            }
            if (keepMobileException instanceof KeepMobileException.BunkerNotRunning) {
                return 4L;
            }
            if (keepMobileException instanceof KeepMobileException.BunkerConfigChanged) {
                return 4L;
            }
            if (keepMobileException instanceof KeepMobileException.AlreadyAuthorized) {
                return 4L;
            }
            // Reached only when the exception is none of the 34 listed variants; after reporting,
            // 0 is returned.
            IllegalStateReporter.noWhenBranchMatched();
            return 0L;
        }
    }

    @Override
    public KeepMobileException lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KeepMobileException keepMobileException) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(keepMobileException);
    }

    @Override
    public void write(KeepMobileException keepMobileException, ByteBuffer byteBuffer) {
        // Each branch writes the tag first and then the payload, in the order read takes it back.
        if (keepMobileException instanceof KeepMobileException.NotInitialized) {
            byteBuffer.putInt(1);
        } else if (keepMobileException instanceof KeepMobileException.RequestNotFound) {
            byteBuffer.putInt(2);
        } else if (keepMobileException instanceof KeepMobileException.InvalidSession) {
            byteBuffer.putInt(3);
        } else if (keepMobileException instanceof KeepMobileException.BiometricRequired) {
            byteBuffer.putInt(4);
        } else if (keepMobileException instanceof KeepMobileException.BiometricFailed) {
            byteBuffer.putInt(5);
        } else if (keepMobileException instanceof KeepMobileException.StorageException) {
            // The message string follows the tag; read's case 6 expects exactly this.
            byteBuffer.putInt(6);
            FfiConverterString.INSTANCE.write(((KeepMobileException.StorageException) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.StorageNotFound) {
            byteBuffer.putInt(7);
        } else if (keepMobileException instanceof KeepMobileException.NetworkException) {
            byteBuffer.putInt(8);
            FfiConverterString.INSTANCE.write(((KeepMobileException.NetworkException) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.FrostException) {
            byteBuffer.putInt(9);
            FfiConverterString.INSTANCE.write(((KeepMobileException.FrostException) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.InvalidShare) {
            byteBuffer.putInt(10);
            FfiConverterString.INSTANCE.write(((KeepMobileException.InvalidShare) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.TooManyPendingRequests) {
            byteBuffer.putInt(11);
        } else if (keepMobileException instanceof KeepMobileException.Timeout) {
            byteBuffer.putInt(12);
        } else if (keepMobileException instanceof KeepMobileException.InvalidRelayUrl) {
            byteBuffer.putInt(13);
            FfiConverterString.INSTANCE.write(((KeepMobileException.InvalidRelayUrl) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.InitializationFailed) {
            byteBuffer.putInt(14);
            FfiConverterString.INSTANCE.write(((KeepMobileException.InitializationFailed) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.NotSupported) {
            byteBuffer.putInt(15);
            FfiConverterString.INSTANCE.write(((KeepMobileException.NotSupported) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.Serialization) {
            byteBuffer.putInt(16);
            FfiConverterString.INSTANCE.write(((KeepMobileException.Serialization) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.InvalidInput) {
            byteBuffer.putInt(17);
            FfiConverterString.INSTANCE.write(((KeepMobileException.InvalidInput) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.PubkeyMismatch) {
            byteBuffer.putInt(18);
        } else if (keepMobileException instanceof KeepMobileException.RateLimited) {
            byteBuffer.putInt(19);
        } else if (keepMobileException instanceof KeepMobileException.InvalidTimestamp) {
            byteBuffer.putInt(20);
        } else if (keepMobileException instanceof KeepMobileException.PsbtException) {
            byteBuffer.putInt(21);
            FfiConverterString.INSTANCE.write(((KeepMobileException.PsbtException) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.PolicyViolation) {
            byteBuffer.putInt(22);
            // For this variant the written string is the reason, not a message.
            FfiConverterString.INSTANCE.write(((KeepMobileException.PolicyViolation) keepMobileException).getReason(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.InvalidPolicy) {
            byteBuffer.putInt(23);
            FfiConverterString.INSTANCE.write(((KeepMobileException.InvalidPolicy) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.PolicySignatureInvalid) {
            byteBuffer.putInt(24);
        } else if (keepMobileException instanceof KeepMobileException.BackupException) {
            byteBuffer.putInt(25);
            FfiConverterString.INSTANCE.write(((KeepMobileException.BackupException) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.EncryptionException) {
            byteBuffer.putInt(26);
            FfiConverterString.INSTANCE.write(((KeepMobileException.EncryptionException) keepMobileException).getMsg(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.CertificatePinMismatch) {
            byteBuffer.putInt(27);
            FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
            KeepMobileException.CertificatePinMismatch certificatePinMismatch = (KeepMobileException.CertificatePinMismatch) keepMobileException;
            // The order hostname, expected, actual must match the three reads in read's case 27.
            ffiConverterString.write(certificatePinMismatch.getHostname(), byteBuffer);
            ffiConverterString.write(certificatePinMismatch.getExpected(), byteBuffer);
            ffiConverterString.write(certificatePinMismatch.getActual(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.KeyAlreadyStored) {
            byteBuffer.putInt(28);
        } else if (keepMobileException instanceof KeepMobileException.ShareAlreadyStored) {
            byteBuffer.putInt(29);
        } else if (keepMobileException instanceof KeepMobileException.GroupShareAlreadyStored) {
            byteBuffer.putInt(30);
        } else if (keepMobileException instanceof KeepMobileException.TooManyAuthorizedClients) {
            byteBuffer.putInt(31);
            // The max value is written as an unsigned int with write_qim9Vi0; read's case 31 reads
            // it back with read_OGnWXxg.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((KeepMobileException.TooManyAuthorizedClients) keepMobileException).getMax_pVg5ArA(), byteBuffer);
        } else if (keepMobileException instanceof KeepMobileException.BunkerNotRunning) {
            byteBuffer.putInt(32);
        } else if (keepMobileException instanceof KeepMobileException.BunkerConfigChanged) {
            byteBuffer.putInt(33);
        } else if (keepMobileException instanceof KeepMobileException.AlreadyAuthorized) {
            byteBuffer.putInt(34);
        } else {
            // When no variant matches, no bytes are written after reporting, not even a tag.
            IllegalStateReporter.noWhenBranchMatched();
        }
    }

    @Override
    public RustBuffer.ByValue lower(KeepMobileException keepMobileException) {
        return FfiConverterRustBuffer.super.lower(keepMobileException);
    }
}
