/*
 * Shows up to three certificate images in a list, plus an extra "add" tile while fewer than three
 * exist. getCount reserves that extra slot, and getView puts the add tile at the position just
 * past the real items. Each image tile's delete button removes its entity from the adapter and
 * from the caller's list given through setSourceData.
 */
package com.mimevio.seller.reconstract.register.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.register.model.CertificateEntity;
import com.tortanix.framework.utils.Convert;

import java.util.List;

/**
 * Function:其他证件图片
 */
public class OtherCertificateAdater extends BasicAdapter<CertificateEntity>{


    private Context context = null;
    
    /**
     * Upper limit of certificate images before the add tile is hidden.
     */
    private final int MAX_NUM = 3;

    private List<CertificateEntity> mSourceData =null;

    public OtherCertificateAdater(Context context){
        super();
        this.context = context;
    }

    @Override
    public View getView(int position,  View converView, ViewGroup viewGroup) {
        View view = View.inflate(context, R.layout.item_register_certificate_layout, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // With two items getCount is three, so position two equals getRealCount and becomes the
        // add tile.
        if( position ==getRealCount() && getRealCount() <=MAX_NUM){
             /**添加图片*/
             initAddPictureView(viewHolder);

        }else{
            CertificateEntity data = getItem(position);
            initItemView(viewHolder,data);
        }
        return view;
    }


    private void initItemView(ViewHolder viewHolder, final CertificateEntity data) {

           if(data==null  || viewHolder==null){
               return;
           }
        String path = data.CardPicUrl;

        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            path = "file://" + path;
        }

        YMTImageLoader.imageloader(path, viewHolder.imageview);

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(data);
                // Keeps the caller's list in step with the adapter when one was supplied.
                if(mSourceData!=null){
                    mSourceData.remove(data);
                }
            }
        });

    }

    private void initAddPictureView(ViewHolder viewHolder) {
         viewHolder.delete.setVisibility(View.GONE);
        YMTImageLoader.imageloader("drawable://2130839085", viewHolder.imageview);
        viewHolder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for this cast to succeed.
                SelectPictureUtils.selectPicture((Activity)context,true, Convert.toInteger(v.getTag()));
            }
        });
    }

    @Override
    public int getCount() {
        // With three real items no extra slot is added, so the add tile never appears.
        int count =getRealCount();
        if(count<MAX_NUM){
            return ++count;
        }else{
            return count;
        }
    }

    public  int getRealCount(){
        return  super.getCount();
    }

    public void setSourceData(List<CertificateEntity> sourceData) {
        mSourceData = sourceData;
    }

    static class ViewHolder {

        @InjectView(R.id.imageview)
        ImageView imageview;

        @InjectView(R.id.delete)
        ImageView delete;

        ViewHolder(View view){
            // The tag lets code holding the item view reach its holder.
            ButterKnife.inject(this,view);
            view.setTag(this);
        }

    }
}
