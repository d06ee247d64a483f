package unnamed;

import androidx.room.migration.Migration;

/**
 * One step of Nip55Database.MIGRATIONS, from startVersion to endVersion; kind names the step.
 */
public final class VersionMigration extends Migration {
    public final byte kind;

    public VersionMigration(int startVersion, int endVersion, byte kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }
}
