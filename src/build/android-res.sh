#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources (after maven-dependency-plugin copied the
# .aar files to target/aar/main and target/aar/test at initialize).
#   $1    = ${project.build.directory}
#   $2... = extra app packages that also get an R class (besides the manifest's package)
# Does, in order:
#   1. unpacks every .aar; its classes.jar (+ libs/*.jar) go into target/classes (main AARs)
#      or target/test-classes (test-only AARs such as androidx.test:monitor), so kotlinc,
#      javac and surefire all see them without any classpath configuration;
#   2. ONE aapt run -> R.java for the app packages and every AAR package (same ids as the
#      resource apk, because both come from the same run) + target/resources.ap_;
#   3. writes com/android/tools/test_config.properties for Robolectric.
# Needs: aapt, android-framework-res, unzip (apt-get install aapt android-framework-res unzip).
set -euo pipefail

target=$1; shift
base=$PWD   # exec-maven-plugin runs in ${project.basedir}
manifest=$base/src/main/AndroidManifest.xml
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$target/generated-sources/aapt
apk=$target/resources.ap_

unzip_into() { unzip -q -o "$1" -d "$2"; rm -f "$2/META-INF/MANIFEST.MF"; }

explode() { # $1 = dir holding *.aar, $2 = where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local d=${aar%.aar}
    rm -rf "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip_into "$jar" "$2"; fi
    done
  done
}
explode "$target/aar/main" "$target/classes"
explode "$target/aar/test" "$target/test-classes"

res_args=(-S "$base/src/main/res")
if [ -d "$base/src/main/assets" ]; then res_args+=(-A "$base/src/main/assets"); fi
pkgs=$(IFS=:; echo "$*")
for d in "$target"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then
    # aapt v1 (Debian, Android 10) vs AARs built by aapt2 / for newer SDKs:
    #  - <id name="x"/> shorthand is aapt2-only -> <item name="x" type="id"/>
    #  - android:lStar (API 31) is not in framework-res.apk (API 29) -> drop it from the
    #    styleable (only ColorStateListInflaterCompat on API < 23 reads that index)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e '/"android:lStar"/d' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs=${pkgs:+$pkgs:}$pkg
done

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" -F "$apk" \
  --extra-packages "$pkgs"

app_pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$manifest" | head -n 1)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
EOF
