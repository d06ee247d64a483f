package unnamed

/**
 * kotlin.Result for Java callers: [of] boxes a value as a suspend lambda returns a Result; a
 * failure made by ResultKt.createFailure stays a failure.
 */
object Hex {
    @JvmStatic
    fun of(value: Any?): Any = Result.success(value)
}
