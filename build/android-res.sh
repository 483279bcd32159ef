#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Inputs (env): TARGET MANIFEST RES ASSETS FRAMEWORK_RES R2
#  1. unzip every AAR copied by maven-dependency-plugin into $TARGET/aar/x/<name>/
#  2. classes.jar (+ libs/*.jar) of main AARs -> $TARGET/classes, of test-only AARs -> $TARGET/test-classes
#  3. patch AAR res written for aapt2 so that aapt (v1) accepts it
#  4. aapt package: R.java for the app and every AAR package, plus resources.ap_ for Robolectric
set -euo pipefail
: "${TARGET:?}" "${MANIFEST:?}" "${RES:?}" "${FRAMEWORK_RES:?}" "${R2:?}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$TARGET/aar/x            # unzipped AARs
GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/aapt
mkdir -p "$X" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

unzip_to() { # zip dir
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}

# --- 1+2: unzip AARs (stamp file so repeated builds skip work) ---
for scope in main test; do
  for f in "$TARGET/aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    [ "$scope" = test ] && [ -e "$TARGET/aar/main/$n.aar" ] && continue   # already handled as main
    d=$X/$n
    if [ ! -e "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
      rm -rf "$d"; unzip_to "$f" "$d"
      dest=$TARGET/classes; [ "$scope" = test ] && dest=$TARGET/test-classes
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -e "$j" ] && unzip_to "$j" "$dest"
      done
      # --- 3: aapt2-only syntax -> aapt syntax ---
      if [ -d "$d/res" ]; then
        # <id name="x"/>  ->  <item type="id" name="x"/>
        # <attr name="android:foo" format="..."/> inside declare-styleable: drop the format (aapt: "already defined")
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' \
          -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
        # "@id/x" used before (or without) "@+id/x" in a layout: aapt1 needs the id to exist
        find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
      echo "$scope" > "$d/.scope"; touch "$d/.done"
    fi
  done
done

# --- 4: aapt; values/public.xml and ids.xml made from R2.java pin R2's numbers ---
PUB=$TARGET/aapt-public
rm -rf "$PUB"; python3 "$(dirname "$0")/public-xml.py" "$R2" "$RES" "$PUB"
S=(-S "$RES" -S "$PUB"); PKGS=()
for d in "$X"/*/; do
  [ "$(cat "$d/.scope")" = main ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  S+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# R for com.just.agentweb too: callers name com.just.agentweb.R.layout.agentweb_error_page (stubs/com/just/agentweb)
PKGS+=("com.just.agentweb")
A=(); [ -d "${ASSETS:-/nonexistent}" ] && A=(-A "$ASSETS")
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${S[@]}" "${A[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
