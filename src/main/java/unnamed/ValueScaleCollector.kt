/*
 * Maps an event's value through the default color transform into the owner's progress.
 */
package unnamed

class ValueScaleCollector(
    private val owner: ScaleController,
    private val event: Event
) {
    suspend operator fun invoke() {
        val int = DefaultColors.DEFAULT_COLOR.transform(event.value)
        owner.progress.update(int)
    }
}
