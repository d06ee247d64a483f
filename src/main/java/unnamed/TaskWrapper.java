/*
 * A final TaskBase subclass that adds no members of its own.
 */
package unnamed;

public final class TaskWrapper extends TaskBase {}
