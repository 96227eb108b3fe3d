#!/bin/sh
set -e
rm -rf target
mkdir -p target/classes
cp -r src/main/res target/res
awk 'BEGIN{print "<resources>"}/class/{t=$5}/ int /{sub(/;/,"");split($4,f,"=");print "<public type=\""t"\" name=\""f[1]"\" id=\""f[2]"\"/>"}END{print "</resources>"}' src/main/java/bratalin/im/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
javac -d target/classes -cp /usr/share/java/junit4.jar $(find src -name '*.java')
java -cp target/classes:/usr/share/java/junit4.jar org.junit.runner.JUnitCore bratalin.im.AppTest
