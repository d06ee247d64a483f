package unnamed;

/** The steps of creating an account from seed words: setup, the words shown, their confirmation. */
public enum SeedStep {
    SETUP,
    SEED_WORDS,
    CONFIRM
}
