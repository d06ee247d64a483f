/*
 * Immutable-looking snapshot of an account screen's starting data: the account list, the active
 * key, two relay lists, a flag for unreadable relay config, an optional pending share, the share
 * store status and an optional set-aside list. It has no behaviour beyond value semantics. equals,
 * hashCode and toString all walk the fields in the same declaration order, so two snapshots with
 * equal fields compare equal and hash alike.
 */
package unnamed;

import io.privkey.keep.uniffi.ShareStoreStatus;

import java.util.ArrayList;
import java.util.List;

public final class AccountInitialState {
    /**
     * accounts, relays, profileRelays and shareStoreStatus are dereferenced without null checks in
     * equals and hashCode, so they must be non-null. activeKey, pendingDkgShare and setAside may
     * be null.
     */
    public ArrayList accounts;
    public String activeKey;
    public List relays;
    public List profileRelays;
    public boolean relayConfigUnreadable;
    public Object pendingDkgShare;
    public ShareStoreStatus shareStoreStatus;
    public List setAside;


    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. A different type, or any field mismatch, falls
        // through to false.
        if (this != obj) {
            if (obj instanceof AccountInitialState) {
                AccountInitialState accountInitialState = (AccountInitialState) obj;
                if (this.accounts.equals(accountInitialState.accounts) && KeepUiKt.equalsNullSafe(this.activeKey, accountInitialState.activeKey)) {
                    List relays = this.relays;
                    List otherRelays = accountInitialState.relays;
                    // relayConfigUnreadable is compared by value. The three nullable fields go
                    // through equalsNullSafe, so two nulls count as equal.
                    if (relays.equals(otherRelays) && this.profileRelays.equals(accountInitialState.profileRelays) && this.relayConfigUnreadable == accountInitialState.relayConfigUnreadable && KeepUiKt.equalsNullSafe(this.pendingDkgShare, accountInitialState.pendingDkgShare) && this.shareStoreStatus.equals(accountInitialState.shareStoreStatus) && KeepUiKt.equalsNullSafe(this.setAside, accountInitialState.setAside)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field folds into the running hash with multiplier 31, and nulls add 0. Example:
        // accounts hashing to 1 with a null activeKey gives (31 + 0) * 31 = 961 before the relays
        // are mixed in.
        int hashCode = this.accounts.hashCode() * 31;
        String str = this.activeKey;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        int relaysHash = HashUtils.combineHash(this.relays, hashCode2, 31);
        int flagHash = Bits.combineBoolean(HashUtils.combineHash(this.profileRelays, relaysHash, 31), 31, this.relayConfigUnreadable);
        Object share = this.pendingDkgShare;
        int shareHash = ((share == null ? 0 : share.hashCode()) + flagHash) * 31;
        int statusHash = (this.shareStoreStatus.hashCode() + shareHash) * 31;
        List setAside = this.setAside;
        return statusHash + (setAside != null ? setAside.hashCode() : 0);
    }

    @Override
    public final String toString() {
        ArrayList accounts = this.accounts;
        String str = this.activeKey;
        List relays = this.relays;
        List profileRelays = this.profileRelays;
        boolean z = this.relayConfigUnreadable;
        // pendingDkgShare is rendered through Hex.toDisplayString rather than its own toString.
        String share = Hex.toDisplayString(this.pendingDkgShare);
        ShareStoreStatus shareStoreStatus = this.shareStoreStatus;
        List setAside = this.setAside;
        // The output begins with the label "AccountInitial(", followed by every field in
        // declaration order.
        return "AccountInitial(accounts=" + accounts + ", activeKey=" + str + ", relays=" + relays + ", profileRelays=" + profileRelays + ", relayConfigUnreadable=" + z + ", pendingDkgShare=" + share + ", shareStoreStatus=" + shareStoreStatus + ", setAside=" + setAside + ")";
    }

}
