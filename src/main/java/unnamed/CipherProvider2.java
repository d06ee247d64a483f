package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments as Kotlin compiles it, such as a composable's callback. Composables
 * of the libraries take it as Function0, so it must be one.
 */
public interface CipherProvider2 extends Function0<Object> {
}
