/*
 * Wraps BaseComponent.isValidKshareFormat as a one-argument Kotlin function object, shared through
 * INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class KshareFormatValidator extends FunctionReferenceImpl implements Function1 {
   public static final KshareFormatValidator INSTANCE = new KshareFormatValidator(1, BaseComponent.class, "isValidKshareFormat", "isValidKshareFormat(Ljava/lang/String;)Z", 1);

   public KshareFormatValidator(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;

      // getClass() throws NullPointerException on a null argument before the check runs; the
      // Boolean result is returned boxed.
      text.getClass();
      return BaseComponent.isValidKshareFormat(text);
   }
}
