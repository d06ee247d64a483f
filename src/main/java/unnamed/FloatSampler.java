/*
 * Maps a long value and an my0 to a float sample.
 */
package unnamed;

public interface FloatSampler {
   float sample(long value, my0 density);
}
