// Local stand-in for the app's backend: log-in, security code, seller info, registration and qualification endpoints.
package com.mimevio.stub;

import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.mimevio.stub.Json.arr;
import static com.mimevio.stub.Json.objects;
import static com.mimevio.stub.Json.str;
import static com.mimevio.stub.StubServer.userId;

/**
 * Endpoints of the start and account part of the app's backend (log in, security check, register, email,
 * seller type, qualification forms, audit, log out). Accounts live in the data array "accounts" (UserId,
 * Password, CheckPhoneOnLogin, CurrentAccountInfo, SellerInfo); codes sent by SMS or voice go to
 * "sentCodes", activation mails to "sentEmails", qualification forms to "authInfo", one-time
 * confirmation codes for an email change to "confirmCodes".
 */
public class StartAccountApi {

    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        // LoginType 1 = country code + mobile, 2 = email, 0 = user name.
        s.route("api/authapi/login", req -> {
            String name = req.param("UserName", "").trim();
            String password = req.param("Password", "");
            String type = req.param("LoginType", "1");
            if (name.isEmpty() || password.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请输入账号和密码");
            }
            if ("0".equals(type) && !s.data("environment").get("IsCanNicknameLogin").getAsBoolean()) {
                throw new StubError(StubServer.STATUS_FAIL, "用户名登录已停用，请使用手机或邮箱登录");
            }
            JsonObject account = findLogin(s, name, type);
            if (account == null || !password.equals(account.get("Password").getAsString())) {
                throw new StubError(StubServer.STATUS_FAIL, "账号或密码错误");
            }
            String userId = userId(account);
            JsonObject info = account.getAsJsonObject("CurrentAccountInfo");
            JsonObject r = new JsonObject();
            r.addProperty("UserId", userId);
            r.addProperty("NeedChangeName", false);
            if (account.has("CheckPhoneOnLogin") && account.get("CheckPhoneOnLogin").getAsBoolean()) {
                // New device: the app verifies the phone with the login token before it gets an access token.
                String loginToken = "L" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
                s.data("pendingLogins").addProperty(loginToken, userId);
                r.addProperty("NeedCheckPhone", true);
                r.addProperty("Token", loginToken);
                r.addProperty("Mobile", mask(info.get("Phone").getAsString()));
                return Reply.ok("为了您的账号安全，请验证手机", r);
            }
            String token = s.issueToken(userId);
            r.addProperty("NeedCheckPhone", false);
            r.addProperty("Token", token);
            r.addProperty("AccessToken", token);
            r.addProperty("Mobile", info.get("Phone").getAsString());
            return r;
        });

        // CodeType 1 = SMS, 2 = voice; the code is kept in "sentCodes".
        s.route("api/authapi/SendLoginMobileCode", req -> {
            String token = req.param("Token", "");
            JsonObject account = pendingAccount(s, token);
            sendCode(s, account, account.getAsJsonObject("CurrentAccountInfo").get("Phone").getAsString(),
                    req.param("CodeType", "1")).addProperty("Token", token);
            return null;
        });

        // The latest code sent for this login token completes the login.
        s.route("api/authapi/VerifyLoginMobileCode", req -> {
            String token = req.param("Token", "");
            JsonObject account = pendingAccount(s, token);
            String code = null;
            for (JsonObject o : s.findAll("sentCodes", "Token", token)) {
                code = str(o, "Code");
            }
            if (code == null) {
                throw new StubError(StubServer.STATUS_FAIL, "请先获取验证码");
            }
            if (!code.equals(req.param("ValiCode", "").trim())) {
                throw new StubError(StubServer.STATUS_FAIL, "验证码错误");
            }
            s.data("pendingLogins").remove(token);
            String userId = userId(account);
            String access = s.issueToken(userId);
            JsonObject r = new JsonObject();
            r.addProperty("UserId", userId);
            r.addProperty("NeedChangeName", false);
            r.addProperty("NeedCheckPhone", false);
            r.addProperty("Token", access);
            r.addProperty("AccessToken", access);
            r.addProperty("Mobile", account.getAsJsonObject("CurrentAccountInfo").get("Phone").getAsString());
            return r;
        });

