#!/usr/bin/env bash
# Builds with the Temurin 25 JDK: fetches and unpacks the Android libraries (deps/pom.xml),
# then runs Maven on the app with the given goals (default: test).
set -eu
cd "$(dirname "$0")"
jdk=$(ls -d /usr/lib/jvm/temurin-25* 2>/dev/null | head -1)
[ -n "$jdk" ] || { echo "build.sh: no Temurin 25 JDK under /usr/lib/jvm" >&2; exit 1; }
export JAVA_HOME=$jdk PATH=$jdk/bin:$PATH
[ -f deps/target/libs/net.java.dev.jna.jna.jar ] || mvn -q -B -f deps/pom.xml package
exec mvn -B "${@:-test}"
