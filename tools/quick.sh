#!/bin/bash
# Quick check of a few group files: javac on the given files only (paths relative to src/main/java),
# finding every other build or group class as source (build-files.txt, core-group.txt, stubs/, R),
# and the group's Kotlin classes from the last tools/group.sh run in the same build dir.
# usage: [Q=outDir] [KT=ktClasses] bash tools/quick.sh <buildDir> FILE...
# (needs a test-compile and a group.sh run in buildDir; Q defaults to buildDir, KT to buildDir/group/kt)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
B=$(realpath "$1"); shift
Q=$(realpath -m "${Q:-$B}"); SP=$Q/quick-src; rm -rf "$SP"; mkdir -p "$SP"
cd "$ROOT/src/main/java"
cat "$ROOT/build-files.txt" "$ROOT/core-group.txt" | grep '\.java$' | sort -u | while read f; do
  [ -f "$f" ] && mkdir -p "$SP/$(dirname "$f")" && ln -s "$ROOT/src/main/java/$f" "$SP/$f"; done
CP=${KT:-$B/group/kt}:$B/classes:$(tr ":" "\n" < "$B/classpath.txt" | grep -v "\.aar$" | paste -sd:)
javac -J-Xmx2g -proc:none -nowarn -implicit:none -Xprefer:source -Xmaxerrs 100000 -encoding UTF-8 -d "$Q/quick-cls" \
  -sourcepath "$SP:$ROOT/stubs:$B/generated-sources/r" -cp "$CP" "$@" 2>&1
