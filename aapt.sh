#!/usr/bin/env bash
# Run by Maven: the AARs' classes, R and the resource apk, for Robolectric.
set -e
cd target
rm -rf x r
mkdir -p x r classes/com/android/tools
res=(-S ../src/main/res) pkgs=
for a in aar/*.aar; do
  d=x/$(basename $a)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res+=(-S $d/res)
  [ -d $d/assets ] && res+=(-A $d/assets)
  [ -s $d/R.txt ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' x/lifecycle-runtime-*/res/values/values.xml # aapt v1 reads no <id>
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages ${pkgs#:} -F app.ap_
echo "android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/app.ap_
android_custom_package=com.cyveZa" >classes/com/android/tools/test_config.properties
