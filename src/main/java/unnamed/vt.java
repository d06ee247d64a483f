/*
 * An abstract base that combines SupportSQLiteOpenHelper with OpenHelperProvider and declares no
 * members of its own.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class vt implements SupportSQLiteOpenHelper, OpenHelperProvider {
}
