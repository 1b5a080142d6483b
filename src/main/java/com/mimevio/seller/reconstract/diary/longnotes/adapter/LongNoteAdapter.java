/*
 * Keeps an editable long note as a flat list of rows: a title row first, then text rows, with each
 * picture or product row normally followed by a text row. getView picks a builder by row type;
 * each builder reuses or creates the row view, binds the row's entity and, for editable rows,
 * gives focus and the keyboard back to the row last touched. New pictures and products go in at
 * currentInsertIndex, which tapping a text row sets, or at the end when it is -1. Removing a
 * picture or product goes through deleteNoteItem, which tidies the neighbouring text rows, and
 * product changes are mirrored in localProducts and reported through onProductCountChange.
 */
package com.mimevio.seller.reconstract.diary.longnotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.mimevio.seller.reconstract.diary.longnotes.model.LongNoteContentEntity;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNotePicEntity;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNoteTitleEntity;
import com.mimevio.seller.reconstract.diary.longnotes.views.LongNoteContentView;
import com.mimevio.seller.reconstract.diary.longnotes.views.LongNotePicView;
import com.mimevio.seller.reconstract.diary.longnotes.views.LongNoteProductView;
import com.mimevio.seller.reconstract.diary.longnotes.views.LongNoteTitleView;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.ylog.LongNoteNativePoint;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 长笔记类型Adapter
 */
public abstract class LongNoteAdapter extends YMTBaseAdapter {
	/**
	 * Row view types; getView hands any other type to the base adapter.
	 */
	public static final int LONG_NOTE_TITLE = 1;
	public static final int LONG_NOTE_PIC = 2;
	public static final int LONG_NOTE_CONTENT = 3;
	public static final int LONG_NOTE_PRODUCT = 4;
	/** 单次上传图片总量 */
	public static final int ADD_PHOTO_ONCE_MAX = 6;
	/** 图片添加上限值(i.e. 总量限制) */
	public static final int ADD_PHOTO_TOTAL_MAX = 30;

	/**
	 * Products that currently have a row (or were just selected), used to tell newly selected
	 * products from deselected ones.
	 */
	private ArrayList<DiaryProductEntity> localProducts;

	private String diaryId;

	public void setCurrentDiaryId(String diaryId) {
		this.diaryId = diaryId;
	}

	/**
	 * Index where the next inserted rows go; -1 means append at the end.
	 */
	private int currentInsertIndex = -1;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public LongNoteAdapter(Context context) {
		super(context);

		// View types run up to 4, so the count must be at least 5 for convertView reuse to work.
		VIEW_TYPE_COUNT = 5;
		// Starts the note as two rows: a title and one empty text row.
		initLongNoteList();
		localProducts = new ArrayList<DiaryProductEntity>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		switch (getItemViewType(position)) {
		case LONG_NOTE_TITLE:
			view = getTitleView(position, convertView);
			break;
		case LONG_NOTE_PIC:
			view = getPicView(position, convertView);
			break;
		case LONG_NOTE_CONTENT:
			view = getContentView(position, convertView);
			break;
		case LONG_NOTE_PRODUCT:
			view = getProductView(position, convertView);
			break;
		default:
			view = super.getView(position, convertView, parent);
			break;
		}
		return view;
	}

	/**
	 * Called after every product add or remove with the new count and the localProducts list
	 * itself.
	 */
	public abstract void onProductCountChange(int productCount, ArrayList<DiaryProductEntity> products);

	public View getTitleView(int position, View convertView) {
		LongNoteTitleView titleView;
		if (convertView == null) {
			titleView = new LongNoteTitleView(mContext) {
				@Override
				public void onViewInputTouch(int position) {
					currentTouchPosition = position;
					LongNoteNativePoint.getInstance().addTitleDiaryPoint(diaryId);
				};
			};
			convertView = titleView;
		} else {
			titleView = (LongNoteTitleView) convertView;
		}
		YMTAdapterDataItem dataItem = mAdapterDataItemList.get(position);
		titleView.bindData(position, (LongNoteTitleEntity) dataItem.getData());
		reclaimFocus(position, titleView);
		return convertView;
	}

