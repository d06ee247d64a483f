/*
 * Count policy that matches only inputs whose count is exactly 1, and reports its own count field,
 * which starts at zero.
 */
package unnamed;

public final class MaxCountPolicy implements CountPolicy
{
    public long count;
    
    @Override
    public final PolicyResult evaluate(final CountInput countInput) {
        return (countInput.count == 1) ? PolicyResult.MATCH : PolicyResult.NO_MATCH;
    }
    
    @Override
    public final long getCount() {
        return this.count;
    }
}
