#!/usr/bin/env bash
# The start: builds, then runs the app in Robolectric (src/test/java/io/privkey/keep/Start.java).
# ./start.sh                 the launcher Activity
# ./start.sh 'URI'           the Activity the manifest routes the intent URI to, or a content:// query
# START_CALLER=com.example.client ./start.sh 'URI'   the same, as asked by that app
# START_STEPS='Continue|Label=typed text' ./start.sh   then clicks and types on the screen, in order
cd "$(dirname "$0")"
exec ./build.sh -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dstart.uri="${1:-}" -Dstart.seconds="${START_SECONDS:-4}" -Dstart.caller="${START_CALLER:-}" -Dstart.steps="${START_STEPS:-}"
