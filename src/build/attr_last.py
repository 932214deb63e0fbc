# Moves the empty attr type that aapt v1 always numbers 1 to the end of the package's type table
# in the packed resources.arsc, so that the other types keep the numbers R.java gives them.
import sys, zipfile
from struct import unpack_from

with zipfile.ZipFile(sys.argv[1]) as z:
    entries = [(i, z.read(i)) for i in z.infolist()]
    a = bytearray(z.read("resources.arsc"))
pkg = 12 + unpack_from("<I", a, 16)[0]
pool = pkg + unpack_from("<I", a, pkg + 268)[0]
n = unpack_from("<I", a, pool + 8)[0]
names, end = pool + 28, pool + 28 + 4 * n
a[names:end] = a[names + 4:end] + a[names:names + 4]
head, size = unpack_from("<HI", a, pkg + 2)
chunk = pkg + head
while chunk < pkg + size:
    if a[chunk + 1] == 2 and a[chunk] in (1, 2):  # type or type spec chunk
        a[chunk + 8] = n if a[chunk + 8] == 1 else a[chunk + 8] - 1
    chunk += unpack_from("<I", a, chunk + 4)[0]
with zipfile.ZipFile(sys.argv[1], "w") as z:
    for info, data in entries:
        z.writestr(info, a if info.filename == "resources.arsc" else data)
