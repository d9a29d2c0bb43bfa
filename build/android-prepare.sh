#!/usr/bin/env bash
# Called by maven-antrun-plugin at generate-sources.
#  - unpacks every AAR listed by dependency:build-classpath (target/aars/main.txt, test.txt)
#  - puts each AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test)
#  - runs Debian's aapt (v1) once over the app's res/ plus every AAR's res/:
#      R.java for the app package and for each AAR's package (--extra-packages) -> target/generated-sources/r
#      binary resources apk for Robolectric                                   -> target/aapt/resources.ap_
set -euo pipefail
base=$1       # ${project.basedir}
target=$2     # ${project.build.directory}
framework=$3  # /usr/share/android-framework-res/framework-res.apk
more=${4:-}   # more R packages, ':'-separated (code that imports e.g. com.foo.widget.R), may be empty

manifest=$base/src/main/AndroidManifest.xml
appres=$base/src/main/res
assets=$base/src/main/assets
gen=$target/generated-sources/r
apk=$target/aapt/resources.ap_
aars=$target/aars

rm -rf "$aars/unpacked" "$gen"
mkdir -p "$aars/unpacked" "$gen" "$target/classes" "$target/test-classes" "$(dirname "$apk")"

res_args=()
if [ -d "$appres" ]; then res_args=(-S "$appres"); fi   # first -S wins: app resources override library ones
packages=()
n=0

# unpack_aar <aar> <classes dir> <collect res: yes|no>
unpack_aar() {
  local aar=$1 cls=$2 collect=$3 d pkg j
  n=$((n + 1))
  d=$aars/unpacked/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  # keep META-INF: *.kotlin_module files there are what kotlinc needs for top-level functions
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$cls"; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$cls"; fi
  done
  if [ "$collect" = yes ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  fi
}

# dependency:build-classpath writes one ':'-separated line, in dependency order (dependents first)
# (no trailing newline there: add one so that `read` sees the last entry)
read_list() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

while IFS= read -r aar; do unpack_aar "$aar" "$target/classes" yes; done < <(read_list "$aars/main.txt")
while IFS= read -r aar; do unpack_aar "$aar" "$target/test-classes" no; done < <(read_list "$aars/test.txt")
echo "android-prepare: unpacked $n AARs, ${#packages[@]} library packages, $(( ${#res_args[@]} / 2 )) res dirs"

if [ -n "$more" ]; then IFS=: read -r -a more_pkgs <<< "$more"; packages+=("${more_pkgs[@]}"); fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
asset_args=()
if [ -d "$assets" ]; then asset_args=(-A "$assets"); fi
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$gen" \
  -F "$apk" \
  --extra-packages "$extra"
