/*
 * Value holder for a classified piece of text: the text itself, a selection range packed into a
 * long, the platform TextClassification and a list of icons. equals compares every field, hashCode
 * combines them with multiplier 31, and toString renders the packed range in readable form.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
    public CharSequence text;
    public long selection;
    public TextClassification textClassification;
    public ArrayList icons;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextClassificationResult) {
                TextClassificationResult other = (TextClassificationResult) obj;
                // The selection is compared through equalsRange because both ends are packed into
                // one long.
                if (KeepUiKt.equalsNullSafe(this.text, other.text) && TextRangeUtils.equalsRange(this.selection, other.selection) && KeepUiKt.equalsNullSafe(this.textClassification, other.textClassification) && this.icons.equals(other.icons)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences text and textClassification, so they must be non-null here, even
        // though equals tolerates nulls in both.
        int hashCode = this.text.hashCode() * 31;
        int stability = TextRangeUtils.STABILITY;
        // The packed selection long is folded into the running hash with multiplier 31.
        int selectionHash = HashUtils.combineLong(this.selection, hashCode, 31);
        int classificationHash = (this.textClassification.hashCode() + selectionHash) * 31;
        return this.icons.hashCode() + classificationHash;
    }

    @Override
    public final String toString() {
        // rangeToString unpacks the selection long for display instead of printing the raw number.
        return "TextClassificationResult(text=" + this.text + ", selection=" + TextRangeUtils.rangeToString(this.selection) + ", textClassification=" + this.textClassification + ", icons=" + this.icons + ")";
    }
}
