/*
 * Base screen for commenting on a product or a seller post, chosen by the subclass through
 * getType. onCreate sets the layout, injects the views, reads the object and comment ids from the
 * intent, builds a controller around the list, input and send views and asks it for data, then
 * hooks list, emoji pager and layout resize events to it. Typing switches between the soft
 * keyboard and an emoji panel: the toggle button, layout size changes and the back key each change
 * which one is shown, and the toggle's state is passed to the controller.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.viewpagerindicator.CirclePageIndicator;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.controller.CommentObjectDetailController;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.ui.view.CustomRelativeLayout;
import com.mimevio.seller.ui.view.HeaderTimeCounter;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.widgets.EmoticonsGridAdapter;
import com.mimevio.seller.widgets.EmoticonsPagerAdapter;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 评论对象详情抽象类
 * @className CommentObjectDetail
 */
public abstract class CommentObjectDetail extends BaseActivity {

	@InjectView(R.id.chat_content)
	EmojiconEditText chatContent;
	@InjectView(R.id.check_emojicon)
	ToggleButton checkEmoj;
	@InjectView(R.id.cpi_comment_emoticons)
	CirclePageIndicator circlePager;
	@InjectView(R.id.emoticons_pager)
	ViewPager emojPager;
	@InjectView(R.id.relative_layout)
	CustomRelativeLayout parentLayout; // 最上层父容器
	@InjectView(R.id.emojicon_layout)
	View emojiconLayout; // 表情布局
	@InjectView(R.id.time_counter)
	HeaderTimeCounter timeCounter;

	@InjectView(R.id.listview)
	PullToRefreshListView pullToRefreshView;
	@InjectView(R.id.send_button)
	TextView sendButton;
	@InjectView(R.id.title_text)
	TextView titleText;
	@InjectView(R.id.loading_layout)
	LoadingLayout loadingLayout;
	@InjectView(R.id.bubbleMessageView)
	BubbleMessageView msgCount; // 消息数
	@InjectView(R.id.hint)
	TextView hintTxt;

	/**
	 * 动态/商品信息的id
	 */
	protected String objectId = null;

	/**
	 * 评论id
	 */
	protected String commentId = null;
	/**
	 * 控制器
	 */
	protected CommentObjectDetailController controller = null;

