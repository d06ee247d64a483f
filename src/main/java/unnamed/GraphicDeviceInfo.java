package unnamed;

/**
 * Holds GL and EGL version and extension strings, with equality, hashing and printing over all
 * four fields.
 */
public final class GraphicDeviceInfo {
    public String glVersion;
    public String eglVersion;
    public String glExtensions;
    public String eglExtensions;

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;

        if (o instanceof GraphicDeviceInfo) {
            GraphicDeviceInfo info = (GraphicDeviceInfo) o;
            // A null field in this object throws NullPointerException. A null field in the other
            // object only makes the match fail.
            if (glVersion.equals(info.glVersion) && eglVersion.equals(info.eglVersion) &&
                    glExtensions.equals(info.glExtensions) &&
                    eglExtensions.equals(info.eglExtensions))
                return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = glVersion.hashCode();
        // Starts from the first hash XORed with 1000003, then repeatedly multiplies by 1000003 and
        // XORs in the next field's hash. Field order therefore changes the result, and int
        // overflow wraps silently.
        return (((
                (hash ^ 1000003) * 1000003
                        ^ eglVersion.hashCode()
        ) * 1000003
                ^ glExtensions.hashCode()
        ) * 1000003
                ^ eglExtensions.hashCode()
        );
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GraphicDeviceInfo{glVersion=");
        sb.append(glVersion);
        sb.append(", eglVersion=");
        sb.append(eglVersion);
        sb.append(", glExtensions=");
        sb.append(glExtensions);
        sb.append(", eglExtensions=");
        // The helper appends the last field and the closing brace, and its result is the returned
        // text.
        return HashUtils.appendAndToString(sb, eglExtensions, "}");
    }
}
