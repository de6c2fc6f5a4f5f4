#!/bin/bash
# The start command: launches the manifest's launcher activity in Robolectric (the host) through
# src/test/java/com/ralnezo/flashlightalert/StartApp.java, prints the activity that shows and the texts
# on its screen, and writes a PNG of the screen to target/screen.png (-Dscreen.png=FILE to change it).
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
