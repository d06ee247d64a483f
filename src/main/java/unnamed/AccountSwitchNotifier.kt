/*
 * Runs one account-switch step chosen by caseIndex against the app's NIP-55 repositories. Cases 0,
 * 1 and any other value write a bunker log entry, an error or a warning. Cases 2 to 6 work on
 * nip55Gateway: revoke all with a reason tag, clear pending, run a permission or session query in
 * a transaction, or clear the audit DAO. Case 7 clears logged events. Every case first reads the
 * repository it needs from app and returns without doing anything if that repository is null.
 */
package unnamed

import io.privkey.keep.KeepMobileApp

class AccountSwitchNotifier(
    private val app: KeepMobileApp,
    private val caseIndex: Byte,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The byte is widened to Int, so any value outside 0 to 7, negative bytes included,
        // reaches the else branch and logs the error telling the user to switch again.
        when (caseIndex.toInt()) {
            0 -> {
                // With no log repository the failure goes unrecorded and the call still ends
                // normally, so the caller cannot tell whether the entry was written.
                val logWriter = app.nip55Repository ?: return
                logWriter.logEvent(
                    LogCategory.BUNKER,
                    LogLevel.ERROR,
                    "bunker",
                    "The bunker was stopped and could not be reset, so the account was not changed; its clients may need pairing again. Try again",
                )
            }
            1 -> {
                val logWriter = app.nip55Repository ?: return
                logWriter.logEvent(
                    LogCategory.BUNKER,
                    LogLevel.WARN,
                    "bunker",
                    "The bunker was not fully reset for this account; the reset finishes when the bunker is next turned on",
                )
            }
            2 -> {
                val exportRepo = app.nip55Gateway ?: return
                // The reason string is passed unchanged to revokeAll, so it marks the revocations
                // as coming from an account switch.
                exportRepo.revokeAll("ACCOUNT_SWITCH")
            }
            3 -> {
                val exportRepo = app.nip55Gateway ?: return
                exportRepo.clearPending()
            }
            4 -> {
                val exportRepo = app.nip55Gateway ?: return
                // Cases 4 and 5 take their database from different DAOs of the same gateway and
                // run a numbered query through the shared runInTransaction helper.
                val database = exportRepo.permissionDao.database
                runInTransaction(PermissionQuery(2), database, false, true)
            }
            5 -> {
                val exportRepo = app.nip55Gateway ?: return
                val database = exportRepo.sessionDao.database
                runInTransaction(StoreQuery(5), database, false, true)
            }
            6 -> {
                val exportRepo = app.nip55Gateway ?: return
                exportRepo.auditDao.clear()
            }
            7 -> {
                val logWriter = app.nip55Repository ?: return
                logWriter.clearEvents()
            }
            else -> {
                val logWriter = app.nip55Repository ?: return
                logWriter.logEvent(
                    LogCategory.BUNKER,
                    LogLevel.ERROR,
                    "bunker",
                    "The bunker could not be reset for this account and may still allow what was approved under the previous one; leave it off and switch accounts again to retry",
                )
            }
        }
    }
}
