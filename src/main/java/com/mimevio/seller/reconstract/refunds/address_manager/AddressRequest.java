/*
 * Static helpers for the return-address and province endpoints. Reads send query maps by GET, and
 * when a LoadingLayout is given they go through its doGet instead of YmtRequest.get. Writes build
 * a JSON body carrying the current UserId and POST it. Every call hands its result to the caller's
 * DataCallBack, parsed as DefaultAddressModel except for the address list and the province list,
 * which use their own model classes.
 */
package com.mimevio.seller.reconstract.refunds.address_manager;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.refunds.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.refunds.address_manager.model.DefaultAddressModel;
import com.mimevio.seller.reconstract.refunds.address_manager.model.SelectedProvinceModel;
import com.mimevio.seller.reconstract.refunds.address_manager.model.SelectedReturnAddressModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YmtRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddressRequest {


    /**
     * 获取默认退货地址
     */
    public static void getDefaultAddress(String id, LoadingLayout loadingLayout, DataCallBack dataCallBack) {
        // Sends the signed-in user's id and the given Id. Both paths use the same URL, params and
        // DefaultAddressModel response type, differing only in whether the loading layout carries
        // the request.
        String subUrl = "api/ReturnGoods/GetDefaultAddress";
        Map<String, String> params = new HashMap<>();
        params.put("UserId", getAccount().getUserId());
        params.put("Id", id);

        if (loadingLayout == null) YmtRequest.get(subUrl, params, DefaultAddressModel.class, dataCallBack);
        else loadingLayout.doGet(subUrl, params, DefaultAddressModel.class, dataCallBack);
    }

    /**
     * Looks up AccountService on each call, so the user id is read when a request is built rather
     * than kept here.
     */
    public static AccountService getAccount() {
        return AccountService.getInstance();
    }


    /**
     * 创建退货地址
     */
    public static void createReturnAddress(AddressEntity createAddressEntity,
                                           DataCallBack dataCallBack) {
        String subUrl = "api/ReturnGoods/CreateReturnAddress";
        JSONObject jsonParams = new JSONObject();
        // A null String field is dropped from the body rather than sent, since org.json removes
        // the key when put is given null.
        try {
            jsonParams.put("UserId", getAccount().getUserId());
            jsonParams.put("Receiver", createAddressEntity.Receiver);
            jsonParams.put("ZipCode", createAddressEntity.ZipCode);
            jsonParams.put("Phone", createAddressEntity.Phone);
            jsonParams.put("Area", createAddressEntity.Area);
            jsonParams.put("Address", createAddressEntity.Address);
            jsonParams.put("IsDef", createAddressEntity.IsDef);
            jsonParams.put("IsCommon", createAddressEntity.IsCommon);
            jsonParams.put("Province", createAddressEntity.Province);
            jsonParams.put("City", createAddressEntity.City);

        } catch (Exception e) {
            e.printStackTrace();
        }
        YmtRequest.post(subUrl, null, jsonParams, DefaultAddressModel.class, dataCallBack);
    }


    /**
     * 退货地址列表
     */
    public static void getReturnAddresslist(String id,int ReqType, LoadingLayout loadingLayout,DataCallBack dataCall) {
        String subUrl   = "api/ReturnGoods/GetReturnAddressList";
        Map<String, String> params = new HashMap<>();
        // ReqType goes out as its decimal string, so 1 becomes "1". Unlike getDefaultAddress, this
        // call sends no UserId.
        params.put("ReqType", String.valueOf(ReqType));
        params.put("Id", id);
        if (loadingLayout == null) YmtRequest.get(subUrl, params, SelectedReturnAddressModel.class, dataCall);
        else loadingLayout.doGet(subUrl, params, SelectedReturnAddressModel.class, dataCall);
    }

    /**
     * 通过退货地址ID获取退货地址
     */
    public static void getReturnAddressById(String id, LoadingLayout loadingLayout,DataCallBack dataCallBack) {
        String subUrl   = "api/ReturnGoods/GetReturnAddressById";
        Map<String, String> params = new HashMap<>();
        // Only the address Id is sent; the reply shares DefaultAddressModel with
        // getDefaultAddress.
        params.put("Id", id);
        if (loadingLayout == null) YmtRequest.get(subUrl, params, DefaultAddressModel.class, dataCallBack);
        else  loadingLayout.doGet(subUrl, params, DefaultAddressModel.class, dataCallBack);

    }


    /**
     * 获得省份列表
     */
    public static void getProvinceList(LoadingLayout loadingLayout,DataCallBack dataCallBack) {
        String subUrl   = "api/System/GetProvinceList";
        // The map is left empty, so the province list request carries no parameters.
        Map<String, String> params = new HashMap<String, String>();
        if (loadingLayout == null) YmtRequest.get(subUrl, params, SelectedProvinceModel.class, dataCallBack);
        else  loadingLayout.doGet(subUrl, params, SelectedProvinceModel.class, dataCallBack);

    }

    /**
     * Builds the same body as createReturnAddress with the address Id added; null values and put
     * failures are handled the same way as there.
     */
    public static void modifyReturnAddress(AddressEntity createAddressEntity, DataCallBack dataCallBack) {
        String subUrl = "api/ReturnGoods/ModifyReturnAddress";

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("UserId", getAccount().getUserId());
            jsonParams.put("Id",createAddressEntity.Id);
            jsonParams.put("Receiver", createAddressEntity.Receiver);
            jsonParams.put("ZipCode", createAddressEntity.ZipCode);
            jsonParams.put("Phone", createAddressEntity.Phone);
            jsonParams.put("Area", createAddressEntity.Area);
            jsonParams.put("Address", createAddressEntity.Address);
            jsonParams.put("IsDef", createAddressEntity.IsDef);
            jsonParams.put("IsCommon",createAddressEntity.IsCommon);
            jsonParams.put("Province", createAddressEntity.Province);
            jsonParams.put("City", createAddressEntity.City);

        } catch (Exception e) {
            e.printStackTrace();
        }
        YmtRequest.post(subUrl, null, jsonParams, DefaultAddressModel.class, dataCallBack);
    }


    /**
     * The body holds only UserId and addressId, and the response is parsed as DefaultAddressModel.
     */
    public static void setDefaultAddress(String addressId,DataCallBack dataCallBack){
        String subUrl = "api/ReturnGoods/SetDefaultAddress";

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("UserId", getAccount().getUserId());
            jsonParams.put("Id",addressId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YmtRequest.post(subUrl, null, jsonParams, DefaultAddressModel.class, dataCallBack);

    }


    /**
     * Same two-field body and response type as setDefaultAddress, posted to the delete endpoint.
     */
    public static void deleteReturnAddress(String addressId,DataCallBack dataCallBack){

        String subUrl = "api/ReturnGoods/DeleteReturnAddress";

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("UserId", getAccount().getUserId());
            jsonParams.put("Id",addressId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YmtRequest.post(subUrl, null, jsonParams, DefaultAddressModel.class, dataCallBack);

    }


}
