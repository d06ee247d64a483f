#!/usr/bin/env bash
# Builds the stand-in for the native core (the C files beside this script) into the shared
# library that the bindings load through uniffi.component.keep_mobile.libraryOverride.
set -eu
out=$1
src=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$(dirname "$out")"
ls "$src"/*.c >/dev/null 2>&1 || exit 0
gcc -shared -fPIC -O1 -Wall -o "$out" "$src"/*.c
