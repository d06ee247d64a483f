/*
 * Value type around a single byte, androidAutofillType, whose equality, hash and text all depend
 * on that byte alone.
 */
package unnamed;

public final class AndroidContentDataType implements oq0 {
    public byte androidAutofillType;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndroidContentDataType) {
            return this.androidAutofillType == ((AndroidContentDataType) obj).androidAutofillType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The byte widens to int, so equal bytes give equal hashes, matching equals.
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=" + ((int) this.androidAutofillType) + ")";
    }
}
