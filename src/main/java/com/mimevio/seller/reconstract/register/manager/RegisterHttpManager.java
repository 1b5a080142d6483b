/*
 * Wraps the seller registration endpoints as static calls that build parameters and hand them to
 * one of three transports. YmtRequest parses the response into a given model class, MimevioRequest
 * leaves the result type to the ResultCallback, and a LoadingLayout's doGet is the third. Calls
 * for an existing account identify it by a seller id and access token, sent as headers, query
 * parameters or body fields, depending on the endpoint. Most methods build their parameters inside
 * a try block whose catch does not stop the request. Request results reach the caller only through
 * the callback passed in.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.net.Uri;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.register.model.AddressModel;
import com.mimevio.seller.reconstract.register.model.AuthenticationTypeModel;
import com.mimevio.seller.reconstract.register.model.BindEmailModel;
import com.mimevio.seller.reconstract.register.model.ChangeEmailMobileModel;
import com.mimevio.seller.reconstract.register.model.CompanySellerEntity;
import com.mimevio.seller.reconstract.register.model.CompanySellerModel;
import com.mimevio.seller.reconstract.register.model.CountryListModel;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.register.model.PersonalSellerEntity;
import com.mimevio.seller.reconstract.register.model.PersonalSellerModel;
import com.mimevio.seller.reconstract.register.model.RegisterCommonModel;
import com.mimevio.seller.reconstract.register.model.VerfyUserContact;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.http.volley.IYMTApiCallback;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册相关接口
 */
public class RegisterHttpManager {

    /**
     * 获取账户服务
     */
    public static AccountService getAccountService() {
        // Returns the shared AccountService singleton. activateOverseasAccount reads the current
        // access token through it.
        return AccountService.getInstance();
    }

    /**
     * 获取国家、地区
     * @param coid 国家id
     * @param said 地区id
     * @param countryAreaType 需要获取的数据类型
     */
    public static void getCountryList(String coid, String said, int countryAreaType, int source, IYMTApiCallback requestCallback) {
        // The query map holds only strings, so both ints are turned into text with + ""; for
        // example, countryAreaType 2 becomes "2".
        Map<String, String> params = new HashMap<>();
        try {
            params.put("CountryId", coid);//国家id
            params.put("StateId", said);//地区id
            params.put("CountryAreaType", countryAreaType + "");//需要获取的数据类型
            params.put("Source", source + "");
        } catch (Exception e) {
            Logger.error(e);
        }

        String url = "api/Common/GetCountryInfoList";
        // A GET request, so the ids travel as query parameters; the reply is parsed into
        // CountryListModel.
        YmtRequest.get(url, params, CountryListModel.class, requestCallback);
    }

    /**
     * 联系方式验证
     * @param verifyType 验证类型
     * @param contactInfo 联系方式
     */
    public static void verfyContactInfo(int verifyType, String contactInfo, IYMTApiCallback requestCallback) {
        // JSON body only; the header argument of the post is null, so no credentials are attached.
        JSONObject params = new JSONObject();
        try {
            params.put("VerifyType", verifyType);
            params.put("ContactInfo", contactInfo);
        } catch (Exception e) {
            Logger.error(e);
        }
        String url = "api/User/VerifyUserContactInfo";
        YmtRequest.post(url, null, params, VerfyUserContact.class, requestCallback);
    }

    /**
     * 更新用户YmtId
     */
    public static void updateYmtId(String accessToken, String sellerId, String changedYmtId, DataCallBack callBack) {
        // The body names the seller as SellerId, while the headers below repeat the same id under
        // UserId.
        JSONObject params = new JSONObject();

        try {
            params.put("ChangedYmtId",changedYmtId);
            params.put("SellerId",sellerId);
        } catch (Exception e) {
            Logger.error(e);
        }

        // This endpoint identifies the caller by UserId and AccessToken headers. The methods below
        // that use MimevioRequest send SellerId instead of UserId.
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("UserId", sellerId);
        headerParams.put("AccessToken", accessToken);

        String url = "api/User/ChangeYmtId";
        // The reply is parsed into the generic BaseResult rather than a registration model.
        YmtRequest.post(url, headerParams, params, BaseResult.class, callBack);
    }

