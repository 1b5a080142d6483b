/*
 * Holds one blocking and one non-blocking HTTP client in a single lazily built instance. syncPost
 * gzips a text body in memory and posts it on the calling thread with a gzip Content-Encoding
 * header. asyncGet sends a GET with the given headers and map parameters, and the response goes to
 * the handler. Both requests pass a null context.
 */
package com.tortanix.tracker.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class HttpService {
	
	private SyncHttpClient syncHttpClient;
	private AsyncHttpClient asyncHttpClient;
	
	/**
	 * Only the async client allows circular redirects. The sync client keeps its defaults. Both
	 * route through the JVM's default ProxySelector, as the platform's DefaultHttpClient did.
	 */
	private HttpService(){
		syncHttpClient = new SyncHttpClient();
		asyncHttpClient = new AsyncHttpClient();
		
		//redirect问题
		HttpParams params = asyncHttpClient.getHttpClient().getParams();
		params.setParameter(
		    "http.protocol.allow-circular-redirects", true);

		// The loop works because SyncHttpClient is an AsyncHttpClient. The cast expects the
		// library's underlying client to be a DefaultHttpClient, or construction throws
		// ClassCastException.
		for (AsyncHttpClient client : new AsyncHttpClient[] { syncHttpClient, asyncHttpClient }) {
			DefaultHttpClient httpClient = (DefaultHttpClient) client.getHttpClient();
			httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), null));
		}
	}
	
	/**
	 * The holder class is loaded on first call, and JVM class initialisation makes sure the
	 * instance is built only once, even with many threads.
	 */
	public static HttpService instance(){
		return SingletonHolder.httpService;
	}
	
	private static class SingletonHolder{
		private static volatile HttpService httpService = new HttpService();
	}
	
	/**
	 * Blocks until the request finishes, and the handler is driven on this thread. IOExceptions
	 * from compression are thrown before anything is sent. The server must honour the gzip
	 * Content-Encoding to read the plain-text body.
	 */
	public void syncPost(String hostAddress, String postBody,AsyncHttpResponseHandler responseHandler) throws Exception { 
		Header header = new BasicHeader(HTTP.CONTENT_ENCODING, "gzip");
		Header[] headers = new Header[] { header };
		
		byte[] bodyBytes = compress(postBody);
		// A known length lets the entity send a Content-Length header instead of chunked encoding.
		HttpEntity entity = new InputStreamEntity(new ByteArrayInputStream(bodyBytes), bodyBytes.length);
		String contentType = "text/plain";
		syncHttpClient.post(null, hostAddress, headers, entity, contentType, responseHandler);
	}

	public void asyncGet(String hostAddress, Header[] headers, Map<String,String> params, AsyncHttpResponseHandler handler){
		asyncHttpClient.get(null, hostAddress, headers, new RequestParams(params), handler);
	}
	
	private byte[] compress(String string) throws IOException {
		
		// Explicit UTF-8 keeps the bytes the same whatever the platform default is. The logged
		// length is that of the uncompressed input.
		byte[] source = string.getBytes("UTF-8");
		CommonUtil.Log("source len="+source.length);
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(bos);
		gzip.write(source);
		// The gzip trailer must be written before bos is read, or the output would be cut short.
		gzip.finish();
		gzip.close();
		byte[] ret1 = bos.toByteArray();
		bos.close();
		
		return ret1;
	}
	
	/**
	 * Reads 256 bytes at a time until read returns -1. Input that is not gzip throws an
	 * IOException.
	 */
	private byte[] deCompress(byte[] string) throws IOException {
		GZIPInputStream gis = new GZIPInputStream(
				new ByteArrayInputStream(string));
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[256];
		int read;
		while ((read = gis.read(buf)) >= 0) {
			bos.write(buf, 0, read);
		}
		byte[] ret = bos.toByteArray();
		gis.close();
		bos.close();

		return ret;
	}

}
