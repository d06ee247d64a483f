/*
 * Mutable holder that ties a host, its autofill tree source and an Android AutofillId together.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillRequest implements AutofillHandle {
    public AndroidComposeHost owner;
    public AutofillTreeSource provider;
    public AutofillId autofillId;
}