    /**
     * 获取验证码
     */
    public static void getVerfyCode(String sellerId, String accesstoken, String mobile, int codeSendType, int functionType, IYMTApiCallback callBack) {

        // SellerId goes both in the body and, under the name UserId, in the headers.
        JSONObject params = new JSONObject();

        try {
            params.put("SellerId",sellerId);
            params.put("Mobile",mobile);
            params.put("CodeSendType", codeSendType);
            params.put("FunctionType", functionType);
        } catch (Exception e) {

        }

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("UserId", sellerId);
        headerParams.put("AccessToken", accesstoken);

        String url = "api/User/SendMobileVerifyCode";
        YmtRequest.post(url, headerParams, params, RegisterCommonModel.class, callBack);

    }

    /**
     * 获取验证码
     */
    public static void getVerifyCode(String accessToken, String sellerId, ResultCallback callBack) {
        // The body stays empty, so the endpoint gets its input only from the SellerId and
        // AccessToken headers.
        JSONObject params = new JSONObject();

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("SellerId", sellerId);
        headerParams.put("AccessToken", accessToken);

        String url = "api/user/GetRegVerifyCode";

        // MimevioRequest.post takes the body before the headers, while YmtRequest.post takes the
        // headers first. Keep the argument order matched to the helper.
        MimevioRequest.post(url, params, headerParams, callBack);
    }

    /**
     * 判断验证码是否正确
     */
    public static void checkMobileVerifyCode(String accessToken, String sellerId,String code, ResultCallback callBack) {
        // Code is the only body field; the seller is identified through headers alone.
        JSONObject params = new JSONObject();
        try {
            params.put("Code", code);
        } catch (Exception e) {
            Logger.error(e);
        }

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("SellerId", sellerId);
        headerParams.put("AccessToken", accessToken);

        String url = "api/user/CheckMobileVerifyCode";

        MimevioRequest.post(url, params, headerParams, callBack);
    }

    /**
     * 修改手机号
     */
    public static void getModifyMobile(String sellerId, String accessToken, String mobile, ResultCallback callBack){
        // The new mobile number goes in the body, and the account is identified by the AccessToken
        // and SellerId headers.
        JSONObject params = new JSONObject();
        try {
            params.put("Mobile", mobile);
        } catch (Exception e) {
            Logger.error(e);
        }

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("AccessToken", accessToken);
        headerParams.put("SellerId", sellerId);

        String url = "api/user/ModifyRegMobile";

        MimevioRequest.post(url, params, headerParams, callBack);
    }



    /**
     * 提交手机验证码
     */
    public static void submitCode(String sellerId, String accessToken, String mobile, int codeSendType, int functionType, String code, IYMTApiCallback callBack) {
        // Same five body fields as verifyMobileCode, but this call also sends the AccessToken and
        // SellerId headers and parses the reply into RegisterCommonModel.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", sellerId);
            params.put("Mobile", mobile);
            params.put("CodeSendType", codeSendType);
            params.put("FunctionType", functionType);
            params.put("Code", code);
        } catch (Exception e) {
            Logger.error(e);
        }

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("AccessToken", accessToken);
        headerParams.put("SellerId", sellerId);

