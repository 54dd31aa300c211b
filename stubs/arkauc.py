#!/usr/bin/env python3
# Stand-in for the app's own backend ("arka uç"), for local runs and tests of the app. It is not
# the real backend: state (devices, sync documents, transfer records, error reports) lives in
# memory while it runs. GET /api/ayar serves ayar.json with the Xtream stand-in's address filled
# in; the POST /api/... endpoints take and give JSON. Every answer except the dummy APK download
# is application/json; charset=utf-8, errors included. Listens on 127.0.0.1 only.
#   python3 stubs/arkauc.py --port 0 --xtream http://127.0.0.1:PORT [--erisim acik|hesap] [--sinir 2]
import argparse, io, json, os, secrets, sys, threading, time, zipfile
from ortak import JSON_TURU, JsonIsleyici, sun
from urllib.parse import urlsplit

KOK = os.path.dirname(os.path.abspath(__file__))
TASIMA_OMRU = 600            # seconds a transfer record stays takeable
GOVDE_SINIRI = 2 * 1024 * 1024
YEREL = ("127.0.0.1", "localhost")


def sahte_apk():
    """A small zip standing in for the update APK (not installable)."""
    b = io.BytesIO()
    with zipfile.ZipFile(b, "w") as z:
        z.writestr("README.txt", "Stand-in APK from stubs/arkauc.py; not installable.\n")
    return b.getvalue()


class Istek(Exception):
    """Ends a request with the given status and JSON error body."""

    def __init__(self, kod, mesaj):
        super().__init__(mesaj)
        self.kod, self.mesaj = kod, mesaj


def metin(g, ad, zorunlu=True):
    v = g.get(ad)
    if v is None and not zorunlu:
        return ""
    if not isinstance(v, str) or (zorunlu and not v.strip()) or len(v) > 100_000:
        raise Istek(400, "'%s' metin olmalı" % ad)
    return v


class Durum:
    def __init__(self, sinir):
        self.kilit = threading.Lock()
        self.sinir = sinir
        self.cihazlar = {}    # hesap -> {cihazId: kayıt} (insertion order = registration order)
        self.belgeler = {}    # hesap -> (belge, zaman ms)
        self.tasimalar = {}   # anahtar -> (tuz, veri, bitiş s)
        self.hatalar = {}     # kod -> rapor

    @staticmethod
    def gorunum(liste):
        return [{k: c[k] for k in ("id", "ad", "tur", "son")} for c in liste.values()]

    def kaydet(self, g):
        hesap, cid = metin(g, "hesap"), metin(g, "cihazId")
        with self.kilit:
            liste = self.cihazlar.setdefault(hesap, {})
            if cid not in liste and len(liste) >= self.sinir:
                return 409, {"sinir": self.sinir, "cihazlar": self.gorunum(liste)}
            liste[cid] = {"id": cid, "ad": metin(g, "ad", False) or "Cihaz", "tur": metin(g, "tur", False) or "telefon",
                          "son": time.strftime("%Y-%m-%d %H:%M"), "surum": metin(g, "surum", False),
                          "arama": metin(g, "arama", False)}
            return 200, {"tamam": True, "sinir": self.sinir, "cihazlar": self.gorunum(liste)}

    def cikar(self, g):
        hesap, cid = metin(g, "hesap"), metin(g, "cihazId")
        with self.kilit:
            var = self.cihazlar.get(hesap, {}).pop(cid, None) is not None
        return 200, {"tamam": True, "cikarildi": var}

    def liste(self, g):
        hesap = metin(g, "hesap")
        with self.kilit:
            return 200, {"sinir": self.sinir, "cihazlar": self.gorunum(self.cihazlar.get(hesap, {}))}

    def esitle_al(self, g):
        hesap = metin(g, "hesap")
        with self.kilit:
            kayit = self.belgeler.get(hesap)
        return 200, ({"belge": kayit[0], "zaman": kayit[1]} if kayit else {})

    def esitle(self, g):
        hesap, belge = metin(g, "hesap"), g.get("belge")
        if not isinstance(belge, dict):
            raise Istek(400, "'belge' nesne olmalı")
        zaman = int(time.time() * 1000)
        with self.kilit:
            self.belgeler[hesap] = (belge, zaman)
        return 200, {"tamam": True, "zaman": zaman}

    def _temizle(self):
        simdi = time.time()
        for k in [k for k, t in self.tasimalar.items() if t[2] <= simdi]:
            del self.tasimalar[k]

    def tasima_olustur(self, g):
        anahtar, tuz, veri = metin(g, "anahtar"), metin(g, "tuz"), metin(g, "veri")
        with self.kilit:
            self._temizle()
            if anahtar in self.tasimalar:
                raise Istek(409, "bu anahtarla bekleyen bir kayıt var")
            self.tasimalar[anahtar] = (tuz, veri, time.time() + TASIMA_OMRU)
        return 200, {"tamam": True, "gecerlilikSn": TASIMA_OMRU}

    def tasima_al(self, g):
        anahtar = metin(g, "anahtar")
        with self.kilit:
            self._temizle()
            kayit = self.tasimalar.pop(anahtar, None)  # single use
        if kayit is None:
            raise Istek(404, "kayıt yok ya da süresi doldu")
        return 200, {"tuz": kayit[0], "veri": kayit[1]}

    def hata(self, g):
        rapor = {a: metin(g, a, False) for a in ("surum", "cihaz", "android", "neden", "iz")}
        with self.kilit:
            kod = "H-" + secrets.token_hex(3).upper()
            while kod in self.hatalar:
                kod = "H-" + secrets.token_hex(3).upper()
            self.hatalar[kod] = dict(rapor, zaman=int(time.time()))
        sys.stderr.write("arkauc: hata raporu %s neden=%s surum=%s cihaz=%s iz=%d karakter\n"
                         % (kod, rapor["neden"], rapor["surum"], rapor["cihaz"], len(rapor["iz"])))
        return 200, {"kod": kod}


