/*
 * Captures a full set of MainScreen arguments at construction and replays them each time invoke
 * runs, so a holder of this SuspendFunction2 can re-issue the MainScreen call with a fresh
 * composer. invoke casts its first argument to ho0, derives four ints by passing attemptCount
 * (with its lowest bit forced on), batchSize, maxRetries and delayMillis through q32.s, and
 * forwards every stored field plus those ints to AppScreenKt.MainScreen. The kind byte picks a
 * switch branch, but every branch, including case 25 through resume, makes the same call and
 * returns Unit.INSTANCE. All fields are final and are never changed after the constructor.
 */
package unnamed;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignPolicyStore;
import kotlin.Unit;

public final class SignRequestContinuation implements SuspendFunction2 {
    /**
     * Branch selector for invoke, fixed per instance. Values 0 to 24 each have an inline case, 25
     * goes through resume, and anything else, such as 26 or a negative byte like -1, lands in
     * default; all three paths make the identical MainScreen call.
     */
    public final byte kind;

    /**
     * First of the values forwarded to MainScreen. It is stored exactly as passed, with no null
     * check, so a null given to the constructor reaches MainScreen as null on every invoke.
     */
    public final KeepMobile mobile;

    /**
     * Second forwarded value. Like every object field, only the reference is kept and passed on;
     * no method of it is called here.
     */
    public final ShareManager session;

    /**
     * Third forwarded value, a SignPolicyStore; this class never calls into it and only hands the
     * same instance to each MainScreen call.
     */
    public final SignPolicyStore policyStore;

    /**
     * Fourth forwarded value, held and passed on untouched.
     */
    public final zt keyShare;

    /**
     * Fifth forwarded value; each switch branch places it in the same fifth argument slot.
     */
    public final SessionController signer;

    /**
     * Sixth forwarded value, followed by logger, dispatcher and keyName in slots seven to nine;
     * every call site lists the fields in this declaration order.
     */
    public final PolicyRef clock;

    public final AppViewModel logger;

    public final z13 dispatcher;

    /**
     * The only String field, ninth in the forwarded list; it is neither trimmed nor checked for
     * null or emptiness before being passed on.
     */
    public final String keyName;

    public final LifecycleHolder request;

    /**
     * First of ten SuspendFunction2 fields. All ten share one type, so swapping two of them in the
     * constructor or in a MainScreen call still compiles yet feeds a callback into the wrong slot;
     * constructor, field and call orders have to stay aligned.
     */
    public final SuspendFunction2 onSuccess;

    public final SuspendFunction2 onFailure;

    /**
     * One of three CipherAction fields, with timeout and finalPolicy; they fill argument slots
     * thirteen, fifteen and thirty-four.
     */
    public final CipherAction retryPolicy;

    /**
     * Fourteenth forwarded value, the only Availability field, sitting between the first two
     * CipherAction values.
     */
    public final Availability cache;

    public final CipherAction timeout;

    /**
     * First of five ResultCallback fields; primaryFlag, secondaryFlag and tertiaryFlag fill slots
     * sixteen to eighteen, primaryToken slot twenty and primaryOption slot twenty-three.
     */
    public final ResultCallback primaryFlag;

    public final ResultCallback secondaryFlag;

    public final ResultCallback tertiaryFlag;

    /**
     * First of eight CipherProvider2 fields, which are interleaved with other types rather than
     * grouped: slots nineteen, twenty-two, twenty-four, twenty-seven, twenty-nine, thirty,
     * thirty-one and thirty-three.
     */
    public final CipherProvider2 primaryState;

    public final ResultCallback primaryToken;

    /**
     * Twenty-first forwarded value; the SuspendFunction2 fields after it alternate with
     * CipherProvider2 fields in the argument list, which makes positional mistakes easy to miss.
     */
    public final SuspendFunction2 primaryCallback;

    public final CipherProvider2 primaryHolder;

    public final ResultCallback primaryOption;

    public final CipherProvider2 secondaryState;

    public final SuspendFunction2 secondaryCallback;

    public final SuspendFunction2 tertiaryCallback;

    public final CipherProvider2 tertiaryState;

    public final SuspendFunction2 quaternaryCallback;

    public final CipherProvider2 quaternaryState;

    public final CipherProvider2 quinaryState;

    public final CipherProvider2 senaryState;

