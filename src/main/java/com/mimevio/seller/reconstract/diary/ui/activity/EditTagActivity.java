package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.model.EventType;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.model.TagInfo;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

/**
 * 编辑图片上一个点的标签：可加品牌、国家、分类（从各自列表选，以 "tag_result" 返回）和自定义文字，
 * 每类一个。新标签（is_edit 为 false）以 "extra_data" 返回给图片编辑页；编辑已有的标签时发
 * EventType "save_tag"，删除时发 "del_tag"（都以 firstPointX 认标签）。
 */
public class EditTagActivity extends BaseActivity {

    private static final int REQUEST_BRAND = 1;
    private static final int REQUEST_COUNTRY = 2;
    private static final int REQUEST_CATEGORY = 3;

    private TagInfo info;
    private boolean isEdit;
    @InjectView(R.id.tv_tags)
    TextView tagsView;
    @InjectView(R.id.et_custom_tag)
    EditText customInput;
    @InjectView(R.id.btn_tag_delete)
    Button deleteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tag);
        ButterKnife.inject(this);
        info = (TagInfo) getIntent().getSerializableExtra("extra_data");
        if (info == null) {
            info = new TagInfo();
        }
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        deleteView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        showTags();
    }

    @OnClick(R.id.btn_tag_brand)
    public void pickBrand() {
        startActivityForResult(new Intent(this, BrandListActivity.class), REQUEST_BRAND);
    }

    @OnClick(R.id.btn_tag_country)
    public void pickCountry() {
        Intent intent = new Intent(this, CountryListActivity.class);
        intent.putExtra("extra_data", true);
        startActivityForResult(intent, REQUEST_COUNTRY);
    }

    @OnClick(R.id.btn_tag_category)
    public void pickCategory() {
        startActivityForResult(new Intent(this, CategoryListActivity.class), REQUEST_CATEGORY);
    }

    @OnClick(R.id.btn_tag_add)
    public void addCustomTag() {
        String text = customInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            Tag tag = new Tag();
            tag.TagVal = text;
            tag.ImageTagType = 6;
            putTag(tag);
            customInput.setText("");
        }
    }

    @OnClick(R.id.btn_tag_delete)
    public void deleteTag() {
        EventBus.getDefault().post(new EventType("del_tag", info.firstPointX, null));
        finish();
    }

    /** 一个类型只留一个标签，新的替换旧的 */
    private void putTag(Tag tag) {
        for (int i = 0; i < info.Tags.size(); i++) {
            if (info.Tags.get(i).ImageTagType == tag.ImageTagType) {
                info.Tags.set(i, tag);
                showTags();
                return;
            }
        }
        info.Tags.add(tag);
        showTags();
    }

    private void showTags() {
        StringBuilder text = new StringBuilder();
        for (Tag tag : info.Tags) {
            if (text.length() > 0) {
                text.append(" | ");
            }
            text.append(tag.TagVal);
        }
        tagsView.setText(text);
    }

    @OnClick(R.id.btn_tag_done)
    public void done() {
        if (info.Tags.isEmpty()) {
            GlobalUtil.shortToast("请添加标签");
            return;
        }
        if (isEdit) {
            EventBus.getDefault().post(new EventType("save_tag", info.firstPointX, info));
        } else {
            Intent data = new Intent();
            data.putExtra("extra_data", info);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Tag tag = (Tag) data.getSerializableExtra("tag_result");
            if (tag != null && !TextUtils.isEmpty(tag.TagVal)) {
                putTag(tag);
            }
        }
    }
}
