/*
 * Adds no members to ShareLookup; implementing it only tags a type.
 */
package unnamed;

public interface SelectionMarker extends ShareLookup {
}
