#!/usr/bin/env bash
# Builds the app's native formula library (src/main/c/*.c, JNI) with the machine's gcc for the
# host architecture into target/native/libjalrezo_methods.so. Prints nothing on success.
set -euo pipefail
root="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)"
if [ -z "${JAVA_HOME:-}" ]; then
    JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
if [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    echo "native.sh: jni.h not found under JAVA_HOME=$JAVA_HOME" >&2
    exit 1
fi
mkdir -p "$root/target/native"
gcc -shared -fPIC -O2 -fvisibility=hidden -Wall \
    -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    "$root"/src/main/c/*.c -o "$root/target/native/libjalrezo_methods.so" -lm
