package unnamed;

/** The steps of PIN entry: the PIN, then its confirmation. */
public enum PinStep {
    ENTER_PIN,
    CONFIRM_PIN
}
