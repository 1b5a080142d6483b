package com.mimevio.seller.reconstract.common.album.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.album.adapter.FolderDetailAdapter;
import com.mimevio.seller.reconstract.common.album.manager.AlbumController;
import com.mimevio.seller.reconstract.common.album.model.FloderBean;
import com.mimevio.seller.reconstract.common.album.model.PictureBean;
import com.mimevio.seller.reconstract.common.selector_pictures.utils.FileUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：按选择顺序编号，最多 MAX_COUNT 张，确认后以 PICTURE_LIST 返回请求 0x123
 */
public class AlbumActivity extends BaseActivity {
	public final static int ALBUM_REQUEST_CODE = 0x123;
	public final static String PICTURE_LIST = "PICTURE_LIST";
	public final static String MAX_COUNT = "MAX_COUNT";
	private static final int REQUEST_CAMERA = 100;

	private FolderDetailAdapter mAdapter = null;
	private ArrayList<String> mCheckedList = new ArrayList<String>();
	private int maxCount = 0;
	private TextView confirmButton;
	private File cameraFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_layout);

		maxCount = getIntent().getIntExtra(MAX_COUNT, 9);
		List<String> checked = getIntent().getStringArrayListExtra(PICTURE_LIST);
		if (checked != null) {
			mCheckedList.addAll(checked);
		}

		mAdapter = new FolderDetailAdapter(this);
		((GridView) findViewById(R.id.grid_view)).setAdapter(mAdapter);
		((GridView) findViewById(R.id.grid_view)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the last cell (拍照) takes the tap; a picture is checked through its tag.
				if (position == mAdapter.getRealCount()) {
					takePicture();
				}
			}
		});
		confirmButton = (TextView) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		updateConfirm();

		// The first folder the factory builds is shown.
		new AlbumController(this).getPictureList(mCheckedList, new OnInteractionListener<List<FloderBean>>() {
			@Override
			public void onInteraction(List<FloderBean> folders) {
				mAdapter.setFloderBean(folders.get(0));
			}
		});
	}

	/**
	 * 1-based number of a path in the selection order, 0 when it is not selected.
	 */
	public int indexOf(String path) {
		return mCheckedList.indexOf(path) + 1;
	}

	public void checkPicture(CheckBox selectTag, int position) {
		PictureBean bean = mAdapter.getItem(position);
		FloderBean folder = mAdapter.getFloderBean();
		if (bean.isChecked) {
			bean.isChecked = false;
			mCheckedList.remove(bean.path);
			folder.selectedCount--;
		} else {
			if (mCheckedList.size() >= maxCount) {
				selectTag.setChecked(false);
				GlobalUtil.shortToast("最多只能选择" + maxCount + "张图片");
				return;
			}
			bean.isChecked = true;
			mCheckedList.add(bean.path);
			folder.selectedCount++;
		}
		// Every row is rebound so the selection numbers follow removals.
		mAdapter.notifyDataSetChanged();
		updateConfirm();
	}

	private void takePicture() {
		if (mCheckedList.size() >= maxCount) {
			GlobalUtil.shortToast("最多只能选择" + maxCount + "张图片");
			return;
		}
		cameraFile = FileUtils.takePicture(this, REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CAMERA || cameraFile == null) {
			return;
		}
		if (resultCode == RESULT_OK && cameraFile.exists()) {
			// The new picture leads the shown folder, checked.
			PictureBean bean = new PictureBean(cameraFile.getAbsolutePath(), System.currentTimeMillis());
			bean.isChecked = true;
			mCheckedList.add(bean.path);
			FloderBean folder = mAdapter.getFloderBean() != null ? mAdapter.getFloderBean() : new FloderBean("所有图片");
			folder.getPictureList().add(0, bean);
			folder.selectedCount++;
			mAdapter.setFloderBean(folder);
			updateConfirm();
		} else if (cameraFile.exists()) {
			cameraFile.delete();
		}
	}

	private void updateConfirm() {
		confirmButton.setText("完成(" + mCheckedList.size() + "/" + maxCount + ")");
		confirmButton.setEnabled(!mCheckedList.isEmpty());
	}

	private void confirm() {
		Intent intent = new Intent();
		intent.putStringArrayListExtra(PICTURE_LIST, mCheckedList);
		setResult(RESULT_OK, intent);
		finish();
	}

	public static void open(Activity activity, int maxCount) {
		open(activity, null, maxCount);
	}

	public static void open(Activity activity, List<String> checkedList, int maxCount) {
		Intent intent = new Intent(activity, AlbumActivity.class);
		if (checkedList != null) {
			intent.putStringArrayListExtra(PICTURE_LIST, new ArrayList<String>(checkedList));
		}
		intent.putExtra(MAX_COUNT, maxCount);
		activity.startActivityForResult(intent, ALBUM_REQUEST_CODE);
	}
}
