#!/usr/bin/env python3
"""Stand-in for the GPS data logger (a host device, not rebuilt here).

It speaks the logger's $PLSC/$PLSR text protocol on a pseudo-terminal so that TortaVo's own
serial code can run against it. Its state (serial number, user name, password, PIN, configuration,
read pointer and the 32-byte log records) lives in memory for the run.

    python3 stubs/gps_device.py /tmp/ttyGPS0 [--log FILE.sbp] [--password PWD]
"""
import argparse
import os
import pty
import tty

FACTORY = ["0", "1", "10", "0", "0", "0", "4800"]
ERR_REJECT = "101"
MAX_RECORDS = 65536


def checksum(body):
    value = 0
    for ch in body:
        value ^= ord(ch)
    return "%02X" % value


def sentence(*fields):
    body = ",".join(["PLSR"] + [str(f) for f in fields])
    return ("$%s*%s\r\n" % (body, checksum(body))).encode("latin-1")


class Device:
    def __init__(self, records, password):
        self.serial = "20091024"
        self.user = "tortavo"
        self.password = password
        self.pin = "4711"
        self.config = list(FACTORY)
        self.records = records
        self.pointer = 0

    def answer(self, line):
        if "$PLSC" not in line:
            return b""
        fields = line[line.index("$PLSC"):].split("*")[0].split(",")[1:]
        msg, cmd, args = fields[0], fields[1] if len(fields) > 1 else "", fields[2:]
        if msg == "231":
            if cmd == "0":
                return sentence(msg, 1)
            if not self.password or (args and args[0] == self.password):
                return sentence(msg, 1, 1, self.serial, self.user)
            return sentence(msg, 0, ERR_REJECT)
        if msg == "232":
            if cmd == "0":
                return sentence(msg, 1, self.password)
            if cmd == "1":
                self.password = args[0] if args else ""
                return sentence(msg, 1, self.password)
            if cmd == "2":
                return sentence(msg, 1, self.serial, self.pin)
            if cmd == "3":
                if args and args[0] in (self.password, self.pin):
                    self.password = ""
                    return sentence(msg, 1)
                return sentence(msg, 0, ERR_REJECT)
            if cmd == "5":
                self.user = args[0] if args else self.user
                return sentence(msg, 1, self.user)
        if msg == "233":
            if cmd == "1" and len(args) >= 7:
                self.config = args[:6] + [args[6].replace("bps", "")]
            elif cmd == "3":
                self.config = list(FACTORY)
            elif cmd == "2":
                n = len(self.records)
                return sentence(msg, 1, self.serial, self.user, self.password, n, n, 0, 0)
            return sentence(msg, 1, *self.config)
        if msg == "234":
            n = len(self.records)
            if cmd == "0":
                return sentence(msg, 1, 1, n, 0, 0, MAX_RECORDS, 0, 0)
            if cmd == "1":
                self.pointer = 0
                return sentence(msg, 1, args[0] if args else 1, n)
            if cmd == "2":
                wanted = int(args[1]) if len(args) > 1 else n
                chunk = self.records[self.pointer:self.pointer + wanted]
                header = sentence(msg, 1, self.pointer + 1, len(chunk))
                self.pointer += len(chunk)
                return header + b"".join(chunk) + bytes(8)
            if cmd == "3":
                return sentence(msg, 1, args[0] if args else "")
            if cmd in ("4", "5"):
                self.records = []
                self.pointer = 0
                return sentence(msg, 1, 1)
        return sentence(msg, 0, "103")


def read_records(path):
    if not path:
        return []
    with open(path, "rb") as f:
        data = f.read()
    return [data[i:i + 32] for i in range(0, len(data) - 31, 32)]


def main():
    parser = argparse.ArgumentParser(description="GPS data logger stand-in on a pseudo-terminal")
    parser.add_argument("link", help="path of the symbolic link to the terminal, e.g. /tmp/ttyGPS0")
    parser.add_argument("--log", help=".sbp file whose 32-byte records the device holds")
    parser.add_argument("--password", default="", help="password set on the device")
    options = parser.parse_args()

    device = Device(read_records(options.log), options.password)
    master, slave = pty.openpty()
    tty.setraw(slave)
    if os.path.lexists(options.link):
        os.remove(options.link)
    os.symlink(os.ttyname(slave), options.link)
    print("device on %s (%s), %d records" % (options.link, os.ttyname(slave), len(device.records)), flush=True)
    pending = b""
    try:
        while True:
            pending += os.read(master, 4096)
            while b"\n" in pending:
                line, pending = pending.split(b"\n", 1)
                text = line.decode("latin-1").strip()
                reply = device.answer(text)
                print("<- %s  -> %r" % (text, reply[:60]), flush=True)
                while reply:
                    reply = reply[os.write(master, reply):]
    finally:
        os.remove(options.link)


if __name__ == "__main__":
    main()
