/*
 * A marker interface that adds no members to Base.
 */
package unnamed;

public interface ComputeTask extends Base {}
