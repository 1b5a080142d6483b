/*
 * Static helpers that send the return-address requests and hand each parsed reply to a
 * DataCallBack. Reads build a string parameter map and issue a GET. That GET goes through the
 * supplied LoadingLayout's doGet, or straight through YMTRequestUtil.get when the layout is null,
 * and each read names the model class the reply is parsed into. Writes build a JSONObject body and
 * POST it with null query parameters. Every request that includes UserId reads it from the
 * AccountService singleton at the moment of the call.
 */
package com.mimevio.seller.reconstract.address_manager;

import com.mimevio.seller.reconstract.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.address_manager.model.DefaultAddressModel;
import com.mimevio.seller.reconstract.address_manager.model.SelectedProvinceModel;
import com.mimevio.seller.reconstract.address_manager.model.SelectedReturnAddressModel;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YMTRequestUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 地址管理网络交互
 */
public class AddressRequest {



    /**
     * Sends the current user's id and the given id; the reply is parsed as DefaultAddressModel.
     */
    public static void getDefaultAddress(String orderId, LoadingLayout loadingLayout, DataCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserId", getAccount().getUserId());
        params.put("Id", orderId);
        // A null layout is allowed and means the request goes out without one; otherwise the
        // layout issues the same GET.
        if (loadingLayout == null){
            YMTRequestUtil.get(URLConstants.getDefaultAddressUrl(),params, DefaultAddressModel.class,callBack);
        }else{
            loadingLayout.doGet(URLConstants.getDefaultAddressUrl(),params,DefaultAddressModel.class,callBack);
        }
    }



    /**
     * The account is looked up on each call, so every request uses whichever account is current at
     * that moment.
     */
    public static AccountService getAccount(){
        return AccountService.getInstance();
    }


    /**
     * 创建退货地址
     */
    public static void createReturnAddress(AddressEntity mEntity, DataCallBack callBack) {
        // Despite its name this is a JSON object whose keys mirror the AddressEntity fields; the
        // create body has no Id, which modifyReturnAddress adds.
        JSONObject array = new JSONObject();

        try {
            array.put("UserId", getAccount().getUserId());
            array.put("Receiver", mEntity.Receiver);
            array.put("ZipCode", mEntity.ZipCode);
            array.put("Phone", mEntity.Phone);
            array.put("Area", mEntity.Area);
            array.put("Address", mEntity.Address);
            array.put("IsDef", mEntity.IsDef);
            array.put("IsCommon", mEntity.IsCommon);
            array.put("Province", mEntity.Province);
            array.put("City", mEntity.City);

        } catch (Exception e) {
            // Any exception while filling the body, including one from a null mEntity, is only
            // printed. The POST below is still sent, carrying whatever keys were put before the
            // failure.
            e.printStackTrace();
        }

        String url = URLConstants.getCreateReturnAddressUrl();
        // Query parameters are null because all the data travels in the JSON body.
        YMTRequestUtil.post(url, null, array, DefaultAddressModel.class,callBack);
    }

    /**
     * 获取退货地址列表
     */
    public static void getReturnAddresslist(String orderId, int reqType, LoadingLayout loadingLayout, DataCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // reqType is sent as its decimal string, so 2 becomes "2". Unlike the default-address
        // request, no UserId is added.
        params.put("ReqType", String.valueOf(reqType));
        params.put("Id", orderId);

        String url = URLConstants.getReturnAddressListUrl();
        if (loadingLayout == null) {
            YMTRequestUtil.get(url, params, SelectedReturnAddressModel.class, callBack);
        } else {
            loadingLayout.doGet(url, params, SelectedReturnAddressModel.class, callBack);
        }
    }

    /**
     * 获取退货地址详情
     */
    public static void getReturnAddressById(String orderId, LoadingLayout loadingLayout, DataCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the id is sent, and the reply is parsed as DefaultAddressModel, the same as the
        // default-address lookup.
        params.put("Id", orderId);


        String url = URLConstants.getReturnAddressByIdUrl();

        if (loadingLayout == null) {
            YMTRequestUtil.get(url, params, DefaultAddressModel.class, callBack);
        } else {
            loadingLayout.doGet(url, params, DefaultAddressModel.class, callBack);
        }

    }

    /**
     * 获取省份列表
     */
    public static void getProvinceList(LoadingLayout loadingLayout, DataCallBack callBack) {
        // An empty map, not null, is passed, since this request takes no parameters.
        Map<String, String> params = new HashMap<String, String>();
        String url = URLConstants.getGetProvinceListUrl();

        if (loadingLayout == null) {
            YMTRequestUtil.get(url, params, SelectedProvinceModel.class, callBack);
        } else {
            loadingLayout.doGet(url, params, SelectedProvinceModel.class, callBack);
        }
    }


    /**
     * 修改退货地址
     */
    public static void modifyReturnAddress(AddressEntity mEntity, DataCallBack callBack) {

        JSONObject array = new JSONObject();

        try {
            array.put("UserId", getAccount().getUserId());
            // The body is the same as in createReturnAddress plus Id, which selects the address to
            // change.
            array.put("Id", mEntity.Id);
            array.put("Receiver", mEntity.Receiver);
            array.put("ZipCode", mEntity.ZipCode);
            array.put("Phone", mEntity.Phone);
            array.put("Area", mEntity.Area);
            array.put("Address", mEntity.Address);
            array.put("IsDef", mEntity.IsDef);
            array.put("IsCommon", mEntity.IsCommon);
            array.put("Province", mEntity.Province);
            array.put("City", mEntity.City);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = URLConstants.getModifyReturnAddressUrl();
        YMTRequestUtil.post(url, null, array, DefaultAddressModel.class, callBack);
    }

    /**
     * 设置成默认退货地址
     */
    public static void setDefaultAddress(String addressNo, DataCallBack callBack) {

        JSONObject array = new JSONObject();

        try {
            array.put("UserId", getAccount().getUserId());
            // setDefaultAddress and deleteReturnAddress send this same two-key body and differ
            // only in their URL.
            array.put("Id", addressNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = URLConstants.getSetDefaultAddressUrl();
        YMTRequestUtil.post(url, null, array, DefaultAddressModel.class, callBack);
    }

    /**
     * 删除退货地址
     */
    public static void deleteReturnAddress(String addressNo, DataCallBack callBack) {

        JSONObject array = new JSONObject();

        try {
            array.put("UserId", getAccount().getUserId());
            array.put("Id", addressNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = URLConstants.getDeleteReturnAddressUrl();
        YMTRequestUtil.post(url, null, array, DefaultAddressModel.class, callBack);
    }

}
