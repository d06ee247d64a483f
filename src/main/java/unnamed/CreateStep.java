package unnamed;

/** The steps of creating a DKG session: the form, then the setup code shown to the others. */
public enum CreateStep {
    Form,
    Ready
}
