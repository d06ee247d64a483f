/*
 * One class serving four composable bodies, picked by the byte tag given at construction. The
 * bodies chain: tag 1 wraps a new tag-0 instance in ContentWrapper.wrap. Tag 0 puts a tag-2
 * instance inside a Surface3 surface, using a color read from ColorKey.LOCAL. Tag 2 renders the
 * request through RequestIds.ShowRequest. Each link copies the same request, caller package,
 * flags, extra, risk assessment and activity into the next instance before handing it on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import io.privkey.keep.nip55.Nip55Activity;
import io.privkey.keep.uniffi.Nip55Request;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class Nip55Continuation2 implements BunkerGateway {
	/**
	 * Chooses which body invoke runs; because it is final, an instance always renders the same
	 * body.
	 */
	public final byte switching_field;
	/**
	 * These fields are shared by all tags. For tags 0 to 2 they hold the request, risk assessment
	 * and activity, while showRow reads request as a String and sessionFlow and activity as
	 * ValueSupplier values.
	 */
	public Object activity;
	public boolean automatic;
	public String callerPackage;
	public String extra;
	public boolean hasExtra;
	public Object request;
	public Object sessionFlow;

	public Nip55Continuation2(byte b) {
		this.switching_field = b;
	}

	private final Object showSurface(
			Nip55Request nip55Request,
			String str,
			boolean z,
			boolean z2,
			String str2,
			RiskAssessment riskAssessment,
			Nip55Activity nip55Activity,
			Composer scope,
			int changed) {
		ActivityCompanion companion = Nip55Activity.COMPANION;
		Composer composer = (Composer) scope;
		// Runs the body unless the low two bits of changed are 2 and the composer allows skipping;
		// skipToGroupEnd then keeps the content composed before.
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			ValueHolderElement valueHolderElement = ModifierFactory2.defaultElement;
			long jLongValue = ((ColorHolder) composer.consume(ColorKey.LOCAL)).value;
			Nip55Continuation2 wrapListener = new Nip55Continuation2((byte) 2);
			wrapListener.request = nip55Request;
			wrapListener.callerPackage = str;
			wrapListener.automatic = z;
			wrapListener.hasExtra = z2;
			wrapListener.extra = str2;
			wrapListener.sessionFlow = riskAssessment;
			wrapListener.activity = nip55Activity;
			// Orders the field writes before the instance is passed to the composable wrapper.
			VarHandle.storeStoreFence();
			Surface3.createSurface(valueHolderElement, null, jLongValue, 0L, 0.0F, 0.0F, null, ComposeRuntime.composable(-1096128168, wrapListener, composer), composer, 12582918, 122);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	private final Object showWrapped(
			Nip55Request nip55Request,
			String str,
			boolean z,
			boolean z2,
			String str2,
			RiskAssessment riskAssessment,
			Nip55Activity nip55Activity,
			Composer scope,
			int changed) {
		ActivityCompanion companion = Nip55Activity.COMPANION;
		Composer composer = (Composer) scope;
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			Nip55Continuation2 content = new Nip55Continuation2((byte) 0);
			content.request = nip55Request;
			content.callerPackage = str;
			content.automatic = z;
			content.hasExtra = z2;
			content.extra = str2;
			content.sessionFlow = riskAssessment;
			content.activity = nip55Activity;
			VarHandle.storeStoreFence();
			ContentWrapper.wrap(false, ComposeRuntime.composable(1359166931, content, composer), composer, 384);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	private final Object showRequest(
			Nip55Request nip55Request,
			String str,
			boolean z,
			boolean z2,
			String str2,
			RiskAssessment riskAssessment,
			Nip55Activity nip55Activity,
			Composer scope,
			int changed) {
		ActivityCompanion companion = Nip55Activity.COMPANION;
		Composer composer = (Composer) scope;
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			// With hasExtra false, no extra is shown even if str2 holds one.
			String shownExtra = !z2 ? null : str2;
			// both callbacks are cached in the composition and rebuilt when the activity changes
			boolean activityChanged = composer.changed(nip55Activity);
			Object activityAction = composer.rememberedValue();
			SlotMarker empty = ComposerSlots.EMPTY;
			if (activityChanged || activityAction == empty) {
				KeyRotationVerifier2 verifier = new KeyRotationVerifier2((byte) 12);
				activityAction = verifier;
				verifier.target = nip55Activity;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(activityAction);
			}
			ActionCallback actionCallback = (ActionCallback) activityAction;
			// This changed/rememberedValue pair reads the next slot. Slots are matched by call
			// order, so the two remembered callbacks must keep this order.
			boolean activityChangedAgain = composer.changed(nip55Activity);
			Object activityHandler = composer.rememberedValue();
			if (activityChangedAgain || activityHandler == empty) {
				ListenerCallback14 listener = new ListenerCallback14((byte) 26);
				activityHandler = listener;
				listener.target = nip55Activity;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(activityHandler);
			}
			RequestIds.ShowRequest(nip55Request, str, z, z2, shownExtra, riskAssessment, actionCallback, (BunkerGateway) activityHandler, composer, Nip55Request.$stable | 0x40000);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	private final Object showRow(
			String str,
			String str2,
			String str3,
			ValueSupplier first,
			ValueSupplier second,
			boolean z,
			boolean z2,
			Composer scope,
			Integer changed) {
		// a missing change mask is rejected
		changed.getClass();
		RowContent.show(str, str2, str3, first, second, z, z2, scope, ChangedFlags.of(27649));
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.switching_field) {
			case 0:
				return showWrappedContent(p1, p2);
			default:
				return dispatch(p1, p2);
		}
	}

	private Object showWrappedContent(Object p1, Object p2) {
		return showSurface((Nip55Request) request, callerPackage, automatic, hasExtra, extra, (RiskAssessment) sessionFlow, (Nip55Activity) activity, (Composer) p1, (Integer) p2);
	}

	private Object dispatch(Object p1, Object p2) {
		switch (this.switching_field) {
			case 1:
				return showWrapped((Nip55Request) request, callerPackage, automatic, hasExtra, extra, (RiskAssessment) sessionFlow, (Nip55Activity) activity, (Composer) p1, (Integer) p2);
			case 2:
				return showRequest((Nip55Request) request, callerPackage, automatic, hasExtra, extra, (RiskAssessment) sessionFlow, (Nip55Activity) activity, (Composer) p1, (Integer) p2);
			default:
				return showRow(callerPackage, extra, (String) request, (ValueSupplier) sessionFlow, (ValueSupplier) activity, automatic, hasExtra, (Composer) p1, (Integer) p2);
		}
	}
}
