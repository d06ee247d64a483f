package unnamed;

/** The state a screen is set to when it is ready for input. */
public enum ScreenState {
    Ready
}
