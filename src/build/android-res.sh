#!/usr/bin/env bash
# Android build steps Maven has no plugin for (no Android SDK, no Gradle):
#  1. unpack every AAR (listed by dependency:build-classpath, in class-path order) and put its
#     classes.jar + libs/*.jar contents into target/classes (main) or target/test-classes (test)
#  2. run Debian's aapt (v1) over the app's res/ plus the res/ of every main AAR:
#     - R.java for the app package and, via --extra-packages, for every library package
#     - the compiled resources + manifest packed into target/resources.ap_ for Robolectric
#  3. R classes for the libraries (from their R.txt) and for any extra package named in arg 4
# usage: android-res.sh <basedir> <build-dir> <app-package> [extra-R-packages, colon-separated]
set -euo pipefail
base=$1; build=$2; pkg=$3; extra_pkgs=${4:-}
aapt=${AAPT:-aapt}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$aapt" >/dev/null || { echo "aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found (apt-get install android-framework-res)" >&2; exit 1; }

extract() { # extract <zip> <dest-dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

aapt1_fixups() { # rewrite the aapt2-only idioms found in res/ into what aapt v1 accepts
  [ -d "$1" ] || return 0
  # forward references: aapt2 accepts ="@id/x" before x is declared, aapt v1 needs ="@+id/x"
  find "$1" -path '*/*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#="@id/#="@+id/#g'
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  # <id name>: aapt v1 only knows <item type="id">.
  # <attr format=.. name="android:x"> inside a styleable: aapt2 allows it, aapt v1 reads a redefinition.
}

unpack_list() { # unpack_list <list-file> <aar-dir> <classes-dir>; prints unpacked dirs in order
  local list=$1 aardir=$2 classes=$3 aar name dir jar
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars < "$list" || true  # the list has no trailing newline
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    # <last groupId segment>-<artifactId>-<version>: androidx.core:core:1.9.0 and
    # com.google.android.play:core:1.9.0 would otherwise share a directory
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
    dir=$aardir/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; extract "$aar" "$dir"; aapt1_fixups "$dir/res"; touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # META-INF/*.kotlin_module must stay: kotlinc needs them to see top-level functions (core-ktx ...)
      [ -f "$jar" ] && extract "$jar" "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    echo "$dir"
  done
}

mkdir -p "$build/classes" "$build/test-classes"
mapfile -t main_dirs < <(unpack_list "$build/aar/main-aars.txt" "$build/aar/main" "$build/classes")
unpack_list "$build/aar/test-aars.txt" "$build/aar/test" "$build/test-classes" >/dev/null

# aapt v1 knows no res/navigation: stage the app's res/ with navigation graphs as res/xml
# (R.navigation.x becomes R.xml.x; @navigation/x references are rewritten to @xml/x)
appres=$build/aar/app-res
rm -rf "$appres"; cp -r "$base/src/main/res" "$appres"
for d in "$appres"/navigation*; do
  [ -d "$d" ] || continue
  q=${d#"$appres"/navigation}; mkdir -p "$appres/xml$q"; mv "$d"/* "$appres/xml$q/"; rmdir "$d"
done
{ grep -rl '@navigation/' "$appres" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
aapt1_fixups "$appres"

rdir=$build/generated-sources/r
rm -rf "$rdir"; mkdir -p "$rdir"
res_args=(-S "$appres")   # first -S wins on a clash, so the app comes first
libs=()                   # "package R.txt" of every library whose classes read R fields
for dir in "${main_dirs[@]}"; do
  lib_pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ] && [ -n "$lib_pkg" ] && [ "$lib_pkg" != "$pkg" ]; then libs+=("$lib_pkg $dir/R.txt"); fi
done

set -x
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${res_args[@]}" \
  -J "$rdir" \
  ${extra_pkgs:+--extra-packages "$extra_pkgs"} \
  --output-text-symbols "$build/aar" \
  -F "$build/resources.ap_"
{ set +x; } 2>/dev/null

# R classes of the libraries: what --extra-packages would do, but each class holds only the symbols
# of its own R.txt (aapt v1 would copy the whole app R into every package: ~90 MB of Java here),
# with the final ids from the app's R.txt.
declare -A done_pkgs=()
for entry in "${libs[@]}"; do
  lib_pkg=${entry%% *}; lib_rtxt=${entry#* }
  [ -z "${done_pkgs[$lib_pkg]:-}" ] || continue   # several AARs can share a package: merge their R.txt
  done_pkgs[$lib_pkg]=1
  [ ! -f "$base/src/main/java/${lib_pkg//.//}/R.java" ] || continue  # an R the sources hold stays as it is
  rtxts=(); for e in "${libs[@]}"; do [ "${e%% *}" = "$lib_pkg" ] && rtxts+=("${e#* }"); done
  out=$rdir/${lib_pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  cat "${rtxts[@]}" | awk -v pkg="$lib_pkg" '
    function decl(l,   f, v) {
      split(l, f, " ")
      if (f[1] == "int") return "    public static final int " f[3] " = " f[4] ";\n"
      v = l; sub(/^[^{]*[{]/, "", v); sub(/[}][^}]*$/, "", v)
      return "    public static final int[] " f[3] " = {" v "};\n"
    }
    NR == FNR { app[$2 " " $3] = $0; next }
    {
      k = $2 " " $3
      if (k in have) next
      have[k] = 1
      if (!(k in app)) { if (++nmiss <= 3) missing = missing " " $2 "/" $3; next }
      if (!($2 in body)) types[++nt] = $2
      body[$2] = body[$2] decl(app[k])
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= nt; i++) print "  public static final class " types[i] " {\n" body[types[i]] "  }"
      print "}"
      # symbols a library R.txt inherited from older versions of its dependencies; aapt --extra-packages
      # would leave them out just the same (only a run-time NoSuchFieldError if the code used one)
      if (nmiss) print "note: " nmiss " R symbols of " pkg " are not in the merged resources, e.g." missing > "/dev/stderr"
    }' "$build/aar/R.txt" - > "$out"
done
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R classes for $pkg + ${#done_pkgs[@]} library packages"
