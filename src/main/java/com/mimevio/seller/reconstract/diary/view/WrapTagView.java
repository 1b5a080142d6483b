/*
 * Shows a titled block of tags in one of two modes, each built by inflating its own view stub: a
 * pickable flow of tags whose clicked ids collect in a selection set, or a result list whose items
 * each carry a delete button. Both modes share the tags, flow layout and adapter fields, so an
 * instance is set up through one init method. addTag and deleteTag are hooks that subclasses can
 * override.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.TagAdapter;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.util.DeviceUtil;

import java.util.HashSet;
import java.util.List;

public class WrapTagView extends LinearLayout{
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.flow_view_stub)
	ViewStub flowViewStub;
	@InjectView(R.id.tag_view_stub)
	ViewStub tagViewStub;
	
	private TagFlowLayout tagLayout;
	private TagAdapter<Tag> tagAdapter;
	private List<Tag> tags;
	private HashSet<String> selectSet = new HashSet<String>();
	private TextView tv_hint;

	public WrapTagView(Context context) {
		this(context, null);
	}

	public WrapTagView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WrapTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.c1));
		initView();
	}

	private void initView() {
		View customTagLayout = LayoutInflater.from(getContext()).inflate(
				R.layout.custom_tag_layout, this);
		// Inflating with this view as root and attaching returns that root, so the injector fills
		// this view's own fields.
		ButterKnife.inject(customTagLayout);
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}
	
	/**
	 * A null argument becomes an empty set; otherwise the given set is kept by reference, so later
	 * tag clicks add ids into the caller's set.
	 */
	public void setSelect(HashSet selectSet) {
		selectSet = selectSet == null ? new HashSet<String>() : selectSet;
		this.selectSet = selectSet;
	}

	public void initTagLayout(final List<Tag> tags) {
		this.tags = tags;
		// A view stub can be inflated only once, so this method can run at most once per instance.
		View done = flowViewStub.inflate();
		tagLayout = (TagFlowLayout) done.findViewById(R.id.tag_layout);
		if (tagAdapter == null) {
			tagAdapter = new TagAdapter<Tag>() {
				@Override
				public View getView(FlowLayout parent, int position, Tag tag) {
					TextView tv = (TextView) LayoutInflater.from(getContext())
							.inflate(R.layout.item_custom_tag_layout, parent,
									false);
					// Caps each tag at 80% of the screen width, for example 864 px on a 1080 px
					// wide screen.
					tv.setMaxWidth(Math.round(DeviceUtil.getScreenWidth(getContext()) * 0.8F));
					tv.setText(tag.TagVal);
					return tv;
				}
			};
		}
		tagAdapter.setmTagDatas(tags);
		tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position,
					FlowLayout parent) {
				Tag customTag = tags.get(position);
				// addTag returns true here, so each click adds the tag's id unless a subclass
				// overrides it; an id already in the set stays there once.
				if (addTag(customTag)) {
					selectSet.add(customTag.TagValId);
					tagAdapter.setSelectedList(selectSet);
				}
				return false;
			}
		});

		tagLayout.setAdapter(tagAdapter);
		tagAdapter.setSelectedList(selectSet);
	}

	public boolean addTag(Tag customTag){
		return true;
	}
	public void initResultLayout(final List<Tag> tags) {
		this.tags = tags;
		// Inflates the second stub, so this too can run only once per instance; the hint shows
		// only while the list is empty.
		View result = tagViewStub.inflate();
		tagLayout = (TagFlowLayout) result
				.findViewById(R.id.added_tag_layout);
		tv_hint = (TextView) result.findViewById(R.id.tv_hint);
		if(tv_hint != null){
			tv_hint.setVisibility(tags.size() > 0 ? View.GONE : View.VISIBLE);
		}
		tagAdapter = new TagAdapter<Tag>(tags) {

			@Override
			public View getView(FlowLayout parent, final int position, final Tag customTag) {
				View inflate = LayoutInflater.from(getContext()).inflate(
						R.layout.item_flow_tag_layout, parent, false);
				TextView tv_tag_val = (TextView) inflate
						.findViewById(R.id.tv_tag_val);
				tv_tag_val.setMaxWidth(Math.round(DeviceUtil.getScreenWidth(getContext()) * 0.8F));
				View iv_delete = inflate.findViewById(R.id.iv_delete_tag);
				iv_delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Runs the deleteTag hook first, then removes the entry at this item's
						// bound position from the shared list, which is the caller's list, and
						// redraws.
						deleteTag(customTag);
						tags.remove(position);
						tagAdapter.notifyDataChanged();
						tv_hint.setVisibility(tags.size() > 0 ? View.GONE : View.VISIBLE);
					}
				});
				tv_tag_val.setText(customTag.TagVal);
				return inflate;
			}
		};
		tagLayout.setDeleteView(true);
		tagLayout.setAdapter(tagAdapter);
	}
	
	public void notifyChange(HashSet<String> currentSet){
		// Only the adapter's selection changes; the selectSet field keeps its old contents.
		tagAdapter.setSelectedList(currentSet);
	}
	
	public void deleteTag(Tag customTag) {
	}

	public void notifyDataChanged() {
		// Reads tags and tagAdapter, so one of the init methods must have run before this is
		// called.
		if(tv_hint != null){
			tv_hint.setVisibility(tags.size() > 0 ? View.GONE : View.VISIBLE);
		}
		tagAdapter.notifyDataChanged();
		
	}
}
