#!/bin/sh
# The web browser for the tests: notes the address it is asked to open.
echo "$*" >> "$BROWSER_LOG"
