/*
 * Shows one diary entry in a refreshable web view, with a comment and share bar beneath it. The
 * page URL comes from the intent, or is built from the diary id and version. A separate
 * DiaryManager request fetches the detail model, which decides whether the bottom bar, more icon
 * and share button appear and seeds the comment count. Adding a comment goes through
 * CommentController after a login check. A comment-sent broadcast raises the count while the
 * screen is not stopped, and an EventBus CloseActivity event carrying DIARY_DETAIL_ID finishes it.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.comment.CommentActionType;
import com.mimevio.seller.reconstract.comment.CommentController;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DiaryDetailModel;
import com.mimevio.seller.reconstract.diary.view.DiaryDetailMoreIcon;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.web.YmtRefreshWebView;
import com.mimevio.seller.services.IShareService;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.LocalBroadcasts;
import com.tortanix.framework.app.App;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.ui.topbar.TopBar;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

/**
 * @desc 笔记详情
 * 
 */
@SuppressWarnings("unused")
public class DiaryDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

	@InjectView(R.id.action_bar)
	TopBar topBar;
	@InjectView(R.id.web_view)
	YmtRefreshWebView webContainer;
	@InjectView(R.id.comment_label)
	TextView commentLabel;
	@InjectView(R.id.share_layout)
	LinearLayout shareLayout;
	@InjectView(R.id.bottom)
	LinearLayout bottom;
	@InjectView(R.id.main_content)
	RelativeLayout mainContent;
	
	private CommentController commentController = null;
	private LoadingDialog loadingDialog = null;
	private DiaryDetailMoreIcon moreIcon = null;
	private String url = null;
	private String diaryId = null;
	private String diaryVersion = null;
	private AccountService accountService;
	private String commentId = null;
	private String toUserName=null;
	private Diary diary = null;
	@Inject
	IShareService shareService;
	/**
	 * Compared with CloseActivity.id in onEventMainThread; only events carrying this value close
	 * the screen.
	 */
	public static final int DIARY_DETAIL_ID=733468763;
	/**
	 * Zero until the detail load sets it from FeedInfo; each sent comment then raises it locally.
	 */
	int commentCount;
	/**
	 * Set in onStop and cleared in onResume and onRestart, so a comment broadcast that arrives in
	 * between changes neither the count nor shows a toast.
	 */
	boolean isStop;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flagBarTint(false);
		
		setContentView(R.layout.activity_diary_detail_layout);
		// Views and shareService must be injected before init uses them.
		ButterKnife.inject(this);
		App.get().inject(this);
		init();
	}

	private void init() {
		commentController = CommentController.getInstance(this);
		accountService = AccountService.getInstance();
		// initParams must run before initView, because initView loads the url that initParams
		// fills in. It may also open the comment panel straight away.
		initParams();
		initView();
		requestData();
		EventBus.getDefault().register(this);

	}

	private void initParams() {
		Intent intent = getIntent();
		diaryId = intent.getStringExtra("data://DIARY_ID");
		diaryVersion = intent.getStringExtra("data://DIARY_VERSION");
		url = intent.getStringExtra("data://DIARY_URL");
		if (TextUtils.isEmpty(url)) {
			url = DiaryUtils.getDiaryDetailUrl(diaryId, diaryVersion);
		}
		commentId=intent.getStringExtra("data://DIARY_REPLY_COMMENT_ID");
		toUserName=intent.getStringExtra("data://DIARY_REPLY_NAME");
		boolean showCommentPanel =intent.getBooleanExtra("data://DIARY_DETAIL_SHOW_COMMENT_PANEL",false);
		// The panel opens at start only for a logged-in user, so the checkLogin call inside
		// addComment never sends the user to login from here.
		if(showCommentPanel&&accountService.isLogined()){
			addComment();
		}
	}

	private void initView() {
		loadingDialog = new LoadingDialog(this);
		
		moreIcon = new DiaryDetailMoreIcon(this);
		topBar.setRightView(moreIcon);
		topBar.createWithTitle("笔记详情");
		moreIcon.setVisibility(View.GONE);
		webContainer.setOnRefreshListener(this);
		webContainer.loadUrl(url);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh re-runs the detail request, which sets the bar state and the count
		// again.
		requestData();
	}
	
	private void requestData(){
		DiaryManager.getInstance().getDiaryDetail(diaryId, diaryVersion, new DataCallBack() {
			
			@Override
			public void onSuccess(Object data) {
				DiaryDetailModel model = (DiaryDetailModel)data;
				
				// A null model, a null result or Status 207 hides the bottom bar and keeps the
				// more icon hidden, so no comment or share action is offered.
				if(model==null||model.Result==null||model.Status==207){
					bottom.setVisibility(View.GONE);
					return;
				}
				initViewState(model);
			}
			@Override
			public void onFailed(String failMsg) {
				super.onFailed(failMsg);
				bottom.setVisibility(View.GONE);
			}
		});
	}
	
	private void initViewState(DiaryDetailModel model){
		bottom.setVisibility(View.VISIBLE);
		moreIcon.setVisibility(View.VISIBLE);
		// diary stays null until this point, so share does nothing before a successful load.
		diary = model.Result.buildDiary();
		diary.isDelete = model.Status==207;
		moreIcon.setDiary(diary);
		// Sharing is offered only when the diary's Status is 0. Nothing here makes the share
		// layout visible again on a later refresh.
		if (diary.Status != 0) {
			shareLayout.setVisibility(View.GONE);
		}
		if (model.Result.FeedInfo != null) {
			commentCount=model.Result.FeedInfo.CommentCount;
			// Zero comments shows the default label text instead of a number. A missing FeedInfo
			// leaves both the count and the label unchanged.
			commentLabel.setText(commentCount>0?String.valueOf(commentCount):"评论");
		}
	}
	
	@OnClick(R.id.touch_view)
	public void hiddenCommentPanel(){
		commentController.hideCommentWidget(true);
	}
	
	@OnClick(R.id.comment)
	public void addComment(){
		if(checkLogin()){
			CommentActionType action = CommentActionType.ADD;
			// A reply comment id from the intent turns the action into a reply addressed to
			// toUserName; without one, a plain comment is added.
			if(!TextUtils.isEmpty(commentId)){
				action = CommentActionType.REPLY;
				commentController.setCommentToUserName(toUserName);
			}
			commentController.showCommentWidget(action,CommentObjectType.DIARY,diaryId,commentId);
			commentController.getmCommentLayout().getmContentET().setHint("回复");
		}
	}
	
	@OnClick(R.id.share_layout)
	public void share(){
		// The share URL is always rebuilt from the id and version, replacing any URL given in the
		// intent.
		url = DiaryUtils.getDiaryDetailUrl(diaryId, diaryVersion);
		if(diary!=null)
			shareService.shareDiary(this, diary, url);
	}
	
	private boolean checkLogin(){
		if(!AccountService.getInstance().isLogined()){
			startActivity(new Intent(this, LoginActivity.class));
			return false;
		}
		return true;
	}
	
	
	public void onEventMainThread(CloseActivity event){
		if(event!=null&&event.id==DIARY_DETAIL_ID){
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		hiddenCommentPanel();
		EventBus.getDefault().unregister(this);
		super.onBackPressed();
	}
	
	@Override
	protected void onDestroy() {
		webContainer.recycle();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override
	protected String[] listReceiveActions() {
		return new String[] { "Actioncomment_send_success" };
	}
	
	@Override
	protected void onMessageReceive(String action, String message, Serializable data) {
		// With commentCount at 3, a broadcast makes it 4 and the label shows 4. The success is
		// then re-broadcast for other screens and confirmed with a toast.
		if(TextUtils.equals("Actioncomment_send_success", action)){
			if(isStop) return ;
			commentCount++;
			commentLabel.setText(commentCount>0?String.valueOf(commentCount):"评论");
			LocalBroadcasts.sendLocalBroadcast("ActionACTION_PUBLISH_SUCCESS");
			GlobalUtil.shortToast(getBaseContext(), "评论成功");
		}
		
	}
	@Override
	protected void onResume() {
		isStop=false;
		super.onResume();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		isStop=false;
	}
	@Override
	protected void onStop() {
		super.onStop();
		isStop=true;
	}

}
