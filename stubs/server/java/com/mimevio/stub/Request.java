// Local stand-in for the app's backend: one parsed request (query, form/JSON/multipart body, headers).
package com.mimevio.stub;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Parameter and header names are matched case-insensitively (the backend did the same).
 * {@link #param} looks in the query, then the form or multipart text fields, then the top level of
 * a JSON body object.
 */
public class Request {

    /** One uploaded file of a multipart body. */
    public static class FilePart {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** Host the app addressed (from the proxied absolute URL or the Host header), lower case, no port. */
    public final String host;
    /** Path with repeated slashes collapsed, e.g. "/api/authapi/login". */
    public final String path;
    public final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, FilePart> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Raw body bytes (after gzip is undone). */
    public final byte[] body;
    /** The body parsed as JSON when it is JSON, else null. */
    public final JsonElement json;

    Request(String method, String host, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.headers.putAll(headers);
        this.body = body;
        parseUrlEncoded(rawQuery, query);
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        JsonElement parsed = null;
        if (type.startsWith("multipart/")) {
            parseMultipart(headers.get("Content-Type"));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    parsed = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    parsed = null;
                }
            } else if (type.contains("x-www-form-urlencoded") || (type.isEmpty() && text.contains("="))) {
                parseUrlEncoded(text, form);
            }
        }
        this.json = parsed;
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** The named parameter from the query, the form/multipart fields or the JSON body; null if absent. */
    public String param(String name) {
        String v = query.get(name);
        if (v == null) {
            v = form.get(name);
        }
        if (v == null && json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                    JsonElement el = e.getValue();
                    v = el.isJsonPrimitive() ? el.getAsString() : el.toString();
                    break;
                }
            }
        }
        return v;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** The parameter, or a header of that name when there is no parameter. */
    public String paramOrHeader(String name) {
        String v = param(name);
        return v != null ? v : header(name);
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String name) {
        return param(name) != null;
    }

    /** The JSON body as an object (an empty one when the body is not a JSON object). */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public FilePart file(String name) {
        return files.get(name);
    }

    /** The first uploaded file, whatever its field name; null if none. */
    public FilePart anyFile() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    /** Body as text (UTF-8). */
    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return method + " " + host + path + " query=" + query + " form=" + form
                + " files=" + files.keySet() + " json=" + json;
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (Exception e) {
                // keep the raw text
            }
            if (!into.containsKey(k)) {
                into.put(k, v);
            }
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipCrlf(start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(start, end);
            pos = next;
        }
    }

    private int skipCrlf(int i) {
        if (i < body.length && body[i] == '\r') {
            i++;
        }
        if (i < body.length && body[i] == '\n') {
            i++;
        }
        return i;
    }

    private void readPart(int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(body, sep, start);
        int dataStart;
        if (h < 0 || h > end) {
            sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            h = indexOf(body, sep, start);
            if (h < 0 || h > end) {
                return;
            }
        }
        dataStart = h + sep.length;
        String head = new String(body, start, h - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : head.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition")) {
                name = attr(line, "name");
                fileName = attr(line, "filename");
            } else if (lower.startsWith("content-type")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(body, dataStart, Math.max(0, end - dataStart));
        byte[] data = out.toByteArray();
        if (fileName != null) {
            files.put(name, new FilePart(name, fileName, type, data));
        } else if (!form.containsKey(name)) {
            form.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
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
}
