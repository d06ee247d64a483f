/*
 * A hv3 record holding one long. The a method copies that long from another record, and b makes a
 * new record with the given id and the same value.
 */
package unnamed;

public final class DurationSample extends hv3 {
  public long value;

  public DurationSample(long id, long value) {
    super(id);
    this.value = value;
  }

  @Override
  public final void a(hv3 stateRecord) {
    value = ((DurationSample) stateRecord).value;
  }

  @Override
  public final hv3 b(long timestamp) {
    return new DurationSample(timestamp, value);
  }
}
