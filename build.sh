#!/usr/bin/env bash
# Builds the app and runs all its tests with plain Maven and Robolectric.
# Installs Debian's aapt (v1) and framework-res.apk when missing, then runs `mvn verify`.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO="sudo"
  $SUDO apt-get update -q
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q aapt android-framework-res
fi

# Only this run's reports are counted below
rm -rf target/surefire-reports
mvn -B -q verify "$@"

# -q hides Surefire's summary: print one from the XML reports
python3 - <<'PY' 2>/dev/null || true
import glob, xml.etree.ElementTree as ET
t = f = e = s = 0
for x in glob.glob("target/surefire-reports/TEST-*.xml"):
    r = ET.parse(x).getroot()
    t += int(r.get("tests", 0)); f += int(r.get("failures", 0)); e += int(r.get("errors", 0)); s += int(r.get("skipped", 0))
print(f"Tests: {t - f - e - s} passed, {f + e} failed, {s} skipped")
PY
