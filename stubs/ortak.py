# What the two stand-in servers (xtream.py, arkauc.py) share: a request handler that answers in
# JSON (its own errors included), and serving it on 127.0.0.1 with the address printed.
import json, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

JSON_TURU = "application/json; charset=utf-8"


class JsonIsleyici(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    ad = ""               # the server's name, at the head of its log lines and its address line
    hata_alani = "error"  # key of the message in error answers
    sessiz = False

    def log_message(self, fmt, *args):
        if not self.sessiz:
            sys.stderr.write(self.ad + ": " + fmt % args + "\n")

    def gonder(self, kod, govde, tur=JSON_TURU, ek=()):
        self.send_response(kod)
        self.send_header("Content-Type", tur)
        self.send_header("Content-Length", str(len(govde)))
        for k, v in ek:
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(govde)

    def json(self, kod, veri, ek=()):
        self.gonder(kod, json.dumps(veri, ensure_ascii=False).encode(), ek=ek)

    def send_error(self, code, message=None, explain=None):  # http.server's own errors: JSON too
        self.close_connection = True
        self.json(code, {self.hata_alani: message or self.responses.get(code, (self.hata_alani,))[0]})


def sun(isleyici, port):
    """Serves until interrupted on 127.0.0.1:port (0 = a free port), after printing the address."""
    srv = ThreadingHTTPServer(("127.0.0.1", port), isleyici)
    srv.daemon_threads = True
    print("%s http://127.0.0.1:%d" % (isleyici.ad, srv.server_port), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
