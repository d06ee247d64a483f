package unnamed;

import io.privkey.keep.nip55.Nip55Database_Impl;

/**
 * Room DAO for the nip55_app_settings table of Nip55Database.
 */
public final class CipherServiceHolder {
    public Nip55Database_Impl database;
    public EntityInsertAdapter insertAdapter;
}
