/*
 * Records one registration: the request, the caller's notify id, the listener, and whether it was
 * made on a Looper thread, plus mResult, written just before delivery. Equality and hashing use
 * those four fields, so a set in mCacheNotes keeps identical registrations only once.
 */
package com.mimevio.seller.cache;

import org.apache.http.util.LangUtils;

public final class CacheNote {
    final RequestInfo mInfo;
    final int mNotifyID;
    final OnCacheListener mCacheListener;
    final boolean mInUIThread;
    Object mResult;
    
    CacheNote(RequestInfo info, int notifyId, OnCacheListener cacheListener, boolean inUIThread) {
        this.mInfo = info;
        this.mNotifyID = notifyId;
        this.mCacheListener = cacheListener;
        this.mInUIThread = inUIThread;
    }
    
    /**
     * A null or foreign object fails inside the try, and the caught exception yields false.
     */
    public boolean equals(Object o){
        if (this == o)
            return true;
        try {
            CacheNote note = (CacheNote) o;
            return LangUtils.equals(this.mInfo, note.mInfo) 
                    && (this.mNotifyID == note.mNotifyID) 
                    && (this.mInUIThread == note.mInUIThread)
                    && LangUtils.equals(this.mCacheListener, note.mCacheListener);
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * mResult is left out, so the hash stays stable while a result is being stored.
     */
    public int hashCode(){
        int code = LangUtils.HASH_SEED;
        code = LangUtils.hashCode(code, mInfo);
        code = LangUtils.hashCode(code, mNotifyID);
        code = LangUtils.hashCode(code, mInUIThread);
        code = LangUtils.hashCode(code, mCacheListener);
        return code;
    }
}
