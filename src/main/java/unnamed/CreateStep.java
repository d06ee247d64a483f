package unnamed;

/**
 * The steps of creating a DKG session: the form, the setup code shown to the others, then the
 * roster review.
 */
public enum CreateStep {
    Form,
    Ready,
    Review
}
