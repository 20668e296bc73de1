#!/usr/bin/env bash
# Makes the AARs usable by a plain Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks each AAR copied by maven-dependency-plugin and copies its classes.jar (+ libs/*.jar)
#     contents into target/classes; AARs only the tests see (androidx.test:monitor) go to target/test-classes
#  2. runs Debian's aapt over the app res + every AAR res: R.java for the app package, the extra
#     app packages and every library package (ids final), plus target/resources.ap_ for Robolectric
#  3. stages the sources that compile: src/main/java less the first-commit files the pom leaves out,
#     plus the stubs/lib replacements, into target/staged-src (one source root for kotlinc and javac)
# usage: android-prep.sh TARGET_DIR MANIFEST APP_RES_DIR EXTRA_APP_PACKAGES FRAMEWORK_RES_APK BASEDIR LEFT_OUT
set -euo pipefail
target=$1 manifest=$2 appres=$3 extra=$4 fwres=$5 basedir=$6 leftout=${7:-}

command -v aapt >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$fwres" ] || { echo "android-prep: $fwres not found (apt-get install android-framework-res)" >&2; exit 1; }

unzip_to() { # unzip_to ZIP DESTDIR [skip-meta-inf]
  if command -v unzip >/dev/null; then
    if [ -n "${3:-}" ] && unzip -Z1 "$1" | grep -q '^META-INF/'; then unzip -qo "$1" -x 'META-INF/*' -d "$2" || [ $? = 11 ]  # 11: nothing but META-INF
    else unzip -qo "$1" -d "$2"; fi
  else (cd "$2" && jar xf "$1" && { [ -z "${3:-}" ] || rm -rf META-INF; }); fi
}
exploded=$target/aars/exploded
rm -rf "$exploded"; mkdir -p "$exploded" "$target/classes" "$target/test-classes"
main_dirs=()
for scope in main test; do
  dest=$target/classes; [ $scope = test ] && dest=$target/test-classes
  for aar in "$target/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -f "$target/aars/main/$name.aar" ] && continue
    dir=$exploded/$name; mkdir -p "$dir"; unzip_to "$aar" "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$dest" skip-meta-inf; done
    [ $scope = main ] && main_dirs+=("$dir")
  done
done

res_args=(-S "$appres")
pkgs=$extra
for d in "${main_dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
assets=$(dirname "$appres")/assets
[ -d "$assets" ] && res_args+=(-A "$assets")
gen=$target/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" -I "$fwres" \
  -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "${pkgs#:}"

staged=$target/staged-src
rm -rf "$staged"; mkdir -p "$staged"
cp -r "$basedir/src/main/java/." "$basedir/stubs/lib/." "$staged/"
n=0
for f in $leftout; do rm -f "$staged/$f"; n=$((n + 1)); done
echo "android-prep: $(( ${#res_args[@]} / 2 )) res and asset dirs, R classes for $(find "$gen" -name R.java | wc -l) packages; $n first-commit files left out"
