#!/bin/sh
# Build step run by Maven (antrun) in generate-sources: unpacks each aar dependency, makes the R
# classes with Debian's aapt and writes the test config that Robolectric reads.
set -e
T=target
GEN=$T/generated-sources/r
mkdir -p $GEN $T/test-classes/com/android/tools
RES="-S src/main/res"
ASSETS="-A src/main/assets"
PACKAGES=""
for aar in $T/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
        # aapt v1 does not read these newer forms
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"[ ]*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/(<attr name="android:[^"]*")[ ]*format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        RES="$RES -S $dir/res"
    fi
    if [ -d "$dir/assets" ]; then ASSETS="$ASSETS -A $dir/assets"; fi
    PACKAGES="$PACKAGES $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $RES $ASSETS \
    -I /usr/share/android-framework-res/framework-res.apk -J $GEN -F $T/resources.ap_
# Library code reads its own R: each library R class extends the app's, whose classes stay open.
APP_R=$GEN/com/kuduu/ehsui/qy/R.java
sed -i 's/public static final class/public static class/' $APP_R
TYPES=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' $APP_R)
for package in $PACKAGES; do
    dir=$GEN/$(echo "$package" | tr . /)
    mkdir -p "$dir"
    {
        echo "package $package;"
        echo "public final class R {"
        for type in $TYPES; do echo "    public static class $type extends com.kuduu.ehsui.qy.R.$type {}"; done
        echo "}"
    } > "$dir/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.kuduu.ehsui.qy\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
