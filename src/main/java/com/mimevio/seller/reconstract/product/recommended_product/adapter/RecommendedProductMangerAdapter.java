/*
 * Shows recommended products in a list where each row carries reorder and cancel buttons. getView
 * reuses rows through a ViewHolder kept in the row's tag. It records the row's position and
 * product in that holder, then picks which button line is visible from the position and the item
 * count. Button clicks go from the holder to the RecommendedOnitemCallback with the row's product
 * and its neighbour, and swapObj exchanges two products in the backing list and redraws.
 */
package com.mimevio.seller.reconstract.product.recommended_product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.recommended_product.RecommendedOnitemCallback;
import com.mimevio.seller.reconstract.product.view.ProductView;

import java.util.Collections;

public class RecommendedProductMangerAdapter extends BasicAdapter<Product> {

    private LayoutInflater layoutInflater = null;
    private Context context = null;
    private RecommendedOnitemCallback recommendedOnitemCallback = null;

    /**
     * The same callback is handed to every ViewHolder created later in getView.
     */
    public RecommendedProductMangerAdapter(Context context,RecommendedOnitemCallback recommendedOnitemCallback){
        this.context = context;
        layoutInflater =LayoutInflater.from(context);
        this.recommendedOnitemCallback = recommendedOnitemCallback;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        Product data =  getItem(position);
        ViewHolder viewHolder =null;
        if(convertView!=null){
            // A recycled row carries the holder that the ViewHolder constructor stored as its tag.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.reset();
        }else {
            convertView = View.inflate(context, R.layout.item_list_seller_recommended_products, null);
            viewHolder = new ViewHolder(convertView,recommendedOnitemCallback);
        }
        // Must run on every call, because a recycled holder still holds the position and product
        // of the row it last showed, and its clicks use them.
        viewHolder.setPosition(position);
        bindData(data,viewHolder,position);
        return convertView;
    }


    private void bindData(Product data,ViewHolder viewHolder,int position){
        buttonShow(viewHolder, position);
        viewHolder.productView.bindData(data);
    }



    /**
     * Chooses one of four button sets. With three items, position 0 shows llFirstLine, position 1
     * shows llSecondLine and position 2 shows llThirdLine; a single item shows only tvFirstCancel.
     */
    private void buttonShow(ViewHolder viewHolder, int position) {
        if (getCount() <= 1) {
            viewHolder.tvFirstCancel.setVisibility(View.VISIBLE);
            viewHolder.llFirstLine.setVisibility(View.GONE);
            viewHolder.llSecondLine.setVisibility(View.GONE);
            viewHolder.llThirdLine.setVisibility(View.GONE);
        } else if (getCount() > 1 && position == 0) {
            viewHolder.tvFirstCancel.setVisibility(View.GONE);
            viewHolder.llFirstLine.setVisibility(View.VISIBLE);
            viewHolder.llSecondLine.setVisibility(View.GONE);
            viewHolder.llThirdLine.setVisibility(View.GONE);
        } else if (getCount() > 1 && position == getCount() - 1) {
            viewHolder.tvFirstCancel.setVisibility(View.GONE);
            viewHolder.llFirstLine.setVisibility(View.GONE);
            viewHolder.llSecondLine.setVisibility(View.GONE);
            viewHolder.llThirdLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFirstCancel.setVisibility(View.GONE);
            viewHolder.llFirstLine.setVisibility(View.GONE);
            viewHolder.llSecondLine.setVisibility(View.VISIBLE);
            viewHolder.llThirdLine.setVisibility(View.GONE);
        }
    }

    /**置换对象*/
    public void swapObj(Product oP, Product tP){
        // indexOf matches by equals and takes the first occurrence; if either product is absent it
        // returns -1 and Collections.swap throws IndexOutOfBoundsException.
        int oIndex = mList.indexOf(oP);
        int ITndex = mList.indexOf(tP);
        Collections.swap(mList,oIndex,ITndex);
        // Redraws all rows, so buttonShow recomputes the visible lines for both moved products.
        notifyDataSetChanged();
    }
    class ViewHolder{
        @InjectView(R.id.manager_view)
        LinearLayout managerView;
        @InjectView(R.id.tvFirstCancel)
        TextView tvFirstCancel;
        @InjectView(R.id.tvFirstDownBtn)
        TextView tvFirstDownBtn;
        @InjectView(R.id.tvFirstCancelBtn)
        TextView tvFirstCancelBtn;
        @InjectView(R.id.llFirstLine)
        LinearLayout llFirstLine;
        @InjectView(R.id.tvSecondTopBtn)
        TextView tvSecondTopBtn;
        @InjectView(R.id.tvSecondDownBtn)
        TextView tvSecondDownBtn;
        @InjectView(R.id.tvSecondCancelBtn)
        TextView tvSecondCancelBtn;
        @InjectView(R.id.llSecondLine)
        LinearLayout llSecondLine;
        @InjectView(R.id.tvThirdTopBtn)
        TextView tvThirdTopBtn;
        @InjectView(R.id.tvThirdCancelBtn)
        TextView tvThirdCancelBtn;
        @InjectView(R.id.llThirdLine)
        LinearLayout llThirdLine;
        @InjectView(R.id.productBaseView)
        ProductView productView;

        private int position = -1;
        private Product product = null;
        private RecommendedOnitemCallback callback = null;

        ViewHolder(View view,RecommendedOnitemCallback recommendedOnitemCallback){
            ButterKnife.inject(this, view);
            view.setTag(this);
            callback = recommendedOnitemCallback;
        }

        public void setPosition(int position){
            this.position = position;
            this.product = getItem(position);
        }

        /**
         * Called on each recycle before setPosition; it clears nothing, so the holder's state is
         * only replaced by the next setPosition.
         */
        public void reset(){

        }

        @OnClick({R.id.tvFirstCancel, R.id.tvSecondCancelBtn, R.id.tvFirstCancelBtn, R.id.tvThirdCancelBtn})
        public void cancelBtn(){
            callback.cancelRecommended(product);
        }
        /**
         * Passes the next product first and this row's product second; for example, position 1
         * gives moveDown(item 2, item 1).
         */
        @OnClick({R.id.tvSecondDownBtn, R.id.tvFirstDownBtn})
        public void downBtn(){
            callback.moveDown(getItem(position + 1), product);
        }
        /**
         * Passes this row's product first and the previous one second; for example, position 2
         * gives moveTop(item 2, item 1).
         */
        @OnClick({R.id.tvSecondTopBtn, R.id.tvThirdTopBtn})
        public void topBtn(){
            callback.moveTop(product, getItem(position - 1));
        }
    }
}
