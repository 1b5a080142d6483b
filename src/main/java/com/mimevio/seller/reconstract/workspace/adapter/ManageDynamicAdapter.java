/*
 * List adapter that shows a seller's entries (title, picture and comment count) and lets the user
 * delete one. getView inflates or reuses a row and binds it. A row's delete button stores that
 * row's entity on a single shared confirm dialog. The dialog's confirm click reads the entity back
 * and sends a delete request through WorkspaceRequest while a loading dialog is shown. On success
 * the entity is removed from the adapter, and on failure the server message is shown as a toast.
 * Tapping the picture opens the picture browser with its URL.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.ManageDynamic;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.progress.LoadingDialog;

public class ManageDynamicAdapter extends BasicAdapter<ManageDynamic.DynamicEntity> {
	private WorkspaceRequest request;
	private Context mContext;
	/**
	 * One dialog serves every row, and the entity to delete passes through its setData and
	 * getData, so the last delete button tapped decides what gets deleted.
	 */
	private MimevioDialog confirmWindow = null;
	private LayoutInflater inflater = null;
	private LoadingDialog loadingDialog = null;
	
	public ManageDynamicAdapter(Context context) {
		mContext = context;
		init();
	}
	
	private void init(){
		inflater = LayoutInflater.from(mContext);
		loadingDialog = new LoadingDialog(mContext);
		request = new WorkspaceRequest();
		confirmWindow = new MimevioDialog(mContext, 2);
		confirmWindow.setTitle("确认要删除这条动态?");
		confirmWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
			@Override
			public void onClick(View v, MimevioDialog.ClickType type) {
				if(type == MimevioDialog.ClickType.CONFIRM){
					// Reads back the entity stored by the delete button's listener in
					// initItemView.
					ManageDynamic.DynamicEntity data = (ManageDynamic.DynamicEntity) confirmWindow.getData();
					deleteDynamic(data);
				}
			}
		});
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// There is no row to recycle, so a new one is inflated; the ViewHolder constructor stores
		// itself as the row's tag, which the else branch depends on.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.item_dynamic_layout, null);
			viewHolder = new ViewHolder(convertView);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
			// Only the title text is cleared here; the other fields and both click listeners are
			// overwritten by initItemView.
			viewHolder.resetView();
		}
		initItemView(viewHolder,getItem(position));
		return convertView;
	}
	
	private void initItemView(ViewHolder viewHolder,final ManageDynamic.DynamicEntity data){
		viewHolder.dynamicDescription.setText(data.Title);
		// An empty or null title hides the description instead of leaving a blank line in the row.
		viewHolder.dynamicDescription.setVisibility(TextUtils.isEmpty(data.Title)?View.GONE:View.VISIBLE);
		viewHolder.dynamicComment.setText("评论数："+data.CommentCount);
		YMTImageLoader.imageloader(data.PicUrl, viewHolder.dynamicPicture);
		// A new listener is set on each bind and captures this row's entity, so a recycled row
		// never deletes the entity it showed before.
		viewHolder.deleteDynamic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmWindow.setData(data);
				confirmWindow.show();
			}
		});
		
		viewHolder.dynamicPicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BrowsePicturesActivity.open(mContext, data.PicUrl, null);
			}
		});
	}
	
	private void deleteDynamic(final ManageDynamic.DynamicEntity item){
		// A null entity is ignored before any loading dialog or request is started.
		if(item == null){
			return ;
		}
		loadingDialog.setText("删除动态中");
		loadingDialog.show();
		// SellerNewsId identifies the entry on the server.
		request.delDynamicItem(item.SellerNewsId, new YMTApiCallback() {
			@Override
			public void onSuccess(Object data) {
				loadingDialog.dismiss();
				// Removes the entity captured when the request was sent, not whatever the dialog
				// holds now.
				remove(item);
				GlobalUtil.shortToast("删除成功!");
			}
			
			@Override
			public void onFailed(YMTAPIStatus status) {
				loadingDialog.dismiss();
				GlobalUtil.shortToast(status.Msg);
			}
		});
	}
	
	public class ViewHolder{
		@InjectView(R.id.dynamic_description)	TextView dynamicDescription;
		@InjectView(R.id.dynamic_picture_view)	ImageView dynamicPicture;
		@InjectView(R.id.dynamic_comment)	TextView dynamicComment;
		@InjectView(R.id.delete_dynamic_button)	TextView deleteDynamic;
		
		/**
		 * Binds the four views through the generated injector and stores this holder as the row's
		 * tag, which getView reads back for recycled rows.
		 */
		public ViewHolder(View parent){
			ButterKnife.inject(this, parent);
			parent.setTag(this);
		}
		
		private void resetView(){
			dynamicDescription.setText("");
		}
	}
}
