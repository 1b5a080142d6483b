/*
 * Two-level adapter for an ExpandableListView: first-level categories are the groups, and each
 * group's child categories are its rows. The list can be replaced, extended at the front with
 * recommended categories, or cleared, and each change redraws the view. All three ICategoryType
 * callbacks store the same CategoryIndex and redraw. getChildView then highlights the child whose
 * id equals the index's second category id and asks the hosting ProductCategoryActivity to show
 * that child's third-level list.
 */
package com.mimevio.seller.reconstract.product.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.category.manager.CategoryIndex;
import com.mimevio.seller.reconstract.product.category.manager.ICategoryType;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.category.ui.ProductCategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView 适配器：一级分类为组，二级分类为子项
 * 
 */
public class CategoryExpandableAdapter extends BaseExpandableListAdapter
		implements ICategoryType {

	private Context context;

	private LayoutInflater layoutInflater;

	/**
	 * Held by reference: setCategorys stores the caller's list itself, so addRecommendCategorys
	 * and clear change that list too.
	 */
	private List<CategoryBean> mList = new ArrayList<CategoryBean>();

	private CategoryIndex mCategoryIndex = null;

	public CategoryExpandableAdapter(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	public List<CategoryBean> getCategorys() {
		return mList;
	}

	/**
	 * A null list is ignored, and the current list and view stay as they are.
	 */
	public void setCategorys(List<CategoryBean> list) {
		if (list != null) {
			mList = list;
			notifyDataSetChanged();
		}
	}

	/**
	 * Recommended categories go before the existing ones. For example, two recommended added
	 * before five loaded become groups 0 and 1. A null argument makes addAll throw
	 * NullPointerException.
	 */
	public void addRecommendCategorys(List<CategoryBean> list) {

		mList.addAll(0, list);
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return mList != null && mList.size() > 0 ? mList.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mList == null || mList.size() <= 0
				|| mList.get(groupPosition).getChildCategorys().isEmpty() ? 0
				: mList.get(groupPosition).getChildCategorys().size();
	}

	@Override
	public CategoryBean getGroup(int groupPosition) {
		return mList != null && mList.size() > 0 ? mList.get(groupPosition)
				: null;
	}

	@Override
	public CategoryBean getChild(int groupPosition, int childPosition) {
		// Returns null when the list is empty or the group's child list is null or empty, instead
		// of indexing into it.
		return mList == null
				|| mList.size() <= 0
				|| mList.get(groupPosition).getChildCategorys() == null
				|| mList.get(groupPosition).getChildCategorys().size() <= 0 ? null
				: mList.get(groupPosition).getChildCategorys()
						.get(childPosition);
	}

	/**
	 * Group ids are the category ids, so each id stays with its group when groups are inserted
	 * at the front.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return mList.get(groupPosition).CategoryId;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// A child id is its position inside its group, so the same position in different groups
		// gives the same id.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		CategoryBean firstLevel = getGroup(groupPosition);

		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.item_category_level1_layout, null);
			holder = new ViewHolder();

			holder.tvName = (TextView) convertView.findViewById(R.id.tv_Name);
			holder.ivImageView = (ImageView) convertView
					.findViewById(R.id.iv_ImageView);
			holder.vRedLine = (View) convertView.findViewById(R.id.v_redLine);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvName.setText(firstLevel.CategoryName);
		// The red line, background, arrow and text color are all set on every call, so a recycled
		// view never keeps the other expanded state. Expanded groups get white, an up arrow and
		// c9; collapsed groups get c1, a right arrow and c6.
		holder.vRedLine.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

		if (isExpanded) {
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(android.R.color.white));
			holder.ivImageView.setImageDrawable(convertView.getResources()
					.getDrawable(R.drawable.arrow_up_icon_18x12));
			holder.tvName.setTextColor(convertView.getResources().getColor(
					R.color.c9));

		} else {
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.color.c1));
			holder.ivImageView.setImageDrawable(convertView.getResources()
					.getDrawable(R.drawable.arrow_right_18x12));
			holder.tvName.setTextColor(convertView.getResources().getColor(
					R.color.c6));
		}

		return convertView;
	}

	class ViewHolder {
		TextView tvName;

		View vRedLine;

		ImageView ivImageView;

		public void reset() {
			tvName.setTextColor(context.getResources()
					.getColor(R.color.c6));
		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final CategoryBean childCategory = getChild(groupPosition,
				childPosition);

		ChildViewHolder holder = null;

		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.item_category_level2_layout, null);
			holder = new ChildViewHolder(convertView);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_Name);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
			// reset hides the recycled row's check mark. The text color is then set in both
			// branches below.
			holder.reset();
		}

		// A child counts as selected only when an index has arrived and its second category id
		// equals this child's id. Drawing that child also calls showThirdCategoryListView, so
		// context must be a ProductCategoryActivity or the cast throws ClassCastException.
		if (mCategoryIndex != null && childCategory.CategoryId == mCategoryIndex.getSecondCategoryId()) {

			holder.tvName.setTextColor(context.getResources().getColor(
					R.color.c9));

			// The check mark shows only for a leaf. A child with three subcategories hides the
			// mark because those appear in the third-level list; a child with none shows it.
			boolean hasChildList = childCategory.getChildCategorys().size() > 0 ? true
					: false;
			holder.ivSelected.setVisibility(hasChildList ? View.GONE
					: View.VISIBLE);

			((ProductCategoryActivity) context)
					.showThirdCategoryListView(childCategory);

		} else {

			holder.tvName.setTextColor(context.getResources().getColor(
					R.color.c6));

			holder.ivSelected.setVisibility(View.GONE);
		}

		holder.tvName.setText(childCategory.CategoryName);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class ChildViewHolder {
		@InjectView(R.id.tv_Name)
		TextView tvName;

		@InjectView(R.id.iv_item_image_selected)
		ImageView ivSelected;

		ChildViewHolder(View v) {
			ButterKnife.inject(this, v);
			v.setTag(this);
		}

		public void reset() {
			ivSelected.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFirstCategory(CategoryIndex categoryIndex) {
		mCategoryIndex = categoryIndex;
		notifyDataSetChanged();
	}

	@Override
	public void onSecondCategory(CategoryIndex categoryIndex) {
		mCategoryIndex = categoryIndex;
		notifyDataSetChanged();
	}

	@Override
	public void onThirdCategory(CategoryIndex categoryIndex) {
		mCategoryIndex = categoryIndex;

		notifyDataSetChanged();
	}

	/**
	 * Empties the held list in place. If that list came from setCategorys, the caller's list is
	 * emptied as well.
	 */
	public void clear() {

		if (mList != null) {
			mList.clear();
			notifyDataSetChanged();
		}
	}

}