class Isleyici(JsonIsleyici):
    server_version = "ArkaUcStandIn/1.0"
    ad, hata_alani = "arkauc", "hata"
    durum: Durum = None
    secenek = None   # argparse namespace
    apk = b""
    YOLLAR = {"/api/cihaz/kaydet": "kaydet", "/api/cihaz/cikar": "cikar", "/api/cihazlar": "liste",
              "/api/esitle/al": "esitle_al", "/api/esitle": "esitle", "/api/tasima/olustur": "tasima_olustur",
              "/api/tasima/al": "tasima_al", "/api/hata": "hata"}

    def calistir(self, is_):
        try:
            is_()
        except Istek as e:
            self.json(e.kod, {"hata": e.mesaj})
        except (BrokenPipeError, ConnectionResetError):
            pass
        except Exception as e:  # keep the JSON contract even on bugs
            sys.stderr.write("arkauc: %r\n" % e)
            self.json(500, {"hata": "sunucu hatası"})

    def do_GET(self):
        self.calistir(self.al)

    do_HEAD = do_GET

    def do_POST(self):
        self.calistir(self.yaz)

    def al(self):
        yol = urlsplit(self.path).path
        if yol == "/api/ayar":
            return self.json(200, self.ayar())
        if yol == "/apk/xstv.apk":
            return self.gonder(200, self.apk, "application/vnd.android.package-archive")
        if yol in self.YOLLAR:
            raise Istek(405, "POST kullan")
        raise Istek(404, "yol yok")

    def yaz(self):
        yol = urlsplit(self.path).path
        n = int(self.headers.get("Content-Length") or 0)
        if n > GOVDE_SINIRI:
            self.close_connection = True
            raise Istek(413, "gövde çok büyük")
        ham = self.rfile.read(n) if n > 0 else b""
        if yol not in self.YOLLAR:
            raise Istek(404 if yol != "/api/ayar" else 405, "yol yok" if yol != "/api/ayar" else "GET kullan")
        try:
            g = json.loads(ham.decode("utf-8"))
        except (UnicodeDecodeError, ValueError):
            raise Istek(400, "geçersiz JSON")
        if not isinstance(g, dict):
            raise Istek(400, "gövde JSON nesnesi olmalı")
        kod, veri = getattr(self.durum, self.YOLLAR[yol])(g)
        self.json(kod, veri)

    def kendi(self):
        return "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def uyarla(self, adres):
        """A loopback Xtream address is rewritten to the host this request came in on (an emulator
        asking via 10.0.2.2 gets 10.0.2.2 too)."""
        u, gelen = urlsplit(adres), urlsplit(self.kendi()).hostname
        if u.hostname in YEREL and gelen and gelen not in YEREL:
            return u._replace(netloc=gelen + (":%d" % u.port if u.port else "")).geturl()
        return adres

    def ayar(self):
        s = self.secenek
        with open(s.ayar, encoding="utf-8") as f:
            a = json.load(f)
        sg = a.setdefault("saglayici", {})
        if s.xtream:
            sg["sunucular"] = s.xtream
        sg["sunucular"] = [self.uyarla(x) for x in sg.get("sunucular", [])]
        for alan, deger in (("erisim", s.erisim), ("acikKullanici", s.acik_kullanici), ("acikSifre", s.acik_sifre)):
            if deger is not None:
                sg[alan] = deger
        if isinstance(a.get("surum"), dict):
            a["surum"]["apk"] = self.kendi() + "/apk/xstv.apk"
            a["surum"]["boyutMb"] = "%.2f" % max(0.01, len(self.apk) / 2 ** 20)
            if s.surum_kod is not None:
                a["surum"]["kod"] = s.surum_kod
        return a


def main():
    p = argparse.ArgumentParser(description="Stand-in for the app backend (127.0.0.1 only).")
    p.add_argument("--port", type=int, default=0, help="0 = pick a free port")
    p.add_argument("--xtream", action="append", help="Xtream base URL for saglayici.sunucular (repeatable)")
    p.add_argument("--erisim", choices=("acik", "hesap"), help="override saglayici.erisim")
    p.add_argument("--acik-kullanici", help="shared account for open access")
    p.add_argument("--acik-sifre", help="its password")
    p.add_argument("--sinir", type=int, default=2, help="devices per account (default 2)")
    p.add_argument("--ayar", default=os.path.join(KOK, "ayar.json"), help="remote settings file")
    p.add_argument("--surum-kod", type=int, help="override surum.kod (the app is 10: 11 offers an update)")
    p.add_argument("--quiet", action="store_true", help="no request log on stderr")
    a = p.parse_args()
    with open(a.ayar, encoding="utf-8") as f:
        json.load(f)  # fail at start, not on the first request
    Isleyici.durum, Isleyici.secenek, Isleyici.apk, Isleyici.sessiz = Durum(a.sinir), a, sahte_apk(), a.quiet
    sun(Isleyici, a.port)


if __name__ == "__main__":
    main()
