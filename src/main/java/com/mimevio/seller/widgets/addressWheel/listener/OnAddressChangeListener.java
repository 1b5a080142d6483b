/*
 * Callback that reports a selected province, city and district, each by its id.
 */
package com.mimevio.seller.widgets.addressWheel.listener;

/**
 * 
 * Description:地址监听类
 */
public interface OnAddressChangeListener {
	public void onAddressChange(String provinceid, String cityid,String districtid);
}
