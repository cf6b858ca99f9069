#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Needs: apt-get install aapt android-framework-res (unzip is on the image).
# 1. unzip each AAR copied by maven-dependency-plugin into AARS_DIR/{main,test}/<groupId.artifactId>/ and its
#    classes.jar (+ libs/*.jar) into CLASSES_DIR (main AARs) or TEST_CLASSES_DIR (test-scoped AARs);
# 2. aapt (v1): app res + every AAR's res -> R.java for the app and each AAR package that has resources,
#    and a resources APK (binary manifest + resources.arsc) for Robolectric's binary resources mode.
# usage: android-resources.sh MANIFEST APP_RES AAR_FILES_DIR AARS_DIR CLASSES_DIR TEST_CLASSES_DIR GEN_DIR OUT_APK [EXTRA_PKGS]
#  EXTRA_PKGS: colon-separated packages (stand-in libraries) that get an R of the app's resources too
set -euo pipefail
manifest=$1 app_res=$2 aar_files=$3 aars=$4 classes=$5 test_classes=$6 gen=$7 out_apk=$8 extra=${9:-}
framework=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$aars" && mkdir -p "$aars" "$classes" "$test_classes"
for kind in main test; do
  dest=$classes; [ $kind = test ] && dest=$test_classes
  for aar in "$aar_files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$aars/$kind/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then   # (grep drops unzip's "caution" for jars that have no META-INF/)
        # exit 11: nothing but META-INF/ in the jar (support-v4 28 is such an umbrella)
        unzip -qq -o "$jar" -d "$dest" -x 'META-INF/*' 2> >(grep -v 'excluded filename not matched' >&2 || true) || [ $? -eq 11 ]
      fi
    done
  done
done

res_args=(-S "$app_res")   # app first: it wins; libraries follow as overlays
assets=$(dirname "$app_res")/assets   # the app's assets (beside res) go into the APK, where Robolectric reads them
asset_args=(); [ -d "$assets" ] && asset_args=(-A "$assets")
pkgs=()
[ -n "$extra" ] && IFS=: read -r -a pkgs <<< "$extra"
for dir in "$aars"/main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then   # the library references resources: it needs its own R class
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

rm -rf "$gen" && mkdir -p "$gen" "$(dirname "$out_apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${res_args[@]}" \
  "${asset_args[@]}" -I "$framework" -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out_apk"
echo "android-resources: $(( ${#res_args[@]} / 2 )) res dirs, R for the app + ${#pkgs[@]} library packages -> $out_apk"