	/**
	 * 表情适配器
	 */
	EmoticonsPagerAdapter adapter = new EmoticonsPagerAdapter(this, new EmoticonsGridAdapter.onEmojiconClickedListener() {

		@Override
		public void onEmojiconClicked(Emojicon emojicon) {
			// A negative start means the field has no cursor, so the emoji is appended. Otherwise
			// it replaces the selection, ordered with min and max because a selection may run
			// backwards: start 5 and end 2 replaces characters 2 to 5, and equal ends just insert
			// at the cursor.
			int start = chatContent.getSelectionStart();
			int end = chatContent.getSelectionEnd();

			if (start < 0) {
				chatContent.append(emojicon.getEmoji());
			} else {
				chatContent.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
			}

		}

		@Override
		public void onBackSpaceClicked() {
			// Sends a delete key press to the field so removal goes through the edit text's own
			// key handling rather than cutting characters here.
			KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
			chatContent.dispatchKeyEvent(event);
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_product_comment_detail_layout);
		init();
	}

	// 初始化
	private void init() {
		// Views must be injected after setContentView in onCreate and before the controller is
		// built, since the controller is handed the injected views.
		ButterKnife.inject(this);
		objectId = this.getIntent().getStringExtra("data://obj_id");
		commentId = getIntent().getStringExtra("data://comment_id");
		controller = new CommentObjectDetailController(pullToRefreshView, sendButton, chatContent, this.getType(), objectId, checkEmoj);
		controller.setHintTxt(hintTxt);
		controller.setCommentId(commentId);
		controller.setEmojiconLayout(emojiconLayout);

		controller.setBottomInputLayout(findViewById(R.id.bottom_input_layout));
		// The header comes from the subclass (CommentDynamicDetailActivity loads the post itself).
		controller.requestData(false);

		// Runs after the controller exists, since the list adapter and listeners come from it.
		initView();

	}

	// 初始化视图
	private void initView() {
		msgCount.setOnClickMsgListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String action = null;
				if (CommentObjectType.PRODUCT == getType()) {
					action = UmengEventType.S_BTN_MESSAGES_F_G_D_CLICK;
				} else {
					action = UmengEventType.S_BTN_MESSAGES_F_M_D_CLICK;
				}
				UmentEventUtil.onEvent(CommentObjectDetail.this, action);
			}
		});
		pullToRefreshView.setAdapter(controller.getCommentObjectAdapter());
		pullToRefreshView.setOnRefreshListener(controller);
		pullToRefreshView.setOnItemClickListener(controller);
		pullToRefreshView.setScrollingWhileRefreshingEnabled(true);
		// Row children cannot take focus, so taps reach the controller's item click listener
		// instead of a child view.
		pullToRefreshView.getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		// Keeps three emoji pages on each side of the current one alive.
		emojPager.setOffscreenPageLimit(3);
		emojPager.setAdapter(adapter);
		circlePager.setViewPager(emojPager);

		parentLayout.setOnSizeChangedListener(new CustomRelativeLayout.OnSizeChangedListener() {

			@Override
			public void onSizeChanged(int w, int h, int oldw, int oldh) {
				if (h > oldh) { // 系统自动隐藏键盘
					checkEmoj.setChecked(true);

					umengEventInput();

				} else { // 系统自动弹出键盘
					checkEmoj.setChecked(false);
					emojiconLayout.setVisibility(View.GONE);
				}
				// setChecked does not fire the toggle's click handler, so a resize never runs
				// checkEmoj; the controller is told the keyboard is hidden whenever the layout
				// grew.
				controller.setIsHideSoftInput(checkEmoj.isChecked());
			}

		});
	}

	/**
	 * 友盟统计-输入框自动弹出事件
	 */
	private void umengEventInput() {
		String event;
		// Any type other than PRODUCT, such as DYNAMIC, gets the post event.
		if (getType() == CommentObjectType.PRODUCT) {
			event = UmengEventType.S_BTN_ALL_NEW_F_G_D_CLICK;
		} else {
			event = UmengEventType.S_BTN_ALL_NEW_F_M_D_CLICK;
		}
		UmentEventUtil.onEvent(this, event);
	}

	@OnClick({ R.id.check_emojicon })
	public void checkEmoj() {
		if (checkEmoj.isChecked()) {
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(chatContent.getWindowToken(), 0);

			// The panel becomes visible 100 ms after the keyboard hide request rather than at
			// once.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					emojiconLayout.setVisibility(View.VISIBLE);
				}
			}, 100);

			umengEventEmoj();// 友盟统计
		} else {
			emojiconLayout.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// With the panel gone, toggling shows the keyboard again when it is hidden.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 友盟统计-表情按钮点击事件
	 */
	private void umengEventEmoj() {
		String event;
		if (getType() == CommentObjectType.PRODUCT) {
			event = UmengEventType.S_BTN_EMOTICON_F_G_D_CLICK;
		} else {
			event = UmengEventType.S_BTN_EMOTICON_F_M_D_CLICK;
		}
		UmentEventUtil.onEvent(this, event);
	}

	/**
	 * 获取,评论对象类型
	 */
	public abstract CommentObjectType getType();

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed() {
		// The first back press only closes an open emoji panel, and leaving the screen takes a
		// second press. The back button follows the same rule through its click binding.
		if (emojiconLayout.getVisibility() == View.VISIBLE) {
			emojiconLayout.setVisibility(View.GONE);
			return;
		}
		super.onBackPressed();
	}

}