        // UserInfoEntity of the token's seller.
        s.route("api/User/GetSellerInfo", req -> sellerInfo(s.requireLogin(req)));

        // Log out; the token stops working.
        s.route("api/auth/deauthorize", req -> {
            s.revokeToken(req.paramOrHeader("AccessToken"));
            return null;
        });

        // The seller has seen the approved video certification.
        s.route("api/user/RecordSellerOperator", req -> {
            JsonObject account = s.requireLogin(req);
            if ("1".equals(req.param("Type", "1"))) {
                video(account).addProperty("Clicked", true);
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("UserId", userId(account));
            rec.addProperty("Type", req.param("Type", ""));
            rec.addProperty("Time", StubServer.now());
            s.list("operatorRecords").add(rec);
            return null;
        });

        // A new account that can log in at once (phone, email and seller id must be free).
        s.route("Api/User/CreateAccount", req -> {
            String countryId = req.param("CountryId", "");
            String mobile = req.param("Mobile", "").trim();
            String email = req.param("Email", "").trim();
            String password = req.param("Password", "");
            String nick = req.param("YmtId", "").trim();
            JsonObject country = country(s, countryId);
            if (country == null) {
                throw new StubError(StubServer.STATUS_FAIL, "请选择国家");
            }
            if (mobile.isEmpty() || email.isEmpty() || nick.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请完整填写注册信息");
            }
            if (password.length() < 6) {
                throw new StubError(StubServer.STATUS_FAIL, "密码至少6位");
            }
            if (!password.equals(req.param("ConfirmPass", ""))) {
                throw new StubError(StubServer.STATUS_FAIL, "两次输入的密码不一致");
            }
            for (JsonElement e : s.list("accounts")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("CurrentAccountInfo");
                if (mobile.equals(info.get("Phone").getAsString())) {
                    throw new StubError(StubServer.STATUS_FAIL, "该手机号已注册");
                }
                if (email.equalsIgnoreCase(info.get("Email").getAsString())) {
                    throw new StubError(StubServer.STATUS_FAIL, "该邮箱已注册");
                }
                if (nick.equalsIgnoreCase(info.get("LoginID").getAsString())) {
                    throw new StubError(StubServer.STATUS_FAIL, "该ID已被使用");
                }
            }
            String userId = String.valueOf(s.nextId("accounts", "UserId"));
            s.list("accounts").add(newAccount(userId, country, mobile, email, password, nick));
            JsonObject r = new JsonObject();
            r.addProperty("UserId", userId);
            r.addProperty("AccessToken", s.issueToken(userId));
            return r;
        });

        // The activation mail; opening its link (GET account/activate?Code=) binds the email.
        s.route("api/User/SendActivationEmail", req -> {
            JsonObject account = s.requireLogin(req);
            String email = req.param("Email", "").trim();
            if (email.isEmpty() || !email.contains("@")) {
                throw new StubError(StubServer.STATUS_FAIL, "邮箱格式不正确");
            }
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            if (!email.equalsIgnoreCase(seller.get("Email").getAsString())) {
                // A new address replaces the old one and must be activated again.
                seller.addProperty("Email", email);
                account.getAsJsonObject("CurrentAccountInfo").addProperty("Email", email);
                seller.addProperty("IsEmailBind", 0);
            }
            String code = Long.toHexString(RANDOM.nextLong());
            JsonObject mail = new JsonObject();
            mail.addProperty("UserId", userId(account));
            mail.addProperty("Email", email);
            mail.addProperty("Code", code);
            mail.addProperty("Link", s.address() + "/account/activate?Code=" + code);
            mail.addProperty("Time", StubServer.now());
            s.list("sentEmails").add(mail);
            if (seller.get("IsEmailBind").getAsInt() != 1) {
                seller.addProperty("IsEmailBind", 2);
            }
            return null;
        });
        s.route("account/activate", req -> {
            JsonObject mail = s.find("sentEmails", "Code", req.param("Code"));
            if (mail == null) {
                return Raw.text("text/html; charset=utf-8", "<html><body>链接无效</body></html>");
            }
            JsonObject account = s.account(mail.get("UserId").getAsString());
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            if (mail.get("Email").getAsString().equalsIgnoreCase(seller.get("Email").getAsString())) {
                seller.addProperty("IsEmailBind", 1);
            }
            return Raw.text("text/html; charset=utf-8", "<html><body>邮箱已激活</body></html>");
        });

        // BindEmailModel.
        s.route("api/User/IsBindEmail", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject r = new JsonObject();
            r.addProperty("IsBindEmail", account.getAsJsonObject("SellerInfo").get("IsEmailBind").getAsInt() == 1);
            return r;
        });

