/*
 * Activity result contract that asks the system to create a document. The input string becomes the
 * suggested title and mimeType sets the type. The result is the returned Uri, or null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class CreateDocumentContract extends ActivityResultContract {
    public String mimeType;

    @Override
    public final Intent createIntent(Context host, Object obj) {
        String str = (String) obj;
        Intent putExtra = new Intent("android.intent.action.CREATE_DOCUMENT").setType(this.mimeType).putExtra("android.intent.extra.TITLE", str);
        putExtra.getClass();
        return putExtra;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context host, Object obj) {
        String str = (String) obj;
        // Returning null means there is never a synchronous result, so every launch goes through
        // the activity.
        return null;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other code, such as 0 for a cancel, drops the intent so
        // null is returned.
        if (i != -1) {
            intent = null;
        }
        if (intent != null) {
            return intent.getData();
        }
        return null;
    }
}
