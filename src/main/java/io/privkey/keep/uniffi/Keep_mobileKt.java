/*
 * Bridges Java and Kotlin callers to the keep_mobile native library. Each public wrapper lowers
 * its arguments through a matching FfiConverter and calls the same-named UniffiLib entry point
 * with a new UniffiRustCallStatus. It then passes that status to uniffiCheckCallStatus and lifts
 * the native return value into a Java type only after the check passes. Six wrappers decode
 * failures with KeepMobileException.ErrorHandler and the rest use
 * UniffiNullRustCallStatusErrorHandler. uniffiCheckCallStatus turns error, panic and unknown
 * statuses into thrown exceptions, while uniffiTraitInterfaceCall works the other way for calls
 * coming from native code and writes failures into a status. Startup helpers choose the library
 * name and a cleaner, and compare the native contract version and per-function checksums against
 * fixed constants.
 */
package io.privkey.keep.uniffi;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import unnamed.IllegalStateReporter;
import unnamed.UInt;

/**
 * Every member is static and the class holds no mutable state, so no UniffiRustCallStatus object
 * is ever shared between two calls; each wrapper allocates its own and discards it on return.
 */
public final class Keep_mobileKt {
    /**
     * Index value 0, numerically equal to UNIFFI_CALLBACK_SUCCESS. A bare 0 in code that reads
     * these values does not show which of the two is meant, so refer to them by name.
     */
    public static final int IDX_CALLBACK_FREE = 0;
    /**
     * Callback result codes are ints with the values 0, 1 and 2, and the call-status codes below
     * hold the same three values as bytes. uniffiTraitInterfaceCall writes the byte 2 directly,
     * which equals both UNIFFI_CALLBACK_UNEXPECTED_ERROR and UNIFFI_CALL_UNEXPECTED_ERROR.
     */
    public static final int UNIFFI_CALLBACK_ERROR = 1;
    public static final int UNIFFI_CALLBACK_SUCCESS = 0;
    public static final int UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2;
    private static final long UNIFFI_HANDLEMAP_DELTA = 2;
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;
    /**
     * Byte-typed status codes. uniffiCheckCallStatus classifies a status through its isSuccess,
     * isError and isPanic methods rather than by comparing against these constants, so the
     * constants serve only as named values for readers and other code.
     */
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

    /**
     * No argument is lowered: the native entry point receives only the status object, and its raw
     * int result is passed through the UInt converter once the status check has passed.
     */
    public static final int backupMinPassphraseLength() {
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        int uniffi_keep_mobile_fn_func_backup_min_passphrase_length = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_backup_min_passphrase_length(uniffiRustCallStatus);
        // The check runs before the lift, so a failed native call throws here and its raw int
        // never reaches the caller. With the null handler, an error status is still routed through
        // that handler's lift inside uniffiCheckCallStatus.
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterUInt.lift_OGnWXxg(uniffi_keep_mobile_fn_func_backup_min_passphrase_length);
    }

    /**
     * nowMs and policyAddedAtMs are both Java ints lowered by the same UInt converter. Swapping
     * them at a call site compiles without complaint, and the native side receives them strictly
     * by position after the context buffer.
     */
    public static final SigningRiskAssessment assessSigningRisk_BltQuoY(SigningRequestContext context, int nowMs, int policyAddedAtMs) {
        FfiConverterTypeSigningRiskAssessment ffiConverterTypeSigningRiskAssessment = FfiConverterTypeSigningRiskAssessment.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterTypeSigningRequestContext ffiConverterTypeSigningRequestContext = FfiConverterTypeSigningRequestContext.INSTANCE;
        // The context record is serialized into its own RustBuffer before the two time values are
        // lowered inside the call expression. Java evaluates arguments left to right, so this
        // local does not change the order in which lowering happens.
        RustBuffer.ByValue contextBuffer = ffiConverterTypeSigningRequestContext.lower(context);
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        // Both times reuse the one ffiConverterUInt instance. lower_WZ4Q5Ns is the UInt
        // converter's lowering entry, and its result is passed as a plain value rather than inside
        // a buffer.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_assess_signing_risk = uniffiLib.uniffi_keep_mobile_fn_func_assess_signing_risk(contextBuffer, ffiConverterUInt.lower_WZ4Q5Ns(nowMs), ffiConverterUInt.lower_WZ4Q5Ns(policyAddedAtMs), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The native result arrives as a RustBuffer holding a serialized SigningRiskAssessment,
        // and the type-specific converter lifts it into the Java record.
        return ffiConverterTypeSigningRiskAssessment.lift(uniffi_keep_mobile_fn_func_assess_signing_risk);
    }

    /**
     * Five arguments are lowered inline in parameter order: policy mode, request context, the
     * capability flag, the auto-sign decision and the time. The boolean goes through
     * FfiConverterBoolean like every other boolean argument in this class.
     */
    public static final SignPolicyEvaluation evaluateSignPolicy_pqXDGC8(PolicyMode policyMode, SigningRequestContext context, boolean capabilityCoversEvent, AutoSignDecision decision, int nowMs) {
        FfiConverterTypeSignPolicyEvaluation ffiConverterTypeSignPolicyEvaluation = FfiConverterTypeSignPolicyEvaluation.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // Each argument gets its own converter singleton. The five lowerings are evaluated left to
        // right as Java arguments before the native function runs, and the status object goes
        // last, as in every wrapper here.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_evaluate_sign_policy = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_evaluate_sign_policy(FfiConverterTypePolicyMode.INSTANCE.lower(policyMode), FfiConverterTypeSigningRequestContext.INSTANCE.lower(context), FfiConverterBoolean.INSTANCE.lower(capabilityCoversEvent), FfiConverterTypeAutoSignDecision.INSTANCE.lower(decision), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(nowMs), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The same FfiConverterTypeSignPolicyEvaluation instance also lifts the result of
        // evaluateSignPolicySelection, so both wrappers hand back the same Java type.
        return ffiConverterTypeSignPolicyEvaluation.lift(uniffi_keep_mobile_fn_func_evaluate_sign_policy);
    }

    /**
     * Same argument layout, time handling and result type as evaluateSignPolicy. The only
     * differences are that the first argument is a SignPolicySelection and that the call goes to
     * evaluate_sign_policy_selection, which has its own checksum entry.
     */
    public static final SignPolicyEvaluation evaluateSignPolicySelection_pqXDGC8(SignPolicySelection selection, SigningRequestContext context, boolean capabilityCoversEvent, AutoSignDecision decision, int nowMs) {
        FfiConverterTypeSignPolicyEvaluation ffiConverterTypeSignPolicyEvaluation = FfiConverterTypeSignPolicyEvaluation.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The selection is lowered through FfiConverterTypeSignPolicySelection. Passing a
        // PolicyMode here instead does not compile, which keeps the two evaluation paths apart at
        // the type level.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_evaluate_sign_policy_selection = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_evaluate_sign_policy_selection(FfiConverterTypeSignPolicySelection.INSTANCE.lower(selection), FfiConverterTypeSigningRequestContext.INSTANCE.lower(context), FfiConverterBoolean.INSTANCE.lower(capabilityCoversEvent), FfiConverterTypeAutoSignDecision.INSTANCE.lower(decision), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(nowMs), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterTypeSignPolicyEvaluation.lift(uniffi_keep_mobile_fn_func_evaluate_sign_policy_selection);
    }

