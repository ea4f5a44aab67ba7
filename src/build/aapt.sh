#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and makes
# R (and target/app.apk, which Robolectric reads) with Debian's aapt.
set -e
T=$PWD/target
mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
RES="" PKGS=""
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf $d && mkdir -p $d && unzip -qo $aar -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do [ -e $jar ] && unzip -qo $jar -d $out -x 'META-INF/*'; done
    [ $kind = test ] && continue
    PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    if [ -d $d/res ]; then
      find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
      RES="$RES -S $d/res"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${PKGS#:} \
  -J $T/generated-sources/r -F $T/app.apk
echo "android_resource_apk=$T/app.apk" > $T/test-classes/com/android/tools/test_config.properties
