package unnamed;

/**
 * Plain mutable record of a timestamp with a string key and a string value.
 */
public final class FileEntry {
    public long timestamp;
    public String key;
    public String value;
}
