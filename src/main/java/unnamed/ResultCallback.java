package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument as Kotlin compiles it, such as a composable's callback taking a
 * value. Composables of the libraries take it as Function1, so it must be one.
 */
public interface ResultCallback extends Function1<Object, Object> {
}
