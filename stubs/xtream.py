#!/usr/bin/env python3
# Stand-in for the real Xtream-Codes style IPTV provider, for local runs and tests of the app.
# It is not the provider: accounts and catalog come from xtream-data.json, images and a few
# seconds of real media from media/. Serves player_api.php (login, categories, streams, VOD and
# series info, short EPG built around the current time) and /live, /movie, /series stream URLs
# with HTTP Range support. Listens on 127.0.0.1 only. GET /kes/ID cuts live stream ID (503 until
# GET /bagla/ID), for trying the app's reconnect and retry on a broken stream.
#   python3 stubs/xtream.py --port 0      (0 = pick a free port; the address is printed)
import argparse, base64, json, os, re, sys, time
from datetime import datetime, timezone
from ortak import JsonIsleyici, sun
from urllib.parse import parse_qs, unquote, urlsplit

KOK = os.path.dirname(os.path.abspath(__file__))
MEDYA = os.path.join(KOK, "media")
TURLER = {"png": "image/png", "mp4": "video/mp4", "mkv": "video/x-matroska", "ts": "video/mp2t",
          "srt": "application/x-subrip; charset=utf-8"}
YUVA = 1800  # EPG programme length in seconds


def zaman(t):
    return datetime.fromtimestamp(t, timezone.utc).strftime("%Y-%m-%d %H:%M:%S")


def b64(s):
    return base64.b64encode(s.encode()).decode()


def puan(x):
    try:
        return float(str(x).replace(",", "."))
    except ValueError:
        return 0.0


class Katalog:
    """Data file contents plus the lookups the handler needs."""

    def __init__(self, yol):
        with open(yol, encoding="utf-8") as f:
            d = json.load(f)
        basla = int(time.time())
        self.hesaplar = {}
        for h in d["accounts"]:
            gun = h.get("exp_days")
            self.hesaplar[h["username"]] = dict(h, exp_date=None if gun is None else basla + gun * 86400,
                                                created_at=basla - 400 * 86400)
        self.kategoriler = {"live": d["live_categories"], "vod": d["vod_categories"], "series": d["series_categories"]}
        self.canli, self.filmler, self.diziler = d["live"], d["vod"], d["series"]
        self.bolumler = {}  # episode id -> its series
        for s in self.diziler:
            for sezon, adlar in enumerate(s["seasons"], 1):
                for no in range(1, len(adlar) + 1):
                    self.bolumler[s["series_id"] * 100 + sezon * 10 + no] = s

    def hesap(self, kullanici, sifre):
        h = self.hesaplar.get(kullanici)
        return h if h and h["password"] == sifre else None

    @staticmethod
    def durum(h):
        if h["status"] == "Active" and h["exp_date"] is not None and h["exp_date"] < time.time():
            return "Expired"
        return h["status"]


