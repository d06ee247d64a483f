/*
 * Runs one of several small actions, chosen by the variant byte, on three mutable slots (flag,
 * target, argument) that must be set before run is called. Variant 0 and the default branch pass
 * the argument to a callback only when the flag is false. Variant 1 returns a digest from an
 * approval handler. Variant 2 performs a keyed lookup under a lock, but only when the flag is
 * true.
 */
package unnamed;

public final class DispatchTask3 implements CipherProvider2 {
    /**
     * Fixed at construction, this selects the branch in run. Any value other than 0, 1 or 2 falls
     * to the default branch.
     */
    public final byte variant;
    public boolean flag;
    public Object target;
    public Object argument;

    public DispatchTask3(byte b) {
        this.variant = b;
    }

    @Override
    public final Object run() {
        switch (this.variant) {
            case 0:
                // A true flag suppresses the callback; the method still returns ta4.a.
                boolean z = this.flag;
                bj1 callback = (bj1) this.target;
                AccountInfo accountInfo = (AccountInfo) this.argument;
                if (!z) {
                    callback.f(accountInfo);
                }
                return ta4.a;
            case 1:
                ApprovalService approvalService = (ApprovalService) this.target;
                String str = (String) this.argument;
                boolean z2 = this.flag;
                return approvalService.approverHandler.decisionDigest(str, z2);
            case 2:
                boolean z3 = this.flag;
                LauncherConfig launcherConfig = (LauncherConfig) this.target;
                String str2 = (String) this.argument;
                if (z3) {
                    SavedStateOwner savedStateOwner = (SavedStateOwner) launcherConfig.H;
                    // The lookup on d runs while holding savedStateOwner.c, so it is serialized
                    // with any other block that synchronizes on that object.
                    synchronized (savedStateOwner.c) {
                        BundleProvider bundleProvider = (BundleProvider) savedStateOwner.d.l(str2);
                    }
                }
                return ta4.a;
            default:
                boolean z4 = this.flag;
                bj1 callback2 = (bj1) this.target;
                SignerKey signerKey = (SignerKey) this.argument;
                if (!z4) {
                    callback2.f(signerKey);
                }
                return ta4.a;
        }
    }
}
