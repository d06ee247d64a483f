/*
 * A final Option whose constructor only forwards name, switch id and mandatory flag.
 */
package unnamed;

public final class NamedOption extends Option {
    public NamedOption(String name, String switchId, boolean isMandatory) {
        super(name, switchId, isMandatory);
    }
}
