/*
 * Plain mutable holder for a database, its DAO, a cache map, a lock, a value and two providers; it
 * does no locking itself.
 */
package unnamed;

import io.privkey.keep.nip55.Nip55Database_Impl;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeepDatabaseHolder {
    public ValueProvider3 first;
    public ValueProvider3 second;
    public LinkedHashMap cache;
    public Object value;
    public KeepDao dao;
    public Nip55Database_Impl database;
    public ReentrantLock lock;
}