        // Certificate types for seller type 1 (personal) or 2 (company) and the country.
        s.route("api/User/GetAuthenticationType", req -> {
            s.requireLogin(req);
            String sellerType = req.param("SellerType", "1");
            String country = req.param("LiveCountry", "0");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("authTypes")) {
                JsonObject t = e.getAsJsonObject();
                int live = t.get("LiveCountry").getAsInt();
                if (t.get("SellerType").getAsString().equals(sellerType)
                        && (live == 0 || String.valueOf(live).equals(country))) {
                    list.add(t);
                }
            }
            JsonObject r = new JsonObject();
            r.add("CardTypeList", list);
            return r;
        });

        s.route("api/User/GetSellerAuthInfo", req -> savedForm(s, s.requireLogin(req), "personal"));
        s.route("api/User/GetEntAuthInfo", req -> savedForm(s, s.requireLogin(req), "company"));
        s.route("api/User/RegSellerAuthInfo", req -> saveForm(s, req, "personal", 1));
        s.route("api/User/RegEntAuthInfo", req -> saveForm(s, req, "company", 2));

        // Multipart {SellerId, CardTypeID, img} -> UploadAuthFileModel.Result.
        s.route("api/User/UploadAuthenticationFile", req -> {
            String sellerId = req.param("SellerId");
            if (s.account(sellerId) == null) {
                throw new StubError(StubServer.STATUS_FAIL, "卖家不存在");
            }
            Request.FilePart img = req.file("img");
            if (img == null) {
                img = req.anyFile();
            }
            if (img == null || img.bytes.length == 0) {
                throw new StubError(StubServer.STATUS_FAIL, "请选择文件");
            }
            String url = s.storeFile(img.fileName, img.bytes);
            JsonObject file = new JsonObject();
            file.addProperty("FileID", String.valueOf(s.nextId("authFiles", "FileID")));
            file.addProperty("FileUrl", url);
            file.addProperty("SellerId", sellerId);
            file.addProperty("CardTypeID", req.param("CardTypeID", ""));
            s.list("authFiles").add(file);
            JsonObject r = new JsonObject();
            r.addProperty("FileUrl", url);
            r.addProperty("FileID", file.get("FileID").getAsString());
            return r;
        });

        // Country picker (CountryDetail); Code is the dialling code.
        s.route("api/Common/GetCountryInfoList", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("countries")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.addProperty("Id", c.get("Id").getAsInt());
                d.addProperty("Code", c.get("PhoneCode").getAsString());
                d.addProperty("NameCn", c.get("NameCN").getAsString());
                d.addProperty("NameEn", c.get("NameEN").getAsString());
                list.add(d);
            }
            return list;
        });

        // A new seller id (4-20 characters, free), until the seller is approved.
        s.route("api/User/ChangeYmtId", req -> {
            JsonObject account = s.requireLogin(req);
            String nick = req.param("ChangedYmtId", "").trim();
            if (nick.length() < 4 || nick.length() > 20) {
                throw new StubError(StubServer.STATUS_FAIL, "卖家ID需4-20个字符");
            }
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            if (seller.get("AuditStatus").getAsInt() == 2) {
                throw new StubError(StubServer.STATUS_FAIL, "审核通过后不可修改");
            }
            for (JsonElement e : s.list("accounts")) {
                if (e != account && nick.equalsIgnoreCase(e.getAsJsonObject().getAsJsonObject("CurrentAccountInfo").get("LoginID").getAsString())) {
                    throw new StubError(StubServer.STATUS_FAIL, "该ID已被使用");
                }
            }
            account.getAsJsonObject("CurrentAccountInfo").addProperty("LoginID", nick);
            seller.addProperty("MimevioID", nick);
            return null;
        });

        // The latest code sent (api/User/SendMobileVerifyCode) to the seller and mobile gives a
        // one-time confirmation code for ModifyUserEmail.
        s.route("api/User/VerifyMobileCode", req -> {
            JsonObject account = s.account(req.param("SellerId", ""));
            if (account == null) {
                throw new StubError(StubServer.STATUS_FAIL, "卖家不存在");
            }
            String userId = userId(account);
            checkCode(s, account, req.param("Mobile", "").trim(), req.param("Code", ""));
            String confirm = Long.toHexString(RANDOM.nextLong());
            s.data("confirmCodes").addProperty(confirm, userId);
            JsonObject r = new JsonObject();
            r.addProperty("VerifyConfirmCode", confirm);
            return r;
        });

        // The new address replaces the old one and must be activated again.
        s.route("api/User/ModifyUserEmail", req -> {
            String userId = req.param("SellerId", "");
            JsonElement confirmed = s.data("confirmCodes").get(req.param("VerifyConfirmCode", ""));
            if (confirmed == null || !confirmed.getAsString().equals(userId)) {
                throw new StubError(StubServer.STATUS_FAIL, "请先验证手机");
            }
            String email = req.param("Email", "").trim();
            if (!email.contains("@")) {
                throw new StubError(StubServer.STATUS_FAIL, "邮箱格式不正确");
            }
            JsonObject account = s.account(userId);
            for (JsonElement e : s.list("accounts")) {
                if (e != account && email.equalsIgnoreCase(e.getAsJsonObject().getAsJsonObject("CurrentAccountInfo").get("Email").getAsString())) {
                    throw new StubError(StubServer.STATUS_FAIL, "该邮箱已注册");
                }
            }
            s.data("confirmCodes").remove(req.param("VerifyConfirmCode", ""));
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            seller.addProperty("Email", email);
            seller.addProperty("IsEmailBind", 0);
            account.getAsJsonObject("CurrentAccountInfo").addProperty("Email", email);
            return null;
        });

        // Test hook (no app call): the platform's audit decision, as a reviewer would make it (dated by
        // LastUpdateActionTime).
        // GET stub/audit?UserId=&AuditStatus=2[&AuditDesc=][&VideoAuditStatus=2][&RejectRemark=]; a rejection
        // (AuditStatus 1, VideoAuditStatus 3) names its reason.
        s.route("stub/audit", req -> {
            JsonObject account = s.account(req.param("UserId"));
            if (account == null) {
                throw new StubError(StubServer.STATUS_FAIL, "卖家不存在");
            }
            if (req.intParam("AuditStatus", 0) == 1 && req.param("AuditDesc", "").trim().isEmpty()
                    || req.intParam("VideoAuditStatus", 0) == 3 && req.param("RejectRemark", "").trim().isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写驳回原因");
            }
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            if (req.has("AuditStatus")) {
                seller.addProperty("AuditStatus", req.intParam("AuditStatus", 0));
                seller.addProperty("AuditDesc", req.param("AuditDesc", ""));
                seller.addProperty("IsActive", req.intParam("AuditStatus", 0) == 2);
                seller.addProperty("LastUpdateActionTime", StubServer.now());
            }
            if (req.has("VideoAuditStatus")) {
                video(account).addProperty("AuditStatus", req.intParam("VideoAuditStatus", 0));
                video(account).addProperty("RejectRemark", req.param("RejectRemark", ""));
            }
            return sellerInfo(account);
        });
    }

    /** The account a user name of the given LoginType names, or null. */
    private static JsonObject findLogin(StubServer s, String name, String type) {
        for (JsonElement e : s.list("accounts")) {
            JsonObject info = e.getAsJsonObject().getAsJsonObject("CurrentAccountInfo");
            boolean match;
            if ("2".equals(type)) {
                match = name.equalsIgnoreCase(info.get("Email").getAsString());
            } else if ("0".equals(type)) {
                match = name.equalsIgnoreCase(info.get("LoginID").getAsString());
            } else {
                String phone = info.get("Phone").getAsString();
                String code = info.get("CountryPhoneCode").getAsString();
                match = name.equals(code + phone) || name.equals("+" + code + phone);
            }
            if (match) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Keeps a new six-digit code sent to the user's mobile in "sentCodes" and returns its record. */
    static JsonObject sendCode(StubServer s, JsonObject account, String mobile, String codeType) {
        JsonObject sent = new JsonObject();
        sent.addProperty("UserId", userId(account));
        sent.addProperty("Mobile", mobile);
        sent.addProperty("CodeType", codeType);
        sent.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
        sent.addProperty("Time", StubServer.now());
        s.list("sentCodes").add(sent);
        return sent;
    }

    /** The latest code sent to this user and mobile must match. */
    static void checkCode(StubServer s, JsonObject account, String mobile, String code) {
        String expected = null;
        for (JsonObject o : objects(s.list("sentCodes"))) {
            if (str(o, "UserId").equals(userId(account)) && str(o, "Mobile").equals(mobile)) {
                expected = str(o, "Code");
            }
        }
        if (expected == null) {
            throw new StubError(StubServer.STATUS_FAIL, "请先获取验证码");
        }
        if (!expected.equals(code == null ? "" : code.trim())) {
            throw new StubError(StubServer.STATUS_FAIL, "验证码错误");
        }
    }

    private static JsonObject pendingAccount(StubServer s, String token) {
        JsonElement userId = s.data("pendingLogins").get(token);
        JsonObject account = userId == null ? null : s.account(userId.getAsString());
        if (account == null) {
            throw new StubError(StubServer.STATUS_FAIL, "登录已过期，请重新登录");
        }
        return account;
    }

    /** UserInfoEntity: {CurrentAccountInfo, SellerInfo}. */
    static JsonObject sellerInfo(JsonObject account) {
        JsonObject r = new JsonObject();
        r.add("CurrentAccountInfo", account.get("CurrentAccountInfo"));
        r.add("SellerInfo", account.get("SellerInfo"));
        return r;
    }

    private static JsonObject video(JsonObject account) {
        JsonObject seller = account.getAsJsonObject("SellerInfo");
        if (!seller.has("RegisteVideoAuditInfo") || !seller.get("RegisteVideoAuditInfo").isJsonObject()) {
            JsonObject v = new JsonObject();
            v.addProperty("AuditStatus", 0);
            v.addProperty("Clicked", false);
            seller.add("RegisteVideoAuditInfo", v);
        }
        return seller.getAsJsonObject("RegisteVideoAuditInfo");
    }

    private static String mask(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static JsonObject country(StubServer s, String countryId) {
        return s.find("countries", "Id", countryId);
    }

    private static JsonObject newAccount(String userId, JsonObject country, String mobile, String email,
                                         String password, String nick) {
        String code = country.get("PhoneCode").getAsString();
        int countryId = country.get("Id").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("CountryId", countryId);
        info.addProperty("CountryPhoneCode", code);
        info.addProperty("Phone", mobile);
        info.addProperty("LoginID", nick);
        info.addProperty("UserId", userId);
        info.addProperty("Email", email);
        info.addProperty("IsMaster", true);
        info.addProperty("IsMobileBind", false);
        info.addProperty("IsDomestic", "86".equals(code));
        info.addProperty("IMStatus", 0);

        JsonObject seller = new JsonObject();
        seller.addProperty("FollowerQty", "0");
        seller.addProperty("SellerId", userId);
        seller.addProperty("Country", country.get("NameEN").getAsString());
        seller.addProperty("MimevioID", nick);
        seller.addProperty("CountryId", countryId);
        seller.addProperty("Profile", "");
        seller.addProperty("Level", "0");
        seller.addProperty("IsActive", false);
        seller.addProperty("Email", email);
        seller.addProperty("IsEmailBind", 0);
        seller.addProperty("IsIdentityAuth", false);
        seller.addProperty("Phone", mobile);
        seller.addProperty("HasSubAccount", 0);
        seller.addProperty("AuthType", 0);
        seller.addProperty("IsInPSP", false);
        seller.addProperty("ShopStatus", "0");
        seller.addProperty("IsEuro", false);
        seller.addProperty("CountryPhoneCode", code);
        seller.addProperty("FreightPatternSwitch", false);
        seller.addProperty("IsImportTrade", false);
        seller.addProperty("LevelType", 0);
        seller.addProperty("IsMobileBind", false);
        seller.addProperty("AuditStatus", 0);
        seller.addProperty("AuditDesc", "");
        JsonObject video = new JsonObject();
        video.addProperty("AuditStatus", 0);
        video.addProperty("Clicked", false);
        seller.add("RegisteVideoAuditInfo", video);

        JsonObject account = new JsonObject();
        account.addProperty("UserId", userId);
        account.addProperty("Password", password);
        account.addProperty("CheckPhoneOnLogin", false);
        account.add("CurrentAccountInfo", info);
        account.add("SellerInfo", seller);
        return account;
    }

    /** The saved personal/company form, or a blank one with UserId "0" (the app then keeps its own blank form). */
    private static JsonObject savedForm(StubServer s, JsonObject account, String kind) {
        JsonElement forms = s.data("authInfo").get(userId(account));
        if (forms != null && forms.getAsJsonObject().has(kind)) {
            return forms.getAsJsonObject().getAsJsonObject(kind);
        }
        JsonObject blank = new JsonObject();
        blank.addProperty("UserId", "0");
        return blank;
    }

    /**
     * Saves a qualification form (ActionType 2 = save only, else submit). A submit needs the
     * names (company: company name and licence) and at least one certificate; it makes the
     * account a personal (1) or company (2) seller awaiting audit, dated by LastUpdateActionTime.
     */
    private static Object saveForm(StubServer s, Request req, String kind, int authType) {
        JsonObject account = s.requireLogin(req);
        String userId = userId(account);
        JsonObject form = req.jsonObject().deepCopy();
        form.addProperty("UserId", userId);
        int action = req.intParam("ActionType", 1);
        if (action != 2 && action != 4) {
            if (blank(form, "LastName") || blank(form, "FirstName")) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写姓名");
            }
            if (authType == 2 && (blank(form, "CompanyName") || blank(form, "LicenseCode"))) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写公司名称和营业执照号");
            }
            if (certificates(form).size() == 0) {
                throw new StubError(StubServer.STATUS_FAIL, "请上传证件照片");
            }
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            seller.addProperty("AuthType", authType);
            seller.addProperty("AuditStatus", 0);
            seller.addProperty("AuditDesc", "");
            seller.addProperty("LastUpdateActionTime", StubServer.now());
        }
        JsonObject forms = s.data("authInfo").getAsJsonObject(userId);
        if (forms == null) {
            forms = new JsonObject();
            s.data("authInfo").add(userId, forms);
        }
        forms.add(kind, form);
        return null;
    }

    private static boolean blank(JsonObject o, String field) {
        return str(o, field).trim().isEmpty();
    }

    /** CertificatesList, or the Certificates JSON text the app also fills in. */
    private static JsonArray certificates(JsonObject form) {
        JsonElement list = form.get("CertificatesList");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : arr(form.get("Certificates"));
    }
}