	public View getPicView(int position, View convertView) {
		LongNotePicView picView;

		if (convertView == null) {
			picView = new LongNotePicView(mContext) {
				@Override
				public void onViewInputTouch(int position) {
					currentTouchPosition = position;
				};

				@Override
				public void deleteItem(int position) {
					deleteNoteItem(position);
				}
			};
			convertView = picView;
			// Picture views are found again through their tag, while the other row types cast
			// convertView directly.
			convertView.setTag(picView);
		} else {
			picView = (LongNotePicView) convertView.getTag();
		}

		YMTAdapterDataItem dataItem = mAdapterDataItemList.get(position);
		LongNotePicEntity entity = (LongNotePicEntity) dataItem.getData();
		picView.bindData(diaryId, entity, position);
		reclaimFocus(position, picView);
		return convertView;
	}

	public View getContentView(int position, View convertView) {
		LongNoteContentView contentView;
		if (convertView == null) {
			contentView = new LongNoteContentView(mContext) {
				@Override
				public void onEditContentClick(int position) {
					currentTouchPosition = position;
					// Tapping a text row makes the row just below it the insertion point for the
					// next pictures or products.
					currentInsertIndex = position + 1;
				}
			};
			convertView = contentView;
		} else {
			contentView = (LongNoteContentView) convertView;
		}
		YMTAdapterDataItem dataItem = mAdapterDataItemList.get(position);
		contentView.bindData(position, (LongNoteContentEntity) dataItem.getData());
		reclaimFocus(position, contentView);
		return convertView;
	}

	public View getProductView(int position, View convertView) {
		LongNoteProductView productView;
		if (convertView == null) {
			productView = new LongNoteProductView(mContext) {
				@Override
				public void deleteItem(int position) {
					// The product is taken from the row before deleteNoteItem removes it, since
					// the index would then point at another row.
					YMTAdapterDataItem dataItem = getItem(position);
					DiaryProductEntity product = (DiaryProductEntity) dataItem.getData();
					localProducts.remove(product);

					deleteNoteItem(position);
					currentProductCount--;
					onProductCountChange(currentProductCount, localProducts);
				};
			};
			convertView = productView;
		} else {
			productView = (LongNoteProductView) convertView;
		}
		YMTAdapterDataItem dataItem = mAdapterDataItemList.get(position);
		DiaryProductEntity selectProduct = ((DiaryProductEntity) dataItem.getData());
		// Product rows do not call reclaimFocus, so a pending touch position is never consumed
		// here.
		productView.bindData(position, selectProduct);
		return convertView;
	}

	public void addPicItems(List<PhotoItem> datas) {
		if (datas != null && datas.size() > 0) {
			ArrayList<YMTAdapterDataItem> dataItems = new ArrayList<YMTAdapterDataItem>();
			for (int i = 0; i < datas.size(); i++) {
				LongNotePicEntity entity = new LongNotePicEntity();
				entity.pic = datas.get(i).getImageUri();
				// Ids come from the row count before insertion: with title and one text row (2
				// rows), three photos get ids 1, 2 and 3.
				entity.id = getCount() + i - 1;
				YMTAdapterDataItem diaryDataItem = new YMTAdapterDataItem(LONG_NOTE_PIC, entity);
				dataItems.add(diaryDataItem);

				YMTAdapterDataItem contentDataItem = new YMTAdapterDataItem(LONG_NOTE_CONTENT, new LongNoteContentEntity());
				dataItems.add(contentDataItem);
			}

			// An out-of-range index falls back to appending; the index is reset afterwards either
			// way.
			if (currentInsertIndex >= 0 && currentInsertIndex < getCount()) {
				YMTAdapterDataItem queryOne = (YMTAdapterDataItem) getmAdapterDataItemList().get(currentInsertIndex);
				// When the insertion point is already a text row, the batch's last empty text row
				// is dropped: pic, text, pic, text becomes pic, text, pic, followed by the
				// existing text row.
				if (queryOne != null && queryOne.getViewType() == LongNoteAdapter.LONG_NOTE_CONTENT) {
					dataItems.remove(dataItems.size() - 1);
				}
				addMoreAdapterDataItemList(currentInsertIndex, dataItems);
			} else {
				addMoreAdapterDataItemList(dataItems);
			}
			currentInsertIndex = -1;
		}
	}

