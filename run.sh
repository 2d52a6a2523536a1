#!/usr/bin/env bash
# usage: ./run.sh [setup|test|launch|deps|clean]
#   setup   install Debian's aapt (v1) and framework-res.apk (API 29), as root
#   test    build and run the tests (mvn test)                  (default)
#   launch  start the launcher activity under Robolectric and print what the screen shows
#   deps    re-resolve android-deps.txt into the generated block of pom.xml (needs python3)
set -euo pipefail
cd "$(dirname "$0")"
export MAVEN_OPTS="${MAVEN_OPTS_APP:-}"
setup() {
  if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res
  fi
}
case "${1:-test}" in
  setup)  setup ;;
  test)   setup; mvn -B test ;;
  launch) setup; mvn -B -q -Dstyle.color=never test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | sed -n '/=== screen/,/=== end ===/p' ;;
  deps)   python3 tools/resolve_android_deps.py ;;
  clean)  mvn -B -q clean ;;
  *) echo "usage: $0 [setup|test|launch|deps|clean]" >&2; exit 2 ;;
esac
