#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (one colon-separated list of paths in $1) so that their
# classes reach both class paths, then has Debian's aapt build R and the resources apk that
# Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=com.logic.ad.adlibrary
IFS=: read -r -a aars <<< "${1:-}"
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    # .../repository/<group path>/<artifact>/<version>/<file>.aar
    version_dir=$(dirname "$aar")
    version=$(basename "$version_dir")
    artifact=$(basename "$(dirname "$version_dir")")
    group=$(dirname "$(dirname "$version_dir")")
    group=${group#*/repository/}
    dir="$target/aar/${group//\//.}.$artifact-$version"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
        fi
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$package" ]; then
        packages="$packages:$package"
    fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I "$framework" \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
PROPS
