package com.tortanix.framework.service;

/**
 * 资源服务接口。
 * R service interface.
 */
public interface IRService extends IService {
	/**
	 * 获取第一种资源ID。
	 * Gets a R Id.
	 * @param type R type including drawable, layout, id, string, etc.
	 * @param name resource name.
	 * @return resource Id.
	 */
	Integer get(String type, String name);
	/**
	 * 获取第二种模糊资源ID。
	 * Gets a R Id.
	 * @param type R type including drawable, layout, id, string, etc.
	 * @param name resource name.
	 * @param defVal default value
	 * @return R Id.
	 */
	Integer get(String type, String name, Integer defVal);
	
	/**
	 * 获取drawable资源。
	 * Get drawable type of R.
	 * @param name resource name.
	 * @return Returns resource value.
	 */
	Integer getDrawable(String name);
	/**
	 * 获取drawable资源。
	 * Get drawable type of R.
	 *  @param name name resource name.
	 * @param defVal default value.
	 * @return Returns resource value.
	 */
	Integer getDrawable(String name, Integer defVal);
	/**
	 * 获取color资源。
	 * Gets color type of R.
	 * @param name resource name.
	 * @return Returns R of resource.
	 */
	Integer getColor(String name);
	/**
	 * 获得color资源。
	 * Gets color type of R.
	 *  @param name resource name.
	 * @param defVal default value.
	 * @return Returns resource of R.
	 */
	Integer getColor(String name, Integer defVal);
	/**
	 * 获得id资源。
	 * Gets id type of R.
	 * @param name resource name.
	 * @return Returns resource value.
	 */
	Integer getId(String name);
	/**
	 * 获得id资源。
	 * Gets id type of R.
	 * @param name resource name.
	 * @param defVal defalt value.
	 * @return Returns resource value.
	 */
	Integer getId(String name, Integer defVal);
	/**
	 * 获得layout资源。
	 * Gets layout type of R.
	 * @param name resource name.
	 * @return Returns resource value.
	 */
	Integer getLayout(String name);
	/**
	 * 获得layout资源。
	 * Gets layout type of R.
	 * @param name resource name.
	 * @param defVal default value.
	 * @return Returns resource of R.
	 */
	Integer getLayout(String name, Integer defVal);
	/**
	 * 获得string资源。
	 * Gets string type of R.
	 * @param name resource name.
	 * @return Returns resource value.
	 */
	Integer getString(String name);
	/**
	 * 获得string资源。
	 * Gets string type of R.
	 * @param name resource name.
	 * @param defVal default value.
	 * @return Returns resource value.
	 */
	Integer getString(String name, Integer defVal);
	
	/**
	 * 获取dimen资源。
	 * Gets dimen type of R.
	 * @param name resource name.
	 * @return the dimension.
	 */
	Integer getDimen(String name);
	/**
	 * 获得dimen资源。
	 * Gets dimen type of R.
	 * @param name resource name.
	 * @param defVal default value.
	 * @return Returns resource value.
	 */
	Integer getDimen(String name, Integer defVal);
	/**
	 * 获取anim资源。
	 * Gets anim type of R.
	 * @param name resource name.
	 * @return Returns resource value.
	 */
	Integer getAnim(String name);
	/**
	 * 获得anim资源。
	 * Gets anim type of R.
	 * @param name resource name.
	 * @param defVal default value.
	 * @return Returns resource value.
	 */
	Integer getAnim(String name, Integer defVal);
	
	/**
	 * 获得attr资源。
	 * Gets attr type of R.
	 * @param name resource name.
	 * @return Returns resource value.
	 */
	Integer getAttr(String name);
	
	/**
	 * 获得attr资源。
	 * Gets attr type of R.
	 * @param name resource name.
	 * @param defVal default value.
	 * @return Returns resource value.
	 */
	Integer getAttr(String name, Integer defVal);
	
	/**
	 * 获得style资源。
	 * Gets style type of R.
	 * @param name resource name.
	 * @return Returns resource value.
	 */
	Integer getStyle(String name);
	
	/**
	 * 获得style资源。
	 * Gets style type of R.
	 * @param name resource name.
	 * @param defVal default value.
	 * @return Returns resource value.
	 */
	Integer getStyle(String name, Integer defVal);
}
