/*
 * Wraps a compiled regex for whole-input tests. match returns an ApprovalPrompter holding the
 * matcher and the input on a full match, and null otherwise. matches2 only reports whether the
 * full match succeeds.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternWrapper implements Serializable {
    public final Pattern pattern;

    /**
     * Whatever options holds, this constructor compiles with CASE_INSENSITIVE and UNICODE_CASE, so
     * "É" matches "é".
     */
    public PatternWrapper(String str, int options) {
        // touches the option enum so that it is initialized
        RegexFlag.values();
        Pattern compile = Pattern.compile(str, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        this.pattern = compile;
    }

    public PatternWrapper(String str) {
        Pattern compile = Pattern.compile(str);
        this.pattern = compile;
    }

    public final ApprovalPrompter match(String str) {
        Matcher matcher = this.pattern.matcher(str);
        // matches() needs the entire input to match, so the pattern "b" gives null for "abc".
        if (!matcher.matches()) {
            return null;
        }
        return new ApprovalPrompter(matcher, str);
    }

    public final boolean matches2(CharSequence charSequence) {
        return this.pattern.matcher(charSequence).matches();
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
