package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Supplies an SQLite connection through its one method.
 */
public interface ConnectionProvider {
    SQLiteConnection getConnection();
}
