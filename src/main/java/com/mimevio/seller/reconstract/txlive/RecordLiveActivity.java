/*
 * Runs a seller's live broadcast. It pushes camera and microphone to the entity's push URL through
 * TXLivePusher and shows viewer chat, joins, likes and other events delivered through
 * LiveChatRoomManager. onCreate fixes the setup order: it checks permissions, reads the entity,
 * builds the views and the pusher, then runs IM login, and the chat room is built only after login
 * succeeds. The flag field tracks whether pushing is live or paused, and onStop, onResume, the
 * phone-call listener and back handling all read it. Push events and network stats feed both the
 * error dialogs and buriedPoint, which holds back an event until a stats bundle exists.
 */
package com.mimevio.seller.reconstract.txlive;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MotionEventCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.im.SimpleUserEntity;
import com.live.im.TCChatEntity;
import com.live.widget.TCSwipeAnimationController;
import com.live.widget.like.TCHeartLayout;
import com.tencent.TIMCallBack;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.AsyncRun;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.YmtLogger;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveStreamStatus;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DesUtils;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecordLiveActivity extends BaseActivity implements ITXLivePushListener , LiveChatRoomManager.ChatRoomListener {

    /**
     * Created in buildPusher, before login and startPreview run. Clicks, lifecycle callbacks and
     * error paths all drive this same instance.
     */
    public TXLivePusher mTXLivePusher;
    private ChatRoomAdapter         mChatListAdapter;
    private ListView                mChatListView;
    private InteractiveLiveEntity   mLiveEntity;
    private TXCloudVideoView        mVideoView;
    private TextView                mLiveIdView;
    private TextView                mMemberCountView;
    private TextView                mPraiseCountView;
    private RelativeLayout          mInteractLayer;
    private LiveChatRoomManager     mLiveRoomManager;
    private TCSwipeAnimationController mSwipeAnimation;
    private TextView                mToastTips;
    private View                    mRedPackets;
    private TCHeartLayout           mHeartLayout;
    private View                    mNewMsgTip;
    private BubbleAnimotor          mGuanzhuView;
    private View                    mStartRecordButton;

    /**
     * Passed to BeautyDialog together with the pusher so the dialog can change these levels.
     * buildPusher applies their starting values.
     */
    private BeautyDialog.BeautyParams mBeautyParams = new BeautyDialog.BeautyParams();
    /**
     * Kept as a field so onPushEvent can change settings on this same config and reapply it with
     * setConfig.
     */
    protected TXLivePushConfig mTXPushConfig = new TXLivePushConfig();
    private LiveExpandLayout        mExpandLayout;
    /**
     * The value is 0 while the seller touches the chat list and -1 while the silence dialog is
     * open. onReceiveMsg auto-scrolls only when it is 1.
     */
    private int                     canScrolling = 1;    //-1 什么也不干, 0 暂停滚动,1 正常,
    private int                     flag = -1;          // -1 不存在直播 0暂停 1直播中 , 默认-1;
    private ImageView               mHeadIconView;
    private LocalBroadcastManager   mBroadcatManager;
    private BroadcastReceiver       mExitBroadcastReceiver;

    /**
     * Set only when startPublish runs, which is why onDestroy unregisters it only when it is
     * non-null.
     */
    private PhoneStateListener      mPhoneListener = null;
    /**
     * Latest stats bundle from onNetStatus. buriedPoint cannot log anything until this is set.
     */
    private Bundle                  mBuriedPoint;
    /**
     * One event waiting for the first stats bundle. It is cleared once logged.
     */
    private String                  mBuriedEvent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_record_live_layout);
        // Click handlers are bound before any view is used.
        ButterKnife.inject(this);
        // The permission request starts first, but setup continues either way, so the pusher
        // already exists when the answer arrives.
        boolean granted = checkPermission();
        initParams();
        initView();
        buildPusher();
        // login dismisses its loading dialog and enables the start button only on success. On
        // failure it offers relogin.
        login();
        registeExitBrodcast();
        // Camera and push wait for the seller's answer to the permission request.
        if (granted) {
            startPreview();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A permission refused makes the pusher report it, and errorHandle tells the seller.
        if (requestCode == 100) {
            startPreview();
        }
    }

    private void startPreview(){
        mTXLivePusher.startCameraPreview(mVideoView);
        // An entity that is already ongoing or paused resumes pushing at once. Otherwise the
        // camera only previews and a tip stays up until the seller taps start.
        if(mLiveEntity.LiveStatus == LiveStreamStatus.ONGOING  ||
                mLiveEntity.LiveStatus == LiveStreamStatus.PAUSED){
            startPublish();
        }else{
            showToastTips("  调试设备  ");
        }
    }

    /**
     * Returns true below Android 6 or when nothing is missing. Otherwise it asks for every missing
     * permission among storage, camera and microphone in a single request with code 100 and
     * returns false. Example: camera granted but audio and storage missing, so two permissions are
     * requested and false is returned.
     */
    private boolean checkPermission(){
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needRequest = new ArrayList<>();
            if(ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                needRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if(ActivityCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                needRequest.add(Manifest.permission.CAMERA);
            }

            if(ActivityCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
                needRequest.add(Manifest.permission.RECORD_AUDIO);
            }

            if(needRequest.size() != 0){
                String [] premissions = new String[needRequest.size()];
                String[] recuest = needRequest.toArray(premissions);
                ActivityCompat.requestPermissions(this, recuest, 100);
                result = false;
            }
        }
        return result;
    }

    /**
     * A failure leads to relogin, whose confirm button calls login again, so this can repeat until
     * a login succeeds or the seller exits.
     */
    private void login(){
        mLoadingDialog.setText("正在加载...");
        mLoadingDialog.show();
        TXIMManager.login(new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                relogin(msg);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                // Building the chat room waits for a successful login.
                mLiveRoomManager.build();
                mStartRecordButton.setEnabled(true);
            }
        });
    }

    private void relogin(String msg){
        MimevioDialog.createBuilder(RecordLiveActivity.this)
                .setTitle("海淘岛")
                .setMessage(msg)
                .setSubmitName("重新登录")
                .setCancelName("退出")
                .setCancelable(false)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if(clickType == MimevioDialog.ClickType.CONFIRM) {
                            login();
                        }else{
                            finish();
                        }
                    }
                }).show();
    }
    private void initParams(){
        // The entity arrives under the same extra key that the static open puts it in. A missing
        // entity becomes an empty one, so later field reads do not hit a null reference.
        mLiveEntity = (InteractiveLiveEntity) getIntent().getSerializableExtra("data://RESULT_DATA");
        if(mLiveEntity == null){
            mLiveEntity = new InteractiveLiveEntity();
        }
    }

    /**
     * Listens for the local broadcast EXIT_LIVE and ends the session through errorHandle with a
     * message that the account signed in elsewhere. The receiver is kept in a field so onDestroy
     * can unregister it.
     */
    private void registeExitBrodcast(){
        mBroadcatManager = LocalBroadcastManager.getInstance(this);
        mBroadcatManager.registerReceiver(mExitBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errorHandle("您的账号已在其它地方登录");
            }
        }, new IntentFilter("EXIT_LIVE"));
    }

    protected void initView(){
        // A touch on the root first closes an open expand panel if the touch falls outside that
        // panel. The event then goes to the swipe controller, whose result decides whether the
        // touch is consumed.
        findViewById(R.id.record_live_root_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mExpandLayout.isExpand() && !CommonUtils.isPointInChildBounds((ViewGroup)v, mExpandLayout, (int) event.getX(), (int) event.getY()) ) {
                    mExpandLayout.close();
                }
                return mSwipeAnimation.processEvent(event);
            }
        });

        mVideoView = (TXCloudVideoView) findViewById(R.id.video_view);

        mInteractLayer = (RelativeLayout) findViewById(R.id.interact_layer_layout);
        mSwipeAnimation = new TCSwipeAnimationController(this);
        mSwipeAnimation.setAnimationView(mInteractLayer);

        mChatListView = (ListView) findViewById(R.id.chat_listview);
        mChatListAdapter = new ChatRoomAdapter(this);
        mChatListView.setAdapter(mChatListAdapter);

        mHeartLayout = (TCHeartLayout)findViewById(R.id.heart_layout);

        mLiveIdView = (TextView) findViewById(R.id.live_id_view);
        mLiveIdView.setText("ID:"+mLiveEntity.Id);

        mHeadIconView = (ImageView) findViewById(R.id.iv_head_icon);
        YMTImageLoader.imageloader(AccountService.getInstance().getIcon(), mHeadIconView);

        mMemberCountView = (TextView) findViewById(R.id.member_count_view);
        mMemberCountView.setText(mLiveEntity.ViewNum+"人正在观看");

        mPraiseCountView = (TextView) findViewById(R.id.tv_praise_counts);
        mPraiseCountView.setText(String.valueOf(mLiveEntity.LikeNum));

        mToastTips = (TextView) findViewById(R.id.toast_text_view);
        mRedPackets = findViewById(R.id.red_packets);
        mGuanzhuView = (BubbleAnimotor)findViewById(R.id.guanzhu_view);
        mNewMsgTip = findViewById(R.id.new_msg_tip);
        mStartRecordButton = findViewById(R.id.start_record_button);
        mExpandLayout = (LiveExpandLayout) findViewById(R.id.live_expand_layout);
        mExpandLayout.setCall(mLiveEntity.Id, new Call<Integer, Boolean>() {
            @Override
            public Boolean call(Integer data) {
                // 0: product list, 1: coupon list, 2: coupon received
                if(data == 0){
                    mInteractLayer.setVisibility(View.VISIBLE);
                }else if(data == 1){
                    mInteractLayer.setVisibility(View.GONE);
                }else if(data == 2){
                    mRedPackets.setVisibility(View.VISIBLE);
                    // The red-packet view hides itself 3000 ms after being shown.
                    AsyncRun.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRedPackets.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
                return true;
            }
        });

        mChatListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on a chat row opens the silence dialog anchored on the row's text
                // view. Returning false leaves the long click unconsumed.
                silenceMember(view.findViewById(R.id.sendcontext), (TCChatEntity) mChatListAdapter.getItem(position));
                return false;
            }
        });

        mChatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tracks manual scrolling. Down or move pauses auto-scroll and hides the
                // new-message tip. On up, auto-scroll resumes only if the last row is visible and
                // the silence dialog is not open. Example: with 50 rows and last visible row 45,
                // up sets 0; with last visible row 49, it sets 1.
                switch (MotionEventCompat.getActionMasked(event)){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        canScrolling = 0;
                        if(mNewMsgTip.isShown()){
                            mNewMsgTip.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if(canScrolling == -1 || mChatListView.getLastVisiblePosition() < (mChatListView.getCount()-1)){
                            canScrolling = 0;
                        }else {
                            canScrolling = 1;
                        }
                        break;
                }
                // Returning false lets the list still handle the touch and scroll itself.
                return false;
            }
        });

        // Created last because it needs the entity's group ID. Its build call happens later, in
        // login's success callback.
        mLiveRoomManager = new LiveChatRoomManager(mLiveEntity.GroupId, this);
    }

    /**
     * Setting -1 holds off auto-scrolling while the dialog is open. The callback sets 1 again and
     * silences the sender only when the result is 1.
     */
    private void silenceMember(View view, final TCChatEntity data){
        canScrolling = -1;
        SilenceLiveMemberDialog.show(view, new OnInteractionListener<Integer>() {
            @Override
            public void onInteraction(Integer result) {
                canScrolling = 1;
                if(result == 1){
                    mLiveRoomManager.silenceMember(data.getIdentifier());
                }
            }
        });
    }


    /**
     * Registers this activity as the push listener and stores a pause image and the starting
     * beauty levels in the config. It then applies that config, the beauty filter and a video
     * quality whose bitrate and resolution come from MimevioEnvironment.
     */
    private void buildPusher(){
        mTXLivePusher = new TXLivePusher(this);
        mTXLivePusher.setPushListener(this);

        mVideoView.enableHardwareDecode(true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 decodes the pause image with full colour and alpha.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish, options);
        mTXPushConfig.setPauseImg(bitmap);
        // pause both video and audio
        mTXPushConfig.setPauseFlag(3);
        mTXPushConfig.setBeautyFilter(mBeautyParams.mBeautyProgress, mBeautyParams.mWhiteProgress, mBeautyParams.mRuddyProgress);
        mTXPushConfig.enableHighResolutionCaptureMode(true);
        mTXLivePusher.setConfig(mTXPushConfig);

        mTXLivePusher.setBeautyFilter(mBeautyParams.mBeautyProgress, mBeautyParams.mWhiteProgress, mBeautyParams.mRuddyProgress, mBeautyParams.mRuddyProgress);
        mTXLivePusher.setVideoQuality(2, MimevioEnvironment.adjustBitrate(), MimevioEnvironment.adjustResolution());
    }

    /**
     * Starts pushing to the entity's push URL, then listens to call state so a phone call pauses
     * the push. The start button and tip hide, the coupon entry and viewer count appear, and flag
     * becomes 1 so lifecycle and back handling treat the stream as live. The enter event is then
     * logged, or deferred if no stats bundle has arrived yet.
     */
    @OnClick(R.id.start_record_button)
    public void startPublish(){
        mTXLivePusher.startPusher(mLiveEntity.PushUrl);

        mPhoneListener = new TXPhoneStateListener(mTXLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        mStartRecordButton.setVisibility(View.GONE);
        mToastTips.setVisibility(View.GONE);
        findViewById(R.id.open_coupon_layout).setVisibility(View.VISIBLE);
        mMemberCountView.setVisibility(View.VISIBLE);
        flag = 1;
        buriedPoint("enter");
    }

    /**
     * The preview stops first. Clearing the push listener before stopPusher means later push
     * events no longer reach this activity.
     */
    protected void stopPublish(){
        mTXLivePusher.stopCameraPreview(false);
        mTXLivePusher.setPushListener(null);
        mTXLivePusher.stopPusher();
    }

    @OnClick(R.id.switch_camera_button)
    public void switchCamera(){
         mTXLivePusher.switchCamera();
    }

    @OnClick(R.id.beauty_button)
    public void beauty(View v){
        BeautyDialog.show(this, mBeautyParams, mTXLivePusher);
    }

    @OnClick(R.id.switch_mic_button)
    public void switchMic(View v){
        // The view's tag holds the mute state, where null means sound is on. The first tap mutes
        // and stores "Mute", and the next tap unmutes and clears the tag.
        boolean bMute = v.getTag() == null;
        mTXLivePusher.setMute(bMute);
        v.setTag(bMute? "Mute" : null);
    }

    @OnClick(R.id.open_products_layout)
    public void opendProductList(){
        mExpandLayout.open(0);
    }

    @OnClick(R.id.open_coupon_layout)
    public void opendCouponList(){
        mExpandLayout.open(1);
    }

    @OnClick(R.id.new_msg_tip)
    public void newMsgTip(){
        // Jumps to the newest message and switches auto-scroll back on.
        mNewMsgTip.setVisibility(View.GONE);
        canScrolling = 1;
        mChatListView.setSelection(mChatListAdapter.getCount()-1);
    }

    @OnClick(R.id.report_button)
    public void reportExpetion(){
        ReportLiveFaulter.report();
    }

    @Override
    public void onPushEvent(int event, Bundle bundle) {
        if (mVideoView != null){
            mVideoView.setLogText(null, bundle, event);
        }

        if (event == -1307) {
            //断开连接，请退出重试
            buriedPoint("net_dis");
            errorHandle("网络异常，请检查网络");
        } else if (event == -1301) {
            errorHandle("无法打开摄像头，需要摄像头权限");
        }  else if (event == -1302 || event == -1311) {
            errorHandle("无法打开麦克风，需要麦克风权限");
        } else if (event < 0) {
            String errMsg = bundle.getString("EVT_MSG");
            errorHandle(errMsg);
        }

        // On 1103 the code turns off hardware acceleration and high-resolution capture in the
        // stored config and applies it again.
        if (event == 1103) {
            mTXPushConfig.setHardwareAcceleration(0);
            mTXPushConfig.enableHighResolutionCaptureMode(false);
            mTXLivePusher.setConfig(mTXPushConfig);
        } else if(event == 1101){
            showToastTips("当前网络质量很糟糕，建议您拉近离路由器的距离，避免WiFi穿墙！");
            buriedPoint("net_weak");
        }

        // On 1002 the code logs net_start and marks this live ID online through TXIMManager.
        if(event == 1002){
            buriedPoint("net_start");
            TXIMManager.liveOnline(mLiveEntity.Id);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        mBuriedPoint = bundle;
        if(mBuriedPoint != null){
            mBuriedPoint.putLong("occur_time", System.currentTimeMillis());
        }
        if(!TextUtils.isEmpty(mBuriedEvent)){
            buriedPoint(mBuriedEvent);
        }
        // The same bundle is also written to the video view's log.
        mVideoView.setLogText(bundle, null, 0);
    }

    /**
     * When a stats bundle exists, logs the event with it and clears any pending event. Otherwise
     * only this event is kept for the next onNetStatus. Example: enter fires before any stats, so
     * it is stored and the first bundle then logs it. If two events arrive before any bundle, only
     * the second is kept.
     */
    private void buriedPoint(String event){
        if(mBuriedPoint != null && mLiveEntity != null){
            YmtLogger.recordLiveEvent(mBuriedPoint, mLiveEntity.Id, event);
            mBuriedEvent = null;
        }else {
            mBuriedEvent = event;
        }
    }

    @Override
    public void onReceiveMsg(int identifier, SimpleUserEntity entity, String text) {
        // identifier selects the message kind, and kinds that are not listed are ignored.
        switch (identifier) {
            case 1://信息
                TCChatEntity msg = new TCChatEntity();
                msg.setSenderName(entity.getNickname());
                msg.setIdentifier(entity.userid);
                msg.setContext(text);
                mChatListAdapter.checkArrayBound();
                mChatListAdapter.add(msg);   //增加最近消息
                // While the list is shorter than 200 dp, neither scrolling nor the tip happens.
                if(mChatListView.getHeight() >= DeviceUtil.dip2px(200)){
                    // Auto-scrolls only when the seller is not scrolling and no tip is already
                    // showing. Otherwise the tip appears so the newest message can be reached with
                    // one tap.
                    if(canScrolling == 1 && mNewMsgTip.getVisibility() == View.GONE){
                        mChatListView.setSelection(mChatListView.getCount() - 1);
                    }else{
                        mNewMsgTip.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2://成员加入群聊
                mLiveEntity.ViewNum+=1;
                mMemberCountView.setText(mLiveEntity.ViewNum + " 观看 "+entity.getNickname()+" 来了");
                break;
            case 3://成员离开
                // The viewer count is kept from dropping below zero.
                if(mLiveEntity.ViewNum > 0){
                    mLiveEntity.ViewNum = mLiveEntity.ViewNum-1;
                }
                mMemberCountView.setText(mLiveEntity.ViewNum+"人正在观看");
                break;
            case 4://点赞消息
                mLiveEntity.LikeNum++;
                mPraiseCountView.setText(String.valueOf(mLiveEntity.LikeNum));
                mHeartLayout.addFavor();
                break;
            // Kinds 6, 7 and 8 each show the sender's nickname plus a fixed text in the bubble
            // view.
            case 6:
                mGuanzhuView.show(entity.getNickname()+"关注了你");
                break;
            case 7:
                mGuanzhuView.show(entity.getNickname()+"加入购物车");
                break;
            case 8:
                mGuanzhuView.show(entity.getNickname()+"正在去买");
                break;
        }
    }

    @Override
    public void onUpdateLiveInfor(WrapSystemProtocol.LiveInforEntity entity){
        if(mLiveEntity.Id.equals(entity.LiveId)){
            int like =  entity.LikeNum - mLiveEntity.LikeNum ;
            mHeartLayout.addFavor(like);
            mLiveEntity.ViewNum = entity.ViewNum;
            mMemberCountView.setText(mLiveEntity.ViewNum + "人正在观看");
            mLiveEntity.LikeNum = entity.LikeNum;
            mPraiseCountView.setText(String.valueOf(mLiveEntity.LikeNum));
        }
    }

    @Override
    public void triggerSearch(String query, Bundle appSearchData) {
        super.triggerSearch(query, appSearchData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
        // flag 0 means onStop paused the push, so resuming sets it back to 1.
        if (flag == 0) {
            mTXLivePusher.resumePusher();
            flag = 1;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pushing pauses when the activity is no longer visible, but only if it was live.
        if (flag == 1) {
            mTXLivePusher.pausePusher();
            flag = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // leave is logged first, while mBuriedPoint still holds the last stats bundle.
        buriedPoint("leave");
        mVideoView.onDestroy();
        stopPublish();
        mLiveRoomManager.removeMsgListener();
        if (null != mPhoneListener){
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        // Matches the registration made in registeExitBrodcast.
        mBroadcatManager.unregisterReceiver(mExitBroadcastReceiver);
    }

    @OnClick(R.id.close_button)
    @Override
    public void onBackPressed() {
        // An open panel is closed first. If pushing never started (flag -1), the seller logs out
        // and leaves at once. Otherwise a confirm dialog leads to closeLive.
        if(mExpandLayout.isExpand()){
            mExpandLayout.close();
        }else {
            if(flag == -1){
                TXIMManager.logout();
                finish();
            }else {
                MimevioDialog.createBuilder(this)
                        .setTitle("海淘岛直播")
                        .setMessage("确认结束直播吗？结束后将不可恢复。")
                        .setSubmitName("关闭直播")
                        .setListener(new MimevioDialog.Listener() {
                            @Override
                            public void onClick(View view, MimevioDialog.ClickType clickType) {
                                if(clickType == MimevioDialog.ClickType.CONFIRM) {
                                    closeLive();
                                }
                            }
                        }).show();
            }
        }
    }

    private void closeLive(){
        mLoadingDialog.setText("关闭直播");
        mLoadingDialog.show();
        // Only when the server call succeeds does it stop the push, log out, send the local
        // broadcast CLOSE_LIVE, post an InteractiveLiveEvent and finish. On error the stream stays
        // up and the message is shown.
        TXIMManager.closeLive(mLiveEntity.Id, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                stopPublish();
                TXIMManager.logout();
                LocalBroadcastManager.getInstance(MimevioApplication.instance()).sendBroadcast(new Intent("CLOSE_LIVE"));
                EventBus.getDefault().post(new InteractiveLiveEvent(0));
                finish();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                showToastTips(msg);
            }
        });
    }

    /**
     * Stops the push and logs out before showing the dialog, so the stream is already down while
     * the message waits. The dialog can only be closed by confirming, which finishes the activity.
     */
    public void errorHandle(String message){
        stopPublish();
        TXIMManager.logout();
        MimevioDialog.createBuilder(this, 1)
                .setTitle("海淘岛直播")
                .setMessage(message)
                .setSubmitName("确定")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if(clickType == MimevioDialog.ClickType.CONFIRM) {
                            finish();
                        }
                    }
                }).show();

    }

    /**
     * The text updates every time, but the 5000 ms hide is scheduled only when the view was
     * hidden. A new tip shown during that time therefore disappears on the earlier timer.
     */
    private void showToastTips(String tip){
        mToastTips.setText(tip);
        if(!mToastTips.isShown()){
            mToastTips.setVisibility(View.VISIBLE);
            mToastTips.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mToastTips.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    public static void open(Activity context, InteractiveLiveEntity entity){
        // Refuses an entity that lacks a group ID or a push URL. The push URL is decrypted in
        // place before the entity is put in the intent; if decryption throws, a toast appears and
        // nothing starts.
        if(entity == null || TextUtils.isEmpty(entity.GroupId) || TextUtils.isEmpty(entity.PushUrl)){
            GlobalUtil.shortToast("直播信息不完整，不能开始录制");
        }else {
            try {
                entity.PushUrl = DesUtils.decrypt(entity.PushUrl, "DES_KEY_PLACEHOLDER", "DES_IV_PLACEHOLDER");
            } catch (Exception exp) {
                GlobalUtil.shortToast("推流地址解析失败！");
                return;
            }
            Intent intent = new Intent(context, RecordLiveActivity.class);
            intent.putExtra("data://RESULT_DATA", entity);
            context.startActivity(intent);
        }
    }

    public static void open(final Activity context, String liveId){
        // An empty ID does nothing. Otherwise the details are fetched behind a loading dialog and
        // handed to the entity overload, which does the checks.
        if(!TextUtils.isEmpty(liveId)) {
            final LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
            InteractiveHttpManager.getLiveDetail(liveId, new ResultCallback<InteractiveLiveEntity>() {
                @Override
                public void onSuccess(InteractiveLiveEntity data) {
                    loadingDialog.dismiss();
                    RecordLiveActivity.open(context, data);
                }

                @Override
                public void onError(String msg) {
                    loadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * Pauses the push when a call rings or is answered and resumes it on hang-up, but only after
     * pushing has begun (flag not -1). The pusher is held through a WeakReference and read back on
     * each state change.
     */
    class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePusher> mPusher;
        public TXPhoneStateListener(TXLivePusher pusher){
            mPusher = new WeakReference<TXLivePusher>(pusher);
        }
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    if (flag != -1) pusher.pausePusher();
                    break;
                //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (flag != -1) pusher.pausePusher();
                    break;
                //电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    if (flag != -1) pusher.resumePusher();
                    break;
            }
        }
    }
}
