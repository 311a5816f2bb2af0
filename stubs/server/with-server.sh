#!/usr/bin/env bash
# Runs the given command while the stub messages server (json-server over db.json, with the
# images in public/) listens on port 3789, the port of the app's server_url string.
set -u
here=$(cd "$(dirname "$0")" && pwd)
[ -d "$here/node_modules/json-server" ] || (cd "$here" && npm ci --no-audit --no-fund >/dev/null)
(cd "$here" && exec node_modules/.bin/json-server --port 3789 --static public db.json >/dev/null) &
server=$!
for i in $(seq 100); do (exec 3<>/dev/tcp/127.0.0.1/3789) 2>/dev/null && break; sleep 0.2; done
"$@"
rc=$?
kill $server 2>/dev/null
exit $rc
