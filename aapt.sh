#!/bin/sh
# Run by exec-maven-plugin (phase generate-sources, cwd = project root) after
# maven-dependency-plugin has copied every .aar dependency to target/aar/.
set -eu
T=${1:-$PWD/target}
mkdir -p $T/classes $T/generated-sources/r
S=""; A=""; PKGS=""
for f in $T/aar/*.aar; do
  d=${f%.aar}
  rm -rf $d && mkdir -p $d && (cd $d && jar xf $f)
  # aar classes (classes.jar + libs/*.jar) go straight into target/classes: javac and surefire see them
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then (cd $T/classes && jar xf $j); fi
  done
  if [ -d $d/res ]; then
    # aapt2-only shorthand <id name="x"/>  ->  aapt1's <item type="id" name="x"/>
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
    S="$S -S $d/res"
  fi
  if [ -d $d/assets ]; then A="$A -A $d/assets"; fi
  PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
rm -rf $T/classes/META-INF
# -m: R.java under package dirs; --extra-packages: the same R for every library package;
# --auto-add-overlay: the 2nd..nth -S dirs are overlays and may add new resources
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S \
  -A src/main/assets $A \
  -J $T/generated-sources/r ${PKGS:+--extra-packages $PKGS} \
  -F $T/resources.ap_
