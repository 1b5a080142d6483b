#!/usr/bin/env bash
# Unpacks the AARs and apklibs that Maven copied to target/aar, puts their classes on the class
# paths, and runs aapt over the app's res and theirs: R sources and the resources apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/apklib-src" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/apklib-src" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res_args=(-S src/main/res)
pkgs=(com.tortanix.framework.ui cn.sharesdk.onekeyshare com.example.emojicon)
for f in "$T"/aar/*.aar "$T"/aar/*.apklib; do
  [ -e "$f" ] || continue
  name=$(basename "$f"); name=${name%.*}
  d="$T/aar-x/$name"
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    case "$name" in
      androidx.test.*|org.robolectric.*) unzip -qo "$d/classes.jar" -d "$T/test-classes" -x 'META-INF/*' || [ $? = 11 ] ;;
      *) unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' || [ $? = 11 ] ;;
    esac
  fi
  [ -d "$d/src" ] && cp -r "$d/src/." "$T/apklib-src/"
  case "$name" in androidx.test.*|org.robolectric.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# viewpagerindicator 2.4.1 narrows a method that LinearLayout made protected in later SDKs
ics="$T/apklib-src/com/viewpagerindicator/IcsLinearLayout.java"
[ -f "$ics" ] && sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' "$ics"
bash stubs/patches/pulltorefresh-lastpage.sh "$T/apklib-src"
bash stubs/patches/pulltorefresh-manualrefresh.sh "$T/apklib-src"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -A stubs/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.mimevio.seller
PROPS
# the tree already holds the Manifest class that aapt makes from the custom permissions
rm -f "$T/generated-sources/r/com/mimevio/seller/Manifest.java"
