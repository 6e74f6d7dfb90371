#!/usr/bin/env bash
# Installs the Debian packages the build needs (aapt and the framework resources it links
# against) when they are missing. Run as root; CI runs it from .ci/run.
set -eu
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
export DEBIAN_FRONTEND=noninteractive
apt-get update </dev/null
apt-get install -y --no-install-recommends aapt android-framework-res </dev/null
