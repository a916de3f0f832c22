#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. the sources of build.list, linked under $out/build-src and build-test, the only ones that
#     compile;
#  2. each AAR's classes (copied to $out/aar by maven-dependency-plugin) on the class path;
#  3. R and the resource APK from src/main/res and the AARs' resources, made by Debian's aapt;
#  4. Robolectric's test_config.properties, pointing at that manifest and APK.
set -euo pipefail
out=$1
lists=${2:-build.list} # more lists may follow, comma-separated, for a build beside this one
base=${3:-}           # optional: a folder of classes already built, put on the class path
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. The build list: paths under src/main/java, a file or a folder a line, or under src/test/kotlin
# after "test:"; '#' starts a comment.
rm -rf "$out/build-src" "$out/build-test"
mkdir -p "$out/build-src" "$out/build-test"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' ${lists//,/ } | awk NF | sort -u | while read -r entry; do
  case "$entry" in
    test:*) from=src/test/kotlin to="$out/build-test" entry=${entry#test:} ;;
    *) from=src/main/java to="$out/build-src" ;;
  esac
  (cd "$from" && find "$entry" -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r file; do
    mkdir -p "$to/$(dirname "$file")"
    ln -f "$from/$file" "$to/$file" 2>/dev/null || cp "$from/$file" "$to/$file"
  done
done

# 2. Each AAR unpacked once; its classes.jar and libs/*.jar extracted to the class path.
unpack() { # $1: main or test
  local kind=$1 aar name dir
  for aar in "$out/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$kind" = test ] && [ -e "$out/aar/main/$(basename "$aar")" ] && continue
    name=$(basename "$aar" .aar)
    dir="$out/aar-unpacked/$kind/$name"
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir/classes"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qqo "$jar" -d "$dir/classes" || [ $? -le 1 ]; fi
      done
      touch "$dir/.done"
    fi
  done
}
unpack main
unpack test
# The test libraries' classes go there too: surefire would take them for tests in test-classes.
rm -rf "$out/classes" "$out/test-classes"
mkdir -p "$out/classes" "$out/test-classes"
for dir in "$out"/aar-unpacked/*/*/classes; do
  cp -al "$dir/." "$out/classes/" 2>/dev/null || cp -a "$dir/." "$out/classes/"
done

if [ -n "$base" ]; then
  cp -al "$base/." "$out/classes/" 2>/dev/null || cp -a "$base/." "$out/classes/"
fi

# 3. Resources: the app's, then each library's as an overlay; R for the app and for each library
# package, so that library code finds its own ids.
res_args=(-S src/main/res)
packages=()
rm -rf "$out/aar-res"
aapt dump resources "$framework" | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u >"$out/framework-attrs.txt"
for dir in "$out"/aar-unpacked/main/*; do
  if [ -d "$dir/res" ]; then
    # Debian's aapt is aapt 1 on API 29: it reads no <id> tag and no folder for a later API.
    lib="$out/aar-res/$(basename "$dir")"
    mkdir -p "$lib"
    for sub in "$dir"/res/*; do
      [ -e "$sub" ] || continue
      case "$(basename "$sub")" in *-v3[0-9]*|*-v[4-9][0-9]*) continue;; esac
      cp -r "$sub" "$lib/"
    done
    find "$lib" -name '*.xml' -exec perl -0pi -e '
      BEGIN { open my $f, "<", shift @ARGV; %known = map { chomp; ($_, 1) } <$f> }
      s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr name="android:(\w+)"[^>]*/>\s*}{$known{$1} ? $& : ""}ge;
      s{<item name="android:(\w+)">[^<]*</item>\s*}{$known{$1} ? $& : ""}ge;
      s{\s android:(\w+)="[^"]*"}{$known{$1} ? $& : ""}ge;
    ' "$out/framework-attrs.txt" {} +
    res_args+=(-S "$lib")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"

# 4. Robolectric reads the manifest and resources from the APK named here.
mkdir -p "$out/test-classes/com/android/tools"
cat >"$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=ai.misato
PROPS
