#!/usr/bin/env bash
# Stand-in for SQLCipher's native library: builds the empty library sqlcipher.c into the given
# path, so that Nip55Database's System.loadLibrary("sqlcipher") succeeds on the JVM (the tests put
# its folder on java.library.path). It holds no SQLCipher code: the tests' database is Robolectric's
# SQLite.
set -eu
out=$1
mkdir -p "$(dirname "$out")"
gcc -shared -fPIC -O1 -Wall -o "$out" "$(cd "$(dirname "$0")" && pwd)/sqlcipher.c"
