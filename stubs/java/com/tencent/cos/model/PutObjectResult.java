// Stand-in for Tencent COS SDK's PutObjectResult (where the uploaded object was stored).
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {

    public String access_url;
    public String resource_path;
    public String source_url;
    public String url;
}
