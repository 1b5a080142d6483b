package com.mimevio.seller.reconstract.common.selector_pictures;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出相机选图详情
 */
public class SelectPictureUtils {
	/**
	 * Default request code, matched by callers in onActivityResult.
	 */
	public final static int REQUEST_IMAGE = 2;

	/**
	 * 弹出相机选图详情
	 * @param activity
	 * @param mode 0: 单选, 1: 多选
	 * @param defaultList
     * @param maxSelect
     * @param showCamera
     * @param requestCode
     */
	private static void selectPicture(Activity activity, int mode,List<String> defaultList,int maxSelect,boolean showCamera,int requestCode){
		// These extra keys are what is passed to MultiImageSelectorActivity.
		Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
		// 是否显示拍照
		intent.putExtra("show_camera", showCamera);
		intent.putExtra("max_select_count", maxSelect);
		intent.putExtra("select_count_mode", mode);
		// Sent only when non-empty. The cast requires the list to really be an ArrayList.
		if (defaultList != null && defaultList.size() > 0) {
			intent.putExtra("default_list", (ArrayList<String>)defaultList);
		}
		activity.startActivityForResult(intent, requestCode);
	}

	public static void selectPicture(Activity activity, int mode,List<String> defaultList,int maxSelect,boolean showCamera){
		selectPicture(activity, mode, defaultList, maxSelect, showCamera, REQUEST_IMAGE);
	}
	/*---多选---*/
	/**
	 * 弹出相机选图详情
	 * @param activity activity
	 * @param defaultList  默认选中的图片列表
	 * @param maxSelect 最大值
	 */
	public static void selectorMultiPicture(Activity activity,List<String> defaultList,int maxSelect){
		selectPicture(activity,1,defaultList,maxSelect,true);
	}

	/*---多选---*/
	/**
	 * 自定义最大选择数的选择图片，仅仅多选
	 * @param activity
	 * @param maxSelect
     */
	public static void selectPicture(Activity activity,boolean showCamera,int maxSelect,int requestCode){
		// Multi mode with a custom request code and no preselected images.
		selectPicture(activity,1,null,maxSelect,showCamera,requestCode);
	}

	/**
	 * 单选
	 * @param activity
	 * @param showCamera
     * @param requestCode
     */
	public static void selectPicture(Activity activity,boolean showCamera,int requestCode){
		// Single mode always uses maxSelect 1 and no preselected list.
		selectPicture(activity,0,null,1,showCamera,requestCode);
	}

	/**
	 * 单选
	 * @param activity
	 * @param showCamera
     */
	public static void selectPicture(Activity activity,boolean showCamera){
		selectPicture(activity,0,null,1,showCamera,REQUEST_IMAGE);
	}

	/**
	 * 单选，不显示相机，回传requestCode = 2
	 * @param activity
     */
	public static void selectPicture(Activity activity){
		// Single choice, no camera, result comes back with REQUEST_IMAGE.
		selectPicture(activity,0,null,1,false);
	}

}
