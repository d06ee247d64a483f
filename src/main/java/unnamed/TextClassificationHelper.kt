/*
 * Classifies a selected text span with an Android TextClassifier and caches the result, skipping
 * the work when the cache already holds the same selection and text. The mutex guards only the
 * cache read and write, and classification runs unlocked, so two concurrent calls can both
 * classify and the later write wins. It uses the classifier parameter, not the field of the same
 * name. buildResult loads action icons and buildLocaleList supplies the request locales.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.CoroutineContext

class TextClassificationHelper(
    var scope: CoroutineContext,
    var context: Context,
    var storage: Storage,
    var userLocales: LocaleListHolder?,
    var mutex: Dispatcher,
    var classifier: TextClassifier,
    var cache: CacheState,
    var pending: Any?
) {

    suspend fun classifyAndCache(
        text: CharSequence,
        selection: Long,
        classifier: TextClassifier
    ) {
        mutex.lock()
        try {
            val cached = cache.value as TextClassificationResult?
            if (cached != null &&
                TextRangeUtils.rangeEquals(selection, cached.selection) &&
                equalsNullSafe(text, cached.text)
            ) {
                // Returning inside try still runs the finally, so a cache hit releases the mutex.
                return
            }
        } finally {
            mutex.unlock()
        }

        val request = TextClassification.Request.Builder(
            text,
            TextRangeUtils.rangeStart(selection),
            TextRangeUtils.rangeEnd(selection)
        ).setDefaultLocales(buildLocaleList()).build()

        val classification = classifier.classifyText(request)
        val result = buildResult(text, selection, classification)

        mutex.lock()
        try {
            cache.value = result
        } finally {
            mutex.unlock()
        }
    }

    fun buildResult(
        text: CharSequence,
        selection: Long,
        classification: TextClassification
    ): TextClassificationResult {
        val actions = classification.actions
        val size = actions.size
        val icons = ArrayList<Drawable?>(size)

        // The first action always gets its icon; the others only when they ask for it.
        for (i in 0 until size) {
            val action: RemoteAction? = actions[i]
            // i == 0 short-circuits, so action!! is evaluated only for later actions; a null first
            // action yields a null icon through the safe calls.
            val filtered = if (i == 0 || action!!.shouldShowIcon()) action else null
            val icon = filtered?.icon?.loadDrawable(context)
            icons.add(icon)
        }

        return TextClassificationResult(text, selection, classification, icons)
    }

    fun buildLocaleList(): LocaleList {
        val holder = userLocales
        // With a holder, each wrapper maps to its java.util.Locale in order; without one, only the
        // first of the default config's current locales is used.
        return if (holder != null) {
            val locales = holder.locales
            val javaLocales = ArrayList<java.util.Locale>(CollectionUtil.defaultCapacity(holder, 10))
            for (item in locales) {
                javaLocales.add(item.locale)
            }
            LocaleList(*javaLocales.toTypedArray())
        } else {
            val config = Defaults5.DEFAULT_CONFIG
            LocaleList(config.currentLocales().locales[0].locale)
        }
    }
}
