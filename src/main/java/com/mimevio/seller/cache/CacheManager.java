/*
 * Coordinates resource requests. register checks the URI and sends http, https and ftp requests
 * through a background priority queue; other schemes are answered at once through the data
 * translator. One worker thread, started lazily by doHandleTask, drains the queue. It serves a
 * request from an existing cache file or hands it to makeDownloadTask, and it also carries out
 * queued unregistrations. Notes for the same RequestInfo gather in mCacheNotes and share one
 * DownloadTask in mTasks; the download callbacks translate the file, check api responses, store
 * the cache entry and notify each gathered note. Listeners run on the shared Handler when their
 * note was made on a Looper thread, otherwise directly.
 */
package com.mimevio.seller.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mimevio.seller.cache.exception.CacheException;
import com.mimevio.seller.util.FileUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.log.Logger;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

@SuppressLint({"HandlerLeak", "DefaultLocale"})
public class CacheManager{
    // Sentinel notify id passed by unregister(listener); the listener-wide _unregister treats it
    // as matching every notify id.
    private static final int REQUEST_ID_IMPOSSIBLE = -55536;
    private static final int MSG_CACHE_FAILED = 1;
    private static final int MSG_CACHE_FETCHED = 2;
    // Orders tasks by the priority of their resource type
    private static final Comparator<Task> sComparator = new Comparator<Task>() {
        // Add tasks use their note's info and unregister tasks use taskInfo; an unregister with no
        // info gets priority 0. The queue hands out the smallest first, so types mapped to 1 and 3
        // give 1 - 3 = -2 and the first runs sooner; ties come out in no guaranteed order.
        public int compare(Task o1, Task o2) {
            RequestInfo info1 = o1.addDownloadTask ? o1.note.mInfo : o1.taskInfo;
            RequestInfo info2 = o2.addDownloadTask ? o2.note.mInfo : o2.taskInfo;
            int type1 = (info1 == null) ? 0 : sTypeMap.get(info1.mType); 
            int type2 = (info2 == null) ? 0 : sTypeMap.get(info2.mType);
            return type1 - type2;
        }
    };
    // Only these schemes go through the queue; register lower-cases the scheme before the lookup.
    private static final HashSet<String> sNetworkScheme = new HashSet<String>();

    static {
        sNetworkScheme.add("http");
        sNetworkScheme.add("ftp");
        sNetworkScheme.add("https");
    }
    
    // The same map object as ThreadManager.sTypeMap, so both rank resource types alike.
    private static HashMap<ResType, Integer> sTypeMap = ThreadManager.sTypeMap;
    private final Context mContext;
    // At most one DownloadTask per RequestInfo key, shared by every note waiting on that request.
    private final ConcurrentHashMap<RequestInfo, DownloadTask> mTasks;
    private IDataTranslator mDataTranslator;
    private IUrlTranslator mUrlTranslator;
    // Notes waiting on each request; a set is answered and dropped as a whole when its task ends.
    private final ConcurrentHashMap<RequestInfo, HashSet<CacheNote>> mCacheNotes;
    private final PriorityBlockingQueue<CacheManager.Task> mTaskQueue;
    private static CacheManager INSTANCE = null;
    private Thread mMainThread;
    // Created by the first register call made on a thread with a Looper, so it delivers on that
    // thread's Looper.
    private static CallbackHandler sCallbackHandler = null;
    
    private CacheManager(Context context) {
        if (context == null)
            throw new IllegalArgumentException(
                    "Context is null,to get the CacheManager,Context is necessary");
        this.mContext = context;
        // Capacity 10 is only the starting size; the queue grows as tasks are added.
        this.mTaskQueue = new PriorityBlockingQueue<CacheManager.Task>(10, sComparator);
        this.mTasks = new ConcurrentHashMap<RequestInfo, DownloadTask>();
        this.mCacheNotes = new ConcurrentHashMap<RequestInfo, HashSet<CacheNote>>();
    }
    
    private void addRegisterTask(CacheNote note) {
        Task task = new Task(true);
        task.note = note;
        mTaskQueue.add(task);
        // Adding before ensuring the worker exists means the task is seen once the thread starts.
        doHandleTask();
    }
    
    // The lock allows only one worker to be created; since the worker never ends, the field stays
    // set afterwards.
    private void doHandleTask() {
        synchronized (this) {
            if (this.mMainThread == null) {
                this.mMainThread = new MainThread();
                this.mMainThread.start();
            }
        }
    }
    
