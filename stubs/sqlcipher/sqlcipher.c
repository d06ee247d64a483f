/* Stand-in for SQLCipher's native library (libsqlcipher.so): empty, so that
 * System.loadLibrary("sqlcipher") in Nip55Database loads on the JVM in tests. No SQLCipher code. */
