#!/usr/bin/env bash
# Runs CMD [ARGS...] with the back-end stand-in (stubs/server/AppServer.java) answering on 127.0.0.1:8888 and :80.
# When nothing answers on 127.0.0.1:8888 it starts the server (log: target/server.log), waits up to 60 s for it,
# and stops it when CMD ends. Exits with CMD's status. Run from the project root.
root=$(cd "$(dirname "$0")/../.." && pwd)
up() { (exec 3<>/dev/tcp/127.0.0.1/8888) 2>/dev/null; }
if ! up; then
    mkdir -p "$root/target"
    (cd "$root" && exec java stubs/server/AppServer.java > target/server.log 2>&1) &
    pid=$!
    trap 'kill $pid 2>/dev/null; wait $pid 2>/dev/null' EXIT
    trap 'exit 130' INT TERM
    for _ in $(seq 120); do
        up && break
        kill -0 $pid 2>/dev/null || { echo "AppServer failed to start, see target/server.log" >&2; exit 1; }
        sleep 0.5
    done
    up || { echo "AppServer did not answer on 127.0.0.1:8888 within 60 s" >&2; exit 1; }
fi
"$@"
