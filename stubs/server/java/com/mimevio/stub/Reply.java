// Local stand-in for the app's backend: a wrapped answer with its own Status and Msg.
package com.mimevio.stub;

/** Returned by a handler when the wrapper needs a Msg (or a Status other than 200) next to its Result. */
public class Reply {

    public final int status;
    public final String msg;
    public final Object result;

    public Reply(int status, String msg, Object result) {
        this.status = status;
        this.msg = msg;
        this.result = result;
    }

    public static Reply ok(String msg, Object result) {
        return new Reply(StubServer.STATUS_OK, msg, result);
    }
}
