#!/bin/sh
# app module, generate-sources: sh build/sources.sh <module dir> <target dir>
# Copies src/main/java into <target>/joined-java, the module's source directory, less any file
# listed in build/excluded.txt (paths below src/main/java).
set -e
module=$1
target=$2
rm -rf "$target/joined-java"
mkdir -p "$target/joined-java"
(cd "$module/src/main/java" && tar -cf - -X "$module/../build/excluded.txt" .) | (cd "$target/joined-java" && tar -xf -)
