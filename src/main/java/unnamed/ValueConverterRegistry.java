/*
 * Static table of converters, each built once when the class loads from an encoder and a decoder
 * selected by kind. Some entries are made through ConverterFactory.create and typed GfPolynomial,
 * and the rest through pair and typed ConverterPair. Exactly one entry reuses the shared plain
 * encoder and decoder. save runs a converter on a value and returns Boolean.FALSE when the input
 * or the output is missing.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ValueConverterRegistry {
    /**
     * Field names give the encoder kind, then the decoder kind; converter24_27 and converter27_24
     * are separate entries with the roles swapped. The extra prefix marks an ExtraValueEncoder,
     * but the decoder class varies: extraConverter4_2 uses ExtraValueDecoder 2, while
     * extraConverter5_2 uses ValueDecoder 2.
     */
    public static final GfPolynomial converter5_3 = ConverterFactory.create(new ValueEncoder((byte) 5), new ValueDecoder((byte) 3));
    public static final GfPolynomial converter12_15 = ConverterFactory.create(new ValueEncoder((byte) 12), new ValueDecoder((byte) 15));
    public static final GfPolynomial converter24_27 = ConverterFactory.create(new ValueEncoder((byte) 24), new ValueDecoder((byte) 27));
    public static final GfPolynomial extraConverter1_29 = ConverterFactory.create(new ExtraValueEncoder((byte) 1), new ValueDecoder((byte) 29));
    public static final GfPolynomial extraConverter3_0 = ConverterFactory.create(new ExtraValueEncoder((byte) 3), new ExtraValueDecoder((byte) 0));
    public static final GfPolynomial converter10_12 = ConverterFactory.create(new ValueEncoder((byte) 10), new ValueDecoder((byte) 12));
    public static final GfPolynomial converter21_23 = ConverterFactory.create(new ValueEncoder((byte) 21), new ValueDecoder((byte) 23));
    public static final GfPolynomial extraConverter2_1 = ConverterFactory.create(new ExtraValueEncoder((byte) 2), new ExtraValueDecoder((byte) 1));
    public static final GfPolynomial extraConverter4_2 = ConverterFactory.create(new ExtraValueEncoder((byte) 4), new ExtraValueDecoder((byte) 2));
    public static final GfPolynomial extraConverter5_2 = ConverterFactory.create(new ExtraValueEncoder((byte) 5), new ValueDecoder((byte) 2));
    public static final GfPolynomial converter6_4 = ConverterFactory.create(new ValueEncoder((byte) 6), new ValueDecoder((byte) 4));
    public static final GfPolynomial converter7_5 = ConverterFactory.create(new ValueEncoder((byte) 7), new ValueDecoder((byte) 5));
    public static final GfPolynomial converter8_6 = ConverterFactory.create(new ValueEncoder((byte) 8), new ValueDecoder((byte) 6));
    public static final GfPolynomial converter9_7 = ConverterFactory.create(new ValueEncoder((byte) 9), new ValueDecoder((byte) 7));
    public static final GfPolynomial converter11_8 = ConverterFactory.create(new ValueEncoder((byte) 11), new ValueDecoder((byte) 8));
    public static final GfPolynomial converter13_9 = ConverterFactory.create(new ValueEncoder((byte) 13), new ValueDecoder((byte) 9));
    public static final GfPolynomial converter14_10 = ConverterFactory.create(new ValueEncoder((byte) 14), new ValueDecoder((byte) 10));
    /**
     * This is the only entry built from the shared plain encoder and decoder instead of new
     * instances.
     */
    public static final ConverterPair sharedConverter = pair(SharedEncoders.plain, SharedDecoders.plain);
    public static final ConverterPair converter15_11 = pair(new ValueEncoder((byte) 15), new ValueDecoder((byte) 11));
    public static final ConverterPair converter16_13 = pair(new ValueEncoder((byte) 16), new ValueDecoder((byte) 13));
    public static final ConverterPair converter17_14 = pair(new ValueEncoder((byte) 17), new ValueDecoder((byte) 14));
    public static final GfPolynomial converter18_16 = ConverterFactory.create(new ValueEncoder((byte) 18), new ValueDecoder((byte) 16));
    public static final GfPolynomial converter19_17 = ConverterFactory.create(new ValueEncoder((byte) 19), new ValueDecoder((byte) 17));
    public static final ConverterPair converter20_18 = pair(new ValueEncoder((byte) 20), new ValueDecoder((byte) 18));
    public static final ConverterPair converter22_19 = pair(new ValueEncoder((byte) 22), new ValueDecoder((byte) 19));
    public static final ConverterPair converter23_20 = pair(new ValueEncoder((byte) 23), new ValueDecoder((byte) 20));
    public static final GfPolynomial converter25_21 = ConverterFactory.create(new ValueEncoder((byte) 25), new ValueDecoder((byte) 21));
    public static final GfPolynomial converter26_22 = ConverterFactory.create(new ValueEncoder((byte) 26), new ValueDecoder((byte) 22));
    public static final GfPolynomial converter27_24 = ConverterFactory.create(new ValueEncoder((byte) 27), new ValueDecoder((byte) 24));
    public static final ConverterPair converter28_25 = pair(new ValueEncoder((byte) 28), new ValueDecoder((byte) 25));
    public static final ConverterPair converter29_26 = pair(new ValueEncoder((byte) 29), new ValueDecoder((byte) 26));
    public static final ConverterPair extraConverter0_28 = pair(new ExtraValueEncoder((byte) 0), new ValueDecoder((byte) 28));

    /**
     * Stores both parts exactly as given, null included; the fence orders both writes before the
     * pair is returned.
     */
    public static final ConverterPair pair(BunkerGateway encoder, Callback2 decoder) {
        ConverterPair converterPair = new ConverterPair();
        converterPair.encoder = encoder;
        converterPair.decoder = decoder;
        VarHandle.storeStoreFence();
        return converterPair;
    }

    // Encodes a non-null value, falling back to false when nothing is produced
    public static final Object save(Object o, ValueConverter converter, SaveScope scope) {
        if (o != null) {
            // A null input never reaches the converter, so save(null, c, s) returns Boolean.FALSE
            // without calling c, the same value as when the converter yields null.
            Object saved = converter.save(scope, o);
            if (saved != null) {
                return saved;
            }
        }
        return Boolean.FALSE;
    }
}