class Isleyici(JsonIsleyici):
    server_version = "XtreamStandIn/1.0"
    ad = "xtream"
    kat: Katalog = None
    kesik = set()  # live stream ids cut by /kes/ID

    # ---- helpers -------------------------------------------------------------------------
    def kok(self):
        return "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def img(self, ad):
        return "%s/img/%s.png" % (self.kok(), ad) if ad else ""

    def dosya(self, ad):
        """Serves a file from media/ honouring a single-range Range header."""
        yol = os.path.join(MEDYA, ad)
        if "/" in ad or not os.path.isfile(yol):
            return self.json(404, {"error": "not found"})
        with open(yol, "rb") as f:
            veri = f.read()
        tur, n = TURLER.get(ad.rsplit(".", 1)[-1], "application/octet-stream"), len(veri)
        ek = [("Accept-Ranges", "bytes")]
        m = re.fullmatch(r"bytes=(\d*)-(\d*)", self.headers.get("Range", "").strip())
        if not m or m.groups() == ("", ""):
            return self.gonder(200, veri, tur, ek)
        a, b = m.groups()
        bas, son = (n - int(b), n - 1) if a == "" else (int(a), min(int(b), n - 1) if b else n - 1)
        bas = max(bas, 0)
        if bas >= n or bas > son:
            return self.gonder(416, b"", tur, ek + [("Content-Range", "bytes */%d" % n)])
        self.gonder(206, veri[bas:son + 1], tur, ek + [("Content-Range", "bytes %d-%d/%d" % (bas, son, n))])

    # ---- routing -------------------------------------------------------------------------
    def calistir(self, is_):
        try:
            is_()
        except (BrokenPipeError, ConnectionResetError):
            pass
        except Exception as e:  # a bug or a bad data file still gets a JSON answer
            sys.stderr.write("xtream: %r\n" % e)
            self.json(500, {"error": "internal error"})

    def do_GET(self):
        self.calistir(self.yonlendir)

    do_HEAD = do_GET

    def do_POST(self):
        self.calistir(self.form)

    def form(self):  # some players send the player_api query as a form body
        n = int(self.headers.get("Content-Length") or 0)
        govde = self.rfile.read(n).decode("utf-8", "replace") if n else ""
        u = urlsplit(self.path)
        if u.path != "/player_api.php":
            return self.json(405, {"error": "method not allowed"})
        self.api({k: v[0] for k, v in parse_qs(u.query + "&" + govde).items()})

    def yonlendir(self):
        u = urlsplit(self.path)
        yol = unquote(u.path)
        if yol == "/player_api.php":
            return self.api({k: v[0] for k, v in parse_qs(u.query).items()})
        m = re.fullmatch(r"/img/([\w-]+\.png)", yol) or re.fullmatch(r"/sub/([\w-]+\.srt)", yol)
        if m:
            return self.dosya(m.group(1))
        m = re.fullmatch(r"/(live|movie|series)/([^/]+)/([^/]+)/(\d+)\.(\w+)", yol)
        if m:
            return self.akis(*m.groups())
        m = re.fullmatch(r"/(kes|bagla)/(\d+)", yol)
        if m:
            (self.kesik.add if m.group(1) == "kes" else self.kesik.discard)(int(m.group(2)))
            return self.json(200, {"kesik": sorted(self.kesik)})
        self.json(404, {"error": "not found"})

    def akis(self, tur, kullanici, sifre, kimlik, uzanti):
        h = self.kat.hesap(kullanici, sifre)
        if h is None:
            return self.json(401, {"error": "bad credentials"})
        if self.kat.durum(h) != "Active":
            return self.json(403, {"error": "account " + self.kat.durum(h).lower()})
        kimlik = int(kimlik)
        if tur == "live" and kimlik in self.kesik:
            return self.json(503, {"error": "stream down"})
        if tur == "live":
            var, beklenen = any(k["stream_id"] == kimlik for k in self.kat.canli), "ts"
        elif tur == "movie":
            f = next((f for f in self.kat.filmler if f["stream_id"] == kimlik), None)
            var, beklenen = f is not None, f and f["container_extension"]
        else:
            b = self.kat.bolumler.get(kimlik)
            var, beklenen = b is not None, b and b["container_extension"]
        if not var or uzanti != beklenen:
            return self.json(404, {"error": "no such stream"})
        self.dosya("clip." + uzanti)

    # ---- player_api.php ------------------------------------------------------------------
    def api(self, q):
        h = self.kat.hesap(q.get("username", ""), q.get("password", ""))
        eylem = q.get("action")
        if not eylem:
            return self.json(200, self.giris(h) if h else {"user_info": {"auth": 0}})
        if h is None:
            return self.json(401, {"user_info": {"auth": 0}})
        if self.kat.durum(h) != "Active":
            return self.json(403, {"user_info": self.giris(h)["user_info"]})
        kat = q.get("category_id")
        uygun = lambda x: kat in (None, "", x["category_id"])  # num stays the position in the full list
        if eylem in ("get_live_categories", "get_vod_categories", "get_series_categories"):
            tur = eylem.split("_")[1]
            return self.json(200, [dict(c, parent_id=0) for c in self.kat.kategoriler[tur]])
        if eylem == "get_live_streams":
            return self.json(200, [self.kanal(k, i) for i, k in enumerate(self.kat.canli, 1) if uygun(k)])
        if eylem == "get_vod_streams":
            return self.json(200, [self.film(f, i) for i, f in enumerate(self.kat.filmler, 1) if uygun(f)])
        if eylem == "get_series":
            return self.json(200, [self.dizi(s, i) for i, s in enumerate(self.kat.diziler, 1) if uygun(s)])
        if eylem == "get_vod_info":
            f = next((f for f in self.kat.filmler if str(f["stream_id"]) == q.get("vod_id")), None)
            return self.json(200, self.film_bilgi(f)) if f else self.json(404, {"info": [], "movie_data": []})
        if eylem == "get_series_info":
            s = next((s for s in self.kat.diziler if str(s["series_id"]) == q.get("series_id")), None)
            return self.json(200, self.dizi_bilgi(s)) if s else self.json(404, {"info": [], "episodes": {}})
        if eylem in ("get_short_epg", "get_simple_data_table"):
            k = next((k for k in self.kat.canli if str(k["stream_id"]) == q.get("stream_id")), None)
            return self.json(200, {"epg_listings": self.epg(k, eylem == "get_short_epg", q.get("limit")) if k else []})
        self.json(400, {"error": "unknown action " + eylem})

    def giris(self, h):
        simdi, u = int(time.time()), urlsplit(self.kok())
        return {"user_info": {
            "username": h["username"], "password": h["password"], "message": "", "auth": 1,
            "status": self.kat.durum(h), "exp_date": None if h["exp_date"] is None else str(h["exp_date"]),
            "is_trial": "0", "active_cons": "0", "created_at": str(h["created_at"]),
            "max_connections": str(h["max_connections"]), "allowed_output_formats": ["ts"]},
            "server_info": {"url": u.hostname, "port": str(u.port or 80), "https_port": "", "server_protocol": "http",
                            "rtmp_port": "", "timezone": "UTC", "timestamp_now": simdi, "time_now": zaman(simdi)}}

    def kanal(self, k, no):
        return {"num": no, "name": k["name"], "stream_type": "live", "stream_id": k["stream_id"],
                "stream_icon": self.img(k.get("stream_icon")), "epg_channel_id": "kanal%d.tr" % k["stream_id"],
                "added": k.get("added", "0"), "category_id": k["category_id"], "custom_sid": "",
                "tv_archive": k.get("tv_archive", 0), "direct_source": "", "tv_archive_duration": 3 if k.get("tv_archive") else 0}

    def film(self, f, no):
        o = {"num": no, "name": f["name"], "stream_type": "movie", "stream_id": f["stream_id"],
             "stream_icon": self.img(f.get("stream_icon")), "rating": f.get("rating", ""),
             "rating_5based": round(puan(f.get("rating", 0)) / 2, 1), "added": f.get("added", "0"),
             "category_id": f["category_id"], "container_extension": f["container_extension"],
             "custom_sid": "", "direct_source": ""}
        if "year" in f:
            o["year"] = f["year"]
        return o

    def dizi(self, s, no):
        o = {"num": no, "name": s["name"], "series_id": s["series_id"], "cover": self.img(s.get("cover"))}
        for a in ("plot", "cast", "director", "genre", "releaseDate", "release_date", "last_modified", "rating",
                  "youtube_trailer", "episode_run_time", "category_id"):
            if a in s:
                o[a] = s[a]
        o["rating_5based"] = round(puan(s.get("rating", 0)) / 2, 1)
        o["backdrop_path"] = [self.img(b) for b in s.get("backdrop_path", [])]
        return o

    def film_bilgi(self, f):
        sn = f.get("duration_secs", 0)
        m = re.search(r"\((\d{4})\)", f["name"])
        yil = f.get("year") or (m.group(1) if m else "")
        info = {"name": f["name"], "o_name": f["name"], "movie_image": self.img(f.get("stream_icon")),
                "cover_big": self.img(f.get("stream_icon")), "tmdb_id": "", "releasedate": yil + "-01-01" if yil else "",
                "youtube_trailer": f.get("youtube_trailer", ""), "director": f.get("director", ""),
                "actors": f.get("cast", ""), "cast": f.get("cast", ""), "plot": f.get("plot", ""),
                "description": f.get("plot", ""), "genre": f.get("genre", ""), "country": "",
                "backdrop_path": [self.img(b) for b in f.get("backdrop_path", [])],
                "duration_secs": sn, "duration": "%02d:%02d:%02d" % (sn // 3600, sn // 60 % 60, sn % 60),
                "rating": f.get("rating", ""),
                "subtitles": [{"lang": "tr", "url": "%s/sub/%s.srt" % (self.kok(), a)} for a in f.get("subtitles", [])]}
        data = {"stream_id": f["stream_id"], "name": f["name"], "added": f.get("added", "0"),
                "category_id": f["category_id"], "container_extension": f["container_extension"],
                "custom_sid": "", "direct_source": ""}
        return {"info": info, "movie_data": data}

    def dizi_bilgi(self, s):
        info = self.dizi(s, 0)
        for a in ("num", "series_id"):
            info.pop(a)
        ad = re.sub(r"^\W*[A-Z]{2,3}\W*[:|]\s*|\s*\(\d{4}\).*$", "", s["name"])
        sure = int(s.get("episode_run_time") or 0) * 60
        resim = self.img((s.get("backdrop_path") or [s.get("cover")])[0])
        bolumler, sezonlar = {}, []
        for sezon, adlar in enumerate(s["seasons"], 1):
            bolumler[str(sezon)] = [{
                "id": str(s["series_id"] * 100 + sezon * 10 + no), "episode_num": no, "season": sezon,
                "title": "%s - S%02dE%02d - %s" % (ad, sezon, no, baslik),
                "container_extension": s["container_extension"], "custom_sid": "", "direct_source": "",
                "added": s.get("last_modified", "0"),
                "info": {"duration_secs": sure, "duration": "%02d:%02d:00" % (sure // 3600, sure // 60 % 60),
                         "movie_image": resim, "plot": "%d. sezon %d. bölüm: %s." % (sezon, no, baslik),
                         "rating": s.get("rating", "")}} for no, baslik in enumerate(adlar, 1)]
            sezonlar.append({"season_number": sezon, "name": "Sezon %d" % sezon, "episode_count": len(adlar),
                             "cover": info["cover"], "air_date": s.get("releaseDate") or s.get("release_date") or ""})
        return {"seasons": sezonlar, "info": info, "episodes": bolumler}

    def epg(self, k, kisa, limit):
        """30-minute programmes from one hour ago to six hours ahead, computed for this moment."""
        simdi = int(time.time())
        ilk = simdi - simdi % YUVA - 3600
        liste = []
        for n in range(14):
            bas = ilk + n * YUVA
            if kisa and bas + YUVA <= simdi:
                continue
            baslik, aciklama = k["programmes"][(bas // YUVA + k["stream_id"]) % len(k["programmes"])]
            liste.append({"id": "%d%d" % (k["stream_id"], bas // YUVA), "epg_id": str(k["stream_id"]),
                          "title": b64(baslik), "lang": "tr", "start": zaman(bas), "end": zaman(bas + YUVA),
                          "description": b64(aciklama), "channel_id": "kanal%d.tr" % k["stream_id"],
                          "start_timestamp": str(bas), "stop_timestamp": str(bas + YUVA),
                          "now_playing": int(bas <= simdi < bas + YUVA),
                          "has_archive": int(bool(k.get("tv_archive")) and bas + YUVA <= simdi)})
        if kisa:
            adet = int(limit) if (limit or "").isdigit() else 4
            liste = liste[:adet]
        return liste


def main():
    p = argparse.ArgumentParser(description="Stand-in Xtream-Codes server (127.0.0.1 only).")
    p.add_argument("--port", type=int, default=0, help="0 = pick a free port")
    p.add_argument("--data", default=os.path.join(KOK, "xtream-data.json"))
    p.add_argument("--quiet", action="store_true", help="no request log on stderr")
    a = p.parse_args()
    Isleyici.kat, Isleyici.sessiz = Katalog(a.data), a.quiet
    sun(Isleyici, a.port)


if __name__ == "__main__":
    main()
