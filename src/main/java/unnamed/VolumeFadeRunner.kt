/*
 * Animates one of the owner's animatables to scale, using the default spring when useDefaultSpec
 * is set.
 */
package unnamed

private class VolumeFadeRunner(
    private val kind: Byte,
    private val owner: AnimatedNode,
    private val scale: Float,
) {
    suspend operator fun invoke() {
        // Kind 0 picks the first animatable and any other value the second; a null animatable ends
        // the call without animating.
        when (kind.toInt()) {
            0 -> {
                val anim = owner.firstAnimatable ?: return
                val spec = if (owner.useDefaultSpec) BorderStyles.defaultSpring else owner.animationSpec
                anim.animateTo(scale, spec)
            }
            else -> {
                val anim = owner.secondAnimatable ?: return
                val spec = if (owner.useDefaultSpec) BorderStyles.defaultSpring else owner.animationSpec
                anim.animateTo(scale, spec)
            }
        }
    }
}
