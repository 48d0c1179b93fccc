# Stand-in for the hcpay gateway: checks a form's sign, answers it as signed JSON.
import hashlib, json, sys, uuid
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl

port, key = int(sys.argv[1]), sys.argv[2]


def sign(fields, charset):
    link = '&'.join(k + '=' + v for k, v in sorted(fields.items()) if v and k not in ('sign', 'signType'))
    return hashlib.md5((link + key).encode(charset)).hexdigest()


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = self.rfile.read(int(self.headers['Content-Length'])).decode()
        charset = dict(parse_qsl(form))['charset']
        fields = dict(parse_qsl(form, keep_blank_values=True, encoding=charset))
        ok = fields.pop('sign', None) == sign(fields, charset)
        fields.update(is_success='T' if ok else 'F', trade_no=uuid.uuid4().hex)
        fields['sign'] = sign(fields, charset)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(fields, ensure_ascii=False).encode(charset))


server = HTTPServer(('localhost', port), Handler)
print('listening on', port, flush=True)
server.serve_forever()