	private boolean isFirstTimeAddImage = true;

	/**
	 * Same sync as updateNoteProduct but creates no rows for new products; they are only added to
	 * localProducts.
	 */
	public void updateNoteProductWithoutInsert(ArrayList<DiaryProductEntity> selectedProducts) {
		if (selectedProducts != null) {
			for (int i = 0; i < selectedProducts.size(); i++) {
				if (!localProducts.contains(selectedProducts.get(i))) {
					localProducts.add(selectedProducts.get(i));
				}
			}

			@SuppressWarnings("unchecked")
			ArrayList<DiaryProductEntity> deleteList = (ArrayList<DiaryProductEntity>) localProducts.clone();
			deleteList.removeAll(selectedProducts);
			// Walks backwards so rows removed at or after i do not shift rows still to be visited.
			for (int i = getCount() - 1; i >= 0; i--) {
				YMTAdapterDataItem dataItem = getItem(i);
				if (dataItem != null && (dataItem.getData() instanceof DiaryProductEntity)) {
					DiaryProductEntity product = (DiaryProductEntity) dataItem.getData();
					if (deleteList.contains(product)) {
						deleteNoteItem(i);
						localProducts.remove(product);
					}
				}
			}
			// Also drops deselected products that had no row, so the count below matches the
			// selection.
			localProducts.removeAll(deleteList);
			currentProductCount = localProducts.size();
			onProductCountChange(currentProductCount, localProducts);
		}
	}

	/**
	 * Returns false only for a null list; each new product gets a product row and an empty text
	 * row, and currentInsertIndex is not reset here.
	 */
	public boolean updateNoteProduct(ArrayList<DiaryProductEntity> selectedProducts) {
		if (selectedProducts != null) {
			for (int i = 0; i < selectedProducts.size(); i++) {
				if (!localProducts.contains(selectedProducts.get(i))) {
					ArrayList<YMTAdapterDataItem> dataItems = new ArrayList<YMTAdapterDataItem>();
					YMTAdapterDataItem diaryDataItem = new YMTAdapterDataItem(LONG_NOTE_PRODUCT, selectedProducts.get(i));
					dataItems.add(diaryDataItem);
					YMTAdapterDataItem contentDataItem = new YMTAdapterDataItem(LONG_NOTE_CONTENT, new LongNoteContentEntity());
					dataItems.add(contentDataItem);
					if (currentInsertIndex >= 0 && currentInsertIndex < getCount()) {
						addMoreAdapterDataItemList(currentInsertIndex, dataItems);
					} else {
						addMoreAdapterDataItemList(dataItems);
					}
					localProducts.add(selectedProducts.get(i));
				}
			}

			@SuppressWarnings("unchecked")
			ArrayList<DiaryProductEntity> deleteList = (ArrayList<DiaryProductEntity>) localProducts.clone();
			deleteList.removeAll(selectedProducts);
			for (int i = getCount() - 1; i >= 0; i--) {
				YMTAdapterDataItem dataItem = getItem(i);
				if (dataItem != null && (dataItem.getData() instanceof DiaryProductEntity)) {
					DiaryProductEntity product = (DiaryProductEntity) dataItem.getData();
					if (deleteList.contains(product)) {
						deleteNoteItem(i);
						localProducts.remove(product);
					}
				}
			}
			localProducts.removeAll(deleteList);
			currentProductCount = localProducts.size();
			onProductCountChange(currentProductCount, localProducts);
			return true;
		}
		return false;
	}

	/** 当前长笔记商品数量 */
	private int currentProductCount = 0;

	public int getCurrentProductCount() {
		return currentProductCount;
	}

	/**
	 * Counts picture rows by scanning every row.
	 */
	public int getListPicCount() {
		int listPicCount = 0;
		for (int i = 0; i < mAdapterDataItemList.size(); i++) {
			YMTAdapterDataItem dataItem = mAdapterDataItemList.get(i);
			if (dataItem.getViewType() == LONG_NOTE_PIC) {
				listPicCount++;
			}
		}
		return listPicCount;
	}

	public int getRemainingPicCount() {
		return ADD_PHOTO_TOTAL_MAX - getListPicCount();
	}

