/*
 * Defines seven constant h93 instances, each a separate object created at class initialization;
 * this class declares nothing beyond them.
 */
package unnamed;

public final class TextVariant extends h93 {

    public static final TextVariant Filled = new TextVariant();

    public static final TextVariant Outlined = new TextVariant();

    public static final TextVariant Text = new TextVariant();

    public static final TextVariant Elevated = new TextVariant();

    public static final TextVariant Tonal = new TextVariant();

    public static final TextVariant Disabled = new TextVariant();

    public static final TextVariant Focused = new TextVariant();
}
