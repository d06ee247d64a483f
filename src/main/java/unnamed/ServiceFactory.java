/*
 * Builds one of five DAO-like holders chosen by kind. Each holder gets the current database and an
 * insert adapter of a matching kind, and the fence publishes both fields before the holder is
 * returned. The database field must be set before invoke, because each holder keeps the value it
 * had at that moment.
 */
package unnamed;

import io.privkey.keep.nip55.Nip55Database_Impl;

import java.lang.invoke.VarHandle;

public final class ServiceFactory implements CipherProvider2 {
    public final byte kind;

    public ServiceFactory(byte kind) {
        this.kind = kind;
    }

    public Nip55Database_Impl database;

    @Override
    public final Object invoke() {
        byte s = kind;
        Nip55Database_Impl instance = database;

        // Adapter kinds do not follow factory kinds: 0 uses 3, 1 uses 2, 2 uses 1, 3 uses 4, and
        // any other kind uses 0. Change both together.
        switch (s) {
            case 0:
                int version = Nip55Database_Impl.VERSION;
                KeyServiceHolder holder = new KeyServiceHolder();
                holder.database = instance;
                holder.insertAdapter = new EntityInsertAdapter((byte) 3);
                VarHandle.storeStoreFence();
                return holder;

            case 1:
                version = Nip55Database_Impl.VERSION;
                BunkerConfig config = new BunkerConfig();
                config.database = instance;
                config.insertAdapter = new EntityInsertAdapter((byte) 2);
                VarHandle.storeStoreFence();
                return config;

            case 2:
                version = Nip55Database_Impl.VERSION;
                CipherServiceHolder cipherHolder = new CipherServiceHolder();
                cipherHolder.database = instance;
                cipherHolder.insertAdapter = new EntityInsertAdapter((byte) 1);
                VarHandle.storeStoreFence();
                return cipherHolder;

            case 3:
                version = Nip55Database_Impl.VERSION;
                TraceDao traceDao = new TraceDao();
                traceDao.database = instance;
                traceDao.insertAdapter = new EntityInsertAdapter((byte) 4);
                VarHandle.storeStoreFence();
                return traceDao;

            default:
                // Any kind outside 0 to 3 yields a LogDao.
                version = Nip55Database_Impl.VERSION;
                LogDao logDao = new LogDao();
                logDao.database = instance;
                logDao.insertAdapter = new EntityInsertAdapter((byte) 0);
                VarHandle.storeStoreFence();
                return logDao;
        }
    }
}
