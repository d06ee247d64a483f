/*
 * Abstract, empty subclass of BaseComponent that adds no members of its own.
 */
package unnamed;

public abstract class BaseCameraComponent extends BaseComponent {
}
