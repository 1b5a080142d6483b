// Local stand-in for the app's backend: the JSON accessors and list helpers the endpoint classes share.
package com.mimevio.stub;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Lenient reads of the data and of request bodies: what is missing or unreadable gives "", 0, false or an empty object/array. */
final class Json {

    private Json() {
    }

    /** A field as text: "" when absent or null, an object or array as its JSON text. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    /** A number field, stored as number or text; 0 when absent or unreadable. */
    static double num(JsonObject o, String key) {
        return num(str(o, key));
    }

    static double num(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int intOf(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static long longOf(String v) {
        return (long) num(v);
    }

    /** A true/false field that may also be stored as 1/0 or text. */
    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return false;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        String v = e.getAsString().trim();
        return v.equalsIgnoreCase("true") || (!v.isEmpty() && !v.equals("0") && v.matches("-?[0-9.]+"));
    }

    /** A JSON value that may arrive as an object or as a JSON string holding one. */
    static JsonObject parse(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new JsonObject();
        }
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        try {
            JsonElement p = JsonParser.parseString(e.getAsString());
            return p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException ex) {
            return new JsonObject();
        }
    }

    static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An array, or a JSON string holding one. */
    static JsonArray arr(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        if (e.isJsonPrimitive()) {
            try {
                JsonElement p = JsonParser.parseString(e.getAsString());
                if (p.isJsonArray()) {
                    return p.getAsJsonArray();
                }
            } catch (RuntimeException ex) {
                // not a JSON array text
            }
        }
        return new JsonArray();
    }

    /** The objects of an array, in order. */
    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** First object of the array whose field {@code field} equals {@code value} (as text, ignoring case), or null. */
    static JsonObject find(JsonArray a, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : objects(a)) {
            JsonElement f = o.get(field);
            if (f != null && f.isJsonPrimitive() && f.getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    /** Page {@code pageIndex} (from 1) of {@code pageSize} items. */
    static JsonArray page(List<JsonObject> list, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        int from = (Math.max(1, pageIndex) - 1) * Math.max(1, pageSize);
        for (int i = from; i < Math.min(list.size(), from + Math.max(1, pageSize)); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** The words of a word list that occur in any of the texts, each once, in list order. */
    static List<String> wordsIn(JsonArray words, String... texts) {
        List<String> hits = new ArrayList<>();
        for (JsonElement w : words) {
            String word = w.getAsString();
            for (String t : texts) {
                if (t != null && t.contains(word) && !hits.contains(word)) {
                    hits.add(word);
                }
            }
        }
        return hits;
    }
}
