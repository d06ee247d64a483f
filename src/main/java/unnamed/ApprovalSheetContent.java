/*
 * Builds the approval screen for one bunker approval request as a chain of composable lambdas that
 * share the same request, rememberChoice flag and activity. Variant 1 applies the app theme and
 * hands a variant 0 copy to it. Variant 0 fills the screen with a surface in the theme's container
 * color and hands it a variant 2 copy as content. Any other variant reads the request's fields and
 * shows the approval sheet. Approve and reject actions go back to the activity through callbacks
 * remembered in the composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import io.privkey.keep.nip46.Nip46ApprovalActivity;
import io.privkey.keep.nip55.PermissionDuration;
import io.privkey.keep.uniffi.BunkerApprovalRequest;
import io.privkey.keep.uniffi.BunkerHttpAuthDetails;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ApprovalSheetContent implements SuspendFunction2 {
    /**
     * Selects the branch in invoke: 0 and 1 build wrapper layers, and every other value renders
     * the sheet itself.
     */
    public final byte variant;
    public Nip46ApprovalActivity activity;
    public BunkerApprovalRequest request;
    public boolean rememberChoice;

    public ApprovalSheetContent(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        BunkerApprovalRequest request = this.request;
        boolean rememberChoice = this.rememberChoice;
        Nip46ApprovalActivity activity = this.activity;
        boolean hasHttpAuth = true;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // shouldRun is false only when the low two bits of changed equal 2, e.g. changed 2
                // gives false and changed 3 gives true; when the composer declines to execute, the
                // group is skipped and nothing is rebuilt.
                boolean shouldRun = (changed & 3) != 2;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    Modifier fillSize = SizeModifiers.fillMaxSize;
                    long background = ThemeLocals.containerColor(composer, 0);
                    // The child copy must carry the same three fields, because the variant 2 body
                    // reads them when the surface composes its content.
                    ApprovalSheetContent approvalSheetContent = new ApprovalSheetContent((byte) 2);
                    approvalSheetContent.request = request;
                    approvalSheetContent.rememberChoice = rememberChoice;
                    approvalSheetContent.activity = activity;
                    // Orders the three field stores before the lambda is handed to the composer,
                    // so the composer never receives a half-filled copy.
                    VarHandle.storeStoreFence();
                    Surfaces.surface(fillSize, null, background, 0L, 0.0f, 0.0f, null, ComposeHelpers3.composableLambda(-1033985609, approvalSheetContent, composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRun = (changed & 3) != 2;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // Same hand-off as variant 0, one layer up: the theme's content is a variant 0
                    // copy with the same request, flag and activity.
                    ApprovalSheetContent approvalSheetContent = new ApprovalSheetContent((byte) 0);
                    approvalSheetContent.request = request;
                    approvalSheetContent.rememberChoice = rememberChoice;
                    approvalSheetContent.activity = activity;
                    VarHandle.storeStoreFence();
                    AppTheme.render(false, ComposeHelpers3.composableLambda(1485270386, approvalSheetContent, composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRun = (changed & 3) != 2;
                if (!composer.shouldExecute(shouldRun, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                String appPubkey = request.getAppPubkey();
                String appName = request.getAppName();
                String method = request.getMethod();
                // A missing event kind stays null instead of becoming 0.
                UInt unsignedKind = request.getEventKind_0hXNFcg();
                Integer eventKind = unsignedKind != null ? Integer.valueOf(unsignedKind.value) : null;
                String eventContent = request.getEventContent();
                // hasHttpAuth records whether HTTP auth details exist. url and httpMethod stay null when they
                // are absent.
                if (request.getHttpAuth() == null) {
                    hasHttpAuth = false;
                }
                BunkerHttpAuthDetails httpAuth = request.getHttpAuth();
                String url = httpAuth != null ? httpAuth.getUrl() : null;
                BunkerHttpAuthDetails httpAuth2 = request.getHttpAuth();
                String httpMethod = httpAuth2 != null ? httpAuth2.getMethod() : null;
                // The approve callback is rebuilt only when the activity instance changes or the
                // slot is still empty; otherwise the lambda stored in an earlier composition is
                // reused.
                boolean activityChanged = composer.changedInstance(activity);
                Object approveValue = composer.rememberedValue();
                Object empty = ComposerEmpty.EMPTY;
                if (activityChanged || approveValue == empty) {
                    approveValue = (Function2<PermissionDuration, Function1<Boolean, Unit>, Unit>) (duration, onResult) -> {
                        activity.handleApprove(duration, onResult);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(approveValue);
                }
                Function2 onApprove = (Function2) approveValue;
                // Remembered slots are read in call order, so the reject slot must stay after the
                // approve slot; swapping them would hand each callback the other's stored value.
                boolean activityChanged2 = composer.changedInstance(activity);
                Object rejectValue = composer.rememberedValue();
                if (activityChanged2 || rejectValue == empty) {
                    Function1<PermissionDuration, Unit> onReject = duration -> {
                        activity.handleReject(duration);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onReject);
                    rejectValue = onReject;
                }
                // Both callbacks forward straight to the activity: approve passes the chosen
                // duration and a result callback, and reject passes only the duration.
                ComposeFlags.showApprovalSheet(appPubkey, appName, method, eventKind, eventContent, rememberChoice, hasHttpAuth, url, httpMethod, onApprove, (Function1) rejectValue, composer, 0, 0);
                return unit;
            }
        }
    }
}
