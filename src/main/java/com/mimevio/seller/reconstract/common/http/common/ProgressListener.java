/*
 * Reports progress as bytes handled so far and total length.
 */
package com.mimevio.seller.reconstract.common.http.common;

public interface ProgressListener{
     void onProgress(long currentBytes, long contentLength);
}
