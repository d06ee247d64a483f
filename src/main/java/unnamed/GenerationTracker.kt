package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Session generations: counter moves on each invalidation; initializedGeneration is the counter
 * value under which the last initialization finished.
 */
class GenerationTracker(val counter: AtomicLong, @Volatile var initializedGeneration: Long)
