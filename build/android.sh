#!/bin/sh
# Does what the Android Gradle plugin would do for this build: renames the served support-library
# archives to androidx (Jetify.java), puts their classes into target/classes, and runs aapt over the
# app's and the libraries' res to write R and the resource table (target/app.ap_) Robolectric loads.
# Usage: android.sh JETIFIER_CLASSPATH PROJECT_DIR
set -e
cp="$1"; base="$2"; t="$base/target"; lib="$t/android-libs"
if [ "$(ls "$t/support")" != "$(cat "$lib/done" 2>/dev/null)" ]; then
  rm -rf "$lib"; mkdir -p "$lib/jetified" "$t/classes"
  java -cp "$cp" "$base/build/Jetify.java" "$lib/jetified" "$t/support"/*
  for f in "$lib/jetified"/*.aar; do
    d="$lib/aar/$(basename "$f" .aar)"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d" classes.jar AndroidManifest.xml 'res/*' || true
  done
  for j in "$lib/jetified"/*.jar "$lib"/aar/*/classes.jar; do unzip -q -o "$j" -d "$t/classes" -x 'META-INF/*'; done
  ls "$t/support" > "$lib/done"
fi
res=""; pkgs="com.galvinex.solat:com.galvinex.praytime:galvinex.com.news:galvinex.com.common:galvinex.com.gcard:galvinex.com.ads:com.example.play:unnamed"
for d in "$lib"/aar/*; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p "$t/src" "$base/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/src" -F "$t/app.ap_" --extra-packages "$pkgs"
