package unnamed

/** What the export form shows: the export running, its result, or why it failed. */
abstract class ExportState

object LoadingStatus : ExportState()

class ErrorStatus(@JvmField val message: String) : ExportState()

/** An exported secret, zeroed and dropped under its lock when replaced. */
class ExportedSecret : ExportState() {
    @JvmField var chars: CharArray? = null
}
