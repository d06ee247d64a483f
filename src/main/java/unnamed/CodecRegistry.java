/*
 * Static holders for three codec objects built from factory singletons and variant-tagged
 * factories when the class initializes.
 */
package unnamed;

public abstract class CodecRegistry {
   public static final Wrapper primaryCodec = new Wrapper(PrimaryDefaultFactory.INSTANCE);
   public static final LazyValueHolder secondaryCodec = new LazyValueHolder(SecondaryDefaultFactory.INSTANCE);
   /**
    * Wraps the fallback factory of variant 5; it is assigned in the static block below.
    */
   public static final ComposeWrapper defaultCodec;

   static {
      DefaultValueFactory unusedFactory = new DefaultValueFactory((byte) 27);
      new ComposeWrapper(unusedFactory);
      FallbackValueFactory fallbackFactory = new FallbackValueFactory((byte) 5);
      defaultCodec = new ComposeWrapper(fallbackFactory);
   }
}