    // Prefers java.lang.ref.Cleaner when the runtime has it, otherwise falls back to the JNA cleaner.
    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        // Class.forName only probes whether java.lang.ref.Cleaner can be loaded; the Class object
        // it returns is discarded and never used to build the cleaner.
        try {
            Class.forName("java.lang.ref.Cleaner");
            // JavaLangRefCleaner is built only after the probe succeeds, so on a runtime without
            // that class it is never instantiated here.
            return new JavaLangRefCleaner();
        } catch (ClassNotFoundException e) {
            // Reached only on ClassNotFoundException. Errors such as LinkageError are not caught
            // by this catch clause and propagate to the caller instead of selecting the fallback
            // cleaner.
            return new UniffiJnaCleaner();
        }
    }

    /**
     * Looks up the system property uniffi.component.<componentName>.libraryOverride; for
     * componentName keep_mobile the key is uniffi.component.keep_mobile.libraryOverride. The
     * method is static synchronized, so concurrent lookups serialize on the class object.
     */
    static final synchronized String findLibraryName(String componentName) {
        String libraryOverride = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        // Any non-null property value wins, including an empty string, because only null is tested
        // here. Whatever was set is returned as is, with no trimming or validation.
        if (libraryOverride != null) {
            return libraryOverride;
        }
        // The fallback does not depend on componentName: two different component names without
        // overrides both resolve to keep_mobile.
        return "keep_mobile";
    }

    /**
     * eventId goes through the plain String converter and label through
     * FfiConverterOptionalString, so label is the argument handled as optional. The result comes
     * back through the plain String converter.
     */
    public static final String formatEventIdDisplay(String eventId, String label) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // Both lowerings run before the native call, each producing its own RustBuffer; eventId is
        // converted first because it is the first argument.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_format_event_id_display = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_format_event_id_display(ffiConverterString.lower(eventId), FfiConverterOptionalString.INSTANCE.lower(label), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The same ffiConverterString instance that lowered eventId lifts the result buffer; this
        // converter instance holds no per-call state.
        return ffiConverterString.lift(uniffi_keep_mobile_fn_func_format_event_id_display);
    }

    /**
     * One string in and one string out. hexPubkey is lowered exactly as given, and any check on
     * its format is left to the native function and reported through its result.
     */
    public static final String formatPubkeyDisplay(String hexPubkey) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_format_pubkey_display = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_format_pubkey_display(ffiConverterString.lower(hexPubkey), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // Because the null error handler is used, this wrapper has no declared error type. A
        // non-success status still raises something from uniffiCheckCallStatus, but a
        // KeepMobileException is not among the possibilities.
        return ffiConverterString.lift(uniffi_keep_mobile_fn_func_format_pubkey_display);
    }

    /**
     * timestampSecs is lowered by FfiConverterLong to a primitive long and passed directly rather
     * than in a RustBuffer; only the returned text travels in a buffer.
     */
    public static final String formatTimestamp(long timestampSecs) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_format_timestamp = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_format_timestamp(FfiConverterLong.INSTANCE.lower(timestampSecs), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The lifted String is returned directly, so the caller receives whatever text the native
        // side produced for this timestamp.
        return ffiConverterString.lift(uniffi_keep_mobile_fn_func_format_timestamp);
    }

    /**
     * Argument handling is identical to formatTimestamp: the same long lowering, the same null
     * handler and the same String lift. Only the native entry point differs, so the two return
     * different text for the same seconds value.
     */
    public static final String formatTimestampDetailed(long timestampSecs) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // A separate native function with its own checksum entry. Swapping this call with the one
        // in formatTimestamp would compile, so keep each wrapper paired with its own entry point.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_format_timestamp_detailed = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_format_timestamp_detailed(FfiConverterLong.INSTANCE.lower(timestampSecs), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterString.lift(uniffi_keep_mobile_fn_func_format_timestamp_detailed);
    }

    /**
     * One of the six wrappers checked with KeepMobileException.ErrorHandler. A native error status
     * is lifted by that handler and thrown from uniffiCheckCallStatus before any list is built.
     */
    public static final List<DkgParticipant> frostAssembleRoster(String session, List<String> calleeRosterJson) {
        FfiConverterSequenceTypeDkgParticipant ffiConverterSequenceTypeDkgParticipant = FfiConverterSequenceTypeDkgParticipant.INSTANCE;
        KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // session is lowered as a plain string and calleeRosterJson as a whole sequence of strings
        // in one buffer. The two buffers are built left to right before the native call runs.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_frost_assemble_roster = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_frost_assemble_roster(FfiConverterString.INSTANCE.lower(session), FfiConverterSequenceString.INSTANCE.lower(calleeRosterJson), uniffiRustCallStatus);
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        // The sequence converter's result is cast to a raw List to match the declared
        // List<DkgParticipant>. This cast checks nothing about the element types because of
        // generic erasure.
        return (List) ffiConverterSequenceTypeDkgParticipant.lift(uniffi_keep_mobile_fn_func_frost_assemble_roster);
    }

    /**
     * minSigners and maxSigners are Java shorts lowered through FfiConverterUShort. They share a
     * type, so their order must match the native signature exactly; the compiler cannot catch a
     * swap.
     */
    public static final RosterVerification frostVerifyRoster_teyeJnE(String session, short minSigners, short maxSigners, List<DkgParticipant> participants, String groupPublicKeyHex) {
        FfiConverterTypeRosterVerification ffiConverterTypeRosterVerification = FfiConverterTypeRosterVerification.INSTANCE;
        KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // participants uses the same FfiConverterSequenceTypeDkgParticipant that
        // frostAssembleRoster lifts with, so the list returned there can be passed here unchanged.
        // groupPublicKeyHex is lowered last, as a plain string.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_frost_verify_roster = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_frost_verify_roster(FfiConverterString.INSTANCE.lower(session), FfiConverterUShort.INSTANCE.lower_xj2QHRw(minSigners), FfiConverterUShort.INSTANCE.lower_xj2QHRw(maxSigners), FfiConverterSequenceTypeDkgParticipant.INSTANCE.lower(participants), FfiConverterString.INSTANCE.lower(groupPublicKeyHex), uniffiRustCallStatus);
        // A native failure is thrown as the exception the KeepMobileException handler lifts,
        // before any RosterVerification is built; a call that returns always yields a lifted
        // record.
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        return ffiConverterTypeRosterVerification.lift(uniffi_keep_mobile_fn_func_frost_verify_roster);
    }

    /**
     * Lowers the payload string and maxFragmentSize, then lifts a sequence of strings.
     * reassembleAnimatedFrames takes a List<String> of the same shape and returns a single String.
     */
    public static final List<String> generateAnimatedFrames_Qn1smSk(String payload, int maxFragmentSize) {
        FfiConverterSequenceString ffiConverterSequenceString = FfiConverterSequenceString.INSTANCE;
        KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // maxFragmentSize is a Java int lowered through the UInt converter. Any range rule on it
        // is enforced natively and reported through the KeepMobileException handler.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_generate_animated_frames = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_generate_animated_frames(FfiConverterString.INSTANCE.lower(payload), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(maxFragmentSize), uniffiRustCallStatus);
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        // Raw List cast, as with the roster: the converter's result is returned with an unchecked
        // conversion to List<String>.
        return (List) ffiConverterSequenceString.lift(uniffi_keep_mobile_fn_func_generate_animated_frames);
    }

    /**
     * Only the result goes through FfiConverterOptionalString, while the argument uses the plain
     * converter. Callers should allow for a null result when the native side produces no value.
     */
    public static final String hexToNpub(String hex) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_hex_to_npub = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_hex_to_npub(FfiConverterString.INSTANCE.lower(hex), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The optional converter lifts the buffer; the declared return type is a plain String, so
        // the compiler does not force callers to check for null.
        return ffiConverterOptionalString.lift(uniffi_keep_mobile_fn_func_hex_to_npub);
    }

    /**
     * The native function returns a single byte, which FfiConverterBoolean lifts to a Java
     * boolean. Every boolean-returning wrapper in this class follows this same byte-then-lift
     * pattern.
     */
    public static final boolean isHex64(String s) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte uniffi_keep_mobile_fn_func_is_hex_64 = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_is_hex_64(FfiConverterString.INSTANCE.lower(s), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // A non-success status throws in the line above, so a boolean is returned only after a
        // successful call; no exceptional path falls back to false.
        return ffiConverterBoolean.lift(uniffi_keep_mobile_fn_func_is_hex_64);
    }

    /**
     * kind is a Java int lowered through the UInt converter; sensitiveKindWarning takes the same
     * kind value with the same lowering, so both can be called with one value.
     */
    public static final boolean isSensitiveKind_WZ4Q5Ns(int kind) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The lowered kind is passed as a plain value, not in a buffer, so this call allocates a
        // RustBuffer only for nothing; the return value is a byte.
        byte uniffi_keep_mobile_fn_func_is_sensitive_kind = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_is_sensitive_kind(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(kind), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterBoolean.lift(uniffi_keep_mobile_fn_func_is_sensitive_kind);
    }

    /**
     * The parameter is a String, not a Java char, and the whole string is lowered as given. How
     * strings longer than one character are judged is decided natively and reported in the
     * returned boolean.
     */
    public static final boolean isValidBech32Char(String c) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte uniffi_keep_mobile_fn_func_is_valid_bech32_char = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_is_valid_bech32_char(FfiConverterString.INSTANCE.lower(c), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterBoolean.lift(uniffi_keep_mobile_fn_func_is_valid_bech32_char);
    }

    /**
     * Checks format only, via the native function. The input string is lowered once, and the
     * lifted byte becomes true or false.
     */
    public static final boolean isValidNsecFormat(String s) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // s travels as a RustBuffer created by FfiConverterString.lower, and the returned byte is
        // lifted by FfiConverterBoolean after the status check.
        byte uniffi_keep_mobile_fn_func_is_valid_nsec_format = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_is_valid_nsec_format(FfiConverterString.INSTANCE.lower(s), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterBoolean.lift(uniffi_keep_mobile_fn_func_is_valid_nsec_format);
    }

    /**
     * No arguments are lowered. The native long is lifted through FfiConverterULong and returned
     * as a Java long, the wider counterpart of the UInt lifting in nip55MaxBatchSize.
     */
    public static final long nip46ApprovalTimeoutSecs() {
        FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        long uniffi_keep_mobile_fn_func_nip46_approval_timeout_secs = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip46_approval_timeout_secs(uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // lift_I7RO_PI is the ULong converter's lift entry. The value comes straight from the
        // native call once the status check has passed.
        return ffiConverterULong.lift_I7RO_PI(uniffi_keep_mobile_fn_func_nip46_approval_timeout_secs);
    }

    /**
     * previousHash and detail pass through the optional-string converter and eventKind through the
     * optional-int converter, so those three may be null, while kind, eventId and callerId are
     * required strings. The key travels as raw bytes via FfiConverterByteArray.
     */
    public static final String nip55AuditEntryHash(String previousHash, String kind, String eventId, Integer eventKind, String callerId, long timestamp, boolean allowed, String detail, byte[] hmacKey) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // Each argument is lowered into its own local before the call. Since Java would evaluate
        // call arguments left to right anyway, these locals keep the same order and only make each
        // lowering visible.
        RustBuffer.ByValue previousHashBuffer = ffiConverterOptionalString.lower(previousHash);
        // kind, eventId and callerId share ffiConverterString and are all plain strings, so their
        // relative order is fixed only by position; swapping two of them compiles silently.
        RustBuffer.ByValue kindBuffer = ffiConverterString.lower(kind);
        RustBuffer.ByValue eventIdBuffer = ffiConverterString.lower(eventId);
        FfiConverterOptionalInt ffiConverterOptionalInt = FfiConverterOptionalInt.INSTANCE;
        // eventKind is a boxed Integer, so null is an accepted value here, lowered as an absent
        // optional rather than as 0.
        RustBuffer.ByValue eventKindBuffer = ffiConverterOptionalInt.lower(eventKind);
        RustBuffer.ByValue callerIdBuffer = ffiConverterString.lower(callerId);
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // Despite its name, timestampBuffer holds a primitive long, because FfiConverterLong
        // lowers to a plain value and not to a RustBuffer.
        long timestampBuffer = ffiConverterLong.lower(timestamp);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // allowed, detail and hmacKey are lowered inline here, after the earlier locals; detail
        // reuses the optional-string converter that previousHash used. The native call receives
        // all nine values in parameter order, with the status last.
        RustBuffer.ByValue nip55_audit_entry_hash = uniffiLib.uniffi_keep_mobile_fn_func_nip55_audit_entry_hash(previousHashBuffer, kindBuffer, eventIdBuffer, eventKindBuffer, callerIdBuffer, timestampBuffer, ffiConverterBoolean.lower(allowed), ffiConverterOptionalString.lower(detail), FfiConverterByteArray.INSTANCE.lower(hmacKey), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The hash comes back as a String, while the storage MAC wrappers below return byte
        // arrays; the two families use different result encodings.
        return ffiConverterString.lift(nip55_audit_entry_hash);
    }

    /**
     * headTipSeq goes through FfiConverterULong and headTipHash through the optional-string
     * converter, so a null hash is accepted. The result is a String, whereas storageTipMac returns
     * a byte array.
     */
    public static final String nip55AuditTipMac_E0BElUM(long headTipSeq, String headTipHash, byte[] hmacKey) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // All three lowerings run inline in argument order; the sequence number is a plain value
        // and the other two are buffers.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_audit_tip_mac = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_audit_tip_mac(FfiConverterULong.INSTANCE.lower_VKZWuLQ(headTipSeq), FfiConverterOptionalString.INSTANCE.lower(headTipHash), FfiConverterByteArray.INSTANCE.lower(hmacKey), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterString.lift(uniffi_keep_mobile_fn_func_nip55_audit_tip_mac);
    }

    /**
     * count, limit and window are three ints lowered through the same UInt converter in that
     * order. All three share a type, so a swapped argument compiles and only shows up in the
     * native result.
     */
    public static final Nip55VelocityResult nip55CheckVelocity_zly0blg(int count, int limit, int window) {
        FfiConverterTypeNip55VelocityResult ffiConverterTypeNip55VelocityResult = FfiConverterTypeNip55VelocityResult.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        // The three UInt lowerings reuse one converter instance and pass plain values; only the
        // Nip55VelocityResult comes back in a buffer.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_check_velocity = uniffiLib.uniffi_keep_mobile_fn_func_nip55_check_velocity(ffiConverterUInt.lower_WZ4Q5Ns(count), ffiConverterUInt.lower_WZ4Q5Ns(limit), ffiConverterUInt.lower_WZ4Q5Ns(window), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterTypeNip55VelocityResult.lift(uniffi_keep_mobile_fn_func_nip55_check_velocity);
    }

    /**
     * The result is lifted with FfiConverterOptionalLong and returned as a boxed Long, so a
     * duration can map to null. Assigning it to a long without a null check throws
     * NullPointerException on unboxing.
     */
    public static final Long nip55DurationMillis(Nip55PermissionDuration duration) {
        FfiConverterOptionalLong ffiConverterOptionalLong = FfiConverterOptionalLong.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The duration is serialized with FfiConverterTypeNip55PermissionDuration, the same
        // converter that nip55DurationShouldPersist and nip55EffectiveGrantDuration use.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_duration_millis = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_duration_millis(FfiConverterTypeNip55PermissionDuration.INSTANCE.lower(duration), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterOptionalLong.lift(uniffi_keep_mobile_fn_func_nip55_duration_millis);
    }

    /**
     * Lowers the same Nip55PermissionDuration type as nip55DurationMillis and returns a boolean
     * through the usual byte lift. The two calls are independent native functions and share no
     * state on this side.
     */
    public static final boolean nip55DurationShouldPersist(Nip55PermissionDuration duration) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte uniffi_keep_mobile_fn_func_nip55_duration_should_persist = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_duration_should_persist(FfiConverterTypeNip55PermissionDuration.INSTANCE.lower(duration), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterBoolean.lift(uniffi_keep_mobile_fn_func_nip55_duration_should_persist);
    }

    /**
     * limit is a nullable Integer lowered by FfiConverterOptionalInt. The requested duration is
     * lowered, and the result lifted, by the same FfiConverterTypeNip55PermissionDuration
     * instance, so the return has the same type as the argument.
     */
    public static final Nip55PermissionDuration nip55EffectiveGrantDuration(Integer limit, Nip55PermissionDuration grantRequestedDuration) {
        FfiConverterTypeNip55PermissionDuration ffiConverterTypeNip55PermissionDuration = FfiConverterTypeNip55PermissionDuration.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // limit is lowered before grantRequestedDuration, matching their parameter order; null for
        // limit is passed as an absent optional.
        RustBuffer.ByValue nip55_effective_grant_duration = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_effective_grant_duration(FfiConverterOptionalInt.INSTANCE.lower(limit), ffiConverterTypeNip55PermissionDuration.lower(grantRequestedDuration), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterTypeNip55PermissionDuration.lift(nip55_effective_grant_duration);
    }

    /**
     * Takes a required relay URL and returns an optional string. A null return signals no host,
     * not an error, because this wrapper uses the null handler and so raises no
     * KeepMobileException.
     */
    public static final String nip55ExtractRelayHost(String relayUrl) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_extract_relay_host = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_extract_relay_host(FfiConverterString.INSTANCE.lower(relayUrl), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterOptionalString.lift(uniffi_keep_mobile_fn_func_nip55_extract_relay_host);
    }

    /**
     * No arguments; the native int is lifted through FfiConverterUInt, as in
     * backupMinPassphraseLength.
     */
    public static final int nip55MaxBatchSize() {
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        int uniffi_keep_mobile_fn_func_nip55_max_batch_size = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_max_batch_size(uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The value is read from the native side on every call and never cached here, so each call
        // performs one native round trip.
        return ffiConverterUInt.lift_OGnWXxg(uniffi_keep_mobile_fn_func_nip55_max_batch_size);
    }

    /**
     * Lowers the request type and the caller's SigningAuthLevel in that order, and lifts the
     * native byte as a boolean. Both arguments are distinct types, so the compiler rejects a swap.
     */
    public static final boolean nip55NeedsBiometric(Nip55RequestType requestType, SigningAuthLevel callerTier) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        byte nip55_needs_biometric = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_needs_biometric(FfiConverterTypeNip55RequestType.INSTANCE.lower(requestType), FfiConverterTypeSigningAuthLevel.INSTANCE.lower(callerTier), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterBoolean.lift(nip55_needs_biometric);
    }

    /**
     * Same signature and converters as nip55ExtractRelayHost but a different native function. The
     * two may return different strings for the same URL, so keep each call site on the one it
     * needs.
     */
    public static final String nip55NormalizeRelayHost(String relayUrl) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_normalize_relay_host = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_normalize_relay_host(FfiConverterString.INSTANCE.lower(relayUrl), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterOptionalString.lift(uniffi_keep_mobile_fn_func_nip55_normalize_relay_host);
    }

    /**
     * permissions is lowered through the optional-string converter, so a null argument is
     * accepted. The result is lifted through the sequence converter for Nip55DeclaredPermission.
     */
    public static final List<Nip55DeclaredPermission> nip55ParsePermissions(String permissions) {
        FfiConverterSequenceTypeNip55DeclaredPermission ffiConverterSequenceTypeNip55DeclaredPermission = FfiConverterSequenceTypeNip55DeclaredPermission.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_parse_permissions = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_parse_permissions(FfiConverterOptionalString.INSTANCE.lower(permissions), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // Unchecked cast to a raw List, as in the other sequence-returning wrappers; nothing here
        // verifies the element type.
        return (List) ffiConverterSequenceTypeNip55DeclaredPermission.lift(uniffi_keep_mobile_fn_func_nip55_parse_permissions);
    }

    /**
     * relay is an optional string, so it may be null, while callerRelays is a required list
     * lowered whole by FfiConverterSequenceString.
     */
    public static final Nip55RelayAuthGate nip55RelayAuthGate(String relay, List<String> callerRelays) {
        FfiConverterTypeNip55RelayAuthGate ffiConverterTypeNip55RelayAuthGate = FfiConverterTypeNip55RelayAuthGate.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue nip55_relay_auth_gate = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_relay_auth_gate(FfiConverterOptionalString.INSTANCE.lower(relay), FfiConverterSequenceString.INSTANCE.lower(callerRelays), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The gate decision comes back as a Nip55RelayAuthGate record built by its type converter
        // once the status check has passed.
        return ffiConverterTypeNip55RelayAuthGate.lift(nip55_relay_auth_gate);
    }

    /**
     * Two stored permissions and a nullable count go through optional converters, while time and
     * otherTime are primitive longs. Each other-named argument pairs with its unprefixed
     * counterpart only by position.
     */
    public static final Nip55PermissionDecision nip55ResolveDecision(Nip55StoredPermission permission, Nip55StoredPermission otherPermission, Integer count, long time, long otherTime) {
        FfiConverterOptionalTypeNip55PermissionDecision ffiConverterOptionalTypeNip55PermissionDecision = FfiConverterOptionalTypeNip55PermissionDecision.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterOptionalTypeNip55StoredPermission ffiConverterOptionalTypeNip55StoredPermission = FfiConverterOptionalTypeNip55StoredPermission.INSTANCE;
        // The same optional converter instance lowers both permissions; permission is converted
        // before otherPermission, matching the native parameter order.
        RustBuffer.ByValue permissionBuffer = ffiConverterOptionalTypeNip55StoredPermission.lower(permission);
        RustBuffer.ByValue otherPermissionBuffer = ffiConverterOptionalTypeNip55StoredPermission.lower(otherPermission);
        // count is a boxed Integer, so null is lowered as an absent value, not as zero.
        RustBuffer.ByValue countBuffer = FfiConverterOptionalInt.INSTANCE.lower(count);
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // time and otherTime both go through FfiConverterLong inline and share a type, so only
        // their position tells them apart.
        RustBuffer.ByValue nip55_resolve_decision = uniffiLib.uniffi_keep_mobile_fn_func_nip55_resolve_decision(permissionBuffer, otherPermissionBuffer, countBuffer, ffiConverterLong.lower(time), ffiConverterLong.lower(otherTime), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The decision is lifted through an optional converter, so the declared
        // Nip55PermissionDecision may be null when the native side produces none.
        return ffiConverterOptionalTypeNip55PermissionDecision.lift(nip55_resolve_decision);
    }

    /**
     * The optional unsigned converter's result is cast to UInt.
     */
    public static final UInt nip55SignableEventKind(String eventJson) {
        FfiConverterOptionalUInt ffiConverterOptionalUInt = FfiConverterOptionalUInt.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // eventJson is lowered whole as a single string buffer; its parsing happens natively and
        // is not repeated on this side.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_signable_event_kind = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_signable_event_kind(FfiConverterString.INSTANCE.lower(eventJson), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterOptionalUInt.lift(uniffi_keep_mobile_fn_func_nip55_signable_event_kind);
    }

    /**
     * Two parallel triples, timestamp, now and maxAge and then otherTimestamp, otherNow and
     * otherMaxAge, are lowered in that order. Only the two timestamps are optional, and all six
     * values produce one boolean.
     */
    public static final boolean nip55TimestampExpired(Long timestamp, long now, long maxAge, Long otherTimestamp, long otherNow, long otherMaxAge) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterOptionalLong ffiConverterOptionalLong = FfiConverterOptionalLong.INSTANCE;
        // timestamp is a boxed Long lowered by the optional converter, so null is accepted for it
        // and for otherTimestamp; the four required longs cannot be null.
        RustBuffer.ByValue timestampBuffer = ffiConverterOptionalLong.lower(timestamp);
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // now, maxAge, otherNow and otherMaxAge all go through one FfiConverterLong instance and
        // share a type, so the compiler cannot catch a swap within or between the triples.
        byte nip55_timestamp_expired = uniffiLib.uniffi_keep_mobile_fn_func_nip55_timestamp_expired(timestampBuffer, ffiConverterLong.lower(now), ffiConverterLong.lower(maxAge), ffiConverterOptionalLong.lower(otherTimestamp), ffiConverterLong.lower(otherNow), ffiConverterLong.lower(otherMaxAge), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterBoolean.lift(nip55_timestamp_expired);
    }

    /**
     * Lowers the whole entries list into one buffer along with the HMAC key bytes.
     * nip55VerifyAuditChainWithTip takes the same two arguments plus an optional expected tip and
     * lifts into the same Nip55ChainStatus type.
     */
    public static final Nip55ChainStatus nip55VerifyAuditChain(List<Nip55AuditEntry> entries, byte[] hmacKey) {
        FfiConverterTypeNip55ChainStatus ffiConverterTypeNip55ChainStatus = FfiConverterTypeNip55ChainStatus.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The entries are serialized by FfiConverterSequenceTypeNip55AuditEntry in list order, so
        // the order of the Java list is the order the native side receives.
        RustBuffer.ByValue nip55_verify_audit_chain = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_verify_audit_chain(FfiConverterSequenceTypeNip55AuditEntry.INSTANCE.lower(entries), FfiConverterByteArray.INSTANCE.lower(hmacKey), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterTypeNip55ChainStatus.lift(nip55_verify_audit_chain);
    }

    /**
     * expectedTip is lowered through the optional-string converter, so callers without a stored
     * tip can pass null. The other two arguments are lowered exactly as in nip55VerifyAuditChain.
     */
    public static final Nip55ChainStatus nip55VerifyAuditChainWithTip(List<Nip55AuditEntry> entries, byte[] hmacKey, String expectedTip) {
        FfiConverterTypeNip55ChainStatus ffiConverterTypeNip55ChainStatus = FfiConverterTypeNip55ChainStatus.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The expected tip is lowered last, after entries and hmacKey, matching the parameter
        // order.
        RustBuffer.ByValue nip55_verify_audit_chain_with_tip = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_nip55_verify_audit_chain_with_tip(FfiConverterSequenceTypeNip55AuditEntry.INSTANCE.lower(entries), FfiConverterByteArray.INSTANCE.lower(hmacKey), FfiConverterOptionalString.INSTANCE.lower(expectedTip), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterTypeNip55ChainStatus.lift(nip55_verify_audit_chain_with_tip);
    }

    /**
     * Both caller and expected are optional strings lowered by one converter instance. Because
     * they share a type, passing them in the wrong order compiles.
     */
    public static final Nip55CallerVerification nip55VerifyCaller(String caller, String expected) {
        FfiConverterTypeNip55CallerVerification ffiConverterTypeNip55CallerVerification = FfiConverterTypeNip55CallerVerification.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // caller is lowered before expected; both may be null and each becomes an optional buffer.
        RustBuffer.ByValue nip55_verify_caller = uniffiLib.uniffi_keep_mobile_fn_func_nip55_verify_caller(ffiConverterOptionalString.lower(caller), ffiConverterOptionalString.lower(expected), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterTypeNip55CallerVerification.lift(nip55_verify_caller);
    }

    /**
     * Uses KeepMobileException.ErrorHandler, so a URL the native side rejects comes back as the
     * lifted exception, not as an empty ParsedBunkerUrl.
     */
    public static final ParsedBunkerUrl parseBunkerUrl(String url) {
        FfiConverterTypeParsedBunkerUrl ffiConverterTypeParsedBunkerUrl = FfiConverterTypeParsedBunkerUrl.INSTANCE;
        KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // url is lowered as a plain string, so a null argument is not an accepted absent value
        // here, unlike the optional arguments elsewhere.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_parse_bunker_url = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_parse_bunker_url(FfiConverterString.INSTANCE.lower(url), uniffiRustCallStatus);
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        return ffiConverterTypeParsedBunkerUrl.lift(uniffi_keep_mobile_fn_func_parse_bunker_url);
    }

    /**
     * Takes the List<String> shape that generateAnimatedFrames returns and produces a single
     * String. Errors are routed through KeepMobileException.ErrorHandler.
     */
    public static final String reassembleAnimatedFrames(List<String> frames) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The frame list is lowered whole; its order is the order the native side receives,
        // because the sequence converter walks the list as given.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_reassemble_animated_frames = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_reassemble_animated_frames(FfiConverterSequenceString.INSTANCE.lower(frames), uniffiRustCallStatus);
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        return ffiConverterString.lift(uniffi_keep_mobile_fn_func_reassemble_animated_frames);
    }

    /**
     * shares and indices are separate string lists lowered by the same sequence converter, each
     * sent whole and by position. passphrase goes through FfiConverterOptionalByteArray and may be
     * null.
     */
    public static final String recoverNsec(List<String> shares, List<String> indices, byte[] passphrase) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterSequenceString ffiConverterSequenceString = FfiConverterSequenceString.INSTANCE;
        // shares is lowered before indices; both share a type, so swapping the two lists compiles
        // silently.
        RustBuffer.ByValue recover_nsec = uniffiLib.uniffi_keep_mobile_fn_func_recover_nsec(ffiConverterSequenceString.lower(shares), ffiConverterSequenceString.lower(indices), FfiConverterOptionalByteArray.INSTANCE.lower(passphrase), uniffiRustCallStatus);
        // Failures raise the exception lifted by the KeepMobileException handler, so no partial
        // result string is returned.
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        return ffiConverterString.lift(recover_nsec);
    }

    /**
     * Same kind lowering as isSensitiveKind, but the result is an optional string, so a null
     * return is possible for kinds with no warning text.
     */
    public static final String sensitiveKindWarning_WZ4Q5Ns(int kind) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The kind value is lowered through the UInt converter as a plain value; only the result
        // returns in a buffer.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_sensitive_kind_warning = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_sensitive_kind_warning(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(kind), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterOptionalString.lift(uniffi_keep_mobile_fn_func_sensitive_kind_warning);
    }

    /**
     * hmacKey and entryJson are both byte arrays lowered by one converter, with storagePubkeyHex
     * between them. storageVerifyEntryMac takes these three arguments in the same order plus the
     * expected MAC.
     */
    public static final byte[] storageEntryMac(byte[] hmacKey, String storagePubkeyHex, byte[] entryJson) {
        FfiConverterByteArray ffiConverterByteArray = FfiConverterByteArray.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The key is lowered first, then the hex string, then the entry bytes, each into its own
        // RustBuffer before the native call runs.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_storage_entry_mac = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_storage_entry_mac(ffiConverterByteArray.lower(hmacKey), FfiConverterString.INSTANCE.lower(storagePubkeyHex), ffiConverterByteArray.lower(entryJson), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The MAC is returned as raw bytes lifted by FfiConverterByteArray, not as hex text.
        return ffiConverterByteArray.lift(uniffi_keep_mobile_fn_func_storage_entry_mac);
    }

    /**
     * entries is a list of StorageEntryMac records lowered into one buffer in list order.
     * storageVerifyTipMac takes the same key and list plus the expected MAC.
     */
    public static final byte[] storageTipMac(byte[] hmacKey, List<StorageEntryMac> entries) {
        FfiConverterByteArray ffiConverterByteArray = FfiConverterByteArray.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The same FfiConverterByteArray instance lowers the key here and later lifts the returned
        // MAC bytes.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_storage_tip_mac = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_func_storage_tip_mac(ffiConverterByteArray.lower(hmacKey), FfiConverterSequenceTypeStorageEntryMac.INSTANCE.lower(entries), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterByteArray.lift(uniffi_keep_mobile_fn_func_storage_tip_mac);
    }

    /**
     * Four arguments, three of them byte arrays: only their position tells hmacKey, entryJson and
     * expectedMac apart, so reordering compiles but sends the wrong bytes.
     */
    public static final boolean storageVerifyEntryMac(byte[] hmacKey, String storagePubkeyHex, byte[] entryJson, byte[] expectedMac) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterByteArray ffiConverterByteArray = FfiConverterByteArray.INSTANCE;
        // All four lowerings run inline, left to right, with the status object appended last; the
        // native function returns a byte.
        byte uniffi_keep_mobile_fn_func_storage_verify_entry_mac = uniffiLib.uniffi_keep_mobile_fn_func_storage_verify_entry_mac(ffiConverterByteArray.lower(hmacKey), FfiConverterString.INSTANCE.lower(storagePubkeyHex), ffiConverterByteArray.lower(entryJson), ffiConverterByteArray.lower(expectedMac), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        // The comparison result is lifted from a byte into a boolean; a non-success status throws
        // before this line rather than returning false.
        return ffiConverterBoolean.lift(uniffi_keep_mobile_fn_func_storage_verify_entry_mac);
    }

    /**
     * Same key and list as storageTipMac, followed by the MAC to compare against. The list order
     * must match the one used when the MAC was produced, because the sequence is lowered in list
     * order.
     */
    public static final boolean storageVerifyTipMac(byte[] hmacKey, List<StorageEntryMac> entries, byte[] expectedMac) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterByteArray ffiConverterByteArray = FfiConverterByteArray.INSTANCE;
        // hmacKey and expectedMac share the byte-array converter, so a swap between them compiles.
        byte uniffi_keep_mobile_fn_func_storage_verify_tip_mac = uniffiLib.uniffi_keep_mobile_fn_func_storage_verify_tip_mac(ffiConverterByteArray.lower(hmacKey), FfiConverterSequenceTypeStorageEntryMac.INSTANCE.lower(entries), ffiConverterByteArray.lower(expectedMac), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterBoolean.lift(uniffi_keep_mobile_fn_func_storage_verify_tip_mac);
    }

    /**
     * maxLength and tailLength are both Java ints lowered through the UInt converter. s is lowered
     * first into the input local.
     */
    public static final String truncateStr_BltQuoY(String s, int maxLength, int tailLength) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        RustBuffer.ByValue input = ffiConverterString.lower(s);
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        // The two length values are plain lowered ints passed after the string buffer, in
        // declaration order.
        RustBuffer.ByValue uniffi_keep_mobile_fn_func_truncate_str = uniffiLib.uniffi_keep_mobile_fn_func_truncate_str(input, ffiConverterUInt.lower_WZ4Q5Ns(maxLength), ffiConverterUInt.lower_WZ4Q5Ns(tailLength), uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return ffiConverterString.lift(uniffi_keep_mobile_fn_func_truncate_str);
    }

    /**
     * Checks in a fixed order: success returns, error throws the handler's lifted exception, panic
     * throws InternalException, and anything else throws InternalException with the status text.
     * Every throw inside the try is caught below and rethrown through sneakyThrow.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, UniffiRustCallStatus status) {
        try {
            // Success is tested first, so a successful call reaches none of the error-buffer
            // handling.
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                // The handler's lift returns an exception as a value and this line throws it. The
                // cast to Throwable lets any generic E be thrown, including a checked one.
                throw ((Throwable) uniffiRustCallStatusErrorHandler.lift(status.error_buf));
            }
            if (status.isPanic()) {
                // A len greater than 0 means the native side supplied message bytes, which are
                // lifted as the exception text. With len 0 the fixed text Rust panic is used, so
                // an empty buffer is never lifted.
                if (status.error_buf.len > 0) {
                    throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
                }
                throw new InternalException("Rust panic");
            }
            // Reached only when the status is none of success, error or panic. The status object
            // itself is concatenated into the message text.
            throw new InternalException("Unknown rust call status: " + status + ".code");
        } catch (Throwable thrown) {
            // Catches everything thrown above, including the InternalExceptions built here, and
            // rethrows it unchanged. sneakyThrow's RuntimeException return type is what lets throw
            // stand in front of the call without a throws clause on this method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * On success nothing is written to status. On an Exception, the status code becomes 2 and
     * error_buf carries the stack-trace text. Throwables that are not Exceptions, such as Errors,
     * are not caught and leave the method.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus status, Function0 writeReturn, Function1 makeCall) {
        try {
            // writeReturn.invoke() is evaluated first and its value is handed to makeCall.invoke. An
            // exception from either one lands in the catch below.
            makeCall.invoke(writeReturn.invoke());
        } catch (Exception e) {
            // The message is built inside its own try, so a failure while formatting the stack
            // trace still leaves a status to report; in that case the message is an empty string.
            String message;
            try {
                message = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
                message = "";
            }
            // Set only on failure, to the unexpected-error code. The success path relies on
            // whatever code status already held when it was passed in.
            status.code = (byte) 2;
            // The lowered message buffer is stored on the status, where the native caller can read
            // it together with the code set just above.
            status.error_buf = FfiConverterString.INSTANCE.lower(message);
        }
    }

    // The error type is only known when this is inlined from Kotlin, so a direct call cannot report errors.
    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus status, Function0 writeReturn, Function1 makeCall, Function1 lowerError) {
        // On success this matches uniffiTraitInterfaceCall and leaves status untouched.
        try {
            makeCall.invoke(writeReturn.invoke());
        } catch (Exception e) {
            // Any Exception from writeReturn or makeCall is replaced by this
            // UnsupportedOperationException. status is left unchanged, and the new exception
            // carries only the fixed message.
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
    }

    /**
     * The callback receives the fresh status and makes the native call. Its result is held until
     * the status check passes, so a failing call throws and the result is dropped.
     */
    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, Function1 callback) {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Object result = callback.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        // Unchecked cast to U; a wrong type argument at the call site surfaces as a
        // ClassCastException wherever the caller uses the value, not here.
        return (U) result;
    }

    /**
     * Same sequence as uniffiRustCallWithError with the null error handler fixed. The public
     * wrappers above spell this sequence out inline instead of calling this method.
     */
    private static final <U> U uniffiRustCall(Function1 callback) {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Object result = callback.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return (U) result;
    }

    /**
     * Calls callback with disposable, then calls destroy in the finally block whether the callback
     * returned or threw. A null disposable is still handed to the callback and is then skipped.
     */
    public static final <T extends Disposable, R> R use(T disposable, Function1 callback) {
        try {
            // The callback's return value is cast to R unchecked and returned after the finally
            // block has run.
            return (R) callback.invoke(disposable);
        } finally {
            // The null test guards only the destroy call. It does not prevent a null from being
            // passed to the callback above.
            if (disposable != null) {
                try {
                    // Anything thrown by destroy is swallowed, so the caller sees the callback's
                    // own exception or its return value, never an exception from destroy.
                    disposable.destroy();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static final void uniffiEnsureInitialized() {
        // The integrity-checking library is initialized before UniffiLib on every call to this
        // method; the order of the two lines is kept as written.
        IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$app();
        UniffiLib.INSTANCE.ensureInitialized$app();
    }

    /**
     * The native contract version must equal 30 exactly. Any other value, higher or lower, counts
     * as a mismatch, and the message text is the only thing passed to IllegalStateReporter.report.
     */
    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
        // Compares the raw returned value with 30; unlike the checksum checks, no mask is applied
        // to it.
        if (30 != integrityCheckingUniffiLib.ffi_keep_mobile_uniffi_contract_version()) {
            IllegalStateReporter.report("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    // Checksums are compared as unsigned 16-bit values; checking stops at the first mismatch.
    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
        // Each check masks the native checksum to its low 16 bits before comparing. A native value
        // of 65536 + 7043 = 72579 masks to 7043 and passes, because bits above bit 15 are dropped.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_backup_min_passphrase_length() & 0xffff) != 7043) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            // If IllegalStateReporter.report returns, this return ends the method. So at most one mismatch is reported
            // per run, and the entries after it are not compared.
            return;
        }
        // Entries are in neither alphabetical nor declaration order. Position matters only because
        // checking stops at the first mismatch, which decides which function is the one reported.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_format_event_id_display() & 0xffff) != 46207) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_format_pubkey_display() & 0xffff) != 33926) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_format_timestamp() & 0xffff) != 20253) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_format_timestamp_detailed() & 0xffff) != 16448) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // frost_assemble_roster and frost_verify_roster are checked exactly like the entries for
        // wrappers using the null handler; the choice of error handler is not reflected in this
        // check.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_frost_assemble_roster() & 0xffff) != 4073) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_frost_verify_roster() & 0xffff) != 8643) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // generate_animated_frames is checked here, but its counterpart reassemble_animated_frames
        // comes several entries later; each is compared on its own.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_generate_animated_frames() & 0xffff) != 40653) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_hex_to_npub() & 0xffff) != 43980) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_is_hex_64() & 0xffff) != 21451) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_is_valid_bech32_char() & 0xffff) != 14669) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_is_valid_nsec_format() & 0xffff) != 49919) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // nip55_max_batch_size is checked apart from the other nip55 functions, which begin
        // further down the list.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_max_batch_size() & 0xffff) != 13947) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // reassemble_animated_frames, recover_nsec and truncate_str sit together here. A mismatch
        // in any one of them stops the run before nip46_approval_timeout_secs is read.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_reassemble_animated_frames() & 0xffff) != 21999) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The expected value 704 is below 65536, so the mask matters only for native values
        // carrying higher bits, such as 66240, which also masks to 704.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_recover_nsec() & 0xffff) != 704) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_truncate_str() & 0xffff) != 63143) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // nip46_approval_timeout_secs appears between truncate_str and parse_bunker_url, not next
        // to its wrapper's place in the class; the position affects only which mismatch is
        // reported first.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip46_approval_timeout_secs() & 0xffff) != 46521) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // parse_bunker_url belongs to the group of wrappers using
        // KeepMobileException.ErrorHandler, yet its check is identical in form to the others.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_parse_bunker_url() & 0xffff) != 4989) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The nip55 function entries begin here with the relay-host pair and run through
        // nip55_check_velocity.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_extract_relay_host() & 0xffff) != 29507) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_normalize_relay_host() & 0xffff) != 61936) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_parse_permissions() & 0xffff) != 7866) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_relay_auth_gate() & 0xffff) != 38771) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The expected value here is the same as for nip55handler_serialize_batch_results further
        // down. Equal values cause no conflict, because each entry reads its own native function.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_signable_event_kind() & 0xffff) != 63679) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // nip55_audit_entry_hash and nip55_audit_tip_mac precede the two chain-verification
        // entries, in the same order as their related wrappers.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_audit_entry_hash() & 0xffff) != 5923) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The expected value 238 fits in 8 bits. The mask still applies to the full native value,
        // so a value of 65536 + 238 also passes.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_audit_tip_mac() & 0xffff) != 238) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_verify_audit_chain() & 0xffff) != 19490) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_verify_audit_chain_with_tip() & 0xffff) != 3526) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // nip55_verify_caller is the last of the audit and caller checks before
        // nip55_needs_biometric and the duration entries.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_verify_caller() & 0xffff) != 52513) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_needs_biometric() & 0xffff) != 17826) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The three duration-related functions are checked in a row: millis, should_persist and
        // effective_grant_duration.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_duration_millis() & 0xffff) != 41438) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_duration_should_persist() & 0xffff) != 59922) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_effective_grant_duration() & 0xffff) != 23255) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // nip55_resolve_decision and nip55_timestamp_expired are checked back to back, as their
        // wrappers take several same-typed arguments each.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_resolve_decision() & 0xffff) != 29946) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_timestamp_expired() & 0xffff) != 7658) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_nip55_check_velocity() & 0xffff) != 7027) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // assess_signing_risk and both evaluate_sign_policy functions are checked near the end of
        // the function block, although their wrappers come first in the class.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_assess_signing_risk() & 0xffff) != 4500) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_evaluate_sign_policy() & 0xffff) != 44144) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_evaluate_sign_policy_selection() & 0xffff) != 19348) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // is_sensitive_kind and sensitive_kind_warning are checked consecutively here, apart from
        // is_hex_64 and the bech32 and nsec checks higher up.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_is_sensitive_kind() & 0xffff) != 26657) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_sensitive_kind_warning() & 0xffff) != 1638) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The four storage MAC functions are checked in the order entry_mac, tip_mac,
        // verify_entry_mac, verify_tip_mac, matching their wrappers.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_storage_entry_mac() & 0xffff) != 47632) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_storage_tip_mac() & 0xffff) != 63028) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_storage_verify_entry_mac() & 0xffff) != 25815) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Last top-level function entry. The 44 checks from backup_min_passphrase_length to this
        // one cover each function wrapper in this class exactly once.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_func_storage_verify_tip_mac() & 0xffff) != 4633) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // From here the names carry method_ rather than func_. These check methods of native
        // objects and callback interfaces, none of which has a wrapper in this class.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_proposed() & 0xffff) != 61535) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_contribution_needed() & 0xffff) != 61381) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_contributed() & 0xffff) != 34981) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_complete() & 0xffff) != 44643) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_failed() & 0xffff) != 62110) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The descriptorcallbacks entries are on_proposed, on_contribution_needed, on_contributed,
        // on_complete, on_failed and on_xpub_announced; together with healthcallbacks below they
        // precede the keepmobile methods.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_xpub_announced() & 0xffff) != 24330) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_healthcallbacks_on_health_check_complete() & 0xffff) != 58545) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The keepmobile entries begin here and are in alphabetical order of method name, from
        // add_trusted_warden to write_kill_switch. A new keepmobile method check can be slotted in
        // by name.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_add_trusted_warden() & 0xffff) != 26403) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_approve_request() & 0xffff) != 54571) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_backup_descriptor_gaps() & 0xffff) != 49982) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_backup_relay_config_gaps() & 0xffff) != 1405) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_certificate_pin_holds() & 0xffff) != 25626) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_clear_certificate_pin() & 0xffff) != 53300) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // clear_certificate_pin and clear_certificate_pins are separate entries with different
        // expected values; confusing the two native functions would trip one of them.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_clear_certificate_pins() & 0xffff) != 20107) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_clear_signing_pre_approval() & 0xffff) != 22473) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_clear_velocity_tracker() & 0xffff) != 26484) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_create_account_from_mnemonic() & 0xffff) != 14982) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // create_account_from_mnemonic_with_index follows create_account_from_mnemonic because
        // alphabetical order puts the longer name after its prefix.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_create_account_from_mnemonic_with_index() & 0xffff) != 37108) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_create_backup() & 0xffff) != 23217) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_delete_policy() & 0xffff) != 2738) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_delete_relay_config() & 0xffff) != 40832) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_delete_share() & 0xffff) != 21798) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_delete_share_by_key() & 0xffff) != 57126) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_discard_lost_share() & 0xffff) != 35406) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_discard_pending_dkg_share() & 0xffff) != 51039) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_evaluate_policy() & 0xffff) != 32613) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_export_ncryptsec() & 0xffff) != 10960) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_export_share() & 0xffff) != 18556) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_floor_fault_decision() & 0xffff) != 16009) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_floor_fault_status() & 0xffff) != 922) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The frost methods on the keepmobile object run from frost_cancel_dkg to frost_split;
        // they are separate from the top-level frost functions checked earlier.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_frost_cancel_dkg() & 0xffff) != 60272) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_frost_dkg_begin() & 0xffff) != 25093) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_frost_dkg_discard() & 0xffff) != 30020) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_frost_generate() & 0xffff) != 29795) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_frost_run_dkg() & 0xffff) != 26311) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_frost_split() & 0xffff) != 14260) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_generate_mnemonic() & 0xffff) != 61473) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_active_share() & 0xffff) != 4168) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_active_share_metadata() & 0xffff) != 42917) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_bunker_config() & 0xffff) != 65407) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The get_ entries continue alphabetically through get_strict_cert_pinning. A mismatch in
        // any of them stops the run before has_share is compared.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_certificate_pins() & 0xffff) != 51730) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_kill_switch() & 0xffff) != 58995) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_peers() & 0xffff) != 60742) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_pending_requests() & 0xffff) != 35408) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_policy_info() & 0xffff) != 53932) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_proxy_config() & 0xffff) != 43074) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_relay_config() & 0xffff) != 1737) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_seed_words() & 0xffff) != 61150) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_share_info() & 0xffff) != 18014) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_get_strict_cert_pinning() & 0xffff) != 65168) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_has_share() & 0xffff) != 307) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_health_check() & 0xffff) != 32448) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_health_status_list() & 0xffff) != 51865) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_held_relays() & 0xffff) != 3599) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Three import entries, nsec, policy and share, are followed by the two initialize
        // variants, all still in name order.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_import_nsec() & 0xffff) != 49154) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_import_policy() & 0xffff) != 24842) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_import_share() & 0xffff) != 44363) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_initialize() & 0xffff) != 15302) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_initialize_with_proxy() & 0xffff) != 24858) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_invalidate_live_node() & 0xffff) != 36162) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_list_quarantined_shares() & 0xffff) != 11300) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_list_shares() & 0xffff) != 18622) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_list_trusted_wardens() & 0xffff) != 7430) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_mark_share_backed_up() & 0xffff) != 27797) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_pending_dkg_share() & 0xffff) != 61428) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_pin_removal_would_hold() & 0xffff) != 19778) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_policy_configured() & 0xffff) != 14061) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_policy_status() & 0xffff) != 21578) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // pre_approve_nostr_event sorts after policy_status and before record_policy_transaction,
        // consistent with the alphabetical rule of this block.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_pre_approve_nostr_event() & 0xffff) != 14869) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_record_policy_transaction() & 0xffff) != 1591) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_recover_dkg_share() & 0xffff) != 50872) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_reject_request() & 0xffff) != 50635) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_release_certificate_pin_hold() & 0xffff) != 55313) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_reload_kill_switch() & 0xffff) != 37975) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_remove_certificate_pin() & 0xffff) != 26928) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_remove_trusted_warden() & 0xffff) != 27840) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_remove_unreadable_share() & 0xffff) != 43143) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_rename_share() & 0xffff) != 3220) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_replace_certificate_pins() & 0xffff) != 51525) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // reset_unreadable_relay_config precedes restart_for_pin_change because the comparison is
        // by character, and res-e sorts before res-t.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_reset_unreadable_relay_config() & 0xffff) != 49271) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_restart_for_pin_change() & 0xffff) != 21090) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_restore_backup() & 0xffff) != 1396) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_restore_quarantined_share() & 0xffff) != 31970) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_save_bunker_config() & 0xffff) != 2119) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_save_proxy_config() & 0xffff) != 31363) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_save_relay_config() & 0xffff) != 63918) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_set_active_share() & 0xffff) != 27182) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_set_health_callbacks() & 0xffff) != 27984) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_set_kill_switch() & 0xffff) != 21717) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The set_ entries run active_share, health_callbacks, kill_switch, session_store_path,
        // signing_pre_approved, state_callback and strict_cert_pinning.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_set_session_store_path() & 0xffff) != 29958) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_set_signing_pre_approved() & 0xffff) != 22577) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_set_state_callback() & 0xffff) != 26919) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_set_strict_cert_pinning() & 0xffff) != 35470) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_share_store_status() & 0xffff) != 43630) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_stage_certificate_pin() & 0xffff) != 58062) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_validate_mnemonic() & 0xffff) != 39792) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_verify_backup() & 0xffff) != 52569) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_announce_xpubs() & 0xffff) != 9417) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The wallet_descriptor entries are grouped here in name order, from approve_contribution
        // to set_callbacks.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_approve_contribution() & 0xffff) != 52844) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_cancel() & 0xffff) != 10804) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_delete() & 0xffff) != 33829) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_export() & 0xffff) != 24183) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_list() & 0xffff) != 33256) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_propose() & 0xffff) != 1572) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_propose_with_timeout() & 0xffff) != 57812) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_repair_index() & 0xffff) != 32528) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_set_callbacks() & 0xffff) != 40036) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The expected value 12 passes for any native value whose low 16 bits equal 12, for
        // instance 65548, because the mask discards everything above bit 15.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_get_peer_recovery_xpubs() & 0xffff) != 12) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_wallet_register_on_device() & 0xffff) != 25736) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_warden_governance() & 0xffff) != 36259) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // write_kill_switch closes the keepmobile block. keepstatecallback and approvercallbacks
        // follow, each with a single method.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepmobile_write_kill_switch() & 0xffff) != 4850) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_keepstatecallback_on_state_changed() & 0xffff) != 35212) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approvercallbacks_on_event() & 0xffff) != 52259) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The approverhandler entries are alphabetical from acknowledge_alerts to
        // waiting_requests.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_acknowledge_alerts() & 0xffff) != 61288) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_begin_pairing() & 0xffff) != 50652) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_decision_digest() & 0xffff) != 43062) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_finish_pairing() & 0xffff) != 10438) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_forget() & 0xffff) != 7420) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_freeze() & 0xffff) != 19755) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_pairing_attestation_challenge() & 0xffff) != 56348) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_send_decision() & 0xffff) != 54731) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_send_unfreeze() & 0xffff) != 10315) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_shutdown() & 0xffff) != 16215) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_start() & 0xffff) != 43452) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_status() & 0xffff) != 35924) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_stop() & 0xffff) != 55512) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_unfreeze_digest() & 0xffff) != 9506) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_approverhandler_waiting_requests() & 0xffff) != 27665) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The auditlog method entries are checked in name order from clear_entries to
        // verify_chain.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditlog_clear_entries() & 0xffff) != 5887) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditlog_entry_count() & 0xffff) != 49507) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditlog_export_json() & 0xffff) != 57966) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditlog_get_entries() & 0xffff) != 51917) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditlog_log_event() & 0xffff) != 48571) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditlog_verify_chain() & 0xffff) != 16759) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Not every group is alphabetical: the auditstorage entries run store_entry, load_entries,
        // load_last_entry, entry_count and then clear_entries.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditstorage_store_entry() & 0xffff) != 54209) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditstorage_load_entries() & 0xffff) != 16088) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditstorage_load_last_entry() & 0xffff) != 32640) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditstorage_entry_count() & 0xffff) != 49560) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_auditstorage_clear_entries() & 0xffff) != 56345) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The signingauditlog entries return to alphabetical order, from clear_entries to
        // log_event.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditlog_clear_entries() & 0xffff) != 2848) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditlog_export_json() & 0xffff) != 30091) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditlog_get_distinct_callers() & 0xffff) != 19013) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditlog_get_entries() & 0xffff) != 32469) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditlog_get_entry_count() & 0xffff) != 839) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditlog_log_event() & 0xffff) != 57322) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The signingauditstorage entries follow the store, load, load_entries_page,
        // distinct_callers, load_last_entry, entry_count, clear order rather than name order.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditstorage_store_entry() & 0xffff) != 4380) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditstorage_load_entries() & 0xffff) != 5515) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditstorage_load_entries_page() & 0xffff) != 48338) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditstorage_distinct_callers() & 0xffff) != 4512) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditstorage_load_last_entry() & 0xffff) != 48778) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditstorage_entry_count() & 0xffff) != 9810) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingauditstorage_clear_entries() & 0xffff) != 19875) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // dkgprogresscallback has a single method entry; the bunkercallbacks and bunkerhandler
        // entries follow it.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_dkgprogresscallback_on_progress() & 0xffff) != 29497) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkercallbacks_on_log() & 0xffff) != 48301) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkercallbacks_request_approval() & 0xffff) != 15690) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkercallbacks_on_connect() & 0xffff) != 45608) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The bunkerhandler entries are alphabetical from accept_nostrconnect to stop_bunker, with
        // start_bunker_with_proxy right after start_bunker.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_accept_nostrconnect() & 0xffff) != 1677) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_get_bunker_status() & 0xffff) != 14088) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_get_bunker_url() & 0xffff) != 42846) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_parse_nostrconnect() & 0xffff) != 62567) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_revoke_all_clients() & 0xffff) != 47467) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_revoke_client() & 0xffff) != 44675) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_rotate_bunker_credentials() & 0xffff) != 58591) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_start_bunker() & 0xffff) != 16060) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_start_bunker_with_proxy() & 0xffff) != 20323) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_bunkerhandler_stop_bunker() & 0xffff) != 63482) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The nip46bunkerratelimiter entries clear, is_rate_limited and reset_consecutive are
        // checked in name order.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_clear() & 0xffff) != 52517) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_is_rate_limited() & 0xffff) != 37218) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_reset_consecutive() & 0xffff) != 24498) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55handler_build_result_intent() & 0xffff) != 18069) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55handler_evaluate_request() & 0xffff) != 25630) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55handler_handle_batch_request() & 0xffff) != 52954) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55handler_handle_request() & 0xffff) != 42045) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55handler_parse_intent_uri() & 0xffff) != 34794) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Shares its expected value with nip55_signable_event_kind above. Each comparison reads a
        // different native function, so the shared constant does not link the two.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55handler_serialize_batch_results() & 0xffff) != 63679) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The nip55auditchainverifier methods feed and finish are checked as a pair; the
        // constructor for the same object is checked near the end.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55auditchainverifier_feed() & 0xffff) != 52184) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55auditchainverifier_finish() & 0xffff) != 11970) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The nip55noncestore entries cleanup_expired, clear, consume and generate run in name
        // order.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55noncestore_cleanup_expired() & 0xffff) != 30890) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55noncestore_clear() & 0xffff) != 18066) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55noncestore_consume() & 0xffff) != 31684) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55noncestore_generate() & 0xffff) != 29604) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_nip55requestratelimiter_check() & 0xffff) != 58917) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The psbtparser entries are alphabetical from analyze to with_wallet_descriptor; its two
        // constructors, from_base64 and from_bytes, are checked at the end.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_analyze() & 0xffff) != 64467) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_get_input_count() & 0xffff) != 30988) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_get_output_count() & 0xffff) != 43895) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_get_sighash_for_input() & 0xffff) != 65391) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_get_taproot_sighashes() & 0xffff) != 29023) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_set_network() & 0xffff) != 41050) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_to_base64() & 0xffff) != 19483) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_to_bytes() & 0xffff) != 13882) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_psbtparser_with_wallet_descriptor() & 0xffff) != 28815) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // signpolicyselectionstorage runs load, save, remove, the same order used by
        // signingratelimiterstorage below.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_load() & 0xffff) != 41763) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_save() & 0xffff) != 37651) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_remove() & 0xffff) != 41346) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The signpolicystore methods are in name order from adopt_legacy_override to
        // set_global_policy.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicystore_adopt_legacy_override() & 0xffff) != 5122) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicystore_adopted_by_another() & 0xffff) != 49296) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicystore_app_override() & 0xffff) != 17921) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicystore_effective_policy() & 0xffff) != 1313) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicystore_effective_policy_mode() & 0xffff) != 58004) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicystore_global_policy() & 0xffff) != 55695) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicystore_set_app_override() & 0xffff) != 48699) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signpolicystore_set_global_policy() & 0xffff) != 63420) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The signingratelimiter entries run check_and_record, clear_all, clear_cooling_off and
        // get_usage_stats.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingratelimiter_check_and_record() & 0xffff) != 8911) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingratelimiter_clear_all() & 0xffff) != 8465) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingratelimiter_clear_cooling_off() & 0xffff) != 766) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingratelimiter_get_usage_stats() & 0xffff) != 40047) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // signingratelimiterstorage adds a clear entry after load, save and remove.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingratelimiterstorage_load() & 0xffff) != 44054) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingratelimiterstorage_save() & 0xffff) != 15110) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingratelimiterstorage_remove() & 0xffff) != 48112) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_signingratelimiterstorage_clear() & 0xffff) != 44235) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The securestorage entries begin with the share operations store, load, has, metadata and
        // delete, then move to the by-key variants; they are not in name order.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_store_share() & 0xffff) != 7385) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_load_share() & 0xffff) != 60956) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_has_share() & 0xffff) != 40463) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_get_share_metadata() & 0xffff) != 26761) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_delete_share() & 0xffff) != 42271) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The expected value 11 is among the smallest here. The mask still discards higher bits,
        // so a native value of 65547 also passes.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_store_share_by_key() & 0xffff) != 11) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_load_share_by_key() & 0xffff) != 44394) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_list_all_shares() & 0xffff) != 45287) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_read_share_registry() & 0xffff) != 27390) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_delete_share_by_key() & 0xffff) != 3918) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // get_active_share_key and read_active_share_key are separate entries with their own
        // expected values, checked before set_active_share_key.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_get_active_share_key() & 0xffff) != 54680) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_read_active_share_key() & 0xffff) != 49873) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_set_active_share_key() & 0xffff) != 15658) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_quarantine_share_by_key() & 0xffff) != 29619) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_restore_quarantined_share() & 0xffff) != 8177) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_list_quarantined_share_keys() & 0xffff) != 47238) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // probe_share_by_key is the last method entry; only constructor checks remain after it.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_method_securestorage_probe_share_by_key() & 0xffff) != 48367) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Constructor checks come last. A mismatch in any earlier entry returns before these are
        // read, so a constructor mismatch is reported only when everything above matches.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_keepmobile_new() & 0xffff) != 51993) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_approverhandler_new() & 0xffff) != 6958) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_auditlog_new() & 0xffff) != 7359) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_signingauditlog_new() & 0xffff) != 61827) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_bunkerhandler_new() & 0xffff) != 29120) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_nip46bunkerratelimiter_new() & 0xffff) != 8414) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_nip55handler_new() & 0xffff) != 14395) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_nip55auditchainverifier_new() & 0xffff) != 953) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_nip55noncestore_new() & 0xffff) != 62598) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_nip55requestratelimiter_new() & 0xffff) != 51404) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // psbtparser has two constructors, from_base64 and from_bytes, each with its own entry,
        // unlike the single new constructor of the other types.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_psbtparser_from_base64() & 0xffff) != 28456) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_psbtparser_from_bytes() & 0xffff) != 51687) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_signpolicystore_new() & 0xffff) != 60799) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Last entry. When it matches, the method falls through and returns without reporting
        // anything.
        if ((integrityCheckingUniffiLib.uniffi_keep_mobile_checksum_constructor_signingratelimiter_new() & 0xffff) != 30687) {
            IllegalStateReporter.report("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it can never raise a
        // ClassCastException. At the call site T is inferred as RuntimeException, which is why
        // callers need no throws clause even for checked throwables.
        throw (T) thrown;
    }
}
