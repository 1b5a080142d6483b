/*
 * Declares an HTTP service in which each request method returns an HttpSession for the given URL.
 * Put, post, delete and get each come with optional per-call headers and a string parameter map.
 * Post and put also accept a JSON string or a prebuilt Apache HttpEntity body, and download writes
 * a response into a file. The service also takes default headers and exposes its underlying Apache
 * HttpClient.
 */
package com.tortanix.framework.service;

import com.tortanix.framework.data.IDataMap;
import com.tortanix.framework.http.HttpSession;

import java.io.File;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;

public interface IHttpService extends IService
{
	public void setDefaultHeaders(Header[] headers);

	public HttpSession put(String url);

	public HttpSession post(String url);

	public HttpSession delete(String url);

	public HttpSession get(String url);

	public HttpSession put(String url, IDataMap<String, String> params);

	public HttpSession post(String url, IDataMap<String, String> params);

	public HttpSession delete(String url, IDataMap<String, String> params);

	public HttpSession get(String url, IDataMap<String, String> params);

	/**
	 * These overloads take both headers and parameters, while the shorter forms above drop the
	 * headers, then the parameters as well.
	 */
	public HttpSession put(String url, Header[] headers, IDataMap<String, String> params);

	public HttpSession post(String url, Header[] headers, IDataMap<String, String> params);

	public HttpSession delete(String url, Header[] headers, IDataMap<String, String> params);

	public HttpSession get(String url, Header[] headers, IDataMap<String, String> params);

	public HttpSession postJson(String url, String json);

	public HttpSession putJson(String url, String json);

	public HttpSession post(String url, Header[] headers, HttpEntity entity);

	public HttpSession put(String url, Header[] headers, HttpEntity entity);

	public HttpSession download(String url, File file);

	public HttpClient getHttpClient();
}
