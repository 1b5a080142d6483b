/*
 * Shows the comment thread for one product and lets the seller reply with text and emoji. onCreate
 * inflates the layout, logs a page event and calls init, which binds the views and reads the
 * object and comment ids from the intent. init then hands the list, input and panel views to a
 * CommentObjectDetailController and asks it for data. initView attaches the controller's adapter
 * and listeners to the list and fills the emoji pager. The toggle, the text field, layout size
 * changes and back presses all share the emoji panel's visibility and the toggle state: the panel
 * is made visible only when the toggle is checked, and the other paths hide it or uncheck the
 * toggle.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.controller.CommentObjectDetailController;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.view.CustomRelativeLayout;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.widgets.EmoticonsGridAdapter;
import com.mimevio.seller.widgets.EmoticonsPagerAdapter;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 商品评论明细页面
 */
public class CommentProductDetailActivity extends BaseActivity {

	@InjectView(R.id.relative_layout)
	CustomRelativeLayout parentLayout;

	@InjectView(R.id.listview)
	PullToRefreshListView pullToRefreshView;

	@InjectView(R.id.send_button)
	TextView sendButton;

	@InjectView(R.id.title_text)
	TextView titleText;

	@InjectView(R.id.chat_content)
	EmojiconEditText chatContent;

	@InjectView(R.id.emoj_layout)
	View emojiconLayout;

	@InjectView(R.id.loading_layout)
	LoadingLayout loadingLayout;

	@InjectView(R.id.emoj_view_pager)
	ViewPager emojPager;

	@InjectView(R.id.emoj_page_indicator)
	CirclePageIndicator circlePager;

	@InjectView(R.id.check_emojicon)
	ToggleButton checkEmoj;

	@InjectView(R.id.hint)
	TextView hintTxt;

	@InjectView(R.id.bottom_input_layout)
	LinearLayout inputLayout;

	protected String objectId = null;

	protected String commentId = null;

	/**
	 * Created in init and used by initView, the size listener and onBackPressed, so none of those
	 * may run before init.
	 */
	protected CommentObjectDetailController controller = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_comment_detail_layout);
		UmentEventUtil.onEvent(this, UmengEventType.S_PG_GOODS_DETAIL);
		init();
	}

	private void init() {
		// ButterKnife.inject must come first, because every view field used below is null until it
		// runs.
		ButterKnife.inject(this);
		objectId = getIntent().getStringExtra("data://obj_id");
		commentId = getIntent().getStringExtra("data://comment_id");
		controller = new CommentObjectDetailController(pullToRefreshView,
				sendButton, chatContent, CommentObjectType.PRODUCT, objectId,checkEmoj);
		controller.setHintTxt(hintTxt);
		controller.setCommentId(commentId);
		controller.setEmojiconLayout(emojiconLayout);
		controller.setBottomInputLayout(inputLayout);
		controller.setLoadingLayout(loadingLayout);

		// Data is requested before initView attaches the controller's adapter to the list.
		controller.requestData(true);
		initView();
	}

	private void initView() {

		pullToRefreshView.setAdapter(controller.getCommentObjectAdapter());
		pullToRefreshView.setOnRefreshListener(controller);
		pullToRefreshView.setOnItemClickListener(controller);
		pullToRefreshView.setScrollingWhileRefreshingEnabled(true);
		// FOCUS_BLOCK_DESCENDANTS keeps child views of the rows from taking focus, so focusable
		// row content does not swallow the item clicks sent to the controller.
		pullToRefreshView.getRefreshableView().setDescendantFocusability(
				ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// Keeps up to three pages on each side of the current emoji page alive instead of
		// rebuilding them while swiping.
		emojPager.setOffscreenPageLimit(3);
		// adapter is the field built at the end of the class; field initializers run when the
		// activity is constructed, so it is already set here.
		emojPager.setAdapter(adapter);
		circlePager.setViewPager(emojPager);

		parentLayout
				.setOnSizeChangedListener(new CustomRelativeLayout.OnSizeChangedListener() {
					@Override
					public void onSizeChanged(int w, int h, int oldw, int oldh) {
						// A taller layout unchecks the toggle. Equal or smaller height goes to the
						// else branch, which also unchecks it and hides the emoji panel.
						if (h > oldh) {
							checkEmoj.setChecked(false);
							UmentEventUtil.onEvent(CommentProductDetailActivity.this,
									UmengEventType.S_BTN_ALL_NEW_F_G_D_CLICK);
						} else {
							checkEmoj.setChecked(false);
							emojiconLayout.setVisibility(View.GONE);
						}
						// Both branches above leave the toggle unchecked, so the controller is
						// always passed false here.
						controller.setIsHideSoftInput(checkEmoj.isChecked());
					}
				});
	}

	/**
	 * A ToggleButton flips its checked state before the click listener runs, so isChecked is the
	 * new state: checked opens the panel and hides the keyboard, and unchecked shows the keyboard.
	 */
	@OnClick(R.id.check_emojicon)
	public void checkEmoj() {
		// 点击的时候
		if (checkEmoj.isChecked()) {// 选中状态下
			UmentEventUtil.onEvent(this, UmengEventType.S_BTN_EMOTICON_F_G_D_CLICK);
			emojiconLayout.setVisibility(View.VISIBLE);
			MsgUtils.hideInputMethod(this, chatContent);

		} else {
			MsgUtils.showInputMethod(this, chatContent);
			// The panel is hidden 100 ms after the keyboard is requested rather than at once.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					emojiconLayout.setVisibility(View.GONE);
				}
			}, 100);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick(R.id.chat_content)
	public void clickInputText() {
		// Tapping the text field while the panel is open hides the panel after 100 ms and unchecks
		// the toggle; with the panel closed, nothing changes.
		if (emojiconLayout.getVisibility() == View.VISIBLE) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					emojiconLayout.setVisibility(View.GONE);
				}
			}, 100);
			checkEmoj.setChecked(false);
		}
	}

	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed() {
		// hideBottomLayout runs on every back press; an open emoji panel then takes the first
		// press, and only the next press leaves the page.
		controller.hideBottomLayout();
		if (emojiconLayout.getVisibility() == View.VISIBLE) {
			emojiconLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Built during construction with this as the context, before onCreate; taps on emoji cells
	 * come back through this listener into chatContent.
	 */
	EmoticonsPagerAdapter adapter = new EmoticonsPagerAdapter(this,
			new EmoticonsGridAdapter.onEmojiconClickedListener() {
				@Override
				public void onEmojiconClicked(Emojicon emojicon) {
					int start = chatContent.getSelectionStart();
					int end = chatContent.getSelectionEnd();
					// A negative start means the field has no cursor or selection, so the emoji is
					// appended. Otherwise the selected range is replaced, with min and max putting
					// it in order, e.g. start 7 and end 3 replace the range 3 to 7.
					if (start < 0) {
						chatContent.append(emojicon.getEmoji());
					} else {
						chatContent.getText().replace(Math.min(start, end),
								Math.max(start, end), emojicon.getEmoji(), 0,
								emojicon.getEmoji().length());
					}
				}

				@Override
				public void onBackSpaceClicked() {
					// A synthetic key-down of the delete key, flagged as coming from the soft
					// keyboard, makes the field delete as if backspace were pressed; no key-up is
					// sent.
					KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
							KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
					chatContent.dispatchKeyEvent(event);
				}
			});
}
