/*
 * Wraps a Locale so that equality, hashing and printing all go through its BCP 47 language tag.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey
{
    public final Locale locale;
    
    public LocaleKey(final Locale locale) {
        this.locale = locale;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof LocaleKey)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        final LocaleKey localeKey = (LocaleKey)o;
        // Distinct Locale objects count as equal when their tags match, for example two locales
        // that both yield en-US.
        return KeepUiKt.equalsNullSafe(this.locale.toLanguageTag(), localeKey.locale.toLanguageTag());
    }
    
    @Override
    public final int hashCode() {
        // Hashing the same tag string keeps hashCode consistent with equals.
        return this.locale.toLanguageTag().hashCode();
    }
    
    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
