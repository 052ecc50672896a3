#!/bin/sh -e
npm ci
mkdir -p target
cd target
java -jar /usr/share/java/ivy.jar -ivy ../ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]' >ivy.log
cap=../node_modules/@capacitor/android/capacitor/src/main
for aar in lib/*.aar; do
    d=$(basename $aar .aar)
    unzip -qo $aar -d $d
    mv $d/classes.jar lib/$d.jar
    if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; fi
done
aapt2 compile --dir $cap/res -o capacitor.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk -F'[ =;]+' '/ class /{type=$6} / int /{if (type == "style") gsub("_", ".", $5); print "com.talvitix.app:" type "/" $5 "=" $6}' ../src/main/java/com/talvitix/app/R.java >ids.txt
aapt2 link -o app.apk -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A $cap/assets -A ../src/main/assets --java gen --extra-packages $(grep -ho 'package="[^"]*' */AndroidManifest.xml | cut -c10- | tr '\n' :)com.getcapacitor.android --stable-ids ids.txt *.zip
rm gen/com/talvitix/app/R.java
javac -d classes -cp 'lib/*' $(find ../src $cap/java gen -name '*.java')
java -cp 'classes:lib/*:../src/test/resources' org.junit.runner.JUnitCore com.talvitix.app.MainActivityTest
