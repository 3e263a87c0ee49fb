#!/usr/bin/env bash
# Start the app (MainActivity) under Robolectric outside `mvn test`, drive it, save PNGs.
#   tools/run-app.sh "texts" "click Add line" "wait 300" "shot target/app.png"
#   tools/run-app.sh            # interactive: type commands at the app> prompt
# Commands: texts | click <text or description> | type <text> | back | wait <ms> | shot <file.png> | quit
# JAVA_OPTS=-Dtridenta.server=<base URL> points the app at another transit server.
set -euo pipefail
cd "$(dirname "$0")/.."
built=target/test-classes/org/zalvoria/tridenta/run/RunApp.class
if [ ! -f target/test-classpath.txt ] || [ ! -f "$built" ] || [ -n "$(find pom.xml src stubs -newer "$built" | head -1)" ]; then
  mvn -B -q process-test-classes
fi
JAVA=${JAVA:-java}
exec "$JAVA" ${JAVA_OPTS:-} --enable-native-access=ALL-UNNAMED -Xmx3g \
  -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.zalvoria.tridenta.run.RunApp "$@"
