# Unpacks the AARs that Maven copied to target/, puts their classes on the class paths, makes R and
# the resource apk with Debian's aapt2, and tells Robolectric where the app's manifest and apk are.
set -e
cd target
unpack() {
  unzip -qo $1 -d ${1%.aar}
  unzip -qo ${1%.aar}/classes.jar -d $2
}
for a in aar/*.aar; do
  unpack $a classes
  [ ! -d ${a%.aar}/res ] || aapt2 compile --dir ${a%.aar}/res -o ${a%.aar}.zip
done
for a in test-aar/*.aar; do unpack $a test-classes; done
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  --auto-add-overlay --java gen -o app.apk $(printf -- '-R %s ' aar/*.zip app.zip) \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:)
mkdir -p test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.beltavio.japanesekeyboard\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.apk" > test-classes/com/android/tools/test_config.properties
