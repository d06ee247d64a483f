/*
 * Contract for anything that can supply a SupportSQLiteOpenHelper.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {
   SupportSQLiteOpenHelper getOpenHelper();
}
