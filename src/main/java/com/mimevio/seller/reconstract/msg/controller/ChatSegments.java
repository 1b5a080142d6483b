/*
 * Keeps, for one contact, a sorted list of time points that mark which stretches of chat history
 * have already been fetched from the network and stored locally. A read inside a known stretch can
 * then be served from the database. Points come in pairs: a start, then an end. The constructor
 * loads them from SharedPreferences kept per account, updateSegments changes them, and the list is
 * written back as JSON after each change. Whenever the count turns odd, the points are dropped and
 * the database is told to clear this contact's records. A static method trims every contact's
 * saved list at once.
 */
package com.mimevio.seller.reconstract.msg.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.tortanix.framework.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 获取聊天记录的 分片管理
 * 主要功能用来管理从网络拉取到的数据的 片段。
 * 即：此片段内省从网络拉取到本地，没有的才拉取，有的直接从本地缓存里面取。
 * 每次取数据的时候都标记好片段。
 */
public class ChatSegments {


    /**
     * Appended to the current user id to name the preferences file, so each account keeps its own
     * segments; inside that file, each key is a contact id.
     */
    private static String CACHE_FILE_NAME = "CHAT_RECORD_SEGMENTS";
    /**
     * 保留的最大的片段数量
     */
    private short mMaxSegmentCount = 3;

    /**
     * 片段数据
     * 内部成员为：时间片的开始点和结束点，将每一片段的开始数据时间放在list里面,如：
     * |x|-------|x|-------|x|--------------|x|--------|x|----|x|--
     * |       |           |
     * x1      x2          x3
     * 该列表里面的内容为：  x1x2x3 列表
     */
    private List<Long> mSegments = new ArrayList<>();

    private SharedPreferences mPreferences = null;

    private String contactId = null;

    /**
     * 本地数据库
     */
    private ChatDbHelper mDBHelper = null;

    /**
     * Loads the saved points for this contact and sorts them, because every lookup reads them as
     * consecutive start/end pairs; a null parse leaves the list empty.
     */
    public ChatSegments(String contactId) {
        this.contactId = contactId;
        mPreferences = getSharedPreferences();
        mDBHelper = ChatDbHelper.getInstance();
        List<Long> temp = getLocalSegments();
        if (temp!=null){
            mSegments.addAll(temp);
        }
        Collections.sort(mSegments);
    }

    /**
     * Records that startTime to endTime has been fetched, and returns true only when the range
     * extended an open segment instead of opening its own start. It finds the first point at or
     * after startTime. For example, with [100,200] and (150,300), index 1 hits 200 and the tail
     * from there goes to CommonUtils.remove. One point is left, so the odd count skips adding 150
     * and 300 closes the pair as [100,300], returning true. An even remainder adds startTime
     * first.
     */
    public boolean updateSegments(long startTime,long endTime) {
        boolean isFirstAdd = false;
        Collections.sort(mSegments);
        int index = 0;
        for (; index < mSegments.size(); index++) {
            long segmentEndTime = mSegments.get(index);
            if (startTime <= segmentEndTime) {
                //移除后面所有的元素
                break;
            }
        }
        int size = mSegments.size();
        //如果在中间，就移除当前节点后面的所有元素
        if (index < size) {
            final List<Long> subLongs = mSegments.subList(index, size);
            CommonUtils.remove(mSegments,subLongs);
            //新加开始节点的时候表明数据已经偏移了,然后需要删除该节点前面的
            //保证外界负责切分数据添加新的数据进来
            if (mSegments.size()%2==0){
                mSegments.add(startTime);
            }else {
                isFirstAdd = true;
            }
            //将现在的节点加到原有的节点后面
            mSegments.add(endTime);
        } else {
            //不在片段里面，需要那最后两个节点
            /*
                1,如果没到最大文件数量  就直接添加
                2,如果到了超过最大文件数量，移除最前面的，然后将新的数据添加进来
             */
            //增加数据一定是两个一对
            if (size >= mMaxSegmentCount * 2) {
                long firstFrom = mSegments.get(0);
                long firstEnd = mSegments.get(1);
                mSegments.remove(firstFrom);
                mSegments.remove(firstEnd);
                //这个地方需要优化，需要在数据库里面删除其他数据
                mDBHelper.clearChatRecord(firstEnd,contactId);
            }
            mSegments.add(startTime);
            mSegments.add(endTime);
        }
        // A correction means everything was already cleared and saved, so the result is forced to
        // false; otherwise the new points are persisted.
        if (!fixSegmentError()){
            updateLocalData();
        }else {
            isFirstAdd =false;
        }
        return isFirstAdd;
    }


