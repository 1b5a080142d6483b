package com.mimevio.seller.reconstract.diary.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mimevio.seller.reconstract.diary.adapter.AlbumsAdapter;
import com.mimevio.seller.reconstract.diary.model.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择弹窗：列出 "extra_data" 里的相册，点一个回调 onSelect 并关闭。
 */
public class DiaryDialogFragment extends DialogFragment {

    public interface OnSelectListener {
        void onSelect(Album album);
    }

    private OnSelectListener onSelectListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public static DiaryDialogFragment newInstance(Bundle args) {
        DiaryDialogFragment fragment = new DiaryDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSelect(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void onDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        List<Album> albums = null;
        if (getArguments() != null) {
            albums = (List<Album>) getArguments().getSerializable("extra_data");
        }
        final AlbumsAdapter adapter = new AlbumsAdapter(getActivity());
        adapter.setAlbums(albums == null ? new ArrayList<Album>() : albums);
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect((Album) adapter.getItem(position));
                }
                dismiss();
            }
        });
        dialog.setContentView(listView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
