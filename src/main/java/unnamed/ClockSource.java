package unnamed;

/**
 * A lock with a try counter and a countdown, as StateCheckCoroutine (check, lock state, tries used
 * out of 5) and TimerPollingCoroutine (time left, whether the lock is still on, what it ends with)
 * read it.
 */
public interface ClockSource {
    boolean check(String name);

    boolean isLocked();

    int attempts();

    long elapsed();

    Object result();

    boolean isActive();
}
