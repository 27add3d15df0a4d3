#!/usr/bin/env bash
# Starts the app the way its host here (Robolectric) does: builds if needed, starts the stand-in
# server on this machine, then runs the app from its launcher (com.evtemex.jy.host.HostRun), which
# prints each screen with its visible texts and saves screenshots under target/screenshots/.
#   bash run.sh                       # logged out: splash, then the login screen
#   bash run.sh 13900000000 secret    # creates that account on the stand-in if needed, logs in: main screen
set -euo pipefail
cd "$(dirname "$0")"
PORT=${JY_PORT:-20443}
ACCOUNT=${1:-}
PASSWORD=${2:-123456}
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res
fi
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt
rm -rf target/screenshots
SERVER_ARGS=(--port "$PORT" --data target/stub-server)
[ -n "$ACCOUNT" ] && SERVER_ARGS+=(--user "$ACCOUNT:$PASSWORD")
java -cp "target/classes:$(cat target/cp.txt)" server.BackendServer "${SERVER_ARGS[@]}" > target/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for i in $(seq 1 100); do
  grep -q "stand-in backend at" target/stub-server.log 2>/dev/null && break
  kill -0 $SERVER 2>/dev/null || { cat target/stub-server.log; exit 1; }
  sleep 0.2
done
cat target/stub-server.log
mvn -q -B surefire:test -Dtest=HostRun -Dsurefire.failIfNoSpecifiedTests=false \
  -Djy.api.baseUrl="https://localhost:$PORT/app-api/" -Djy.host.account="$ACCOUNT" -Djy.host.password="$PASSWORD" \
  -Dsurefire.useFile=false -DtrimStackTrace=false 2>&1 | grep -E "^\[host\]|Tests run|FAIL|Exception" || true
ls target/screenshots/
