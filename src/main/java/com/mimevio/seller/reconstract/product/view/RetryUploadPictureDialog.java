/*
 * Lists picture strings in a dialog. The constructor inflates the layout, binds the list, makes
 * the dialog non-cancelable and attaches an adapter. setFailPictures then clears the adapter and
 * adds the new strings.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.adapter.RetryUploadPictureAdapter;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.tortanix.framework.widget.HorPlainListView;

import java.util.List;

public class RetryUploadPictureDialog extends MimevioDialog {

    @InjectView(R.id.listView)HorPlainListView listView;

    private RetryUploadPictureAdapter adapter = null;

    public RetryUploadPictureDialog(Context context) {
        super(context, 0);
        init();
    }

    private void init() {
        View view = inflaterFactory.inflate(R.layout.dialog_retry_upload_pics_layout,
                null);
        // Injects against the inflated view rather than the dialog, because the lookup runs before
        // setContentView.
        ButterKnife.inject(this, view);

        setContentView(view);
        // The back key no longer dismisses the dialog, so it has to be closed from code.
        setCancelable(false);

        adapter = new RetryUploadPictureAdapter
                (mContext);
        listView.setAdapter(adapter);
    }

    public void setFailPictures(List<String> pictures){
        adapter.clear();
        adapter.addList(pictures);
    }
}
