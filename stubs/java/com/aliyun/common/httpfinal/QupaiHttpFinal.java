// Stand-in for Aliyun short-video SDK's QupaiHttpFinal (the SDK's HTTP client setup; nothing to set up here).
package com.aliyun.common.httpfinal;

public class QupaiHttpFinal {

    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}
