/*
 * A suspending invoke that hands target, clock and source unchanged to RetryUtils.runRetry.
 */
package unnamed

class RetryWrapper(private val target: ResultCallback, private val clock: CipherProvider2, private val source: MutableState) {
    suspend operator fun invoke() {
        RetryUtils.runRetry(target, clock, source)
    }
}
