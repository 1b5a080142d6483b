/*
 * A RelativeLayout wraps its first XML child as a content area, puts an inflated search bar above
 * it and overlays a search panel below the bar. Typing refreshes the panel's "search" row. Enter,
 * a tap on that row or a tap on a history item stores the keyword in mKeyWord and calls search().
 * search() hides the panel, tells the SearchListener and adds the keyword to a history list kept
 * as JSON in SharedUtil under a per-user cache tag. The SearchLayout is built during construction,
 * before onFinishInflate runs initView, because initView and both input listeners call into it.
 * Hiding the panel runs onDismiss, which shows either the empty input field or a label with the
 * submitted keyword.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.reflect.TypeToken;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.common.SimpleAnimationListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainFlowView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchProductView extends RelativeLayout {

    @InjectView(R.id.input_content_view)
    FilterEditText inputView;
    @InjectView(R.id.clear_input_button)
    ImageView clearInputButton;
    @InjectView(R.id.input_result_layout)
    LinearLayout inputResultLayout;
    @InjectView(R.id.keyword_label_view)
    TextView keywordLabelView;
    @InjectView(R.id.cancel_search_button)
    TextView cancelSearchButton;

    /**
     * Set in initView, so it is null until inflation finishes.
     */
    private Context mContext;
    public interface SearchListener {
        /**
         * 搜索关键字
         * @param keyword
         */
        void search(String keyword);
    }

    private SearchLayout mSearchLayout = null;

    /**
     * The last submitted keyword. It differs from the live input text, which can be edited and
     * then cancelled without changing this value.
     */
    private String mKeyWord = "";
    private String mHint = "";
    /**
     * Field initialisers run before the constructor body, so this default is in place before
     * obtainAttributeSet may replace its prefix. Appending the user id keeps each account's
     * history separate.
     */
    private String mCacheTag = "SearchProduct" + AccountService.getInstance().getUserId();

    public SearchProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainAttributeSet(attrs, 0);
    }

    public SearchProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributeSet(attrs, defStyleAttr);
    }


    private void obtainAttributeSet(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchProductView, defStyleAttr, 0);
        // Attributes are read by position in the styleable array: position 0 is the hint and
        // position 1 is the cache-tag prefix.
        mHint = typedArray.getString(0);
        String cacheTag = typedArray.getString(1);
        if( !TextUtils.isEmpty(cacheTag)) {
            mCacheTag = cacheTag + AccountService.getInstance().getUserId();
        }
        typedArray.recycle();
        // Created last, after mCacheTag is final, because the SearchLayout constructor loads
        // history under that tag right away.
        mSearchLayout = new SearchLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }
    private void initView() {
        mContext = getContext();
        // The first child declared in XML becomes the content area that is moved below the bar.
        View contentView = getChildAt(0);

        View view = inflate(getContext(), R.layout.view_search_product_layout, null);
        // The bar gets this id so that the BELOW rules for the content and the panel frame can
        // refer to it.
        view.setId(R.id.tag_id);
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topParams.addRule(ALIGN_TOP);
        this.addView(view, topParams);
        // Injection runs against the bar view, so the annotated fields resolve only within the bar
        // layout.
        ButterKnife.inject(this, view);

        // 重新组织界面
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        if(params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // Places the content below the bar by changing its existing layout params in place.
        params.addRule(BELOW, R.id.tag_id);
        // The panel sits in a full-size frame below the bar. Added last, it is drawn over the
        // content when it becomes visible.
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(mSearchLayout.getContentView());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(BELOW, R.id.tag_id);
        addView(frameLayout, layoutParams);
        if(!TextUtils.isEmpty(mHint)) {
            inputView.setHint(mHint);
        }

        inputView.setOnKeyListener(onKeyListener);
        inputView.addTextChangedListener(sampleTextWatcher);
    }

    /**
     * Enter submits on key release. Back clears the input and hides the panel. Both return true,
     * so while the field has focus Back does not reach the host, even when the panel is already
     * hidden. Every other key, including the Enter press itself, returns false.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            boolean handle = true;
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                mKeyWord = getText();
                search();
            } else if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                inputView.setText("");
                mSearchLayout.hide();
            } else {
                handle = false;
            }
            return handle;
        }
    };

    private SampleTextWatcher sampleTextWatcher = new SampleTextWatcher(){
        @Override
        public void afterTextChanged(Editable editable) {
            // Example: typing "a" shows the clear button and a "search" row showing "a". Deleting
            // back to "" hides both.
            String key = getText();
            clearInputButton.setVisibility(TextUtils.isEmpty(key) ? GONE : VISIBLE);
            mSearchLayout.updateKeyWord(key);
        }
    };

    @OnTouch({R.id.input_layout, R.id.input_result_layout, R.id.input_content_view})
    public boolean showSearchLayout(View view, MotionEvent event){
        boolean handle = false;
        // Acts only on the initial press and only while the panel is hidden. Otherwise it returns
        // false, so the touch reaches the view's normal handling.
        if(event.getAction() == MotionEvent.ACTION_DOWN && !mSearchLayout.isShown()) {
            inputView.setVisibility(VISIBLE);
            // The field is refilled with the last submitted keyword, and the cursor goes to its
            // end so the user can keep typing.
            inputView.setText(mKeyWord);
            inputView.setSelection(mKeyWord.length());

            inputView.requestFocus();
            cancelSearchButton.setVisibility(VISIBLE);
            inputResultLayout.setVisibility(GONE);
            mSearchLayout.show();
            UmentEventUtil.onEvent(mContext, "SPGL_search_click");
            handle = true;
        }
        return handle;
    }

    @OnClick(R.id.clear_input_button)
    public void clearInputKey(){
        inputView.setText("");
        clearInputButton.setVisibility(GONE);
    }

    @OnClick(R.id.delete_keyword_button)
    public void deleteKeyword(){
        mKeyWord = "";
        inputView.setText("");
        inputView.setVisibility(VISIBLE);
        inputResultLayout.setVisibility(GONE);
        search();
    }

    @OnClick(R.id.cancel_search_button)
    public void cancelSearch() {
        inputView.setText("");
        mSearchLayout.hide();
    }

    /**
     * Example: with mKeyWord "shoe" the input field is hidden and the result row shows "shoe".
     * With "" the input field is shown and the result row is hidden.
     */
    private void onDismiss() {
        inputView.clearFocus();
        inputView.setVisibility(TextUtils.isEmpty(mKeyWord) ? VISIBLE : GONE);
        inputResultLayout.setVisibility(TextUtils.isEmpty(mKeyWord) ? GONE : VISIBLE);
        cancelSearchButton.setVisibility(GONE);
        clearInputButton.setVisibility(View.GONE);
        keywordLabelView.setText(mKeyWord);
        MsgUtils.hideInputMethod(getContext(), inputView);
    }

    /**
     * 搜索
     */
    private void search(){
        // The panel is hidden first so that onDismiss shows the new keyword before the listener
        // runs. The keyword is saved last.
        mSearchLayout.hide();
        if(mSearchListener != null) {
            mSearchListener.search(mKeyWord);
        }
        mSearchLayout.saveKeyWord(mKeyWord);
    }

    /**
     * Adapter over the saved keyword strings for the history flow view, which also owns the panel
     * view and its animations. As an inner class it reads and writes the outer mKeyWord and calls
     * search, onDismiss and mCacheTag directly.
     */
    class SearchLayout extends BasicAdapter<String> {

        private View contentView = null;
        @InjectView(R.id.search_keyword_view)
        TextView searchKeywordView;
        @InjectView(R.id.search_history_view)
        PlainFlowView  searchHistoryView;

        private Animation showAnimation;
        private Animation hideAnimation;

        public SearchLayout() {
            super(getContext());
            contentView = inflate(R.layout.product_search_layout);
            ButterKnife.inject(this, contentView);
            // The panel starts hidden, and show() makes it visible.
            contentView.setVisibility(View.GONE);

            // History is loaded before the adapter is attached, so the flow view's first layout
            // already has the saved keywords.
            loadCache();

            searchHistoryView.setOnItemClickListener(new IPlainAdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(IPlainAdapterView iPlainAdapterView, View view, int i) {
                    // Choosing a history entry submits it the same way as pressing Enter.
                    mKeyWord = (String)getItem(i);
                    search();
                }
            });
            searchHistoryView.setAdapter(this);

            showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_top_in);
            // Both animations are fixed at 300 ms, whatever duration the animation resources
            // declare.
            showAnimation.setDuration(300);

            hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_top_out);
            hideAnimation.setDuration(300);
            // The view turns GONE only when the hide animation ends, so during those 300 ms it
            // still counts as shown.
            hideAnimation.setAnimationListener(new SimpleAnimationListener(){
                @Override
                public void onAnimationEnd(Animation animation) {
                    contentView.setVisibility(View.GONE);
                }
            });
        }

        public boolean isShown(){
            // View.isShown is true only when this view and all its ancestors are visible and
            // attached to a window.
            return contentView.isShown();
        }

        public void show(){
            if(!isShown()) {
                contentView.setVisibility(VISIBLE);
                contentView.startAnimation(showAnimation);
            }
        }

        public void hide(){
            if(isShown()) {
                contentView.startAnimation(hideAnimation);
                // onDismiss runs at once and does not wait for the hide animation to finish.
                onDismiss();
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated for every position, and the passed-in view is not reused.
            view = inflate(R.layout.item_search_live_product_history_layout);
            TextView labelView = (TextView)view.findViewById(R.id.live_product_search_history_item);
            labelView.setText((CharSequence)getItem(i));
            return view;
        }

        @OnClick(R.id.clear_history_button)
        public void clearHistory(){
            MimevioDialog.createBuilder(mContext, 0)
                    .setTitle("确定删除全部历史记录吗？")
                    .setListener(new MimevioDialog.Listener(){
                        @Override
                        public void onClick(View view, MimevioDialog.ClickType type) {
                            // Only a confirmed dialog empties the adapter and overwrites the
                            // stored history with an empty string.
                            if(type == MimevioDialog.ClickType.CONFIRM) {
                                clear();
                                SharedUtil.newInstance(mContext).set(mCacheTag, "");
                            }
                        }
                    }).show();
        }

        /**
         * 保存搜索关键字
         * @param keyWord
         */
        public void saveKeyWord(String keyWord){
            // Empty keywords are never stored. A keyword already in the list returns early and
            // keeps its position.
            if(!TextUtils.isEmpty(keyWord)) {
                // 检测记录里是否已经存在
                for (String key : getList()) {
                    if (key.equals(keyWord)) return;
                }
                // New keywords go to the front, and the whole list is then written back as JSON.
                // Example: ["b","a"] plus "c" gives ["c","b","a"], while adding "a" leaves the
                // list unchanged.
                add(0, keyWord);
                String json = JsonUtil.toJson(getList());
                SharedUtil.newInstance(mContext).set(mCacheTag, json);
            }
        }

        private void loadCache() {
            // The TypeToken keeps the generic element type, so the JSON is read back as a list of
            // strings.
            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            String json = SharedUtil.newInstance(mContext).getString(mCacheTag);
            List<String> list = JsonUtil.fromJson(json, type);
            setList(list);
        }

        @OnClick(R.id.search_keyword_view)
        public void clickSearch(){
            // Uses the live input text, not the stored keyword, because the row mirrors what is
            // being typed.
            mKeyWord = getText();
            search();
        }

        public void updateKeyWord(String key) {
            searchKeywordView.setVisibility(TextUtils.isEmpty(key) ? GONE : VISIBLE);
            // The keyword is wrapped in an HTML colour tag and rendered through Html.fromHtml
            // inside the quoted "search" label.
            searchKeywordView.setText(Html.fromHtml("搜索 \"" + StringUtil.addColorHTML(key, "#CC3333")+ "\""));
        }

        public View getContentView(){
            return contentView;
        }
    }

    public String getText() {
        // Returns the live field contents, which may differ from getKeyWord() until a search is
        // submitted.
        return inputView.getText().toString();
    }

    public String getKeyWord(){
        return  mKeyWord;
    }

    /**
     * Optional. search() skips the callback while this is null.
     */
    private SearchListener mSearchListener = null;
    public void setSearchListener(SearchListener searchListener){
        this.mSearchListener = searchListener;
    }
}
