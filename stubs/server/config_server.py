#!/usr/bin/env python3
"""Stand-in for the app's config server, which cannot be had here.

POST /api.php with the form field `package` answers data/<package>.json (an `appdetail` object and
an `adsdetail` array, as SplashActivity parses them), and 404 for a package with no file there.
GET /icons/<name> serves the icon files that the data names.
Usage: python3 stubs/server/config_server.py [port]   (8765 by default, the app's api_base_url)
"""
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def answer(self, path, content_type):
        if not os.path.isfile(path):
            return self.send_error(404)
        with open(path, "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        package = os.path.basename(form.get("package", [""])[0])
        if self.path != "/api.php" or not package:
            return self.send_error(404)
        self.answer(os.path.join(HERE, "data", package + ".json"), "application/json")

    def do_GET(self):
        if not self.path.startswith("/icons/"):
            return self.send_error(404)
        self.answer(os.path.join(HERE, "icons", os.path.basename(self.path)), "image/png")


HTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
