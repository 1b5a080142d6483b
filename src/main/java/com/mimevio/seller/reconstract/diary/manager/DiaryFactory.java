/*
 * Builds Diary objects filled with device, push-client and account details. getDiary sets the note
 * type and then calls setBase. setBase can also refresh an existing diary. It replaces that
 * diary's NoteInfo with a new empty one, which drops any earlier content.
 */
package com.mimevio.seller.reconstract.diary.manager;

import android.os.Build;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.NoteInfo;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.utils.SharedUtil;

/**
 * 日记模型工厂
 */
public class DiaryFactory {

    /**
     * 创建一个日记对象，并为日记对象设置固定的基本属性
     * @param noteType 日记类型
     * @return 返回创建出来的日记
     */
    public static Diary getDiary(int noteType) {
        Diary diary = new Diary();
        diary.NoteType = noteType;
        // Runs after the type is set, and setBase does not touch NoteType, so the type is kept.
        setBase(diary);
        return diary;
    }

    /**
     *  设置这个日记对象的一些基本属性
     * @param diary 日记对象
     */
    public static void setBase(Diary diary) {
        diary.Imei = DeviceUtil.getDeviceId(MimevioApplication.instance());
        diary.Ip = DeviceUtil.getLocalIpAddress(MimevioApplication.instance());
        // Reads the push client id saved in shared preferences under a fixed key.
        diary.CkId = SharedUtil.newInstance(MimevioApplication.instance()).getString("GETUI_PUSH_CLIENT_ID");

        // parseInt throws NumberFormatException if the account's user id is not a plain integer,
        // so no diary gets built for a non-numeric id.
        diary.UserId = Integer.parseInt(AccountService.getInstance().getUserId());// 用户信息
        diary.UserName = AccountService.getInstance().getName();
        diary.UserType = 0;
        diary.NoteSource = 3;

        // The id is the current time in milliseconds as text. Two diaries made in the same
        // millisecond get the same NoteId.
        diary.NoteId = ""+System.currentTimeMillis();
        diary.OsVer = Build.VERSION.RELEASE;
        diary.Os = "android";

        // 初始化一个NoteInfo
        diary.NoteInfo = new NoteInfo();
    }
}
