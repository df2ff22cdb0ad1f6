#!/bin/bash
# Build step run by Maven at generate-sources: puts the classes of every AAR on the classpaths,
# compiles the app's resources with the libraries' ones through Debian's aapt, and writes R classes
# plus the configuration Robolectric reads.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/android

unpack() { # aar, classes dir
  local aar=$1 dir=$T/aars/x/$(basename "$1" .aar)
  [ -f "$dir/.done" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  if [ -d "$dir/res" ]; then # aapt v1 spellings
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done

libs=(); pkgs=()
for aar in $T/aars/main/*.aar; do
  dir=$T/aars/x/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && libs+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${libs[@]}" -A src/main/assets -J $T/generated-sources/r --output-text-symbols $T/android \
  -F $T/android/resources.ap_

# Each library reads its own R: give it its symbols with the final ids.
for aar in $T/aars/main/*.aar; do
  dir=$T/aars/x/$(basename "$aar" .aar)
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ "$pkg" = com.brarinia.videodownloader ] && continue
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk 'NR==FNR { line[$2" "$3]=$0; next } ($2" "$3) in line { print line[$2" "$3] }' \
    $T/android/R.txt "$dir/R.txt" | sort -u -k2,2 -k3,3 | awk -v pkg="$pkg" '
    BEGIN { print "package " pkg ";\npublic final class R {" }
    $2 != cls { if (cls != "") print "  }"; cls = $2; print "  public static final class " cls " {" }
    { v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      print "    public static " ($1 == "int[]" ? "int[]" : "int") " " $3 " = " v ";" }
    END { if (cls != "") print "  }"; print "}" }' > "$out"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=com.brarinia.videodownloader
P