    public void register(final int notifyId, final RequestInfo info, final OnCacheListener cacheListener) {

        // info must be non-null, as its URI is read without a check.
        if (TextUtils.isEmpty(info.mUri))
            throw new IllegalArgumentException("The download url is empty.");
        
        final Uri uri = Uri.parse(info.mUri);
        final String scheme = uri.getScheme();
        
        if (TextUtils.isEmpty(scheme))
            throw new IllegalArgumentException("The download url scheme is empty.");

        // True on any thread with a Looper, not only the main thread.
        final boolean inUIThread = (Looper.myLooper() != null);
        if (sCallbackHandler == null && inUIThread) {
            sCallbackHandler = new CallbackHandler();
        }
        
        final CacheNote note = new CacheNote(info, notifyId, cacheListener,inUIThread);

        // Example: "HTTPS" lower-cases to "https" and is queued, while a file or content URI is
        // translated right here on the caller's thread.
        if (sNetworkScheme.contains(scheme.toLowerCase())) {
            addRegisterTask(note);
        } else {
            makeCallBack(note, uri);
        }

        // Logging runs after dispatch, for queued and immediate requests alike.
        StringBuffer sb = new StringBuffer();
        sb.append("http request. url: " + info.mUri + ", params:");
        if (info.mJsonParams != null) {
            sb.append(info.mJsonParams.toString());
        } else if (info.mParams != null) {
            sb.append(StringUtil.join(info.mParams, ","));
        } else {
            sb.append("null");
        }
        Logger.debug(sb.toString());
    }
    
    private void makeCallBack(CacheNote note, Uri response) {
        // With no translator set, the note gets a null response and so fails with code -5.
        _makeCallBack(note, 
                (this.mDataTranslator == null 
                || response == null) ? null : this.mDataTranslator.translator(this.mContext, note.mInfo, response));
    }

    // cache is null when a download failed, giving a null response. mDataTranslator must be set
    // before a download succeeds, since it is called here without a null check.
    private void makeCallBacks(RequestInfo info, File cache, CacheNote note2) {
        if(info == null) return;
        Object response = null;
        
        if (cache != null) {
            response = this.mDataTranslator.translator(this.mContext, info, Uri.fromFile(cache));
        }

        if (response != null) {
        	if (info.mType == ResType.api) {//api类型，判断response是否正确
        		try {
        			Logger.debug("url = " + info.mUri);
                    Logger.debug("response :" + response);
                    // For api requests the translated response is cast to String and checked; a
                    // CacheException replaces the response and the file is not recorded in the
                    // cache.
                    Helpers.checkResponse((String) response);
					CacheFiles.insertCache(mContext, info, cache);
				} catch (CacheException e) {
					Logger.error(e);
					response = e;
				}
        	} else {
        		// Non-api results are recorded as soon as translation gives a non-null response.
        		CacheFiles.insertCache(mContext, info, cache);
        	}
        }
        
        _makeCallBacks(info, note2, response);
    }
    
    // A given note2 is answered alone; otherwise every note gathered for info is answered.
    private void _makeCallBacks(RequestInfo info, CacheNote note2,Object response) {
        synchronized (this) {
        	 if (note2 != null) {
                _makeCallBack(note2, response);
             } else {
                HashSet<CacheNote> gather = this.mCacheNotes.get(info);
                if (gather != null) {
                    // The set and task are removed before listeners are called, so a later
                    // register for the same info builds a new set and DownloadTask.
                    _unregister(info,false);
                    this.mTasks.remove(info);
                    
                    Iterator<CacheNote> iter = gather.iterator();
                    while (iter.hasNext()) {
                        CacheNote note = iter.next();
                        _makeCallBack(note, response);
                    }
                    
                } else {
                    _unregister(info,false);
                    this.mTasks.remove(info);
                }
                
             }
        }
    }
    
    private void _makeCallBack(CacheNote note, Object response) {
        // Notes without a listener get no result and no message.
        if (note.mCacheListener != null) {
            int what;
            // A null response becomes a CacheException, so handleCallBackMsg can always cast
            // mResult on failure.
            if (response==null) {
                what = MSG_CACHE_FAILED;
                note.mResult = new CacheException(-5,"unable parse response",null);
            } else if (response instanceof CacheException) {
                what = MSG_CACHE_FAILED;
                note.mResult = response;
            } else {
                what = MSG_CACHE_FETCHED;
                note.mResult = response;
            }
            
            Message msg = Message.obtain(sCallbackHandler, what, note);
            // Posted to the Handler only for notes made on a Looper thread; other notes are
            // handled at once on the current thread, and the message is then recycled.
            if (note.mInUIThread && sCallbackHandler != null)
                msg.sendToTarget();
            else {
                handleCallBackMsg(msg);
                msg.recycle();
            }
        }
    }
    
