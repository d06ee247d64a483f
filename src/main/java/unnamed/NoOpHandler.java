/*
 * Subclass of BaseHandler adding nothing, so all behavior is inherited.
 */
package unnamed;

public final class NoOpHandler extends BaseHandler {}
