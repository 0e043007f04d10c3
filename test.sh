# Session SET and GET, denied GET, always-allowed GET.
out=$(printf "s$$ SET s al pw\n1\ns$$ GET s al\nd$$ GET s al\n2\na$$ GET s al\n0\n" | mvn -B -q compile exec:java -Dexec.mainClass=com.intellij.credentialStore.BackendStandInKt 2>/dev/null)
case "$out" in *"OK null null null
OK al pw null
ACCESS_DENIED null null null
OK al pw null"*) echo "1 passed, 0 failed";; *) echo "$out
0 passed, 1 failed"; exit 1;; esac
