/*
 * Chains three paginator calls, each fed by de4.e of the previous input and step, then combines
 * pollInterval, step2 and step3.
 */
package unnamed

class TimedSumCoroutine(
    private val paginator: uk3,
) {
    suspend operator fun invoke(pollInterval: de4): de4 {
        val step1 = paginator.f.b(pollInterval)
        val remaining1 = de4.e(pollInterval, step1)
        val step2 = paginator.a(remaining1)
        val remaining2 = de4.e(remaining1, step2)
        val step3 = paginator.f.a(remaining2, step2)
        // step1 reaches the result only through remaining1.
        return de4.e(pollInterval, de4.e(step2, step3))
    }
}
