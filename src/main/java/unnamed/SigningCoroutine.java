/*
 * Coroutine body that launches a SigningTask when the enabled flag is set. The e method gets a
 * fresh instance from r, bound to the given continuation, and runs its t. The t method reads
 * $enabled and, if true, hands the task to if0.I on $scope together with the shared recording,
 * paused, progress, counter, total and result states. The new instance built by r shares every
 * captured reference, so all copies write to the same states.
 */
package unnamed;

import io.privkey.keep.uniffi.SigningAuditLog;

public final class SigningCoroutine extends lz3 implements pj1 {
  public final LiveHolder $enabled;
  public final SigningAuditLog $auditLog;
  public final AccountManager $signer;
  public final qs0 $scope;
  public final vl2 $recording;
  public final vl2 $paused;
  public final vl2 $progress;
  public final vl2 $counter;
  public final vl2 $total;
  public final vl2 $result;
  public final String $sessionId;

  public SigningCoroutine(
      LiveHolder liveHolder,
      qs0 scope,
      vl2 recording,
      vl2 paused,
      vl2 progress,
      SigningAuditLog auditLog,
      AccountManager signerApp,
      vl2 counter,
      vl2 total,
      vl2 result,
      String sessionId,
      jr0 continuation) {
    super(2, continuation);
    this.$enabled = liveHolder;
    this.$scope = scope;
    this.$recording = recording;
    this.$paused = paused;
    this.$progress = progress;
    this.$auditLog = auditLog;
    this.$signer = signerApp;
    this.$counter = counter;
    this.$total = total;
    this.$result = result;
    this.$sessionId = sessionId;
  }

  @Override
  public final Object e(Object p1, Object p2) {
    qs0 p1Coro = (qs0) p1;
    // The t step never runs on this instance: r builds a new copy bound to p2, and that copy's t
    // is called with ta4.a.
    SigningCoroutine invoke =
        (SigningCoroutine)
            r((jr0) p2, p1Coro);
    ta4 unit = ta4.a;
    invoke.t(unit);
    return unit;
  }

  @Override
  public final jr0 r(jr0 completion, Object obj) {
    // The obj argument is ignored; the copy differs from this instance only in its completion.
    SigningCoroutine coroutine =
        new SigningCoroutine(
            $enabled,
            $scope,
            $recording,
            $paused,
            $progress,
            $auditLog,
            $signer,
            $counter,
            $total,
            $result,
            $sessionId,
            completion);
    return coroutine;
  }

  @Override
  public final Object t(Object obj) {
    rs0 type = rs0.COROUTINE_SUSPENDED;
    // a32.x is called on the resumed value before any other work.
    a32.x(obj);
    // When $enabled holds false nothing is launched. In both cases t returns ta4.a, never the
    // COROUTINE_SUSPENDED value held in type.
    if (((Boolean) $enabled.getValue()).booleanValue()) {
      // The task gets false as its first argument and null as its last, plus every captured value
      // except $enabled and $scope.
      SigningTask task =
          new SigningTask(
              false,
              $recording,
              $paused,
              $progress,
              $auditLog,
              $signer,
              $counter,
              $total,
              $result,
              $sessionId,
              null);
      if0.I($scope, null, null, task, 3);
    }
    return ta4.a;
  }
}
