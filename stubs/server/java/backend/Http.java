package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * HTTP plumbing of the backend stand-in: the parsed request (JSON body of strings, form fields,
 * multipart parts), reply envelopes and paging, and writing the reply.
 */
final class Http {

    private Http() {
    }

    /** One endpoint: turns a request into the JSON reply. */
    interface Route {
        JsonObject handle(Req req);
    }

    /** A refusal that the endpoint answers with issuccess false and this errormsg. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String msg) {
            super(msg);
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name = "";
        String filename;
        byte[] data;
    }

    /** A request: its path, body and the string parameters read from the body or query. */
    static final class Req {
        String contentType = "";
        byte[] body = new byte[0];
        final Map<String, String> p = new HashMap<>();

        /** The parameter, "" when absent. */
        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        /** The parameter as an int, the given value when absent or not a number. */
        int getInt(String key, int dflt) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        req.contentType = ct == null ? "" : ct;
        req.body = readAll(ex.getRequestBody());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            req.p.putAll(form(query));
        }
        String lower = req.contentType.toLowerCase();
        if (lower.startsWith("multipart/")) {
            for (Part part : multipart(req.body, req.contentType)) {
                if (part.filename == null) {
                    req.p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                }
            }
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            req.p.putAll(form(new String(req.body, StandardCharsets.UTF_8)));
        } else if (req.body.length > 0 && (lower.startsWith("text/") || lower.contains("json"))) {
            String text = new String(req.body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        req.p.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
        return req;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Decodes "a=1&b=2" (URL encoded, UTF-8). */
    static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a multipart/form-data body into its parts, in order. */
    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                boundary = param.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                }
            }
            int dataStart = headEnd + 4;
            part.data = new byte[Math.max(0, next - dataStart)];
            System.arraycopy(body, dataStart, part.data, 0, part.data.length);
            parts.add(part);
            pos = next + 2;
        }
        return parts;
    }

    /** The value of name="..." in a Content-Disposition line, null when absent. */
    private static String attr(String line, String key) {
        for (String item : line.split(";")) {
            item = item.trim();
            if (item.startsWith(key + "=")) {
                String v = item.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("issuccess", true);
        o.addProperty("errormsg", "");
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("issuccess", false);
        o.addProperty("errormsg", msg);
        return o;
    }

    /**
     * The page asked for by "page" (0-based) and "size" of the rows, with totalPages; size 20 when
     * not given.
     */
    static JsonObject page(Req req, List<JsonObject> rows) {
        int size = req.getInt("size", 20);
        if (size <= 0) {
            size = 20;
        }
        int page = Math.max(0, req.getInt("page", 0));
        JsonArray data = new JsonArray();
        for (int i = page * size; i < rows.size() && i < (page + 1) * size; i++) {
            data.add(rows.get(i));
        }
        JsonObject o = ok(data);
        o.addProperty("totalPages", (rows.size() + size - 1) / size);
        return o;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
