/*
 * Records the payload in the session's audit log, wrapped in TagHolder(9), and returns record's
 * result.
 */
package unnamed

class SendMessageCoroutine(
    private val session: AuditSession,
    private val payload: Nip55AuditLog,
) {
    suspend operator fun invoke(): Any? {
        val auditLog = session.auditLog
        return auditLog.record(TagHolder(9).apply { entry = payload })
    }
}
