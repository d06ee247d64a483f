/*
 * ParseFailure subtype that carries only a message, passed unchanged to the parent constructor.
 */
package unnamed;

public final class TextException extends ParseFailure {
  public TextException(String s) {
    super(s);
  }
}