    /**
     * The only boolean field, thirty-second in the argument list between senaryState and
     * septenaryState; it is passed as is and no branch in this class reads it to decide anything.
     */
    public final boolean verbose;

    public final CipherProvider2 septenaryState;

    public final CipherAction finalPolicy;

    /**
     * Thirty-fifth value; finalCallback, finalSuccess, finalFailure and finalDone are the last
     * four object fields and come right before the composer in every MainScreen call.
     */
    public final SuspendFunction2 finalCallback;

    public final SuspendFunction2 finalSuccess;

    public final SuspendFunction2 finalFailure;

    public final SuspendFunction2 finalDone;

    /**
     * Passed to q32.s only after OR with 1, which forces its lowest bit on and leaves the other
     * bits alone: 0 becomes 1, 6 becomes 7, and 7 stays 7. The result is the fortieth argument,
     * right after the composer.
     */
    public final int attemptCount;

    /**
     * Passed to q32.s unchanged, giving the forty-first argument. Unlike attemptCount it gets no
     * bit forced, so 0 stays 0 going in.
     */
    public final int batchSize;

    /**
     * Fed to q32.s as is; its result fills the forty-second argument slot.
     */
    public final int maxRetries;

    /**
     * Last of the four values run through q32.s, giving the forty-third argument; nothing here
     * converts or bounds it as a duration.
     */
    public final int delayMillis;

    /**
     * Passed directly as the forty-fourth argument, bypassing q32.s; no range check is done, so
     * negative values go through too.
     */
    public final int limit;

    /**
     * Final MainScreen argument, passed raw like limit.
     */
    public final int threshold;

    /**
     * Copies each parameter into the same-named final field and does nothing else: no validation,
     * no defaulting and no calls. Parameter order matches MainScreen's argument order with two
     * differences: the composer is absent, since it arrives later through invoke, and kind is
     * appended last. Because every field is final, an instance built here always makes the same
     * MainScreen call apart from the composer.
     */
    public SignRequestContinuation(KeepMobile mobile, ShareManager session, SignPolicyStore policyStore,
                                   zt keyShare, SessionController signer, PolicyRef clock,
                                   AppViewModel logger, z13 dispatcher, String keyName,
                                   LifecycleHolder request, SuspendFunction2 onSuccess,
                                   SuspendFunction2 onFailure, CipherAction retryPolicy, Availability cache,
                                   CipherAction timeout, ResultCallback primaryFlag,
                                   ResultCallback secondaryFlag, ResultCallback tertiaryFlag,
                                   CipherProvider2 primaryState, ResultCallback primaryToken,
                                   SuspendFunction2 primaryCallback, CipherProvider2 primaryHolder,
                                   ResultCallback primaryOption, CipherProvider2 secondaryState,
                                   SuspendFunction2 secondaryCallback, SuspendFunction2 tertiaryCallback,
                                   CipherProvider2 tertiaryState, SuspendFunction2 quaternaryCallback,
                                   CipherProvider2 quaternaryState, CipherProvider2 quinaryState,
                                   CipherProvider2 senaryState, boolean verbose,
                                   CipherProvider2 septenaryState, CipherAction finalPolicy,
                                   SuspendFunction2 finalCallback, SuspendFunction2 finalSuccess,
                                   SuspendFunction2 finalFailure, SuspendFunction2 finalDone,
                                   int attemptCount, int batchSize, int maxRetries, int delayMillis,
                                   int limit, int threshold, byte kind) {
        // kind is assigned first, but no field is read during construction, so the order of these
        // assignments has no effect.
        this.kind = kind;
        // From here the assignments follow the parameter list, which matches the argument order
        // used in invoke and resume.
        this.mobile = mobile;
        this.session = session;
        this.policyStore = policyStore;
        this.keyShare = keyShare;
        this.signer = signer;
        this.clock = clock;
        this.logger = logger;
        this.dispatcher = dispatcher;
        this.keyName = keyName;
        this.request = request;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.retryPolicy = retryPolicy;
        this.cache = cache;
        this.timeout = timeout;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
        this.primaryState = primaryState;
        this.primaryToken = primaryToken;
        this.primaryCallback = primaryCallback;
        this.primaryHolder = primaryHolder;
        this.primaryOption = primaryOption;
        this.secondaryState = secondaryState;
        this.secondaryCallback = secondaryCallback;
        this.tertiaryCallback = tertiaryCallback;
        this.tertiaryState = tertiaryState;
        this.quaternaryCallback = quaternaryCallback;
        this.quaternaryState = quaternaryState;
        this.quinaryState = quinaryState;
        this.senaryState = senaryState;
        // verbose is a primitive, so unlike the object fields it can never be null.
        this.verbose = verbose;
        this.septenaryState = septenaryState;
        this.finalPolicy = finalPolicy;
        this.finalCallback = finalCallback;
        this.finalSuccess = finalSuccess;
        this.finalFailure = finalFailure;
        this.finalDone = finalDone;
        // The six int fields are stored raw; the lowest-bit change to attemptCount and the q32.s
        // calls happen later, on each invoke, not here.
        this.attemptCount = attemptCount;
        this.batchSize = batchSize;
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.limit = limit;
        this.threshold = threshold;
    }

