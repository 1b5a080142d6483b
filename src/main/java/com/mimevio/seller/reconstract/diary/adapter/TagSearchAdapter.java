package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.diary.model.Tag;

import java.util.List;

/**
 * 标签搜索结果：每行一个标签名，后面注明类型（国家、分类、品牌）。
 */
public class TagSearchAdapter extends BasicAdapter<Tag> {

    public TagSearchAdapter(Context context) {
        super(context);
    }

    public void setTags(List<Tag> tags) {
        setList(tags);
    }

    private static String typeName(int type) {
        switch (type) {
            case 1:
                return "国家";
            case 2:
                return "分类";
            case 3:
                return "品牌";
            default:
                return "";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(mContext);
            view.setPadding(24, 24, 24, 24);
        }
        Tag tag = getItem(position);
        String type = typeName(tag.ImageTagType);
        view.setText(type.isEmpty() ? tag.TagVal : tag.TagVal + "  (" + type + ")");
        return view;
    }
}
