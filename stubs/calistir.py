#!/usr/bin/env python3
# Starts both stand-in servers for local runs and tests: the Xtream stand-in (xtream.py) first,
# then the backend stand-in (arkauc.py) pointed at it, each on a free port unless given. Prints
#   xtream http://127.0.0.1:PORT
#   arkauc http://127.0.0.1:PORT
# (one line each, flushed) and runs until killed; stopping it stops both.
# Options not listed below go to arkauc.py (--erisim, --acik-kullanici, --acik-sifre, --sinir, --ayar).
import argparse, os, signal, subprocess, sys

KOK = os.path.dirname(os.path.abspath(__file__))


def baslat(betik, argv):
    """Starts one server and returns (process, its address line)."""
    p = subprocess.Popen([sys.executable, os.path.join(KOK, betik)] + argv, stdout=subprocess.PIPE, text=True)
    satir = p.stdout.readline().strip()
    if not satir:
        p.wait()
        sys.exit("%s did not start (exit %s)" % (betik, p.returncode))
    return p, satir


def main():
    ap = argparse.ArgumentParser(description="Start xtream.py, then arkauc.py pointed at it.")
    ap.add_argument("--xtream-port", default="0")
    ap.add_argument("--arkauc-port", default="0")
    ap.add_argument("--data", help="catalog file for xtream.py")
    ap.add_argument("--quiet", action="store_true", help="no request logs")
    a, geri = ap.parse_known_args()
    ortak = ["--quiet"] if a.quiet else []
    xt, xs = baslat("xtream.py", ["--port", a.xtream_port] + ortak + (["--data", a.data] if a.data else []))
    surecler = [xt]
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    try:
        ak, as_ = baslat("arkauc.py", ["--port", a.arkauc_port, "--xtream", xs.split()[1]] + ortak + geri)
        surecler.append(ak)
        print(xs, as_, sep="\n", flush=True)
        os.wait()  # the first child to end stops the pair
    except KeyboardInterrupt:
        pass
    finally:
        for p in surecler:
            if p.poll() is None:
                p.terminate()
        for p in surecler:
            p.wait()


if __name__ == "__main__":
    main()
