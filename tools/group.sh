#!/bin/bash
# Group compile of the start's core group (core-group.txt): the files that reach each other and so
# come into the build only together. Compiles every listed file that build-files.txt does not name,
# together, against a finished build's classes (mvn -B -DskipTests test-compile first): Kotlin first
# (with the Java sources for reference), then javac.
# usage: bash tools/group.sh [buildDir] [list]  ->  <buildDir>/group/per-file.txt (errors per file),
# kotlin.txt, javac.txt
ROOT=$(cd "$(dirname "$0")/.." && pwd)
B=$(realpath "${1:-$ROOT/target}"); LIST=$(realpath "${2:-$ROOT/core-group.txt}")
cd "$ROOT/src/main/java"
G=$B/group; rm -rf "$G"; mkdir -p "$G/kt" "$G/cls"
grep -vxF -f "$ROOT/build-files.txt" "$LIST" | awk '!seen[$0]++' | while read f; do [ -f "$f" ] && echo "$f"; done > "$G/files.txt"
CP=$B/classes:$(tr ":" "\n" < "$B/classpath.txt" | grep -v "\.aar$" | paste -sd:)
M=~/.m2/repository/org/jetbrains
KC=$M/kotlin/kotlin-compiler-embeddable/1.9.22/kotlin-compiler-embeddable-1.9.22.jar:$M/kotlin/kotlin-stdlib/1.9.22/kotlin-stdlib-1.9.22.jar:$M/kotlin/kotlin-script-runtime/1.9.22/kotlin-script-runtime-1.9.22.jar:$M/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/kotlin/kotlin-daemon-embeddable/1.9.22/kotlin-daemon-embeddable-1.9.22.jar:$M/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/annotations/13.0/annotations-13.0.jar
: > "$G/kotlin.txt"
if grep -q '\.kt$' "$G/files.txt"; then
  java -Xmx4g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn -jvm-target 17 -d "$G/kt" -classpath "$CP" $(cat "$G/files.txt") > "$G/kotlin.txt" 2>&1
fi
javac -J-Xmx4g -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$G/cls" -cp "$G/kt:$CP" $(grep '\.java$' "$G/files.txt") > "$G/javac.txt" 2>&1
cat "$G/kotlin.txt" "$G/javac.txt" > "$G/errors.txt"
grep -oE '^(e: )?(file://)?[^ :]+\.(java|kt)' "$G/errors.txt" | sed "s#^e: ##;s#file://##;s#^$ROOT/src/main/java/##" | sort | uniq -c | sort -rn > "$G/per-file.txt"
echo "files: $(wc -l < "$G/files.txt")  with errors: $(wc -l < "$G/per-file.txt")  messages: $(grep -cE 'error:|^e: ' "$G/errors.txt")"
