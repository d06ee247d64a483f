package unnamed;

import io.privkey.keep.nip55.Nip55Database_Impl;

/**
 * Room DAO for the nip55_permissions table of Nip55Database.
 */
public final class KeyServiceHolder {
    public Nip55Database_Impl database;
    public EntityInsertAdapter insertAdapter;
}
