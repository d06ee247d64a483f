/*
 * Holds one snapshot of account data as public mutable fields: share presence and info, the active
 * account key, all accounts, two relay lists, a flag for an unreadable relay config and an
 * optional backup flag. equals compares every field in turn, using CoreUtils.equal for the
 * nullable share info, key and backup flag and List.equals for the three lists. hashCode folds the
 * same fields in the same order with multiplier 31, so equal states hash equally. toString names
 * every field.
 */
package unnamed;

import io.privkey.keep.uniffi.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public final class AccountState {
    public boolean hasShare;
    public ShareInfo shareInfo;
    public String activeAccountKey;
    public ArrayList allAccounts;
    public List relays;
    public List profileRelays;
    public boolean relayConfigUnreadable;
    public Boolean activeDidBackup;

    static {
        ShareInfo.Companion companion = ShareInfo.Companion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AccountState)) return false;
            AccountState accountState = (AccountState) obj;
            // allAccounts, relays and profileRelays on this object must be non-null here, since
            // they are dereferenced without a check; the other object's lists are only passed as
            // arguments to equals.
            if (this.hasShare != accountState.hasShare || !CoreUtils.equal(this.shareInfo, accountState.shareInfo) || !CoreUtils.equal(this.activeAccountKey, accountState.activeAccountKey) || !this.allAccounts.equals(accountState.allAccounts) || !this.relays.equals(accountState.relays) || !this.profileRelays.equals(accountState.profileRelays) || this.relayConfigUnreadable != accountState.relayConfigUnreadable || !CoreUtils.equal(this.activeDidBackup, accountState.activeDidBackup)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the running value is multiplied by 31 before the next one; a
        // null nullable field adds 0. For example, hasShare true gives Boolean.hashCode(true) =
        // 1231, so 38161 is carried into the shareInfo step.
        int iHashCode = Boolean.hashCode(this.hasShare) * 31;
        ShareInfo shareInfo = this.shareInfo;
        int withShare = (iHashCode + (shareInfo == null ? 0 : shareInfo.hashCode())) * 31;
        String activeAccountKey = this.activeAccountKey;
        int withKey = (withShare + (activeAccountKey == null ? 0 : activeAccountKey.hashCode())) * 31;
        int withAccounts = (this.allAccounts.hashCode() + withKey) * 31;
        int withRelays = HashUtils.withList(this.relays, withAccounts, 31);
        int withFlag = HashMixer.withFlag(HashUtils.withList(this.profileRelays, withRelays, 31), 31, this.relayConfigUnreadable);
        Boolean bool = this.activeDidBackup;
        // activeDidBackup is added last with no further multiply, and a null backup flag adds
        // nothing.
        return withFlag + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean z = this.hasShare;
        ShareInfo shareInfo = this.shareInfo;
        String str = this.activeAccountKey;
        ArrayList arrayList = this.allAccounts;
        List list = this.relays;
        List list2 = this.profileRelays;
        boolean z2 = this.relayConfigUnreadable;
        Boolean bool = this.activeDidBackup;
        // The output lists fields in the same order as equals and hashCode, with nulls printed as
        // null.
        StringBuilder sb = new StringBuilder("AccountState(hasShare=");
        sb.append(z);
        sb.append(", shareInfo=");
        sb.append(shareInfo);
        sb.append(", activeAccountKey=");
        sb.append(str);
        sb.append(", allAccounts=");
        sb.append(arrayList);
        sb.append(", relays=");
        sb.append(list);
        sb.append(", profileRelays=");
        sb.append(list2);
        sb.append(", relayConfigUnreadable=");
        sb.append(z2);
        sb.append(", activeDidBackup=");
        sb.append(bool);
        sb.append(")");
        return sb.toString();
    }
}
