#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, joins their classes into target/aar-classes.jar
# and runs Debian's aapt: R classes in target/generated-sources/r, resources in target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar-x
rm -rf "$out" && mkdir -p "$out/classes" target/generated-sources/r
res=() packages=()
for aar in target/aar/*.aar; do
    dir="$out/$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$OLDPWD/$aar")
    [ -f "$dir/classes.jar" ] && (cd "$out/classes" && jar xf "$OLDPWD/$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        # aapt v1 refuses these aapt2 forms
        find "$dir/res" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' {} +
        res+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # cardview's and viewmodel-ktx's R classes are in src/ already
    [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ] && [ "$package" != androidx.lifecycle.viewmodel.ktx ] && packages+=("$package")
done
rm -f "$out/classes/META-INF/MANIFEST.MF"
jar cf target/aar-classes.jar -C "$out/classes" .
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
