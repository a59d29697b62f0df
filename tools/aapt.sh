#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root, after the AARs are
# copied to target/aars: puts their classes on the class path, makes R with Debian's aapt and
# tells Robolectric where the compiled app (manifest, resources, assets) is.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
	d="${aar%.aar}"
	unzip -qo "$aar" -d "$d"
	unzip -qo "$d/classes.jar" -d "$T/classes"
	for jar in "$d"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$T/classes"; done
	if [ -d "$d/res" ]; then
		# aapt 1 does not read some newer resource syntax; these rewrites give the same meaning.
		find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#"@id/#"@+id/#g' {} +
		res+=(-S "$d/res")
		pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
	fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/app.apk"
echo "android_resource_apk=$(pwd)/$T/app.apk" > "$T/test-classes/com/android/tools/test_config.properties"
