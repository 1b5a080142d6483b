/*
 * Shows a dialog that previews a chosen video. The constructor inflates select_video_dialog, binds
 * video_cover through ButterKnife, and loads the image for the given local file path into it.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

import java.io.File;

/**
 * 选择视频的预览界面
 *
 */
public class SelectVideoDialog extends MimevioDialog {

    @InjectView(R.id.video_cover)
    ImageView video_cover;

    /**
     * Despite its name, this builds and returns the finished dialog directly.
     */
    public static SelectVideoDialog createBuilder(Context context, String path) {
        return new SelectVideoDialog(context, path);
    }

    public SelectVideoDialog(Context context, String path) {
        super(context, 0);
        init(path);
    }

    private void init(String path) {

        View view = inflaterFactory.inflate(R.layout.select_video_dialog, null);
        // Must run before the image load, because video_cover stays null until injection.
        ButterKnife.inject(this, view);
        setContentView(view);
        // The path must be non-null for File. It is turned into a file URI string because the
        // image loader takes a URI.
        Uri uri = Uri.fromFile(new File(path));
        YMTImageLoader.imageloader(uri.toString(), video_cover);
    }


}
