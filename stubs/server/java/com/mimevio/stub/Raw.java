// Local stand-in for the app's backend: an answer sent without the Status/Result wrapper.
package com.mimevio.stub;

import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

public class Raw {

    public final int httpStatus;
    public final String contentType;
    public final byte[] body;

    public Raw(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    /** Any object written as bare JSON (no wrapper). */
    public static Raw json(Object value) {
        return text("application/json; charset=utf-8", new Gson().toJson(value));
    }

    public static Raw text(String contentType, String text) {
        return new Raw(200, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Raw bytes(String contentType, byte[] body) {
        return new Raw(200, contentType, body);
    }

    /** The 404 of a file the stub does not hold. */
    public static Raw notFound() {
        return new Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
    }
}
