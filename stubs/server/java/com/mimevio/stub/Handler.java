// Local stand-in for the app's backend: one endpoint of the stub server (see StubServer).
package com.mimevio.stub;

/**
 * Answers one endpoint. Returns the value that goes under "Result" in the wrapper (a Gson
 * JsonElement, a Map/List or any Gson-serialisable object; null gives "Result":null), a
 * {@link Reply} (own Status/Msg next to the Result), or a {@link Raw} answer sent as it is. Throws {@link StubError} for a failure the app reads from
 * Status/Msg.
 */
public interface Handler {
    Object handle(Request req) throws Exception;
}
