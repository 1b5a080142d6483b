/*
 * Declares a callback-based JSON request service. Get and delete send only headers, while post and
 * put send either a JSON string or a JSONObject, and every call reports through an IEventHandler
 * given JsonEventArgs. Those args hold the response text and any error, and the text is parsed
 * only when getJson is asked for it.
 */
package com.tortanix.framework.service;

import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.log.Logger;

import org.apache.http.Header;
import org.json.JSONObject;
import org.json.JSONTokener;

public interface IJsonService extends IService
{
	public void get(String url, Header[] headers, IEventHandler<JsonEventArgs> callback);

	public void delete(String url, Header[] headers, IEventHandler<JsonEventArgs> callback);

	public void post(String url, String json, Header[] headers, IEventHandler<JsonEventArgs> callback);

	public void put(String url, String json, Header[] headers, IEventHandler<JsonEventArgs> callback);

	public void post(String url, JSONObject data, Header[] headers, IEventHandler<JsonEventArgs> callback);

	public void put(String url, JSONObject data, Header[] headers, IEventHandler<JsonEventArgs> callback);

	public static class JsonEventArgs extends EventArgs
	{
		String response;
		Throwable error;

		public JsonEventArgs(String response, Throwable error)
		{
			// A null response is stored as an empty string, and any other response is trimmed of
			// surrounding whitespace.
			this.response = response == null ? "" : response.trim();
			this.error = error;
		}

		public String getResponse()
		{
			return this.response;
		}

		public Object getJson()
		{
			Object json = null;
			try
			{
				json = new JSONTokener(this.response).nextValue();
			}
			catch (Exception e)
			{
				Logger.error(this.response);
				Logger.error(e);
			}
			// Only a top-level JSON object is returned. An array, a string, a number or a failed
			// parse all yield null.
			if (!(json instanceof JSONObject))
				json = null;
			return json;
		}
	}

}