    /**
     * p1 must be an ho0, otherwise the cast throws ClassCastException before MainScreen runs. p2
     * is never read, and the result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // kind is final, so a given instance always takes the same branch. Values outside 0 to 25,
        // including every negative byte, have no case label and go to default.
        switch (kind) {
            // Casting p1 comes before anything else in the branch, so a ClassCastException leaves
            // q32.s uncalled as well. A null p1 passes the cast, as casts of null always do in
            // Java, and reaches MainScreen as a null composer.
            case 0: {
                ho0 composer = (ho0) p1;
                // OR with 1 sets bit 0: attemptCount 4 (binary 100) becomes 5 (101) before q32.s
                // sees it; an odd value such as 9 is unchanged.
                int flags0 = q32.s(this.attemptCount | 1);
                // batchSize, maxRetries and delayMillis enter q32.s without any change; all four
                // ints are computed again on each invoke from the same final fields.
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                // Stored fields go in declaration order, then the composer, the four derived ints,
                // and finally limit and threshold raw: 45 arguments in all.
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                // Nothing from the MainScreen call is used; the branch always returns
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            // Kind 1 runs the same four steps as kind 0: cast p1, derive four ints, call
            // MainScreen, return Unit.INSTANCE.
            case 1: {
                ho0 composer = (ho0) p1;
                // attemptCount 0 becomes 0 | 1 = 1, so q32.s never receives zero from this field,
                // on this or any branch.
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 2 passes exactly the arguments kind 0 would; choosing between these kinds
            // changes which case label matches, not what is called.
            case 2: {
                ho0 composer = (ho0) p1;
                // attemptCount -2 becomes -1 after the OR, since only bit 0 turns on; negative
                // values stay negative.
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // The MainScreen call appears inline in twenty-six branches and once more in resume,
            // so any change to its arguments has to be mirrored in each of them to keep kinds
            // interchangeable.
            case 3: {
                ho0 composer = (ho0) p1;
                // Integer.MAX_VALUE is already odd, so the OR leaves 2147483647 as is; setting a
                // bit can never overflow.
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // For kind 4, as for every kind, composer is the only argument that can differ between
            // two invokes of one instance.
            case 4: {
                ho0 composer = (ho0) p1;
                // attemptCount 3 | 1 = 3: values with bit 0 already set pass through unchanged.
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // A ClassCastException from the cast on the next line escapes invoke directly; nothing
            // in this class catches it.
            case 5: {
                ho0 composer = (ho0) p1;
                // attemptCount 10 | 1 = 11; only the lowest bit differs from the stored field.
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 6 differs from its neighbours only in the label; the cast, four q32.s calls and
            // the MainScreen call are the same.
            case 6: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Each invoke on kind 7 computes the four derived ints again; nothing is cached, so
            // q32.s runs four times per call.
            case 7: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // The derived ints are locals of this block and are dropped once MainScreen returns.
            case 8: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 9 reads the same final fields as every other branch, with no per-kind
            // adjustment to any of them.
            case 9: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // With kind 10, limit and threshold still skip q32.s and reach MainScreen as stored.
            case 10: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 11 forwards verbose as stored; no branch inspects it, so it never changes which
            // code runs here.
            case 11: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // A null keyName or any other null object field goes through unchecked on kind 12 as
            // on all kinds.
            case 12: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 13 returns Unit.INSTANCE after the call, just like the branches before it.
            case 13: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // batchSize 0 enters q32.s as 0 on kind 14; only attemptCount gets its lowest bit
            // forced.
            case 14: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // For kind 15 the argument count is the same 45 as at every other call site in this
            // class.
            case 15: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 16 also casts before computing the ints, so a wrong p1 type fails without
            // touching q32.s.
            case 16: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // maxRetries 3 is handed to q32.s as 3 on kind 17; no adjustment is applied to it
            // first.
            case 17: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // delayMillis is not scaled or clamped on kind 18 before q32.s receives it.
            case 18: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 19 passes the same composer instance to MainScreen that arrived as p1, without
            // wrapping it.
            case 19: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // On kind 20, as everywhere, threshold comes last in the call, after limit.
            case 20: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 21 uses the field values fixed at construction; there is no setter, so they
            // cannot change between invokes.
            case 21: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // On kind 22 the ten SuspendFunction2 fields are forwarded by reference; none of them
            // is invoked in this class.
            case 22: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 23 passes the eight CipherProvider2 fields without calling get on any of them
            // here.
            case 23: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 24 is the last inline case; the next value, 25, is the one routed through
            // resume instead.
            case 24: {
                ho0 composer = (ho0) p1;
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                return Unit.INSTANCE;
            }
            // Kind 25 is the only value that leaves invoke for resume; p1 and p2 are handed over
            // unchanged and resume's result, Unit.INSTANCE, is returned as is.
            case 25:
                return resume(p1, p2);
            // Covers every kind outside 0 to 25, such as 26, 127 or -128, with the same cast and
            // call as the numbered cases.
            default: {
                ho0 composer = (ho0) p1;
                // attemptCount 12 | 1 = 13 here too; the default branch derives the ints exactly
                // as the numbered cases do.
                int flags0 = q32.s(this.attemptCount | 1);
                int flags1 = q32.s(this.batchSize);
                int flags2 = q32.s(this.maxRetries);
                int flags3 = q32.s(this.delayMillis);
                AppScreenKt.MainScreen(this.mobile, this.session, this.policyStore, this.keyShare, this.signer, this.clock, this.logger, this.dispatcher, this.keyName, this.request, this.onSuccess, this.onFailure, this.retryPolicy, this.cache, this.timeout, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.primaryState, this.primaryToken, this.primaryCallback, this.primaryHolder, this.primaryOption, this.secondaryState, this.secondaryCallback, this.tertiaryCallback, this.tertiaryState, this.quaternaryCallback, this.quaternaryState, this.quinaryState, this.senaryState, this.verbose, this.septenaryState, this.finalPolicy, this.finalCallback, this.finalSuccess, this.finalFailure, this.finalDone, composer, flags0, flags1, flags2, flags3, this.limit, this.threshold);
                // Every path through invoke ends with this singleton unless the cast or the
                // MainScreen call throws.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Reached only from case 25 of invoke, since it is private and no other line calls it. It
     * repeats the cast, the OR with 1 on attemptCount, the four q32.s calls and the MainScreen
     * call, reading fields without the this prefix, which names the same final fields. p2 is
     * accepted but never read.
     */
    private Object resume(Object p1, Object p2) {
        // A p1 that is not an ho0 throws ClassCastException here, before any int is derived; null
        // passes the cast.
        ho0 composer = (ho0) p1;
        // attemptCount 8 | 1 = 9 before q32.s, the same derivation as in invoke.
        int flags0 = q32.s(attemptCount | 1);
        int flags1 = q32.s(batchSize);
        int flags2 = q32.s(maxRetries);
        int flags3 = q32.s(delayMillis);
        // Argument order must stay identical to the invoke branches; the composer again sits
        // between finalDone and the four derived ints.
        AppScreenKt.MainScreen(mobile, session, policyStore, keyShare, signer, clock, logger, dispatcher, keyName, request, onSuccess, onFailure, retryPolicy, cache, timeout, primaryFlag, secondaryFlag, tertiaryFlag, primaryState, primaryToken, primaryCallback, primaryHolder, primaryOption, secondaryState, secondaryCallback, tertiaryCallback, tertiaryState, quaternaryCallback, quaternaryState, quinaryState, senaryState, verbose, septenaryState, finalPolicy, finalCallback, finalSuccess, finalFailure, finalDone, composer, flags0, flags1, flags2, flags3, limit, threshold);
        // Always Unit.INSTANCE, which case 25 returns straight back to the caller of invoke.
        return Unit.INSTANCE;
    }
}
