// Local stand-in for the app's backend: a failure answered as {"Status":status,"Msg":msg,...}.
package com.mimevio.stub;

public class StubError extends RuntimeException {

    public final int status;

    public StubError(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
