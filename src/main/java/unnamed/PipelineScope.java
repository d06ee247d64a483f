/*
 * Marker interface that adds no members to PipelineBase.
 */
package unnamed;

public interface PipelineScope extends PipelineBase {
}
