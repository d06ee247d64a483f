/*
 * Marker interface that adds no members to ProcessingBase.
 */
package unnamed;

public interface ProcessingFilter extends ProcessingBase {
}
