/*
 * An lk whose a asks the f41 provider for a vd4 and wraps it in a new xd4. The xd4 gets H from k()
 * plus p() scaled by 1,000,000 and L set to 0.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TokenRequestHandler implements lk {
  public f41 provider;

  @Override
  public final td4 a(p94 converter) {
    vd4 newlyCreatedToken = provider.a(converter);
    yc3 key = yc3.Restart;
    xd4 result = new xd4();
    result.s = newlyCreatedToken;
    int n = newlyCreatedToken.k();
    // k() and p() are added as ints, then the sum is scaled as a long; for example, k 300 and p 0
    // give 300,000,000.
    result.H = (n + newlyCreatedToken.p()) *
        1000L * 1000L;
    result.L = 0L;
    VarHandle.storeStoreFence();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof TokenRequestHandler && ((TokenRequestHandler) other).provider.equals(provider)) {
      yc3 key = yc3.Restart;
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // equals compares only provider, and hashCode mixes provider's hash with the constant
    // yc3.Restart, so equal handlers get the same hash.
    return (provider.hashCode() * 31 + yc3.Restart.hashCode()) * 31;
  }
}
