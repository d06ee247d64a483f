#!/usr/bin/env bash
# Puts each fetched artifact's classes at target/libs/<artifactId>.jar; an AAR's res/ goes to
# target/res/<artifactId>/ with its package name in target/res/<artifactId>.package.
set -eu
t=$1
rm -rf "$t/libs" "$t/res"; mkdir -p "$t/libs" "$t/res"
for f in "$t"/artifacts/*; do
  n=$(basename "${f%.*}")
  case "$f" in
    *.jar) cp "$f" "$t/libs/$n.jar" ;;
    *.aar)
      d=$(mktemp -d)
      unzip -q -o "$f" -d "$d"
      [ -f "$d/classes.jar" ] && cp "$d/classes.jar" "$t/libs/$n.jar"
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        cp -r "$d/res" "$t/res/$n"
        # aapt (v1) knows ids only as <item type="id">
        find "$t/res/$n" -name "*.xml" -path "*values*" -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        # Debian's framework-res predates android:lStar (API 31): core's styleable takes it as its own attr
        find "$t/res/$n" -name "*.xml" -exec sed -i 's/"android:lStar"/"lStar"/g' {} +
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > "$t/res/$n.package"
      fi
      rm -rf "$d" ;;
  esac
done
