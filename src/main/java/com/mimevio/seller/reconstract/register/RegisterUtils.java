/*
 * Static helpers used around registration. They open a webmail site for an email address, open a
 * PDF in an external viewer, build bounded drawables for TextView compound icons, join province
 * and city, and create a folder under external storage. They also launch the phone-verification or
 * email screen with the data those screens need. The class has no fields; each helper works only
 * from its arguments.
 */
package com.mimevio.seller.reconstract.register;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.models.MimevioService;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.register.ui.RegisterEmailActivity;
import com.mimevio.seller.ui.setting.activity.MobileVerifyActivity;

import java.io.File;

/**
 * 公共工具类
 */
public class RegisterUtils {
    public static void openEmail(final Context c, final String adress) {
        // A null address does nothing. Otherwise switchEmail chooses the URL and an ACTION_VIEW
        // intent opens it.
        if (adress != null) {
            String url = switchEmail(c, adress);
            Uri uri = Uri.parse(url);
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                c.startActivity(intent);
            }
        }
    }

    /**
     * 获取邮箱的地址
     *
     * @param adress
     * @return
     */
    public static String switchEmail(final Context c, final String adress) {
        return adress.contains("gmail.com") ? "http://mail.google.com/" :
                adress.contains("yahoo.com") ? "https://mail.yahoo.com/" :
                        adress.contains("msn.com") ? "http://hotmail.msn.com/" :
                                adress.contains("hotmail.com") ? "https://mail.hotmail.com/" :
                                        adress.contains("aol.com") ? "https://mail.aol.com/" :
                                                adress.contains("ask.com") ? "https://mail.ask.com/" :
                                                        adress.contains("live.com") ? "http://cn.msn.com/" :
                                                                adress.contains("yeah.net") ? "http://www.yeah.net/" :
                                                                        adress.contains("163.com") ? "http://email.163.com/" :
                                                                                adress.contains("qq.com") ? "https://mail.qq.com/" :
                                                                                        adress.contains("263.net") ? "http://www.263.net/" :
                                                                                                adress.contains("163.com") ? "http://email.163.com/" :
                                                                                                        adress.contains("sina.com") ? "http://mail.sina.com.cn/" :
                                                                                                                adress.contains("sohu.com") ? "http://mail.sohu.com/" :
                                                                                                                        adress.contains("inbox.com") ? "http://www.inbox.com/" :
                                                                                                                                adress.contains("21cn.com") ? "http://mail.21cn.com/w2/" :
                                                                                                                                        "http://www.baidu.com/";
    }

    /**
     * 打开PDF文件
     *
     * @param context
     * @param path    文件路径
     */
    public static void openPdfFile(Context context, String path) {
        // If no installed app handles application/pdf, the ActivityNotFoundException is caught and
        // the call does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(new File(path));
            intent.setDataAndType(uri, "application/pdf");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * 获取TextView 可以显示的Drawable
     *
     * @return
     */
    public static Drawable getCompoundDrawable(@NonNull Context context, @DrawableRes int id) {
        Drawable icon = context.getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size here. Without this the bounds would be empty and the icon would not show.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight()); //设置边界
        return icon;
    }

    /**
     * The icon is bounded the same way as in getCompoundDrawable, then it replaces all four
     * compound drawables, leaving only the left one set.
     */
    public static void setCompoundDrawableLeft(@NonNull Context context, @DrawableRes int id, TextView tv) {
        Drawable icon = context.getResources().getDrawable(id);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight()); //设置边界
        tv.setCompoundDrawables(icon, null, null, null);
    }

    public static void setCompoundDrawableTop(@NonNull Context context, @DrawableRes int id, TextView tv) {
        Drawable icon = context.getResources().getDrawable(id);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight()); //设置边界
        tv.setCompoundDrawables(null, icon, null, null);
    }

    /**
     * The parts are joined with a hyphen only when both are non-empty: ("A", "B") gives "A-B" and
     * ("", "B") gives "B". When province is empty, city is returned as is, even if it is null or
     * empty.
     */
    public static String getAddress(String province, String city) {
        String address;
        if (TextUtils.isEmpty(province)) {
            address = city;
        } else {
            if (TextUtils.isEmpty(city)) {
                address = province;
            } else {
                address = province + "-" + city;
            }
        }

        return address;

    }

    public static String getRootPath(String folderNmae) {
        String pathRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Either branch yields exactly one separator before the folder and one after it. For
        // example, root "/sdcard" with folder "logs" gives "/sdcard/logs/".
        if (pathRoot.endsWith(File.separator)) {
            pathRoot += folderNmae + File.separator;
        } else {
            pathRoot += (File.separator + folderNmae + File.separator);
        }
        File f = new File(pathRoot);
        // Missing directories, including parents, are created, and the path is returned whether or
        // not mkdirs succeeds.
        if (!f.exists()) {
            f.mkdirs();
        }
        return pathRoot;
    }

    /**
     * account must be non-null because its UserId and AccessToken are read unconditionally.
     * userInfo may be null, but when present its SellerInfo is dereferenced. The contract flag and
     * customer-service id are added only when those parts exist.
     */
    public static void openCheckPhone(Activity activity, CreateAccountModel.Data account,
                                      String email, String mobile,
                                      String countryId, String countryName, UserInfoEntity userInfo) {//手机认证
        Intent it = new Intent(activity, MobileVerifyActivity.class);
        Bundle bl = new Bundle();
        bl.putString("data://EMAIL", email);
        bl.putString("data://MOBILE", mobile);
        //绑定手机需要的参数 注册 ID 和 账号
        bl.putString("data://USER_ID", account.UserId);
        bl.putString("data://ACCESS_TOKEN", account.AccessToken);
        bl.putString("country_id", countryId);
        bl.putString("data://COUNTRY_NAME", countryName);
        bl.putBoolean("register_bind", true);
        if (userInfo != null) {
            UserInfoEntity.SellerContract contract = userInfo.SellerInfo.Contract;
            if (contract != null) {
                bl.putBoolean("AGREEMNT_SHOW_TYPE", contract.ShowContract);
            }
            MimevioService ys = userInfo.SellerInfo.CustomService;
            if (ys != null) {
                bl.putString("data://curr_contact_id", ys.getYmtCS());
            }
        }
        it.putExtras(bl);
        activity.startActivity(it);

    }

    public static void openCheckEmailPager(Activity activity) {
        Intent intent = new Intent(activity, RegisterEmailActivity.class);
        // Copies every extra of the current activity's intent onto the new one, so the email
        // screen receives whatever this screen was started with.
        intent.putExtras(activity.getIntent());
        activity.startActivity(intent);
    }
}
