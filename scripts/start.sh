#!/usr/bin/env bash
# The start: builds the app, then runs it in its host, Robolectric, with stubs/server on a free loopback port
# (src/test/java/com/torverio/waxgourd/host/AppHost.kt). Lines on standard input drive it:
# up down left right ok back menu | wait N | shot | quit. Arguments: [ActivityClass [key=value ...]].
# The build reads nothing from standard input (Maven's exec step would swallow it): it is the app's.
# WAXGOURD_NO_BUILD=1 reuses the last build.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${WAXGOURD_NO_BUILD:-}" ]; then
  bash scripts/setup.sh </dev/null >&2
  mvn -B -q test-compile </dev/null >&2
fi
if [ ! -s target/cp.txt ] || [ pom.xml -nt target/cp.txt ]; then
  mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt </dev/null >&2
fi
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.torverio.waxgourd.host.AppHostKt "$@"
