package unnamed;

/**
 * How enabling the kill switch ended (KeepMobileCommandHandler mode 4).
 */
public enum SaveStatus {
    SAVED,
    UNSAVED,
    FAILED
}
