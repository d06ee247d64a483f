package unnamed;

/**
 * Severity of a bunker log line.
 */
public enum LogLevel {
    INFO,
    WARN,
    ERROR
}