	/**
	 * Remaining room capped at the per-batch limit, or -1 when none is left: 27 pictures give 3,
	 * 20 give 6, 30 give -1.
	 */
	public int getCurrentCanAddPicCount() {
		int remainingPicCount = getRemainingPicCount();
		if (remainingPicCount > 0) {
			if (remainingPicCount > ADD_PHOTO_ONCE_MAX) {
				remainingPicCount = ADD_PHOTO_ONCE_MAX;
			}
		} else {
			remainingPicCount = -1;
		}
		return remainingPicCount;
	}

	private void initLongNoteList() {
		deleteAllData();
		YMTAdapterDataItem diaryDataItem = new YMTAdapterDataItem(LONG_NOTE_TITLE, new LongNoteTitleEntity());
		addMoreAdapterDataItem(diaryDataItem);
		addNewContentDataItem();
	}

	/**
	 * Appends an empty text row at the end, ignoring currentInsertIndex.
	 */
	public void addNewContentDataItem() {
		YMTAdapterDataItem diaryDataItem = new YMTAdapterDataItem(LONG_NOTE_CONTENT, new LongNoteContentEntity());
		addMoreAdapterDataItem(diaryDataItem);
	}

	public void setCurrentInsertIndex(int currentInsertIndex) {
		this.currentInsertIndex = currentInsertIndex;
	}

	private int currentTouchPosition = -1;

	public void setCurrentTouchPosition(int currentTouchPosition) {
		this.currentTouchPosition = currentTouchPosition;
	}

	/**
	 * Expects a row above the target, which holds for picture and product rows since the title is
	 * row 0. When both neighbours are text rows: a non-empty text below is kept, and the target is
	 * removed alone if the text above is also non-empty, otherwise together with the empty text
	 * above; an empty text below is removed with the target. Example: [title, "a", pic, ""]
	 * deleting 2 leaves [title, "a"].
	 */
	private void deleteNoteItem(int position) {
		YMTAdapterDataItem beforeRelativeContentItem = (YMTAdapterDataItem) getmAdapterDataItemList().get(position - 1);
		YMTAdapterDataItem afterRelativeContentItem = (YMTAdapterDataItem) getmAdapterDataItemList().get(position + 1);

		if (beforeRelativeContentItem != null && afterRelativeContentItem != null && beforeRelativeContentItem.getViewType() == LONG_NOTE_CONTENT && afterRelativeContentItem.getViewType() == LONG_NOTE_CONTENT) {
			LongNoteContentEntity beforEntity = (LongNoteContentEntity) beforeRelativeContentItem.getData();
			LongNoteContentEntity afterEntity = (LongNoteContentEntity) afterRelativeContentItem.getData();

			if (beforEntity != null && afterEntity != null && !TextUtils.isEmpty(afterEntity.content)) {
				if (!TextUtils.isEmpty(beforEntity.content)) {
					deleteAdapterDataItem(position);
				} else {
					deleteAdapterDataItem(position - 1, position);
				}
				currentInsertIndex = -1;
			} else {
				deleteAdapterDataItem(position, position + 1);
				currentInsertIndex = -1;
			}
		} else if (afterRelativeContentItem != null) {
			if (afterRelativeContentItem.getViewType() == LONG_NOTE_CONTENT) {
				LongNoteContentEntity afterEntity = (LongNoteContentEntity) afterRelativeContentItem.getData();
				if (afterEntity != null && !TextUtils.isEmpty(afterEntity.content)) {
					deleteAdapterDataItem(position);
				} else {
					deleteAdapterDataItem(position, position + 1);
				}
				currentInsertIndex = -1;
			}
		} else {
			deleteAdapterDataItem(position, position + 1);
			currentInsertIndex = -1;
		}
	}

	/**
	 * Cancels any pending focus restore.
	 */
	public void cleanReclaimFocus() {
		currentTouchPosition = -1;
	}

	/**
	 * Focus restore fires once: the touch position is cleared after the matching row is bound.
	 */
	private void reclaimFocus(int position, View view) {
		if (position == currentTouchPosition) {
			view.requestFocus();
			showKeyboard(view);
			currentTouchPosition = -1;
		}
	}

	private void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// 2 is InputMethodManager.SHOW_FORCED.
			imm.showSoftInput(view, 2);
		}
	}
}
