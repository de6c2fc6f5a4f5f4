#!/bin/bash
# Compiles the app's resources with those of every AAR (Debian's aapt), writes the R classes of the app
# and of each library package, unpacks the AARs' classes onto the class paths and points Robolectric
# at the resource apk. Called by Maven (pom.xml) in generate-sources with the project's base folder.
set -euo pipefail
base=${1:-.}
cd "$base"
t=${2:-target}
rm -rf $t/aar $t/libres $t/generated-sources/r $t/resources.ap_
mkdir -p $t/aar $t/libres $t/generated-sources/r $t/classes $t/test-classes/com/android/tools

# Unpack each AAR: its classes go to the class path that its scope serves.
for dir in aars test-aars; do
  out=$t/classes; [ $dir = test-aars ] && out=$t/test-classes
  for f in $t/$dir/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    mkdir -p $t/aar/$name
    unzip -qo "$f" -d $t/aar/$name
    [ -f $t/aar/$name/classes.jar ] && unzip -qo $t/aar/$name/classes.jar -d $out
  done
done

# A copy of each library res, prepared so that this aapt reads it.
res_args=(-S src/main/res)
packages=()
for d in $t/aar/*/; do
  name=$(basename "$d")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/res" ] || continue
  lr=$t/libres/$name
  cp -r "$d/res" "$lr"
  for q in "$lr"/*-v*; do
    v=$(echo "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    [ -n "$v" ] && [ "$v" -ge 31 ] && rm -rf "$q"
  done
  find "$lr" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    my %m; while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 }
    s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
    s/\@macro\/([A-Za-z0-9_]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
    s/\s*android:lStar="[^"]*"//g;
    s/\s*<attr name="android:lStar"\s*\/>//g;
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
    s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
  '
  # Macros are defined in values and used elsewhere: replace the uses from all the library's definitions.
  macros=$(cat "$d"/res/values/*.xml 2>/dev/null | perl -ne 'print "$1=$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' || true)
  if [ -n "$macros" ]; then
    echo "$macros" > $t/macros.txt; export MACROS=$t/macros.txt
    find "$lr" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      BEGIN { open(M, "<", "$ENV{MACROS}"); while (<M>) { chomp; my ($k, $v) = split /=/, $_, 2; $m{$k} = $v } }
      s/\@macro\/([A-Za-z0-9_]+)/$m{$1}/g;'
  fi
  [ -d "$lr/layout" ] && find "$lr"/layout* -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  res_args+=(-S "$lr")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_

# One R for the app, a copy for each library package (androidx.core reads ColorStateListItem_android_lStar).
gen=$t/generated-sources/r
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
src=$(find $gen -name R.java | head -1)
mv "$src" $gen/R.src
rm -rf $gen/*/
lstar=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' $gen/R.src)
for p in "$app" $(printf '%s\n' "${packages[@]}" | sort -u); do
  dir=$gen/$(echo "$p" | tr . /)
  mkdir -p "$dir"
  sed "s/^package .*;/package $p;/" $gen/R.src > "$dir/R.java"
  if [ "$p" != "$app" ] && [ -n "$lstar" ]; then
    sed -i "s/\(public static final int ColorStateListItem_lStar *=\)/public static final int ColorStateListItem_android_lStar = $lstar;\n        \1/" "$dir/R.java"
  fi
done
rm $gen/R.src

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(cd $t && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$app
EOF
