#!/usr/bin/env bash
# Links the sources that the build compiles into $1: src/main/java less the files that
# build/not-built.txt names (one path a line, then its reason), and every source under stubs/.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$1
rm -rf "$out"; mkdir -p "$out"
skip=$(sed -n 's/^\(src\/main\/java\/[^ ]*\).*/\1/p' build/not-built.txt | sort -u)
find src/main/java $(ls -d stubs 2>/dev/null) -name '*.java' -o -name '*.kt' | sort |
  comm -23 - <(echo "$skip") | while read -r f; do
    case "$f" in src/main/java/*) rel=${f#src/main/java/} ;; *) rel=${f#stubs/} ;; esac   # at its package path: Kotlin finds Java sources only there
    mkdir -p "$out/$(dirname "$rel")"; ln "$f" "$out/$rel" 2>/dev/null || cp "$f" "$out/$rel"
  done
