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

/**
 * Nested composable stages selected by variant. Variant 1 wraps variant 0 in AppTheme, and variant
 * 0 wraps a full-size surface around variant 2. Any other value renders the approval sheet. Each
 * stage copies request, rememberChoice and activity into the next.
 */
public final class ApprovalSheetContent implements SuspendFunction2 {
    public final byte variant;
    public Nip46ApprovalActivity activity;
    public BunkerApprovalRequest request;
    public boolean rememberChoice;

    public ApprovalSheetContent(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        BunkerApprovalRequest bunkerApprovalRequest = this.request;
        boolean z = this.rememberChoice;
        Nip46ApprovalActivity nip46ApprovalActivity = this.activity;
        boolean z2 = true;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean z3 = (intValue & 3) != 2;
                if (composer.shouldExecute(z3, intValue & 1)) {
                    Modifier fillSize = SizeModifiers.fillMaxSize;
                    long background = ThemeLocals.containerColor(composer, 0);
                    ApprovalSheetContent approvalSheetContent = new ApprovalSheetContent((byte) 2);
                    approvalSheetContent.request = bunkerApprovalRequest;
                    approvalSheetContent.rememberChoice = z;
                    approvalSheetContent.activity = nip46ApprovalActivity;
                    VarHandle.storeStoreFence();
                    // The surface background comes from the current theme holder, so it follows
                    // theme changes.
                    Surfaces.surface(fillSize, null, background, 0L, 0.0f, 0.0f, null, ComposeHelpers3.composableLambda(-1033985609, approvalSheetContent, composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean z3 = (intValue & 3) != 2;
                if (composer.shouldExecute(z3, intValue & 1)) {
                    ApprovalSheetContent approvalSheetContent = new ApprovalSheetContent((byte) 0);
                    approvalSheetContent.request = bunkerApprovalRequest;
                    approvalSheetContent.rememberChoice = z;
                    approvalSheetContent.activity = nip46ApprovalActivity;
                    VarHandle.storeStoreFence();
                    AppTheme.render(false, ComposeHelpers3.composableLambda(1485270386, approvalSheetContent, composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean z3 = (intValue & 3) != 2;
                if (!composer.shouldExecute(z3, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // request must be non-null here, because its fields are read directly.
                String appPubkey = bunkerApprovalRequest.getAppPubkey();
                String appName = bunkerApprovalRequest.getAppName();
                String method = bunkerApprovalRequest.getMethod();
                UInt eventKind_0hXNFcg = bunkerApprovalRequest.getEventKind_0hXNFcg();
                // The unsigned event kind is unboxed to an Integer. It stays null when the request
                // carries no kind.
                Integer num = eventKind_0hXNFcg != null ? Integer.valueOf(eventKind_0hXNFcg.value) : null;
                String eventContent = bunkerApprovalRequest.getEventContent();
                // z2 records whether HTTP auth details exist. url and method2 stay null when they
                // are absent.
                if (bunkerApprovalRequest.getHttpAuth() == null) {
                    z2 = false;
                }
                BunkerHttpAuthDetails httpAuth = bunkerApprovalRequest.getHttpAuth();
                String url = httpAuth != null ? httpAuth.getUrl() : null;
                BunkerHttpAuthDetails httpAuth2 = bunkerApprovalRequest.getHttpAuth();
                String method2 = httpAuth2 != null ? httpAuth2.getMethod() : null;
                // Approve and reject references are rebuilt whenever the activity instance
                // changes, so callbacks follow the current activity.
                boolean changedInstance = composer.changedInstance(nip46ApprovalActivity);
                Object rememberedValue = composer.rememberedValue();
                Object dispatcher3 = ComposerEmpty.EMPTY;
                if (changedInstance || rememberedValue == dispatcher3) {
                    // Two-argument reference to handleApprove, which takes a PermissionDuration
                    // and a function.
                    rememberedValue = (Function2<PermissionDuration, Function1<Boolean, Unit>, Unit>) (duration, onResult) -> {
                        nip46ApprovalActivity.handleApprove(duration, onResult);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(rememberedValue);
                }
                Function2 callback2 = (Function2) rememberedValue;
                boolean changedInstance2 = composer.changedInstance(nip46ApprovalActivity);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == dispatcher3) {
                    // One-argument reference to handleReject, which takes a PermissionDuration.
                    Function1<PermissionDuration, Unit> methodReference1 = duration -> {
                        nip46ApprovalActivity.handleReject(duration);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(methodReference1);
                    rememberedValue2 = methodReference1;
                }
                // Arguments are positional. The sheet receives rememberChoice, then the HTTP-auth
                // flag, URL and method, then the approve and reject callbacks.
                ComposeFlags.showApprovalSheet(appPubkey, appName, method, num, eventContent, z, z2, url, method2, callback2, (Function1) rememberedValue2, composer, 0, 0);
                return unit;
            }
        }
    }
}
