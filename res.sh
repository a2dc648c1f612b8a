#!/usr/bin/env bash
# Unpacks the androidx AARs that maven-dependency-plugin copied to target/aar: their classes go to
# target/classes, their res/ with ours through Debian's aapt, which writes R (target/gen) and the
# resource apk that Robolectric reads the manifest, the Application and the activities from.
set -e
cd "$(dirname "$0")/target"
res=() packages=us.zoom.videomeetings:us.zoom.androidlib
for aar in aar/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*'; done
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects the <id name="..."/> form.
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
  fi
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
mkdir -p gen test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$packages" -J gen -F app.apk
echo "android_resource_apk=$PWD/app.apk" > test-classes/com/android/tools/test_config.properties
