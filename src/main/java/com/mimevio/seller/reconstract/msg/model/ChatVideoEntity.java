/*
 * Converts a chat video to and from the message text "[video]" + JSON + "[/video]". The
 * two-argument from builds that text for a local file, taking the video and cover URLs from the
 * caller and reading width, height, duration and size from the file. The one-argument from
 * reverses this. Metadata stays as strings until getWidth or getHeight converts it.
 */
package com.mimevio.seller.reconstract.msg.model;

import android.media.MediaMetadataRetriever;
import android.util.Pair;

import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.util.JsonUtil;

import java.io.File;

public class ChatVideoEntity {
	public String videoUrl;
	public String coverUrl;
	public String time;
	public String width;
	public String height;
	public String size;

	/**
	 * replace strips every occurrence of each marker, not only those at the ends, before JsonUtil
	 * parses the rest.
	 */
	public static ChatVideoEntity from(String video) {
		video = video.replace("[video]", "");
		video = video.replace("[/video]", "");
		return JsonUtil.fromJson(video, ChatVideoEntity.class);
	}

	public int getWidth() {
		return ConvertUtil.convertStrinToInt(width);
	}

	public int getHeight() {
		return ConvertUtil.convertStrinToInt(height);
	}

	public static String to(ChatVideoEntity videoEntity) {

		String json = JsonUtil.toJson(videoEntity);
		return json;
	}

	public static String from(String path, Pair<String, String> pair) {

		ChatVideoEntity videoEntity = new ChatVideoEntity();
		videoEntity.videoUrl = pair.first;
		videoEntity.coverUrl = pair.second;

		MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
		mediaRetriever.setDataSource(path);

		// extractMetadata returns null for any key the file does not carry, so these fields can
		// stay null.
		videoEntity.time = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 时长(毫秒)
		videoEntity.height = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT ); // 高(像素)
		videoEntity.width = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ); // 宽(像素)
		// Released right after reading, before the file size is taken. Newer SDKs declare an
		// IOException here.
		try {
			mediaRetriever.release();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}

		// File.length() gives the size in bytes, or 0 when the path does not exist.
		videoEntity.size = new File(path).length() + "";

		return "[video]" + to(videoEntity) + "[/video]";
	}


}