    /**
     * 获取某个时间点 所在的数据块的分界点起始点
     *
     * @param the_last_data_time 当前需要查看的数据所在的时间点
     * @return 所在片段的起始点，找不到时返回 -1
     */
    public long getSegmentStartTime(long the_last_data_time) {
        // An odd count clears everything and falls through to -1. Each pair excludes its start:
        // with [100,200,300,400], 350 gives 300, 200 gives 100, and 300 gives -1.
        if (!fixSegmentError()) {
            //也就是说一定是成对的数据  从真正的开始点到真正的结束点
            Collections.sort(mSegments);
            for (int i = 0; i < mSegments.size() / 2; i++) {
                long from = mSegments.get(i * 2);
                long end = mSegments.get(i * 2 + 1);
                //the>from  并且 the接近end ，那么数据就在这两个数据之前
                //得到开始点之后就可以根据开始点  结束点取出 本地库的的数据
                if (from < the_last_data_time && end >= the_last_data_time) {
                    //找到从这个开始点向前取到本地库
                    //本地库剩余数量不够就开始用网络
                    return from;
                }
            }
        }
        return -1L;
    }

    /**
     * 检查并修正 片段错误
     * @return 是否纠正过 片段
     */
    private boolean fixSegmentError() {
        // An odd count cannot be split into pairs, so the points are dropped, the database is told
        // to clear this contact's records up to Long.MAX_VALUE, and the empty list is saved; true
        // tells callers their state was reset.
        boolean result = false;
        //数据丢失,单数个的数据
        if (mSegments.size() % 2 != 0) {
            //应该不会到这里来
            //保险起见，清空本地数据
            mDBHelper.clearChatRecord(Long.MAX_VALUE,contactId);
            mSegments.clear();
            updateLocalData();
            result = true;
        }
        return result;
    }

    public List<Long> getLocalSegments() {
        // A contact with no saved entry reads as an empty JSON array.
        String json = mPreferences.getString(contactId, "[]");
        Type type = new TypeToken<ArrayList<Long>>() {
        }.getType();
        return JsonUtil.fromJson(json, type);
    }

    private void updateLocalData() {
        String listJson = JsonUtil.toJson(mSegments);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(contactId, listJson);
        editor.commit();
    }

    /**
     * 移除所有联系人缓存中早于指定时间的片段节点
     * <p>这个地方是对所有的联系人的缓存的切面的操作，比较暴力</p>
     *
     * @param milliseconds 时间点，早于该时间的节点会被移除
     */
    public static void clearSegments(long milliseconds) {
        //清除不必要切面
        SharedPreferences sharedPreferences = getSharedPreferences();
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        final Map<String, String> all = (Map<String, String>) sharedPreferences.getAll();
        Iterator<Map.Entry<String, String>> iterator = all.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String key = next.getKey();
            String json = next.getValue();
            Type type = new TypeToken<ArrayList<Long>>() {
            }.getType();
            List<Long> value = JsonUtil.fromJson(json, type);
            if (value != null && !value.isEmpty()) {
                Collections.sort(value);
                // Iterates over a copy so that points can be removed from value inside the loop.
                ArrayList<Long> temp = new ArrayList<>(value);
                for (Long timeMill : temp) {
                    if (milliseconds > timeMill) {
                        value.remove(timeMill);
                    }
                }
                // If trimming cut through a pair, the oldest remaining point is an end without its
                // start, and dropping it restores the pairs. For example, [100,200,300,400]
                // trimmed at 150 leaves [200,300,400], then [300,400].
                if (!value.isEmpty()) {
                    //如果不是偶数个的情况下
                    if (value.size() % 2 != 0) {
                        //把头部的数据的结束点去掉
                        value.remove(0);
                    }
                }
                json = JsonUtil.toJson(value);
                edit.putString(key, json);
            }
        }
        edit.commit();
    }


    public static SharedPreferences getSharedPreferences() {
        return MimevioApplication.instance().getSharedPreferences(getRecordFragmentFile(), Context.MODE_PRIVATE);
    }

    /**
     * Reads the logged-in user id at call time, so the file opened follows whichever account is
     * current.
     */
    private static String getRecordFragmentFile() {
        return AccountService.getInstance().getUserId() + CACHE_FILE_NAME;
    }

}
