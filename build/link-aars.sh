#!/usr/bin/env bash
# Called by the pom in generate-sources. Maven puts no AAR on a class path, so this unpacks each
# AAR that copy-dependencies left in $1, puts its classes.jar's classes into $2 (target/classes),
# and links each AAR's res/ with the app's through Debian's aapt, writing R for the app and for
# each AAR package that has an R.txt into $3 and the linked resources into $4.
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4
base=$(cd "$(dirname "$0")/.." && pwd)
res=() pkgs=()
mkdir -p "$classes" "$rdir"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -f "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
rm -rf "$classes/META-INF"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$apk"
