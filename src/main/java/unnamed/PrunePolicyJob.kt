/*
 * Builds suspend blocks that either run applyUpdate in a writable Room transaction and return
 * null, or write an editor's current draft through its writer once the editor is idle.
 */
package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.withContext

fun storeUpdateBlock(store: Nip55Store): suspend () -> Any? = {
    performSuspending(store.dao.database, false, true) { connection ->
        applyUpdate(connection)
    }
    null
}

/**
 * flushed is set to true even when there is no draft or nothing is written.
 */
fun flushDraftBlock(editor: DraftEditor): suspend () -> Unit = {
    editor.awaitIdle()
    val snapshot = editor.currentDraft()
    if (snapshot != null) {
        val (text, span) = snapshot
        val writer = editor.writer
        // Only non-empty text with a non-empty span is written out
        if (writer != null && text.isNotEmpty() && !span.isEmpty) {
            withContext(writer.context) {
                writer.write(text, span)
            }
        }
    }
    editor.flushed = true
}
