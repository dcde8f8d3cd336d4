set -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'target/[type]/[artifact]-[revision].[ext]'
cap=node_modules/@capacitor/android/capacitor/src/main
cp=target/classes:src/test/resources:target/jar/*:target/bundle/*
mkdir -p target/res
for aar in target/aar/*.aar; do
    d=${aar%.aar}
    unzip -qo $aar -d $d
    [ -d $d/res ] && aapt2 compile --dir $d/res -o target/res/${d##*/}.zip
    cp=$cp:$d/classes.jar
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $cap/res -o target/res/capacitor.zip
aapt2 compile --dir src/main/res -o target/res/app.zip
aapt2 link -I target/jar/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml \
    -A src/main/assets -A $cap/assets target/res/*.zip --auto-add-overlay -o target/app.ap_ \
    --java target/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d target/classes -cp "$cp" $(find $cap/java src target/gen -name '*.java')
java -cp "$cp" org.junit.runner.JUnitCore com.dorvatro.voicebridge.MainActivityTest
