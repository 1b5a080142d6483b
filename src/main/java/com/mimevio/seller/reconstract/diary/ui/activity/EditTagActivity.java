package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
    private TextView tagsView;
    private EditText customInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (TagInfo) getIntent().getSerializableExtra("extra_data");
        if (info == null) {
            info = new TagInfo();
        }
        isEdit = getIntent().getBooleanExtra("is_edit", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tagsView = new TextView(this);
        root.addView(tagsView);
        root.addView(button("品牌", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(EditTagActivity.this, BrandListActivity.class), REQUEST_BRAND);
            }
        }));
        root.addView(button("国家", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditTagActivity.this, CountryListActivity.class);
                intent.putExtra("extra_data", true);
                startActivityForResult(intent, REQUEST_COUNTRY);
            }
        }));
        root.addView(button("分类", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(EditTagActivity.this, CategoryListActivity.class), REQUEST_CATEGORY);
            }
        }));
        customInput = new EditText(this);
        customInput.setHint("自定义标签");
        root.addView(customInput);
        root.addView(button("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = customInput.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    Tag tag = new Tag();
                    tag.TagVal = text;
                    tag.ImageTagType = 6;
                    putTag(tag);
                    customInput.setText("");
                }
            }
        }));
        root.addView(button("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        }));
        if (isEdit) {
            root.addView(button("删除标签", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventType("del_tag", info.firstPointX, null));
                    finish();
                }
            }));
        }
        setContentView(root);
        showTags();
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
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

    private void done() {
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
