#!/bin/sh
# app module, generate-sources: sh build/aapt.sh <module dir> <target dir> <framework-res.apk>
# Links the app's res/ and the res/ of every AAR (copied to <target>/aars by maven-dependency-plugin)
# against the API 29 framework-res.apk with aapt, writing
#   <target>/resources.ap_                the linked resources, read by Robolectric;
#   <target>/generated-sources/r/         R.java for the manifest's package (the app's own R,
#                                         final constants);
#   <target>/generated-sources/r-libs/    an R.java for every AAR's package, holding the symbols of
#                                         that AAR's R.txt with the app's ids (as AGP does); kept
#                                         apart so that kapt and the Kotlin compiler need not read them.
set -e
module=$1
target=$2
framework=$3
gen=$target/generated-sources/r
gen_libs=$target/generated-sources/r-libs

# the app's assets (read through the AssetManager) are packaged with the resources
assets=""
[ -d "$module/src/main/assets" ] && assets="$module/src/main/assets"

# nothing changed since the last run: keep the outputs (and their timestamps)
if [ -f "$target/resources.ap_" ] && [ -d "$gen_libs" ] && \
   [ -z "$(find "$module/src/main/res" "$module/src/main/AndroidManifest.xml" "$target/aars" $assets -newer "$target/resources.ap_" | head -n 1)" ]; then
  echo "aapt: up to date"
  exit 0
fi
rm -rf "$gen" "$gen_libs" "$target/aar" "$target/generated-res"
mkdir -p "$gen" "$gen_libs" "$target/generated-res/values"

res_args=""
packages=""
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
  if [ -d "$dir/res" ]; then
    # AARs are built by AAPT2; rewrite two forms aapt 10 rejects:
    #   <id name="x"/>                      ->  <item type="id" name="x"/>
    #   <attr format=".." name="android:x"  ->  <attr name="android:x"   (no format on a framework attr)
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res_args="$res_args -S $dir/res"
  fi
done

# aapt 10 rejects a reference @id/x read before the file that declares @+id/x: declare every id first.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$module/src/main/res" "$target"/aar/*/res 2>/dev/null \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/generated-res/values/ids.xml"

# the first -S wins where two directories define the same resource
aapt package -f -m --auto-add-overlay --extra-packages com.drabedor.android.twofa \
  -M "$module/src/main/AndroidManifest.xml" \
  -S "$module/src/main/res" -S "$target/generated-res" $res_args \
  -I "$framework" ${assets:+-A "$assets"} \
  -J "$gen" --output-text-symbols "$target" \
  -F "$target/resources.ap_"

# an R class for each AAR's package: the symbols its R.txt lists, valued from the app's R.txt
mkdir -p "$target/r-txt"
rm -f "$target"/r-txt/*
for dir in "$target"/aar/*; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  cat "$dir/R.txt" >> "$target/r-txt/$pkg"
done
for list in "$target"/r-txt/*; do
  pkg=$(basename "$list")
  out=$gen_libs/$(echo "$pkg" | tr . /)/R.java
  mkdir -p "$(dirname "$out")"
  sort -u "$list" | awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); value[$2 " " $3] = v; next }
    ($2 " " $3) in value {
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " value[$2 " " $3] ";\n"
    }
    END {
      print "package " pkg ";"
      print "public final class R {"
      for (i = 0; i < n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
      print "}"
    }' "$target/R.txt" - > "$out"
done
