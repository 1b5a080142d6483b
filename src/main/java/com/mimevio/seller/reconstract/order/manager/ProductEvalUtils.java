/*
 * Flattens order and product evaluation data into the row list shown by OrderProductEvalAdapter,
 * tagging each row with one of its view-type constants, and builds random sample data of the same
 * shape. splitOrderEval and splitProductEval append to a list the caller passes in and return that
 * same list. The test methods create their own lists and fill entities through the buildRadom
 * helpers. Divider rows are added after each item, and the split methods then remove the trailing
 * one.
 */
package com.mimevio.seller.reconstract.order.manager;

import com.mimevio.seller.reconstract.order.adapter.OrderProductEvalAdapter;
import com.mimevio.seller.reconstract.order.model.BaseProductEvalEntity;
import com.mimevio.seller.reconstract.order.model.EvalEntity;
import com.mimevio.seller.reconstract.order.model.EvalProductEntity;
import com.mimevio.seller.reconstract.order.model.OrderEvalEntity;
import com.mimevio.seller.reconstract.order.model.Order_ProductEvalEntity;
import com.mimevio.seller.reconstract.order.model.ProductEvalEntity;
import com.mimevio.seller.reconstract.order.model.RecyclerView_ItemData;
import com.mimevio.seller.reconstract.order.model.WrapEvalEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductEvalUtils {
	
	/**
	 * Example: one order with two products gives ORDER, LINE, PRODUCT, EVAL_LINE, EVAL, EVAL_LINE,
	 * PRODUCT, EVAL_LINE, EVAL, then an EVAL_LINE and a SEPARATOR. If this is the last order, both
	 * of those final rows are removed, leaving 9 rows.
	 */
	public static List<RecyclerView_ItemData> splitOrderEval(List<RecyclerView_ItemData> dataList , List<OrderEvalEntity> data){
		
		RecyclerView_ItemData lastEmptyData = null;
		for(OrderEvalEntity item : data){
			
			dataList.add(new RecyclerView_ItemData(item, OrderProductEvalAdapter.ORDER_VIEW_TYPE));
			
			dataList.add(new RecyclerView_ItemData(OrderProductEvalAdapter.LINE_VIEW_TYPE));
			
			// Reset per order so that an order with no products passes null to the remove below
			// instead of removing the previous order's separator.
			lastEmptyData = null;
			
			for( Order_ProductEvalEntity product : item.getEvalProducts() ){
				
				dataList.add(new RecyclerView_ItemData(product, OrderProductEvalAdapter.PRODUCT_VIEW_TYPE));
				
				dataList.add(new RecyclerView_ItemData(OrderProductEvalAdapter.EVAL_LINE_VIEW_TYPE));
				
				dataList.add(new RecyclerView_ItemData(product.getWrapEvalEntity(), OrderProductEvalAdapter.EVAL_VIEW_TYPE));
				
				lastEmptyData = new RecyclerView_ItemData(OrderProductEvalAdapter.EVAL_LINE_VIEW_TYPE);
				dataList.add(lastEmptyData);
				
			}
			
			//去掉最后一个时间线
			dataList.remove(lastEmptyData);
			
			lastEmptyData = new RecyclerView_ItemData(OrderProductEvalAdapter.SEPARATOR_VIEW_TYPE);
			dataList.add(lastEmptyData);
			
		}
		
		// Only the last order's separator is removed here, because each earlier separator was
		// replaced in lastEmptyData.
		dataList.remove(lastEmptyData);
		
		return dataList;
	}
	
	/**
	 * Each evaluation adds an EVAL row and an EVAL_LINE row, and then the final EVAL_LINE is
	 * removed, so three evaluations give five rows.
	 */
	public static List<RecyclerView_ItemData> splitProductEval(List<RecyclerView_ItemData> dataList , List<WrapEvalEntity> data){
		RecyclerView_ItemData lastEmptyData = null;
		for(  WrapEvalEntity item : data ){
			
			dataList.add(new RecyclerView_ItemData(item, OrderProductEvalAdapter.EVAL_VIEW_TYPE));
			
			lastEmptyData = new RecyclerView_ItemData(OrderProductEvalAdapter.EVAL_LINE_VIEW_TYPE);
			dataList.add(lastEmptyData);
			
		}
		
		//去掉最后一个时间线
		dataList.remove(lastEmptyData);
		
		return dataList;
	}
	
	/**
	 * Each order adds ORDER, LINE, three groups of four rows minus the last EVAL_LINE, and a
	 * SEPARATOR, which is 14 rows; 40 orders give 560. The trailing separator is kept, and
	 * products go only into the row list, not into getEvalProducts().
	 */
	public static List<RecyclerView_ItemData> testOrderComment(){
		
		List<RecyclerView_ItemData> data = new ArrayList<>();
		for(int i = 0 ; i< 40 ; i++){
			
			   OrderEvalEntity orderEvalEntity = new OrderEvalEntity();
			   buildRadomOrderEntity(orderEvalEntity);
			
			   data.add(new RecyclerView_ItemData( orderEvalEntity , OrderProductEvalAdapter.ORDER_VIEW_TYPE));
			   
			   data.add(new RecyclerView_ItemData(OrderProductEvalAdapter.LINE_VIEW_TYPE));
			   
			   RecyclerView_ItemData lastEmptyData = null;
			   for(int j = 0 ; j< 3 ;j++){
				   
					   Order_ProductEvalEntity productEntity = new Order_ProductEvalEntity();
					   
					   buildRadomProductEntity(productEntity);
					   
				   data.add(new RecyclerView_ItemData( productEntity , OrderProductEvalAdapter.PRODUCT_VIEW_TYPE));
				   
				   data.add(new RecyclerView_ItemData(OrderProductEvalAdapter.EVAL_LINE_VIEW_TYPE));

				   // Both evaluations must be set before getWrapEvalEntity is called below, since
				   // it reads the current fields.
				   productEntity.FirstEval = new EvalEntity();
				   buildRadomEvalEntity(productEntity.FirstEval);
				   
				   productEntity.AppendEval = new EvalEntity();
				   buildRadomEvalEntity(productEntity.AppendEval);
				   
				   data.add(new RecyclerView_ItemData(productEntity.getWrapEvalEntity(), OrderProductEvalAdapter.EVAL_VIEW_TYPE));
				   
				    lastEmptyData = new RecyclerView_ItemData(OrderProductEvalAdapter.EVAL_LINE_VIEW_TYPE);
				   data.add(lastEmptyData);
				   
			   }
			   
			   data.remove(lastEmptyData);
			   
			   data.add(new RecyclerView_ItemData(OrderProductEvalAdapter.SEPARATOR_VIEW_TYPE));
		}
	
		return data;
		
	}
	
	/**
	 * A SEPARATOR, PRODUCT, SEPARATOR header is followed by 40 EVAL and EVAL_LINE pairs, giving 83
	 * rows; the last EVAL_LINE is kept.
	 */
	public static List<RecyclerView_ItemData> testProductComment(){
		
		List<RecyclerView_ItemData> data = new ArrayList<>();
		
		ProductEvalEntity product = new ProductEvalEntity();
		buildRadomProductEntity(product);
		
		data.add(new RecyclerView_ItemData(OrderProductEvalAdapter.SEPARATOR_VIEW_TYPE));
		
		data.add( new RecyclerView_ItemData(product , OrderProductEvalAdapter.PRODUCT_VIEW_TYPE));
		
		data.add(new RecyclerView_ItemData(OrderProductEvalAdapter.SEPARATOR_VIEW_TYPE));
		
		for(int i = 0 ; i < 40 ; i++){
			
			WrapEvalEntity item = new WrapEvalEntity(new EvalEntity() ,  new EvalEntity() );
			
			buildRadomEvalEntity(item.FirstEval);
			buildRadomEvalEntity(item.AppendEval);
			
			data.add(new RecyclerView_ItemData(item,OrderProductEvalAdapter.EVAL_VIEW_TYPE));
			
			data.add(new RecyclerView_ItemData(OrderProductEvalAdapter.EVAL_LINE_VIEW_TYPE));
		}
		
		return data;
	}
	
	public static void buildRadomOrderEntity(OrderEvalEntity data){
		
		data.OrderId = "xefcdwefcref";
		data.BuyerName = "xxxxxxxxxx";
		data.BuyerId = "xxxxxxxxxx";
		// (int)(Math.random()*6) gives an integer score from 0 to 5.
		data.LogisticsScore = (int) (Math.random()*6);
		data.ServiceScore = (int) (Math.random()*6);
		
	}
	
	public static void buildRadomProductEntity(BaseProductEvalEntity data){
		
		double randomScore = Math.random()*6;
		
		data.Score = (float) randomScore;
		data.ProductName = "xxxxxxxxxvsdgvfdafbvgdfbcoecjfnienviudeavvoiavjierjmivrvdfbdbsbrbrtgb";
		data.CatalogDesc = "cccdcdcdcwsces";
		data.ProductImg = "http://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1505478164020&di=cb3c2f9da61784960976409dfdbff4fe&imgtype=0&src=http%3A%2F%2Fd.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F8b82b9014a90f60350c0761a3a12b31bb051ed7f.jpg";

	}
	
	public static void buildRadomEvalEntity(EvalEntity data){
		
	
		// This one value in [0, 6) sets the content prefix, the image count and whether a reply is
		// added.
		double randomScore = Math.random()*6;
		
		data.EvalTime = "2017-06-24 17:02:34";
		data.EvalContent = randomScore+"xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
		
		// Adds ceil(randomScore) images: 2.3 runs j = 0, 1, 2 for 3 images, 0.0 adds none, and the
		// most is 6.
		for(int j = 0 ; j < randomScore ;j++){
			data.getEvalImgs().add("http://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1505478164020&di=cb3c2f9da61784960976409dfdbff4fe&imgtype=0&src=http%3A%2F%2Fd.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F8b82b9014a90f60350c0761a3a12b31bb051ed7f.jpg");
		}
		
		data.ReplyTime = "2017-06-24 17:02:34";
		
		// A reply is added only when the truncated value is 0, 2 or 4; 2.3 gets one appended to
		// EvalContent, while 3.7 leaves ReplyContent unset.
		if( (int)randomScore % 2 ==0 ){
			data.ReplyContent = "000000000000\n000000000000000000\n0000000000000000000000"+randomScore;
			
			//追加回复后，评论内容显示为：评论内容+回复内容
			
			data.EvalContent += data.ReplyContent;
			
		}
	
		
	}
	
	/**
	 * Returns 20 items whose names contain the index twice, so i = 3 gives "xxx3ddd3"; ProductId
	 * stays null.
	 */
	public static List<EvalProductEntity> getTestProductData(){
		
		List<EvalProductEntity> data = new ArrayList<>();
		
		for(int i = 0 ; i< 20 ; i++){
			EvalProductEntity item = new EvalProductEntity();
			item.ProductName="xxx"+i+"ddd"+i;
			data.add(item);
		}
		
		return data;
	}
	
}
