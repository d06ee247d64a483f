/*
 * Extends LayoutModifier without adding any members, so it acts purely as a type marker.
 */
package unnamed;

public interface LayoutMarker extends LayoutModifier {

}
