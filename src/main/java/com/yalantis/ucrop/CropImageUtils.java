package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.File;

/**
 * 
 * @desc 裁剪图片
 * 
 */
public class CropImageUtils {

	/**
	 * 裁剪图片
	 * @param activity activity
	 * @param uri 图片路径
	 * @param ratio_X 图片X轴比例
	 * @param ratio_Y 图片Y轴比例
	 * @param maxWidth 裁剪图片的最大宽度
	 * @param maxHeight 裁剪图片的最大高度
	 * @param compressFormat 压缩格式  eg: Bitmap.CompressFormat.JPEG
	 * @param compressQuality 压缩图片质数 eg : 100
	 * @param hideBottom 是否隐藏底部按钮
	 * @param freeStyle 是否可以自由缩放，旋转（整体）
	 */
	public static void startCropImage(Activity activity, Uri uri, float ratio_X, float ratio_Y, int maxWidth,
			int maxHeight, @NonNull Bitmap.CompressFormat compressFormat, int compressQuality, boolean hideBottom, boolean freeStyle) {

		// Stays empty for any format other than JPEG, PNG or WEBP, so the cache file then gets no
		// extension.
		String type_end = "";

		if (compressFormat == Bitmap.CompressFormat.JPEG) {
			type_end = ".jpg";
		} else if (compressFormat == Bitmap.CompressFormat.PNG) {
			type_end = ".png";
		} else if (compressFormat == Bitmap.CompressFormat.WEBP) {
			type_end = ".webp";
		}

		//裁剪后的图片路径
		String destinationFileName = System.currentTimeMillis() + type_end;
		// The output file is the current time in milliseconds plus the extension, for example
		// 123456789.jpg, placed in the app cache directory. The aspect ratio and the maximum size
		// are each applied only when both of their values are positive; otherwise UCrop's own
		// defaults stand.
		UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), destinationFileName)));
		// 设置裁剪比
		if (ratio_X > 0 && ratio_Y > 0)
			uCrop = uCrop.withAspectRatio(ratio_X, ratio_Y);
		// 配置裁剪图片的最大宽度和高度
		if (maxWidth > 0 && maxHeight > 0)
			uCrop = uCrop.withMaxResultSize(maxWidth, maxHeight);
		UCrop.Options options = new UCrop.Options();

		options.setCompressionFormat(compressFormat); //压缩格式
		options.setCompressionQuality(compressQuality); //压缩图片质数
		options.setHideBottomControls(hideBottom); //是否隐藏底部按钮
		options.setFreeStyleCropEnabled(freeStyle); //是否可以自由缩放，旋转（整体）
		uCrop.withOptions(options);

		//配置参数,开启切换页面
		uCrop.start(activity);
	}

	/**
	 * Shorthand overload: JPEG at quality 100, bottom controls shown, free-style crop off.
	 */
	public static void startCropImage(Activity activity, Uri uri, float ratio_X, float ratio_Y, int maxWidth,
			int maxHeight) {
		CropImageUtils.startCropImage(activity, uri, ratio_X, ratio_Y, maxWidth, maxHeight, Bitmap.CompressFormat.JPEG, 100,
				false, false);
	}
}
