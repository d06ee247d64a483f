package unnamed;

/** The steps of joining a DKG session: scan the setup, show our code, review the roster. */
public enum JoinStep {
    ScanSetup,
    ShowSubkey,
    Review
}
