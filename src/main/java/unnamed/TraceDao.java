package unnamed;

import io.privkey.keep.nip55.Nip55Database_Impl;

/**
 * Room DAO for the velocity_tracker table of Nip55Database.
 */
public final class TraceDao {
    public Nip55Database_Impl database;
    public EntityInsertAdapter insertAdapter;
}
