#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, mends the three forms that Debian's aapt v1
# rejects in them, makes R with aapt and puts the AARs' classes into target/classes.
set -e
cd "$(dirname "$0")/.."
out=target/aar-unpacked
rm -rf $out target/generated-sources/r
mkdir -p $out target/classes target/generated-sources/r
res=""
packages=""
for aar in target/aar/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
# Robolectric's own AARs (androidx.test) give only classes, to the tests' classpath.
for aar in target/test-aar/*.aar; do
  unzip -p "$aar" classes.jar > target/test-aar/classes.jar
  unzip -qo target/test-aar/classes.jar -d target/test-aar/classes
done
# 1. <id name="x"/> is an item to aapt v1; 2. no format on android: attrs; 3. no forward @id/.
find $out -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find $out -path '*/res/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J target/generated-sources/r -F target/resources.ap_
