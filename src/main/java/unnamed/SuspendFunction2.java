package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments as Kotlin compiles it: the body of a composable lambda (composer,
 * changed flags) or of a suspend lambda (argument, continuation). The Compose runtime calls
 * composable bodies as Function2, so they must be one.
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
