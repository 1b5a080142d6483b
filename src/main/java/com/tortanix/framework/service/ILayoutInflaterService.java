package com.tortanix.framework.service;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 布局解析服务接口类。
 * Layout resolve interface.
 */
public interface ILayoutInflaterService extends IService {
	/**
	 * 获取布局解析器。
	 * Gets layout inflater.
	 * @param context context from which layout inflater will be retrieved. 
	 * @return the layout inflater.
	 */
	public LayoutInflater getLayoutInflater(Context context);
	/**
	 * 获取布局解析器。
	 * Gets layout inflater.
	 * @param parentInflater parent inflater of the layout inflater.
	 * @return the layout inflater.
	 */
	public LayoutInflater getLayoutInflater(LayoutInflater parentInflater);
	/**
	 * 注册布局简称。
	 * Register layout short name.
	 * @param shortName the short name of the layout.
	 * @param fullName the full name of the layout.
	 */
	public void registerShortName(String shortName, String... fullName);
	
}
