#!/usr/bin/env bash
# Makes the key pair the server stand-in (stubs/server) serves HTTPS with, for every host name in
# stubs/server/hosts, and a trust store holding its certificate for the app's JVM. $1 is the folder.
set -euo pipefail
dir=$1
hosts=$(dirname "$0")/../stubs/server/hosts
[ -f "$dir/truststore.p12" ] && [ "$dir/truststore.p12" -nt "$hosts" ] && exit 0
rm -rf "$dir"; mkdir -p "$dir"
san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$hosts")
keytool -genkeypair -keystore "$dir/keystore.p12" -storetype PKCS12 -storepass changeit -alias stub \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server -ext "san=$san,ip:127.0.0.1" >/dev/null
keytool -exportcert -keystore "$dir/keystore.p12" -storepass changeit -alias stub -file "$dir/stub.cer" >/dev/null
keytool -importcert -noprompt -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit \
  -alias stub -file "$dir/stub.cer" >/dev/null