    private void handleCallBackMsg(Message msg) {
        CacheNote note = (CacheNote) msg.obj;
        switch (msg.what) {
            case MSG_CACHE_FAILED:
                // The cast holds because _makeCallBack stores only CacheException results under
                // MSG_CACHE_FAILED.
                note.mCacheListener.onCacheFailed(note.mNotifyID, note.mInfo,(CacheException)note.mResult);
                break;
            case MSG_CACHE_FETCHED:
                note.mCacheListener.onCacheSuccess(note.mNotifyID, note.mInfo,
                        note.mResult);
                break;
        }
    }
    
    private void _cleanTask(RequestInfo info, boolean interupt) {
        DownloadTask task = this.mTasks.get(info);
        // Without interupt the DownloadTask keeps running and stays in mTasks; only its waiting
        // notes are dropped.
        if (task != null && interupt) {
            task.cancel();
            this.mTasks.remove(info);
        }
        this.mCacheNotes.remove(info);
    }
    
    public void unregister(int notifyId, RequestInfo info,
            OnCacheListener cacheListener, boolean interupt) {
        // Queued rather than applied at once, so it runs on the worker after any queued tasks of
        // lower priority value.
        final Task task = new Task(false);
        task.notifyID = notifyId;
        task.taskInfo = info;
        task.cacheHandler = cacheListener;
        task.interupt = interupt;
        mTaskQueue.add(task);
        doHandleTask();
    }
    
    public void unregister(OnCacheListener cacheListener) {
        // Removes this listener from every request, whatever notify id it registered with.
        unregister(REQUEST_ID_IMPOSSIBLE/*impossible id*/, cacheListener,false);
    }
    
    public void unregister(int notifyId, OnCacheListener cacheListener,boolean interupt) {
        // With no taskInfo the worker calls the listener-wide _unregister.
        Task task = new Task(false);
        task.notifyID = notifyId;
        task.cacheHandler = cacheListener;
        task.interupt = interupt;
        mTaskQueue.add(task);
        doHandleTask();
    }
    
    private void _unregister(int notifyId, RequestInfo info,
            OnCacheListener cacheListener, boolean interupt) {
        // Both info and listener are required; the worker thread would stop on this exception.
        if (info == null || cacheListener == null) {
            throw new IllegalArgumentException();
        }
        synchronized (this) {
            HashSet<CacheNote> gather = this.mCacheNotes.get(info);
            if ((gather != null) && (gather.size() > 0)) {
                Iterator<CacheNote> localIterator = gather.iterator();
                while (localIterator.hasNext()) {
                    final CacheNote note = localIterator.next();
                    if (note.mNotifyID == notifyId
                            && note.mCacheListener.equals(cacheListener)) {
                        localIterator.remove();
                    }
                }
            }
            // The task is cleaned once no note is left or no set existed, and is cancelled only
            // when interupt is true.
            if (gather == null || gather.isEmpty()) {
                _cleanTask(info, interupt);
            }
        }
    }
    
    private void _unregister(int notifyId, OnCacheListener cacheListener, boolean interupt) {
        if (cacheListener == null) {
            throw new IllegalArgumentException();
        }
        synchronized (this) {
            // _cleanTask removes map entries during this loop; ConcurrentHashMap iterators are
            // weakly consistent, so this does not throw.
            Set<Map.Entry<RequestInfo, HashSet<CacheNote>>> s = this.mCacheNotes.entrySet();
            final Iterator<Map.Entry<RequestInfo,HashSet<CacheNote>>> localItera = s.iterator();
            while(localItera.hasNext()) {
                Map.Entry<RequestInfo,HashSet<CacheNote>> entry = localItera.next();
                RequestInfo info = entry.getKey();
                HashSet<CacheNote> gather = this.mCacheNotes.get(info);
                if ((gather != null) && (gather.size() > 0)) {
                    Iterator<CacheNote> localIterator = gather.iterator();
                    while (localIterator.hasNext()) {
                        final CacheNote note = localIterator.next();
                        // Example: with notifyId -55536 every note of this listener matches; with
                        // any other id only notes carrying that id match.
                        if ((notifyId == REQUEST_ID_IMPOSSIBLE || note.mNotifyID == notifyId)
                                && note.mCacheListener.equals(cacheListener)) {
                            localIterator.remove();
                        }
                    }
                    if (gather.isEmpty()) {
                        _cleanTask(info,interupt);
                    }
                }
            }
        }
    }
    
    private void _unregister(RequestInfo info, boolean interupt) {
        // Cancels only on request; the notes are always dropped.
        if (interupt) {
            DownloadTask task = this.mTasks.get(info);
            if (task != null) {
                task.cancel();
                this.mTasks.remove(info);
            }
        }
        this.mCacheNotes.remove(info);
    }
    
