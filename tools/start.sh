#!/bin/sh
# Starts the app as the README says: the stand-in server, then the launcher activity under Robolectric.
# Saves target/screenshots/start.png and prints the texts on the screen.
# "sh tools/start.sh onboarded" starts as a returning user (onboarding seen), so the launcher opens the main screen.
set -eu
cd "$(dirname "$0")/.."
sh tools/setup-android.sh
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
onboarded=false
if [ "${1:-}" = onboarded ]; then onboarded=true; fi
java -Dstart.onboarded=$onboarded -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
    com.ralvibex.consumer.StartScreen
