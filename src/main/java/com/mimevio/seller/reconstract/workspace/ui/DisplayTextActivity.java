/*
 * Shows a title and a list of title/description entries passed in an Intent, plus an optional link
 * row that opens a web page. open packs the title, link and list under fixed extra keys, and
 * onCreate unpacks them under the same keys. The link row is hidden when no link was given. The
 * list goes to an inner adapter whose holder binds each entry to a row.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.workspace.model.DisplayTextEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示标题与文字说明列表，可附带一个链接
 */
public class DisplayTextActivity extends BaseActivity {

    @InjectView(R.id.title_View)
    TextView      titleView;

    @InjectView(R.id.listView)
    ListView      listView;

    @InjectView(R.id.link_view)
    TextView      linkView;

    /**
     * Link read from the Intent. It is null when the screen is opened through the three-argument
     * open, and the link row is then hidden.
     */
    String linkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_text_layout);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("data://TITLE_DATA");
        titleView.setText(title);
        linkUrl = intent.getStringExtra("data://curr_web_app_url");
        // TextUtils.isEmpty counts both null and an empty string as no link. In either case the
        // row is GONE, so aboutLink cannot be tapped.
        linkView.setVisibility(TextUtils.isEmpty(linkUrl)?View.GONE:View.VISIBLE);
        // The list is read back as a Serializable, so open must put in the same ArrayList of
        // entities.
        ArrayList<DisplayTextEntity> displayList = (ArrayList<DisplayTextEntity>) intent.getSerializableExtra("data://RESULT_DATA");
        listView.setAdapter(new Adapter(this,displayList));
    }

    @OnClick(R.id.link_view)
    public void aboutLink(){
        WebPageLoader.openWebPage(this,linkUrl);
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Context context,String title,ArrayList<DisplayTextEntity> list){
        open(context,title,null,list);
    }

    public static void open(Context context,String title,String link,ArrayList<DisplayTextEntity> list){
        Intent intent = new Intent(context,DisplayTextActivity.class);
        intent.putExtra("data://TITLE_DATA",title);
        intent.putExtra("data://curr_web_app_url",link);
        intent.putExtra("data://RESULT_DATA",list);
        context.startActivity(intent);
    }

    class Adapter extends BasicAdapter<DisplayTextEntity>{

        public Adapter(Context context, List<DisplayTextEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and binds a new holder to it.
            convertView = inflate(R.layout.item_display_text_layout);
            ViewHolder viewHolder = new ViewHolder(convertView);
            DisplayTextEntity entity = (DisplayTextEntity) getItem(position);
            viewHolder.bindData(entity);
            return convertView;
        }

        class ViewHolder{
            @InjectView(R.id.title_view)
            TextView titleView;

            @InjectView(R.id.desc_view)
            TextView descView;

            ViewHolder(View view){
                ButterKnife.inject(this,view);
            }

            void bindData(DisplayTextEntity entity){
               // A null entry leaves the row's texts as they were inflated from the layout.
               if(entity != null){
                   titleView.setText(entity.title);
                   descView.setText(entity.desc);
               }
            }
        }
    }
}
