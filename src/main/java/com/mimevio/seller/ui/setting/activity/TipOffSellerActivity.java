/*
 * Collects and submits a report against a seller. The form gathers a report type chosen in
 * SelectTipOffTypeActivity, a product link, uploaded pictures and a reason text, with live
 * counters for pictures and reason length. Results from the type picker and the picture selector
 * arrive in onActivityResult. Selected pictures are uploaded first, and only the strings returned
 * by the upload enter the adapter. submit runs buildParams, then checkParams, then commitTipOff;
 * on success a TipOffEvent is posted so TipOffRecordActivity reloads, and this screen finishes.
 */
package com.mimevio.seller.ui.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.LengthFilter;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.product.manager.UploadPictureController;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.ui.adapter.TipOffPictureAdapter;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.manager.TipOffEvent;
import com.mimevio.seller.ui.setting.manager.TipOffParams;
import com.mimevio.seller.ui.setting.model.TipOffTypeModel;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.UnScrollGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TipOffSellerActivity extends BaseActivity {

    @InjectView(R.id.select_type)
    TextView selectType;

    @InjectView(R.id.product_link)
    FilterEditText productLink;

    @InjectView(R.id.pictures)
    UnScrollGridView pictures;

    @InjectView(R.id.pic_num)
    TextView picNum;

    @InjectView(R.id.tip_off_reason)
    FilterEditText tipOffReason;

    @InjectView(R.id.tip_off_reason_count)
    TextView tipOffReasonCount;

    /**
     * buildParams refills this from the views on each submit. Type is the exception:
     * onActivityResult sets it when a type is chosen, and it stays 0 until then.
     */
    TipOffParams params = new TipOffParams();


    TipOffPictureAdapter adapter;
    /**
     * Request code that open passes to startActivityForResult.
     */
    public  static  int TIP_OFF_CODE=1845;

    /**
     * Cap used by the add-tile test in addOrBrowserImage. The counter text and the remaining-slot
     * calculation use the literal 5.
     */
    public final int MAX_PIC = 5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_off_seller_layout);
        ButterKnife.inject(this);
        initView();
    }

    public void initView() {
        adapter = new TipOffPictureAdapter(TipOffSellerActivity.this,false,MAX_PIC);
        pictures.setAdapter(adapter);

        // Refreshes the counter whenever the adapter reports a change. For example, after two
        // uploads are added to one existing picture the label reads "3/5".
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                picNum.setText(adapter.getRealCount() + "/5");
            }
        });

        tipOffReason.addTextChangedListener(new SampleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured by LengthFilter.getLength and shown against 200, for example
                // "37/200".
                tipOffReasonCount.setText(LengthFilter.getLength(s) + "/200");
            }
        });

    }


    @OnClick(R.id.select_type)
    public void setSelectType() {
        SelectTipOffTypeActivity.open(TipOffSellerActivity.this);

    }


    @OnItemClick(R.id.pictures)
    public void addOrBrowserImage(AdapterView<?> parent, View view, int position, long id) {

        // The last cell is the "add" tile while there is room for more pictures
        if (position == adapter.getCount() - 1 && adapter.getRealCount() < MAX_PIC) {
            // The number of remaining slots decides the picker. With 3 pictures, 5 - 3 = 2 opens
            // the multi-picker for up to 2; with 4 pictures only 1 slot is left and the single
            // picker opens.
            if (5 - adapter.getRealCount() > 1) {
                SelectPictureUtils.selectorMultiPicture(this,
                        null, 5 - adapter.getRealCount());
            } else {
                SelectPictureUtils.selectPicture(TipOffSellerActivity.this);
            }
        } else {
            // Any other cell opens the browser at that position over the adapter's list. This
            // includes the last cell once five pictures are present.
            BrowsePicturesActivity.open(TipOffSellerActivity.this, adapter.getList(), position);
        }

    }

    @OnItemLongClick(R.id.pictures)
    public boolean showDeleteDialog(AdapterView<?> parent, View view, int position, long id) {
        // Long-pressing the add tile does nothing, but true is still returned, so the long press
        // is consumed either way.
        if (position < adapter.getRealCount()) {
            adapter.showDeleteDialog(position);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {

            // Both checks sit inside the RESULT_OK test, so a cancelled picker changes nothing.
            if(requestCode==SelectTipOffTypeActivity.TIP_OFF_TYPE_CODE){
                TipOffTypeModel entity=(TipOffTypeModel) data.getSerializableExtra(SelectTipOffTypeActivity.TIP_OFF_TYPE);
                if(entity!=null){
                    // A null entity leaves the previous type and label untouched.
                    params.Type=entity.TypeId;
                    selectType.setText(entity.TypeName);
                    selectType.setTextColor(getResources().getColor(R.color.c6));
                }
            }
            if (requestCode == 2) {
                // Selected paths arrive under "select_result"; an empty or missing list starts no
                // upload.
                List<String> pictures = data.getStringArrayListExtra("select_result");
                if (pictures != null && !pictures.isEmpty()) {
                    uploadImage(pictures);
                }
            }
        }
    }


    private void uploadImage(List<String> pictures) {
        // The loading dialog stays up through progress updates and is dismissed on both success
        // and error.
        mLoadingDialog.show();
        mLoadingDialog.setText("上传中...");
        UploadPictureController.creater().upload(pictures, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                mLoadingDialog.dismiss();
                if (list != null && !list.isEmpty()) {
                    // Uploaded results are appended to the existing pictures rather than replacing
                    // them; an empty result adds nothing.
                    adapter.addList(list);
                }
            }

            @Override
            public void onError(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }

            @Override
            public void onProgress(int progress) {
                mLoadingDialog.setText("已上传" + progress + "%");
            }
        });
    }

    @OnClick(R.id.confirm_button)
    public void submit() {
        // buildParams must run first because checkParams only reads params. Without it, validation
        // would see the values from an earlier attempt.
        buildParams();
        if (checkParams()) {
            commitTipOff();
        }
    }


    @OnClick(R.id.simple_case)
    public void simpleCase(){
        // Shows two fixed drawable pictures in the picture browser as an example, starting from
        // the first.
        List<String> pic=new ArrayList<String>();
        pic.add("drawable://2130839089");
        pic.add("drawable://2130839178");
        BrowsePicturesActivity.open(TipOffSellerActivity.this,pic,0);
    }

    @OnClick(R.id.get_product_link_tip)
    public void productLinkTip(){
        // Opens the same browser with a different fixed pair of drawable pictures, starting from
        // the first.
        List<String> pic=new ArrayList<String>();
        pic.add("drawable://2130839074");
        pic.add("drawable://2130839075");
        BrowsePicturesActivity.open(TipOffSellerActivity.this,pic,0);
    }

    public void commitTipOff() {
            mLoadingDialog.show();
        SettingManager.submitTipOff(params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // The event lets the record list refresh itself before this screen finishes.
                EventBus.getDefault().post(new TipOffEvent());
                TipOffSellerActivity.this.finish();
            }
            @Override
            public void onError(String msg) {
                // On failure the form stays open with its values, so the user can submit again.
                GlobalUtil.shortToast(msg);
                mLoadingDialog.dismiss();
            }
        });
    }


    public boolean checkParams() {
        boolean result = false;
        // Checks run in order and only the first failure is toasted. A report passes when it has a
        // type and either a link or at least two pictures. For example, one picture with an empty
        // link fails, while one picture with a link passes.
        if (params.Type == 0) {
            GlobalUtil.shortToast("哈尼，你还未选择举报类型哦");
        } else if (params.Imgs.isEmpty() && TextUtils.isEmpty(params.ProductUrl)) {
            GlobalUtil.shortToast("哈尼，亲填写商品链接或举证图哦");
        } else if ( !params.Imgs.isEmpty()  && TextUtils.isEmpty(params.ProductUrl) && params.Imgs.size()<2) {
            GlobalUtil.shortToast("哈尼，举证图最少两张哦");
        } else {
            return true;
        }
        return result;
    }


    public void buildParams() {
        params.ProductUrl = productLink.getText().toString().trim();
        params.Desc = tipOffReason.getText().toString().trim();
        // Imgs is created on first use so that checkParams can call isEmpty and size on a list
        // that is never null.
        if (params.Imgs == null) {
            params.Imgs = new ArrayList<String>();
        }

        // Clearing before copying keeps repeated submits from duplicating pictures, so the list
        // mirrors the adapter each time.
        params.Imgs.clear();
        params.Imgs.addAll(adapter.getList());
    }


    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }


    public static void open( Activity context){
        Intent intent=new Intent(context,TipOffSellerActivity.class);
        // The screen is started for a result with TIP_OFF_CODE, which is why open takes an
        // Activity rather than a plain Context.
        context.startActivityForResult(intent,TIP_OFF_CODE);

    }

}
