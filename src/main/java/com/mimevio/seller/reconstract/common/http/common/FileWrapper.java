/*
 * Wraps upload content with a file name and converts it to an OkHttp RequestBody typed
 * application/octet-stream. The content must be a File or an InputStream.
 */
package com.mimevio.seller.reconstract.common.http.common;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 上传内容的包装：content 为 File 或 InputStream
 * @param <T>
 */
public class FileWrapper<T> implements Serializable{
    /**
     * 文件或者其他流
     */
    public T content;
    public String customName;

    public FileWrapper(T content, String customName){
        this.content = content;
        this.customName = customName;
    }

    public FileWrapper(T content){
        this.content = content;
        if( content instanceof File){
            this.customName = ((File)content).getName();
        }
        else{
            // A stream has no name of its own, so the current time in milliseconds is used as the
            // name.
            this.customName = System.currentTimeMillis() +"";//unkown
        }
    }
    public RequestBody getRequestBody(){
        RequestBody requestBody = null;
        MediaType MKG_OCTET_STREAM = MediaType.parse("application/octet-stream");
        if (content instanceof InputStream) {
            // The stream is first turned into a byte array by Utils.toBytes, and the body is built
            // from that array.
            byte[] contentBytes = Utils.toBytes((InputStream) content);
            requestBody = RequestBody.create(MKG_OCTET_STREAM, contentBytes);
        } else if (content instanceof File) {
            // A File body is built from the file itself rather than from bytes read in advance.
            requestBody = RequestBody.create(MKG_OCTET_STREAM, (File) content);
        }else{
            // Any other content, including null, fails here, because both instanceof checks are
            // false for it.
            throw new IllegalArgumentException("上传实体类型异常");
        }
        return requestBody;
    }

}
