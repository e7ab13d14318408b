# Unpacks the AARs' classes into target/classes and makes R and target/r.apk with Debian's aapt.
set -e
cd target
for a in dependency/*.aar; do unzip -qo $a classes.jar -d x; unzip -qo x/classes.jar -x 'META-INF/*' -d classes; done
unzip -qo dependency/immersionbar-*.aar 'res/*' -d x
aapt p -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res -S x/res -A ../example/assets \
 -I /usr/share/android-framework-res/framework-res.apk -J x -F r.apk --extra-packages com.gyf.immersionbar
