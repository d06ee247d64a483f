/*
 * Composable body with two variants chosen by switchId, returning Unit.INSTANCE from either.
 * Variant 0 takes padding from its first argument, lays out a padded container, copies every
 * captured field into a variant 1 instance and passes that instance as content to fs1.l. Variant 1
 * draws three text lines, then a row of two buttons whose click callbacks are
 * SigningCallbackLambda instances remembered in the composer, then the message of an ErrorState
 * when uiState holds one. Both variants call composer.U and emit nothing when composer.R, given
 * the $changed bits, says nothing needs composing.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SigningAuditLog;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class SigningScreenLambda implements qj1 {
  /**
   * Read for the busy check and for the error text, and also handed to the content copy and to
   * both callbacks.
   */
  public MutableState uiState;
  public qs0 signer;
  public KeepMobile keepMobile;
  public ShareManager actions;
  public SigningAuditLog auditLog;
  public AccountManager sessionState;
  public Nip55LogWriter dialogState;
  public boolean isLoading;
  public ResultHolder callbacks;
  public Context context;
  public String address;
  public String network;
  public String label;
  public String memo;
  /**
   * Never read here; it is only copied into the content copy and into both callbacks.
   */
  public MutableState selection;
  // 0: padded container hosting the content; otherwise: the column with text and buttons
  public final byte switchId;

  public SigningScreenLambda(byte switchId) {
    this.switchId = switchId;
  }

  /**
   * p2 and p3 are always the composer and the $changed bitmask; p1 is used only by case 0.
   */
  @Override
  public final Object c(Object p1, Object p2, Object p3) {
    switch (this.switchId) {
      case 0: {
        ky2 padding = (ky2) p1;
        ho0 $composer = (ho0) p2;
        int $changed = (Integer) p3;
        pk1 composer = (pk1) $composer;
        // If bits 1-2 (mask 6) hold no known state for padding, record 4 when composer.f reports
        // it changed and 2 otherwise.
        if (($changed & 6) == 0) {
          $changed |= composer.f(padding) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 1, 2 and 16; the value 18 (2 plus 16) means padding unchanged and
        // bit 1 clear, so $changed 18 gives shouldCompose false while 20 gives true.
        boolean shouldCompose = ($changed & 0x13) != 18;
        if (composer.R($changed & 1, shouldCompose)) {
          // Padding from p1 is applied first, then hk4.O with 16.0F, then h93.o0 with a value from
          // h93.g0(composer).
          wi2 modifier = h93.o0(hk4.O(hk4.L(yr3.b, padding), 16.0F, 0.0F, 2), h93.g0(composer));
          yk0 measurePolicy = wk0.a(hk4.W(16.0F), ea.g0, composer, 6);
          int compoundKeyHash = Long.hashCode(composer.T);
          n23 localMap = composer.l();
          wi2 materialized = es.U(composer, modifier);
          // d0, the choice of k or n0 on composer.S, the four we2.x setters and we2.v form one
          // emit sequence that is repeated below for the column and the row; keep its order.
          composer.d0();
          if (composer.S) {
            composer.k(c22.L0);
          } else {
            composer.n0();
          }
          we2.x(composer, ea.v0, measurePolicy);
          we2.x(composer, ea.u0, localMap);
          we2.x(composer, ea.w0, (Integer) compoundKeyHash);
          we2.v(composer);
          we2.x(composer, ea.t0, materialized);
          my2 contentPadding = new my2(0.0F, 0.0F, 0.0F, 0.0F);
          // The copy needs every captured field, because variant 1 reads them and passes them on
          // to the callbacks; a field left unset would reach them as null or false.
          SigningScreenLambda content = new SigningScreenLambda((byte) 1);
          content.uiState = uiState;
          content.signer = signer;
          content.keepMobile = keepMobile;
          content.actions = actions;
          content.auditLog = auditLog;
          content.sessionState = sessionState;
          content.dialogState = dialogState;
          content.isLoading = isLoading;
          content.callbacks = callbacks;
          content.context = context;
          content.address = address;
          content.network = network;
          content.label = label;
          content.memo = memo;
          content.selection = selection;
          // The fence orders the field writes before content is handed to q94.Z.
          VarHandle.storeStoreFence();
          fs1.l(null, null, contentPadding, null, q94.Z(-279598886, content, composer), composer, 24960, 11);
          s90.v(ti2.a, 8.0F, composer, true);
        } else {
          composer.U();
        }
        return Unit.INSTANCE;
      }
      default: {
        ho0 $composer = (ho0) p2;
        int $changed = (Integer) p3;
        // With no parameter to test, only bits 1 and 16 (mask 0x11) matter: $changed 16 skips
        // composing, 17 composes.
        boolean shouldCompose = ($changed & 0x11) != 16;
        pk1 composer = (pk1) $composer;
        if (composer.R($changed & 1, shouldCompose)) {
          wi2 modifier = hk4.M(ti2.a, 16.0F);
          yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
          int compoundKeyHash = Long.hashCode(composer.T);
          n23 localMap = composer.l();
          wi2 materialized = es.U(composer, modifier);
          composer.d0();
          if (composer.S) {
            composer.k(c22.L0);
          } else {
            composer.n0();
          }
          in0 setMeasurePolicy = ea.v0;
          we2.x(composer, setMeasurePolicy, columnPolicy);
          in0 setLocalMap = ea.u0;
          we2.x(composer, setLocalMap, localMap);
          in0 setCompoundKeyHash = ea.w0;
          we2.x(composer, setCompoundKeyHash, (Integer) compoundKeyHash);
          we2.v(composer);
          in0 setModifier = ea.t0;
          we2.x(composer, setModifier, materialized);
          // The first line uses typography h; the next two take their text through s90.h after
          // spacing of 4.0F and 8.0F, in colours s and j.
          String title = j42.A(2131690319, composer);
          iv3 typographyLocal = ba4.a;
          TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer.j(typographyLocal)).h, composer, 0, 0,
              131070);
          String callerText = s90.h(4.0F, 2131690320, composer, composer, ti2.a);
          i54 callerStyle = ((z94) composer.j(typographyLocal)).l;
          iv3 colorsLocal = pk0.a;
          TextComposable.text(callerText, null, ((nk0) composer.j(colorsLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, callerStyle, composer, 0, 0,
              131066);
          String detailText = s90.h(8.0F, 2131690330, composer, composer, ti2.a);
          i54 detailStyle = ((z94) composer.j(typographyLocal)).l;
          TextComposable.text(detailText, null, ((nk0) composer.j(colorsLocal)).j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0,
              131066);
          // The buttons are disabled while the signer is in one of these states
          boolean busy;
          // Any other state, ErrorState included, leaves busy false; the first check reads the
          // state through s90.g, which also receives the 16.0F value.
          if (!((SignerState) s90.g(ti2.a, 16.0F, composer, uiState) instanceof SignerLoading)
              && !((SignerState) uiState.getValue() instanceof SignerIdle)) {
            busy = false;
          } else {
            busy = true;
          }
          pb1 rowModifier = yr3.a;
          eh3 rowPolicy = dh3.a(hk4.W(8.0F), ea.d0, composer, 6);
          int rowKeyHash = Long.hashCode(composer.T);
          n23 rowLocalMap = composer.l();
          wi2 rowMaterialized = es.U(composer, rowModifier);
          composer.d0();
          if (composer.S) {
            composer.k(c22.L0);
          } else {
            composer.n0();
          }
          we2.x(composer, setMeasurePolicy, rowPolicy);
          we2.x(composer, setLocalMap, rowLocalMap);
          er0.u(rowKeyHash, composer, setCompoundKeyHash, composer);
          we2.x(composer, setModifier, rowMaterialized);
          boolean enabled = !busy;
          u22 primaryWeight = new u22(1.0F, true);
          // The callback is rebuilt when any checked capture changed or the slot read by
          // composer.O still holds the empty marker go0.a; uiState and selection are copied but
          // not checked, so a change to only those keeps the old callback.
          boolean primaryChanged = composer.h(signer) | composer.h(keepMobile) | composer.h(actions) | composer.h(auditLog)
              | composer.h(sessionState) | composer.h(dialogState) | composer.g(isLoading) | composer.h(callbacks)
              | composer.h(context) | composer.f(address) | composer.f(network) | composer.f(label) | composer.f(memo);
          Object primaryRemembered = composer.O();
          mr empty = go0.a;
          if (primaryChanged || primaryRemembered == empty) {
            // Variant 0 of SigningCallbackLambda backs the first button and variant 1 backs the
            // second.
            SigningCallbackLambda callback = new SigningCallbackLambda((byte) 0);
            primaryRemembered = callback;
            callback.signer = signer;
            callback.uiState = uiState;
            callback.callbacks = callbacks;
            callback.address = address;
            callback.context = context;
            callback.network = network;
            callback.label = label;
            callback.memo = memo;
            callback.keepMobile = keepMobile;
            callback.actions = actions;
            callback.auditLog = auditLog;
            callback.sessionState = sessionState;
            callback.dialogState = dialogState;
            callback.isLoading = isLoading;
            callback.selection = selection;
            VarHandle.storeStoreFence();
            // Stored through k0 so a later composition gets it back from O instead of go0.a.
            composer.k0(primaryRemembered);
          }
          zi1 primaryAction = (zi1) primaryRemembered;
          ButtonContentLambda primaryContent = new ButtonContentLambda((byte) 3);
          // The button content receives busy, while the button itself receives the negated value
          // as enabled.
          primaryContent.busy = busy;
          VarHandle.storeStoreFence();
          // The first button goes through de2.q and the second through de2.k, each with its own
          // u22(1.0F, true).
          de2.q(primaryAction, primaryWeight, enabled, null, null, null, null, q94.Z(-1324166234, primaryContent, composer), composer,
              805306368, 504);
          u22 secondaryWeight = new u22(1.0F, true);
          boolean secondaryChanged = composer.h(signer) | composer.h(keepMobile) | composer.h(actions) | composer.h(auditLog)
              | composer.h(sessionState) | composer.h(dialogState) | composer.g(isLoading) | composer.h(callbacks)
              | composer.h(context) | composer.f(address) | composer.f(network) | composer.f(label) | composer.f(memo);
          Object secondaryRemembered = composer.O();
          // Same rebuild rule as the first button, applied to the slot read by this second O call.
          if (secondaryChanged || secondaryRemembered == empty) {
            SigningCallbackLambda callback = new SigningCallbackLambda((byte) 1);
            secondaryRemembered = callback;
            callback.signer = signer;
            callback.uiState = uiState;
            callback.callbacks = callbacks;
            callback.address = address;
            callback.context = context;
            callback.network = network;
            callback.label = label;
            callback.memo = memo;
            callback.keepMobile = keepMobile;
            callback.actions = actions;
            callback.auditLog = auditLog;
            callback.sessionState = sessionState;
            callback.dialogState = dialogState;
            callback.isLoading = isLoading;
            callback.selection = selection;
            VarHandle.storeStoreFence();
            composer.k0(secondaryRemembered);
          }
          zi1 secondaryAction = (zi1) secondaryRemembered;
          ButtonContentLambda secondaryContent = new ButtonContentLambda((byte) 4);
          secondaryContent.busy = busy;
          VarHandle.storeStoreFence();
          de2.k(secondaryAction, secondaryWeight, enabled, null, null, null, null, null, q94.Z(1882534052, secondaryContent, composer),
              composer, 805306368, 504);
          // This p(true) pairs with the row's emit sequence; the p(true) at the end pairs with the
          // column's.
          composer.p(true);
          // uiState is read again instead of reusing the busy result, so an ErrorState shows its
          // message below buttons that stay enabled.
          SignerState signerState = (SignerState) uiState.getValue();
          ErrorState errorState;
          if (signerState instanceof ErrorState) {
            errorState = (ErrorState) signerState;
          } else {
            errorState = null;
          }
          // Both branches end with p(false), so the composer sees matching calls whichever branch
          // runs.
          if (errorState != null) {
            s90.r(8.0F, 2144032678, composer, composer, ti2.a);
            TextComposable.text(errorState.message, null, ((nk0) composer.j(colorsLocal)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                ((z94) composer.j(typographyLocal)).l, composer, 0, 0, 131066);
            composer.p(false);
          } else {
            composer.a0(2144351730);
            composer.p(false);
          }
          composer.p(true);
        } else {
          composer.U();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
