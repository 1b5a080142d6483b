/*
 * Lets the user look up a tag by typing and returns a Tag to the caller as the result. Typing
 * non-blank text runs the search helper, whose postResult fills the list. When isEq is false, it
 * also shows a header that echoes the typed text with an option to use that text as a new tag.
 * Choosing a row returns that tag, and choosing the header option returns a new tag built from the
 * text. Both finish with RESULT_OK under the key "search_result".
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.TagSearchAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.SearchTasker;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.view.DeleteView;
import com.mimevio.seller.reconstract.ui.BaseActivity;

import java.util.List;

public class SearchCustomTagActivity extends BaseActivity {

    @InjectView(R.id.et_filter)
    EditText etFilter;
    @InjectView(R.id.iv_clear)
    DeleteView ivClear;
    @InjectView(R.id.add_tag)
    TextView addTag;
    @InjectView(R.id.add_new_sort)
    TextView addNewSort;
    @InjectView(R.id.header_layout)
    RelativeLayout headerLayout;
    @InjectView(R.id.list_tag)
    ListView listTag;
    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tag_layout);
        ButterKnife.inject(this);
        initView();
        initEvent();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        addNewSort.setText("\u4f7f\u7528\u65b0\u6807\u7b7e");

    }

    /**
     * 过滤搜索词
     */
    private void initEvent() {
        etFilter.addTextChangedListener(new SearchTasker() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty: the search is skipped and the list and
                // header are hidden.
                if (s.toString().trim().length() > 0)
                    super.onTextChanged(s, start, before, count);
                else
                    resetView();
            }

            @Override
            public void postResult(boolean isEq, List<Tag> tagList) {
                super.postResult(isEq, tagList);
                //过滤结果列表
                TagSearchAdapter adapter = new TagSearchAdapter(SearchCustomTagActivity.this);
                adapter.setTags(tagList);
                listTag.setAdapter(adapter);
                listTag.setVisibility(View.VISIBLE);
                // The header echoes the current input, which is the text addSort turns into a tag.
                addTag.setText(etFilter.getText().toString());
                //面板列表
                headerLayout.setVisibility(isEq ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 添加自定义标签
     */
    @OnClick(R.id.add_new_sort)
    public void addSort() {
        String filter = etFilter.getText().toString();
        //添加自定义标签
        Tag tag = new Tag();
        // The text is taken untrimmed, so surrounding spaces end up in TagVal; tags added this way
        // always get type 6.
        tag.TagVal = filter;
        tag.ImageTagType = 6;
        // AddTagActivity is named as the component, but the intent is only delivered back to the
        // caller as the result.
        Intent intent = new Intent(this, AddTagActivity.class);
        intent.putExtra("search_result", tag);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 点击标签
     */
    @OnItemClick(R.id.list_tag)
    public void tagItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The clicked row's item is read from the adapter by position and must be a Tag.
        Tag tag = (Tag) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(this, AddTagActivity.class);
        intent.putExtra("search_result", tag);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Hides both the list and the header but leaves the input text as it is.
     */
    private void resetView() {
        listTag.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
    }

    /**
     * 清除输入
     */
    @OnClick(R.id.iv_clear)
    public void clearText() {
        // Clearing the text also fires onTextChanged with empty text, which resets the view; the
        // explicit resetView below gives the same result.
        etFilter.setText("");
        resetView();
    }

    /**
     * 结束当前页
     */
    @OnClick(R.id.iv_back)
    public void finishActivity() {
        // Leaves without setting a result.
        finish();
    }

}
