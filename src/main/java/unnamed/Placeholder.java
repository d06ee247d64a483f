/*
 * Adds no members and only gives TaskBase a concrete final subtype.
 */
package unnamed;

public final class Placeholder extends TaskBase {
}
