/*
 * Formatting and small helpers for the workspace screens. The number helpers wrap DecimalFormat.
 * The getWrapped* methods build Spannables that enlarge part of the text to 17sp, sized through
 * applyDimension. The date helpers render Calendars in the fixed GMT+8 zone and parse strings back
 * in the device zone; comparePatternCalendar, fixCalendar and getFormatDate build on them.
 * addtradeRrendLines feeds trade trends into a LineGraph, and clickHomeVideoLiveDelegate opens
 * live video either directly or after a server permission check.
 */
package com.mimevio.seller.reconstract.workspace.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.ui.InteractiveLiveActivity;
import com.mimevio.seller.reconstract.mine.view.dsrview.Line;
import com.mimevio.seller.reconstract.mine.view.dsrview.LineGraph;
import com.mimevio.seller.reconstract.mine.view.dsrview.LinePoint;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.TradeTrendEntity;
import com.mimevio.seller.reconstract.workspace.model.VideoLivePermissionResult;
import com.mimevio.seller.reconstract.workspace.ui.ApplyVideoLiveActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WorkUtils {
	
	public static String format(double value){
		 // Always two decimals with no grouping, rounded half-even by DecimalFormat's default, so
		 // 1234.5 gives "1234.50".
		 DecimalFormat df = new DecimalFormat("0.00");
		 return df.format(value);
	}
	
	public static String formatPrice(double value){
		// Groups thousands and keeps two decimals, so 1234.5 gives "1,234.50"; the separators
		// follow the default locale.
		DecimalFormat df = new DecimalFormat("#,##0.00");  
		return df.format(value);
	}
	public static String formatNumber(double value){
		// Groups thousands and keeps no decimals, so 1234567.8 gives "1,234,568".
		DecimalFormat df = new DecimalFormat(",###");  
		return df.format(value);
	}
	
	
	/**
	 * 按指定单位将数值转换为px
	 * @param unit
	 * @param value
	 * @return
	 */
	public static float applyDimension(int unit , float value){
		// Uses the system display metrics rather than a context's. The added 0.4f makes callers
		// that truncate with (int) round up fractions of 0.6 or more. For example, 17sp at a
		// scaled density of 2.625 is 44.625; adding 0.4 gives 45.025, which casts to 45.
		return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics())+0.4f;
	}
	
	
	/**
	 * 获取绘制的排行
	 * @param sort
	 * @return
	 */
	public static Spannable getWrappedSort(int sort){
		 String text = null;
		 // A rank of 0 shows "--". Any other value, negatives included, gets a TOP prefix, so 12
		 // gives "TOP12".
		 if (sort == 0) {
		 	text ="--";
		 } else{
		 	text = "TOP"+sort;
		 }
		 Spannable span = new SpannableString(text);  
		 // In "TOP12" the P is at index 2, so the span covers 0 to 3 and enlarges only "TOP". "--"
		 // has no P and stays unstyled.
		 int end = text.indexOf("P");
		 if (end != -1) {
			 float sp = applyDimension(TypedValue.COMPLEX_UNIT_SP , 17);
			 span.setSpan(new AbsoluteSizeSpan((int)sp), 0, end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);  
		 }    
		 return span; 
	 }
	
	/**
	 * 服务器获取比例
	 * @param value
	 * @return
	 */
	public static CharSequence getServerWrappedRate(double value){
		// Zero counts as no data and shows as plain "--". Every other value, negatives included,
		// goes through getWrappedRate.
		return value == 0 ? "--" : getWrappedRate(value);
	}
	
	/**
	 * 获取绘制的比例值
	 * @param abs
	 * @return
	 */
	public static Spannable getWrappedRate(double abs){
		// The sign is dropped, so -12.5 and 12.5 both give "12.50%". The span runs from the '.' at
		// index 2 through the '%' at index 5, enlarging ".50%".
		String text = formatPrice(Math.abs(abs))+"%";
		Spannable span = new SpannableString(text);  
		int start = text.indexOf(".");
		int end = text.indexOf("%");
		if (start != -1 && end != -1) {
			float sp = applyDimension(TypedValue.COMPLEX_UNIT_SP , 17);
			span.setSpan(new AbsoluteSizeSpan((int)sp), start, end + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  
		}
		 return span; 
	 }
	
	/**
	 * 获取绘制的价格
	 * @param abs
	 * @return
	 */
	public static Spannable getWrappedPrice(double abs){
		String text = formatPrice(abs);
		Spannable span = new SpannableString(text);  
		// Only the decimal part is enlarged. 1234.5 becomes "1,234.50", the '.' is at index 5 and
		// the span covers ".50". Unlike getWrappedRate, this method keeps the sign.
		int start = text.indexOf(".");
		if (start != -1) {
			float sp = applyDimension(TypedValue.COMPLEX_UNIT_SP , 17);
			span.setSpan(new AbsoluteSizeSpan((int)sp), start, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  
		}
 
		return span; 
	 }
	 
	
	 public static void  addtradeRrendLines(LineGraph lineGraphView , List<TradeTrendEntity> tradeTrends){
		 // A null or empty list leaves the graph's current lines untouched.
		 if (tradeTrends == null || tradeTrends.size()==0) {
			return;
		}
		 
		 // Builds two lines with one point per trend entry, each point labelled by DateDesc. The
		 // first line holds TradeAmount and the second holds TradeNum, added in that order.
		 List<Line> lines = new ArrayList<Line>();
		 Line buyProductNum = new Line();
		 buyProductNum.setColor("#f28f25");//交易额
		 Line DsrScoreNum = new Line();
		 DsrScoreNum.setColor("#FF6600");  //交易笔数
		 
		 TradeTrendEntity tradeTrend;
		 for (int i = 0; i < tradeTrends.size(); i++) {
			tradeTrend = tradeTrends.get(i);
			buyProductNum.addPoint(new LinePoint(tradeTrend.DateDesc,tradeTrend.TradeAmount));
			DsrScoreNum.addPoint(new LinePoint(tradeTrend.DateDesc,tradeTrend.TradeNum));
		 }
		 lines.add(buyProductNum);
		 lines.add(DsrScoreNum);
		 
		lineGraphView.setLines(lines);
	 }
	 
	 /**
	  * 根据增减，显示不同的背景icon
	  * @param result
	  * @return
	  */
	 public static int getTrendIcon(float result){
		 // Zero returns a color resource rather than a drawable, and so does NaN because both
		 // comparisons fail. Callers must therefore accept either kind of id.
		 return (result > 0 ? R.drawable.trend_up_icon : (result < 0 ? R.drawable.trend_down_icon :R.color.color_c12));
	 }

	 
	 
	 public static boolean comparePatternCalendar(Calendar lCalendar,Calendar rCalendar,
	   			String pattern){
		 	// Both calendars are cut down to the pattern's precision in GMT+8 and parsed back with
		 	// the same settings, so only the fields in the pattern count. With
		 	// SIMPLE_DATE_PATTERN, two instants on the same GMT+8 day compare equal.
		 	String lDate = formatGMT8Calendar(lCalendar , pattern);
		 	String rDate = formatGMT8Calendar(rCalendar , pattern);
		 	int sort=0;
		  try {
			  sort = parseDateString(lDate , pattern).compareTo(parseDateString(rDate , pattern));
		   } catch (Exception e) {
		    e.printStackTrace();
		   }
		   // Date.compareTo yields -1, 0 or 1, so this returns true when the left side is the same
		   // or later. A parse failure is printed and leaves sort at 0, which also returns true.
		   return sort == 0 || sort == 1;
 	 }
	  
	 public static Date parseDateString(String time,String format)throws Exception{
		  // Parses in the device's default time zone and locale, and throws ParseException when
		  // the text does not match the pattern.
		  SimpleDateFormat formater = new SimpleDateFormat(format );
		  return formater.parse(time);
	   }
	 
	 public static String formatGMT8Calendar(Calendar calendar,String pattern){
		  SimpleDateFormat sdf=new SimpleDateFormat(pattern);
		  // Shows the instant as wall-clock time in GMT+8, whatever the device zone or the
		  // calendar's own zone.
		  sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		  return sdf.format(calendar.getTime());
	 }
	 	
	 public static String DATE_PATTERN="yyyy-MM-dd HH:mm:ss:SSS";
	 public static String SIMPLE_DATE_PATTERN="yyyy-MM-dd";
	 
	   
	 
	 public static Calendar fixCalendar(Calendar calendar){
		  // Changes and returns the same calendar. The GMT+8 wall-clock time is read back as
		  // device-local time. On a UTC device, 00:00 UTC becomes "08:00" and is stored as 08:00
		  // UTC, eight hours later. The millisecond pattern keeps the round trip exact.
		  String time = formatGMT8Calendar(calendar,DATE_PATTERN);
		  // If parsing fails, the calendar keeps its instant, but its zone has already been
		  // switched to the default.
		  calendar.setTimeZone(TimeZone.getDefault());
		  try {
		   SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
		   Date myDate = formatter.parse(time);
		   calendar.setTime(myDate);
		  } catch (Exception e) {
		   e.printStackTrace();
		  }
		  return calendar;
	  }
	 
	 
	 public static String getFormatDate(Calendar calendar , int needAddOneDay){
		 
		 StringBuffer  stringBuffer = new StringBuffer();
		 stringBuffer.append(formatDate(calendar));
		 stringBuffer.append(" ");

		 // 0 picks the start of the GMT+8 day. Any other value picks the last second of that day,
		 // giving "yyyy-MM-dd 23:59:59".
		 if (needAddOneDay == 0) {
			 stringBuffer.append("00:00:00");
		 } else{
			 stringBuffer.append("23:59:59");
		 }
		 

		return stringBuffer.toString();
	 }
	 
	 public static String formatDate(Calendar calendar){
		 return formatGMT8Calendar(calendar , SIMPLE_DATE_PATTERN);
	 }
	 
	 
	 public static void clickHomeVideoLiveDelegate(final Context context){
		 
			// Accounts without the limit open the live screen at once. Limited accounts wait for
			// the permission request while a loading dialog shows.
			if (!AccountService.getInstance().isLimitCreatInteractiveLive()) {
				InteractiveLiveActivity.open(context);
			}else{
				
		 			 final LoadingDialog loadingDialog = new LoadingDialog(context);
					loadingDialog.show();
					WorkspaceRequest.getVideoLivePermission(new ResultCallback<VideoLivePermissionResult>() {
						@Override
						public void onSuccess(VideoLivePermissionResult data) {
							// The dialog is dismissed on both success and error before anything
							// else appears. Only a standard account with AuditStatus 2 opens live
							// directly; any other result is passed to the application screen.
							loadingDialog.dismiss();
							if (data.IsStandard && data.AuditStatus == 2 ) {
								InteractiveLiveActivity.open(context);
							} else {
								ApplyVideoLiveActivity.open(context, data);
							}
						}

						@Override
						public void onError(String msg) {
							loadingDialog.dismiss();
							GlobalUtil.shortToast(msg);
						}
					});
			}
		}

}
