/*
 * Runtime-retained annotation whose single value element is an r52.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypedAnnotation {
  r52 value();
}
