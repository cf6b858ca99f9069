#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: lays out the sources the build compiles, i.e.
# src/main/java and stubs/ less each path named in left-out.txt (one path a line, # comments),
# as hard links (copies where links fail) in OUT_DIR. kotlinc has no excludes, so both compilers
# read this folder.
# usage: included-sources.sh BASEDIR OUT_DIR
set -euo pipefail
base=$1 out=$2
# classes of an earlier build would stand in for files that are left out now: start clean
# (android-resources.sh unzips the AAR classes into target/classes again right after this)
rm -rf "$out" "$(dirname "$out")/classes" "$(dirname "$out")/kotlin-classes" && mkdir -p "$out"
for root in src/main/java stubs; do
  [ -d "$base/$root" ] || continue
  (cd "$base/$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) -print0) |
    while IFS= read -r -d '' f; do
      mkdir -p "$out/$(dirname "$f")"
      ln -f "$base/$root/$f" "$out/$f" 2>/dev/null || cp "$base/$root/$f" "$out/$f"
    done
done
n=0
if [ -f "$base/left-out.txt" ]; then
  while IFS= read -r line; do
    line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
    [ -n "$line" ] || continue
    rel=${line#src/main/java/}; rel=${rel#stubs/}
    [ -e "$out/$rel" ] || { echo "left-out.txt names a missing file: $line" >&2; exit 1; }
    rm -f "$out/$rel"; n=$((n+1))
  done < "$base/left-out.txt"
fi
echo "included-sources: $(find "$out" -type f | wc -l) files in the build, $n left out"