        String url = "api/User/SubMobileVerifyCode";
        YmtRequest.post(url, headerParams, params, RegisterCommonModel.class, callBack);

    }

    /**
     * 发送激活邮件
     */
    public static void sendEmailCode(String sellerId, String email, String accessToken, IYMTApiCallback requestCallback) {
        // Here the access token is a JSON body field, not a header.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", sellerId);
            params.put("Email", email);
            params.put("AccessToken", accessToken);
        } catch (Exception e) {
            Logger.error(e);
        }
        String url = "api/User/SendActivationEmail";
        YmtRequest.post(url, null, params, RegisterCommonModel.class, requestCallback);
    }

    /**
     * 获取邮箱绑定状态
     */
    public static void getBindEmailStatus(String sellerId, String accessToken, IYMTApiCallback requestCallback) {
        // Credentials travel as query parameters of a GET, with the seller id under the name
        // UserId.
        Map<String, String> params = new HashMap<>();
        try {
            params.put("UserId", sellerId);
            params.put("AccessToken", accessToken);
        } catch (Exception e) {
            Logger.error(e);
        }
        String url = "api/User/IsBindEmail";
        YmtRequest.get(url, params, BindEmailModel.class, requestCallback);
    }

    /**
     * 验证手机验证码
     */
    public static void verifyMobileCode(String sellerId, String mobile, int codeSendType, int functionType, String code, IYMTApiCallback requestCallback) {
        // Posted with no headers. The reply is parsed into ChangeEmailMobileModel, not the
        // RegisterCommonModel used by submitCode.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", sellerId);
            params.put("Mobile", mobile);
            params.put("CodeSendType", codeSendType);
            params.put("FunctionType", functionType);
            params.put("Code", code);
        } catch (Exception e) {
            Logger.error(e);
        }
        String url = "api/User/VerifyMobileCode";
        YmtRequest.post(url, null, params, ChangeEmailMobileModel.class, requestCallback);
    }

    /**
     * 修改邮箱
     */
    public static void modifyUserEmail(String sellerId, String email, String verifyConfirmCode, IYMTApiCallback requestCallback) {
        // The new email and verifyConfirmCode go together in the body, with no headers.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", sellerId);
            params.put("Email", email);
            params.put("VerifyConfirmCode", verifyConfirmCode);
        } catch (Exception e) {
            Logger.error(e);
        }
        String url = "api/User/ModifyUserEmail";
        YmtRequest.post(url, null, params, RegisterCommonModel.class, requestCallback);
    }

    /**
     * 激活卖家账户
     */
    public void activateOverseasAccount(String sellerId, String validateCode, IYMTApiCallback requestCallback) {
        // Unlike the other members, this is an instance method. It reads the access token from
        // AccountService at call time instead of taking it as an argument.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", sellerId);
            params.put("ValidateCode", validateCode);
            params.put("AccessToken", getAccountService().getAccessToken());
        } catch (Exception e) {
            Logger.error(e);
        }
        String url = "api/User/ActivateSellerAccount";
        YmtRequest.post(url, null, params, RegisterCommonModel.class, requestCallback);
    }

    /**
     * 获取验证码
     *
     * @param number 手机号
     * @param countryId 国家ID
     * @param callBack 回调函数活动结果
     */
    public static void getVerifyCode(String number, String countryId, String type, DataCallBack callBack){
        // No headers are attached, and CodeSendType is sent as the given String, whereas the other
        // code-sending calls pass an int.
        JSONObject params = new JSONObject();
        try {
            params.put("Mobile", number);
            params.put("CountryId", countryId);
            params.put("CodeSendType", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "api/User/SendRegVerifyCode";
        YmtRequest.post(url, null, params, BaseResult.class, callBack);
    }

    /**
     * 注册账户
     */
    public static void createAccount(String countryId, String mobile, String email, String password, String rePassword,String liveId, DataCallBack callBack) {
        // password and rePassword are both sent, as Password and ConfirmPass; liveId goes under
        // the YmtId key.
        JSONObject params = new JSONObject();
        try {
            params.put("CountryId", countryId);
            params.put("Mobile", mobile);
            params.put("Email", email);
            params.put("Password", password);
            params.put("ConfirmPass", rePassword);
            params.put("YmtId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "Api/User/CreateAccount";
        // No credentials are attached; the reply is parsed into CreateAccountModel.
        YmtRequest.post(url, null, params, CreateAccountModel.class, callBack);
    }

    /**
     * 获取个人认证信息
     */
    public static void getPersonalAuthInfo(String sellerId, String accessToken, DataCallBack callBack){
        // Same query shape as getBindEmailStatus, with the seller id sent as UserId; the reply is
        // parsed into PersonalSellerModel.
        Map<String, String> params = new HashMap<>();
        params.put("UserId", sellerId);
        params.put("AccessToken", accessToken);
        String url = "api/User/GetSellerAuthInfo";
        YmtRequest.get(url, params, PersonalSellerModel.class, callBack);
    }

    /**
     *  个人认证的模版文件
     * @param coid 国家id
     */
    public static void getPersonalRegisterTemplate(String coid, ResultCallback requestCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("CountryId", coid);
        // Sent through MimevioRequest.get with the country id as the only parameter; no
        // credentials are attached.
        MimevioRequest.get("/api/System/GetRegisterTemplateList", params, requestCallback);
    }

    /**
     * 获取企业认证信息
     */
    public static void getCompanyAuthInfo(String sellerId, String accessToken, DataCallBack callBack){
        Map<String, String> params = new HashMap<>();
        params.put("UserId", sellerId);
        params.put("AccessToken", accessToken);
        String url = "api/User/GetEntAuthInfo";
        YmtRequest.get(url, params, CompanySellerModel.class, callBack);
    }

    /**
     * 保存企业认证信息
     */
    public static void createOrUpdateCompanyAuthInfo(String sellerId, String accessToken, CompanySellerEntity entity, DataCallBack callBack){
        JSONObject params = null;
        try {
            // This changes the caller's entity: Certificates is overwritten with the JSON text of
            // CertificatesList, and then the whole entity is serialized. Parsing that string back
            // gives the JSONObject body that YmtRequest.post takes.
            entity.Certificates = JsonUtil.toJson(entity.CertificatesList);
            String json = JsonUtil.toJson(entity);
            params = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the GET for the same data, the post identifies the seller through UserId and
        // AccessToken headers.
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("UserId", sellerId);
        headerParams.put("AccessToken", accessToken);

        String url = "api/User/RegEntAuthInfo";
        YmtRequest.post(url, headerParams, params, BaseResult.class, callBack);
    }

    /**
     * 保存个人认证信息
     */
    public static void createOrUpdatePersonalAuthInfo(String sellerId, String accessToken, PersonalSellerEntity entity, DataCallBack callBack){
        JSONObject params = null;
        try {
            // Same steps as the company version: the caller's Certificates field is overwritten,
            // then the entity is serialized and posted with header credentials.
            entity.Certificates = JsonUtil.toJson(entity.CertificatesList);
            params = new JSONObject(JsonUtil.toJson(entity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("UserId", sellerId);
        headerParams.put("AccessToken", accessToken);

        String url = "api/User/RegSellerAuthInfo";
        YmtRequest.post(url, headerParams, params, BaseResult.class, callBack);
    }

    /**
     * 获取注册所支持的列表
     *
     * @param coid 国家id
     */
    public static void getRegisterCountryList(String accessToken, String coid, LoadingLayout loadingLayout, DataCallBack callBack) {
        // The access token travels as a query parameter. The GET is issued by the given
        // LoadingLayout, which is dereferenced directly and so cannot be null.
        Map<String, String> params = new HashMap<>();
        params.put("CountryId", coid);
        params.put("AccessToken", accessToken);

        String url = "api/Common/GetCountryList";
        loadingLayout.doGet(url, params, AddressModel.class, callBack);
    }

    /**
     * 下载模版文件
     *
     * @param dataPath 保存目录
     */
    public static void downloadTemplate(String dataPath, DataCallBack callBack) {
        FileDownloader fileDownloader = FileDownloader.getImpl();
        // The file name is the last path segment of the power-attorney URL; for example, a URL
        // ending in /docs/form.pdf gives form.pdf.
        Uri uri = Uri.parse(MimevioEnvironment.getPowerAttorneyUrl());
        String name = uri.getLastPathSegment();
        // No separator is added between dataPath and the name, so dataPath must end with one
        // itself.
        final String path = dataPath + name;
        fileDownloader.create(MimevioEnvironment.getPowerAttorneyUrl())
                .setPath(path)
                .setListener(new FileDownloadSampleListener() {
                    // started and progress only call super, so the caller receives no progress
                    // updates, only the final result.
                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                    }

                    // Every download error maps to onFailed with a fixed message; the Throwable
                    // itself is only printed.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        e.printStackTrace();
                        callBack.onFailed("下载模版失败！");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                    }

                    // On completion the caller gets the full local file path, not just the file
                    // name.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        callBack.onSuccess(path);
                    }
                })
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .start();
    }

    /**
     * 获取可用的证件类型
     */
    public static void getAuthenticationTypes(LoadingLayout loadingLayout, String sellerType, String accessToken, String livecountry, DataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("LiveCountry", livecountry);
        params.put("AccessToken", accessToken);
        params.put("SellerType", sellerType);

        String url = "api/User/GetAuthenticationType";
        // Same transport as getRegisterCountryList: the GET goes through the LoadingLayout, and
        // the reply is parsed into AuthenticationTypeModel.
        loadingLayout.doGet(url, params, AuthenticationTypeModel.class, callBack);
    }

    /**
     * 上传文件
     */
    public static void uploadMateralFile(Map parmas, ResultCallback callBack){
        // parmas is a raw Map. UploadAuthFileController fills it with SellerId, CardTypeID and
        // img, where img is either a File or an InputStream.
        String url = URLConstants.uploadAuthentication();
        MimevioRequest.upload(url, parmas, callBack);
    }
}
