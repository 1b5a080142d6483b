/*
 * Buffers analytics records in a SQLite table and uploads them in batches from a dedicated thread.
 * Records pass through a Handler on the Daemon looper, which serializes each one to a line, stores
 * it through StatisticsBufferDB and signals the upload thread through a MaxBlockingItem command
 * slot. The thread takes commands, reads up to maxUploadCount lines, posts them as a JSON array
 * and deletes the rows only after a successful response. Once the drain flag is set, by close or
 * by failed setup, new records are refused and the thread loop ends.
 */
package com.tortanix.tracker.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tortanix.tracker.strategy.Daemon;
import com.tortanix.tracker.strategy.StatisticsService;
import com.tortanix.tracker.utils.CommonUtil;
import com.tortanix.tracker.utils.HttpService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DefaultStatisticsService implements StatisticsService {
	private static final String TAG = DefaultStatisticsService.class.getSimpleName();

	/**
	 * As a handler message, FORCE_UPLOAD carries a record to store. As a thread command it uploads
	 * without the count check, while CHECK_AND_UPLOAD uploads only once uploadCount rows are
	 * buffered.
	 */
	private static final int CHECK_AND_UPLOAD = 1;
	private static final int FORCE_UPLOAD = 2;
	private static final int UPLOAD_AND_CLOSE = 3;
	private String LOG_SERVER_URL = "http://172.16.100.61";
	private String YID_SERVER_URL = "http://yid.tracker.example/yid/";

	private Context context;
	
	private int uploadInterval;
	private final int maxCount;
	private final int maxUploadCount;
	private final int uploadCount;
	private final int pDeleteCount;

	final Handler handler = new Handler(Daemon.looper()) {
		@Override
		public void handleMessage(Message msg) {
			// Once the service is drained, only UPLOAD_AND_CLOSE is still handled, and records
			// arriving later are dropped here.
			if (drain && msg.what != UPLOAD_AND_CLOSE)
				return;
			switch (msg.what) {
			case CHECK_AND_UPLOAD:
				flush();
				break;
			case FORCE_UPLOAD:
				boolean r = false;
				String line = "";
				
				// 先判断入参类型,根据不同类型进行日志的拼接
				if(msg.obj instanceof String){
					line = (String) msg.obj;
				}else if(msg.obj instanceof List){
					List<NameValuePair> form = (List<NameValuePair>) msg.obj;

					JSONObject jsonObject = new JSONObject();
					
					try {
						for (NameValuePair nv : form) {
							if(!TextUtils.isEmpty(nv.getValue())){
								jsonObject.putOpt(nv.getName(), nv.getValue());
							}
						}

						// Release builds store the JSON URL-encoded in UTF-8, and debug builds
						// keep it readable. If encoding fails, line stays empty but is still
						// stored, and the uploader skips it when joining.
						if(!CommonUtil.isDebug){
							line = URLEncoder.encode(jsonObject.toString(), "UTF-8");
						}else{
							line = jsonObject.toString();
						}
						
					} catch (Exception e) {
						CommonUtil.e("toJson ERROR");
					}
				}else{
					line = "";
				}

				int sdbCount = sdb.count();
				// With the defaults, a record arriving while 300 rows are buffered is not stored;
				// instead, the 100 rows returned by getLastRows are deleted.
				if (sdbCount < maxCount) {
					r = sdb.push(line) >= 0;
					if (r) {
						item.put(CHECK_AND_UPLOAD);
						// The first row stored in an empty buffer schedules CHECK_AND_UPLOAD after
						// uploadInterval, and the handler turns that message into flush(). As a
						// result, rows are sent within about 15 seconds by default even if fewer
						// than uploadCount arrive.
						if (sdbCount == 0) {
							removeMessages(CHECK_AND_UPLOAD);
							sendEmptyMessageDelayed(CHECK_AND_UPLOAD, uploadInterval);
						}
					}
				} else {
					int[] rowids = sdb.getLastRows(pDeleteCount);
					sdb.delete(rowids, 0, pDeleteCount);
					
					
				}
				break;
			case UPLOAD_AND_CLOSE:
				item.put(UPLOAD_AND_CLOSE);
				break;
			default:
				break;
			}
		}
	};

	HttpService httpService;

	public DefaultStatisticsService(Context context, String dbPath, int uploadCount, int maxCount, int maxUploadCount,
			int uploadInterval, int pDeleteCount) {
		this.context = context;
		// In debug builds the threshold becomes 1, so each stored record triggers an upload.
		if(CommonUtil.isDebug){
			this.uploadCount = 1;
		}else{
			this.uploadCount = uploadCount;
		}
		
		CommonUtil.d("uploadcount=" + this.uploadCount);
		this.maxCount = maxCount;
		this.maxUploadCount = maxUploadCount;
		this.uploadInterval = uploadInterval;
		this.pDeleteCount = pDeleteCount;
		try {
			// Any setup failure, including a null meta-data bundle, sets drain and closes the
			// database, leaving a service that ignores records.
			db = context.getApplicationContext().openOrCreateDatabase(dbPath, Context.MODE_PRIVATE, null);
			sdb = new StatisticsBufferDB(db);
			httpService = HttpService.instance();

			// 读取网络地址
			initNetwork(context);

			thread.start();
			// This startup command makes the thread send rows already in the database without
			// waiting for the count.
			item.put(FORCE_UPLOAD);
		} catch (Exception e) {
			drain = true;
			if (db != null)
				db.close();
			CommonUtil.e("fail to initialize statistics database" + e.getMessage());
		}
	}

	public DefaultStatisticsService(Context context, String dbPath) {
		// Defaults: upload at 30 rows, hold at most 300 rows, send batches of 50, use a 15000 ms
		// interval, and delete 100 rows when the buffer is full.
		this(context, dbPath, 30, 300, 50, 15000, 100);
	}

	// 根据包名查询外部配置的网络地址信息
	private void initNetwork(Context context) throws PackageManager.NameNotFoundException {
		// 普通统计、Yid用户标识
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA);

		// A missing key leaves the URL null. A null log URL makes the thread set drain at its
		// first post attempt, and a null yid URL makes requestYid send nothing.
		LOG_SERVER_URL = info.metaData.getString("log_url");
		YID_SERVER_URL = info.metaData.getString("yid_url");

	}

	private SQLiteDatabase db;
	private StatisticsBufferDB sdb;
	private boolean drain;
	private boolean suspend;

	private final MaxBlockingItem item = new MaxBlockingItem();
	
	public boolean isSuspending() {
		return suspend;
	}

	public void setSuspending(boolean b) {
		suspend = b;
	}

	protected void setUploadUrl(String url) {
		LOG_SERVER_URL = url;
	}

	// 开放上传时间间隔供外部调用
	protected void setUploadInterval(int uploadInterval) {
		this.uploadInterval = uploadInterval;
	}

	final Thread thread = new Thread("Statistics") {
		public void run() {
			// These buffers, sized maxUploadCount, bound one batch, and read returns the number of
			// rows filled, n.
			final int[] rowIds = new int[maxUploadCount];
			final String[] lines = new String[maxUploadCount];
			final StringBuilder sb = new StringBuilder();
			while (!drain) {
				try {
					final int command = item.take();
					CommonUtil.d("command=" + command + " sdb count=" + sdb.count());
					// A command of -1 is skipped without touching the buffer.
					if (command == -1) {
						continue;
					}
					if (command == CHECK_AND_UPLOAD) {
						// With uploadCount 30, a CHECK_AND_UPLOAD that finds 29 buffered rows does
						// nothing, while the other commands read regardless of the count.
						if (sdb.count() < uploadCount)
							continue;
					}
					int n = sdb.read(rowIds, lines);
					if (n > 0) {
						sb.setLength(0);
						sb.append("[");
						// Joining skips empty lines. Lines "a" and "b" give "[a,b]"
						// once the trailing comma is removed.
						for (int i = 0; i < n; i++) {
							if (TextUtils.isEmpty(lines[i]))
								continue;
							sb.append(lines[i]).append(',');
						}
						if (sb.charAt(sb.length() - 1) == ',')
							sb.deleteCharAt(sb.length() - 1);
						sb.append("]");
						// While suspended, the batch is read but neither posted nor deleted, so
						// the same rows are read again later.
						if (suspend) {
							CommonUtil.Log("suspending...");							
						} else {
							CommonUtil.d("post=" + sb.toString());
							if (TextUtils.isEmpty(LOG_SERVER_URL)) {
								// 没有初始化网络地址时，关闭日志采集
								drain = true;
								CommonUtil.e("log server url not init");
							} else {
								httpService.syncPost(LOG_SERVER_URL, sb.toString(), new AsyncHttpResponseHandler() {
									@Override
									public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
										// Rows are deleted only on success, and the success
										// broadcast carries the uploaded row count. On failure the
										// rows stay buffered for the next command.
										sdb.delete(rowIds, 0, n);
										CommonUtil.Log("upload finished, count = " + n);
										Intent intent = new Intent("com.mimevio.action.STAT_UPLOAD_SUCCESS");				//发送成功广播
										intent.putExtra("count", n);
										context.sendBroadcast(intent);
									}

									@Override
									public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
											Throwable error) {
										CommonUtil.e("upload failure, msg=" + error.getMessage());
									}
								});
							}
						}
					}
					// The database handles are closed only after the batch for an UPLOAD_AND_CLOSE
					// command has been attempted while drain is set.
					if (command == UPLOAD_AND_CLOSE && drain) {
						sdb.close();
						db.close();
						CommonUtil.Log("statistics service closed");
					}
				} catch (Exception e) {
					CommonUtil.e(e.getMessage());
				}
			}
		}
	};

	public boolean isClosed() {
		// Closed means the service is drained and the upload thread has also ended.
		return drain && !thread.isAlive();
	}

	public void close() {
		if (drain) {
			return;
		}
		drain = true;
		// The handler still accepts UPLOAD_AND_CLOSE while drained and forwards it to the thread's
		// command slot.
		handler.sendEmptyMessage(UPLOAD_AND_CLOSE);
	}

	public void push(String line) {
		if (drain)
			return;
		// Serializing and storing happen on the handler's looper, not on the caller's thread.
		handler.sendMessage(handler.obtainMessage(FORCE_UPLOAD, line));
	}

	public void push(List<NameValuePair> form) {
		CommonUtil.d(form.toString());
		if (drain)
			return;
		handler.sendMessage(handler.obtainMessage(FORCE_UPLOAD, form));
	}

	@Override
	public void record(List<NameValuePair> form) {
		push(form);
	}

	@Override
	public void record(Map<String, String> form) {
		// Converts the map to name-value pairs in the map's iteration order; the handler later
		// drops pairs with empty values.
		List<NameValuePair> nvList = new ArrayList<NameValuePair>(form.size());
		for (Map.Entry<String, String> e : form.entrySet()) {
			nvList.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		record(nvList);
	}

	@Override
	public void flush() {
		if (drain)
			return;
		// Writes FORCE_UPLOAD straight into the command slot, bypassing the handler, so the next
		// upload skips the count check.
		item.put(FORCE_UPLOAD);
	}

	/**
	 * 通过网络请求Yid标识服务器获取唯一标识用户的Yid值
	 */
	@Override
	public void requestYid(String userId, String cookieId, String deviceId, String userAgent,
			AsyncHttpResponseHandler handler) {
		if (TextUtils.isEmpty(YID_SERVER_URL)) {
			// 没有获取到服务器地址时不发送请求获取ID
			CommonUtil.e("yid server not init");
		} else if (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(cookieId) || !TextUtils.isEmpty(deviceId)) {
			// userid,cookieid,deviceid必须有一个值
			Map<String, String> params = new HashMap<String, String>();
			// Only non-empty ids become parameters: userId "u1" with empty cookieId and deviceId
			// sends just userid=u1, with the given User-Agent header, and the caller's handler
			// receives the result.
			if (!TextUtils.isEmpty(userId))
				params.put("userid", userId);
			if (!TextUtils.isEmpty(cookieId))
				params.put("cookieid", cookieId);
			if (!TextUtils.isEmpty(deviceId))
				params.put("deviceid", deviceId);
			Header[] headers = new Header[1];
			headers[0] = new BasicHeader("User-Agent", userAgent);
			httpService.asyncGet(YID_SERVER_URL, headers, params, handler);
		}
	}

	private String yidRequest = "";

}