    // Locks on the manager, as the callbacks do. Requests for the same info share one DownloadTask, and
    // each note joins the set that is answered when that task ends.
    void makeDownloadTask(CacheNote note) {
        final RequestInfo info = note.mInfo;
        synchronized (this) {
            HashSet<CacheNote> gather = this.mCacheNotes.get(info);
            if (gather == null) {
                gather = new HashSet<CacheNote>();
                this.mCacheNotes.put(info, gather);
            }

            gather.add(note);

            DownloadTask task = this.mTasks.get(info);
            if (task == null) {
                task = new DownloadTask(this.mContext, this, info);
                mTasks.put(info, task);
            }
            // start is called for a reused task as well as a new one.
            task.start();
        }
    }
    
    public static CacheManager getInstance(Context context) {
        // Only the first caller's Context is kept; later arguments are ignored.
        synchronized (CacheManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new CacheManager(context);
            }
        }
        return INSTANCE;
    }

    // The single consumer of mTaskQueue; it runs for the life of the process.
    class MainThread extends Thread {
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            while (true) {

                synchronized (CacheManager.this) {
                    // Guards the rule that exactly one worker exists.
                    if (mMainThread != this) {
                        throw new IllegalStateException("multiple MainThreads in CacheManager");
                    }
                }
                
                // Checks every 100 ms instead of blocking on the queue.
                if(mTaskQueue.isEmpty()){
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        Logger.error(e);
                    }
                    continue;
                }

                // Only this thread removes from the queue, so poll yields a task after the
                // emptiness check.
                Task task = mTaskQueue.poll();
                
                if(task.addDownloadTask){

                    RequestInfo info = task.note.mInfo;
                    File cache = null;
                    // The cache is looked up only for requests that allow it.
                    if (info.mUseCache) {
                        cache = CacheFiles.getCacheFile(mContext, CacheManager.this,info);
                    }
                    
                    if (info.mUseCache && cache != null && cache.exists()) {

                        StringBuffer sb = new StringBuffer();
                        sb.append("find the cache file. url: " + info.mUri + ", params:");
                        if (info.mJsonParams != null) {
                            sb.append(info.mJsonParams.toString());
                        } else if (info.mParams != null) {
                            sb.append(StringUtil.join(info.mParams, ","));
                        } else {
                            sb.append("null");
                        }
                        Logger.debug(sb.toString());

                        // A hit is answered at once, with no download and without the api response
                        // check.
                        makeCallBack(task.note, Uri.fromFile(cache));
                    } else {
                        // A miss joins or starts the shared download for this info.
                        makeDownloadTask(task.note);
                    }
                } else {
                    // Unregister tasks without info remove the listener across all requests.
                    if (task.taskInfo == null) {
                        _unregister(task.notifyID, task.cacheHandler,task.interupt);
                    } else {
                        _unregister(task.notifyID, task.taskInfo,task.cacheHandler, task.interupt);
                    }
                }
            }
        }
        
    }
    
    // One type carries both kinds of work: note is used when addDownloadTask is true, the other
    // fields when it is false.
    class Task {
        final boolean addDownloadTask;
        CacheNote note;
        int notifyID;
        RequestInfo taskInfo;
        OnCacheListener cacheHandler;
        boolean interupt;
        
        private Task(boolean addDownloadTask) {
            this.addDownloadTask = addDownloadTask;
        }
    }

    void onDownloadFailed(RequestInfo info) {
        // A null cache file leads to a null response, so every waiting note fails with code -5.
        makeCallBacks(info, null, null);
    }

    void onDownloadFailed(RequestInfo info, CacheException e) {
        // The given exception is delivered unchanged to every waiting note, with no translation.
        _makeCallBacks(info, null, e);
    }

    void onDownloadSuccess(RequestInfo info, File cache) {
        // The file is translated, checked for api requests, stored, then delivered to every
        // waiting note.
        makeCallBacks(info, cache, null);
    }
    
    public void cleanCache(String whereClause, String[] whereArgs) {
        // Matching entries are removed first, then the app's whole cache directory and the default
        // download directory are deleted.
        CacheFiles.removeCache(mContext, whereClause, whereArgs);
        FileUtil.deleteFile(mContext.getCacheDir());
        FileUtil.deleteFile(new File(CacheConstants.DEFAULT_DL_SUBDIR));
    }
    
    public void cleanExpiredCache() {
        CacheFiles.removeExpiredEntries(mContext);
    }

    public void setDataTranslator(IDataTranslator translator) {
        this.mDataTranslator = translator;
    }
    
    public void setUrlTranslator(IUrlTranslator translator) {
        this.mUrlTranslator = translator;
    }

    IUrlTranslator getUrlTranslator() {
        return this.mUrlTranslator;
    }
    
    // Delivers each callback message on the Looper of the thread that created it.
    final class CallbackHandler extends Handler {
        public void handleMessage(Message msg) {
            handleCallBackMsg(msg);
        }

        private CallbackHandler() {
        }
    }

}
