#!/usr/bin/env bash
# Runs in generate-sources after maven-dependency-plugin copied every AAR to target/aars/{main,test}/ (it unzips them)
#  1. links src/main/res + every AAR's res with Debian's aapt -> R.java for the app and every AAR package, resources.ap_
#  2. puts each AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test)
#  3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; T=$2; ANDROID_ALL=$3
FW=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/android"
# unzip each copied .aar into target/aars/<scope>/<name>/
for scope in main test; do
  for a in "$T"/aars/$scope/*.aar; do
    [ -f "$a" ] || continue
    # copy-dependencies of the test scope copies the main AARs too: keep only the test-only ones
    if [ $scope = test ] && [ -f "$T/aars/main/$(basename "$a")" ]; then rm -f "$a"; rm -rf "${a%.aar}"; continue; fi
    d=${a%.aar}; [ "$d" -nt "$a" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d" -x 'jni/*'
  done
done
RES=(-S "$BASE/src/main/res"); PKGS=()
for d in "$T"/aars/main/*/ "$T"/aars/test/*/; do
  d=${d%/}; [ -d "$d" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && PKGS+=("$p")
  fi
done
python3 "$BASE/build/res-fixup.py" $(printf '%s\n' "${RES[@]}" | grep -v '^-S$' | grep -v "^$BASE/src/main/res$")
# android shim: public framework resources newer than framework-res.apk (API 29), with their real IDs
if [ ! -f "$T/android/android-shim.apk" ]; then
  java -cp "$ANDROID_ALL" "$BASE/build/AndroidPublicIds.java" > "$T/android/android-ids.txt"
  python3 "$BASE/build/android-shim.py" "$T/android/android-ids.txt" "$FW" "$T/android/android-shim"
  (cd "$T/android/android-shim" && "$AAPT" package -f -x -M AndroidManifest.xml -S res -F ../android-shim.apk)
fi
# the other R classes that the code imports share the app's resources
APP_RS=com.mamba.lite:edna.chatcenter.ui:edna.chatcenter.core:com.vk.superapp:com.vk.superapp.browser:unnamed
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# the app's assets (fonts read by TypefaceKeeper) when the folder exists
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" ${ASSETS[@]+"${ASSETS[@]}"} \
  -I "$FW" -I "$T/android/android-shim.apk" \
  -J "$GEN" --extra-packages "$EXTRA:$APP_RS" \
  -F "$T/android/resources.ap_"
mkdir -p "$GEN/ru/lorrevio/client"
cat > "$GEN/ru/lorrevio/client/BuildConfig.java" <<J
package ru.lorrevio.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.lorrevio.client";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean FOR_GOOGLE_PLAY = true;
}
J
# AAR classes onto the class paths
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for d in "$T"/aars/$scope/*/; do
    d=${d%/}
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out" >/dev/null -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    done
  done
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$([ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets" || echo "$T/android/assets")
android_resource_apk=$T/android/resources.ap_
android_custom_package=ru.lorrevio.client
P
mkdir -p "$T/android/assets"
