/*
 * Turns a login-expired response into a single prompt that sends the user back to the login
 * screen. checkLogin accepts either a parsed BaseResult or a VolleyError and treats status 401 in
 * either as expired; tipReLogin can also be called directly. The static sPromptOwner remembers
 * which activity shows the prompt, so repeated 401s while it is open add no second window.
 * Confirming logs out, clears the activity stack and opens LoginActivity.
 */
package com.mimevio.seller.reconstract.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.widgets.ConfirmWindow;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.tortanix.framework.http.model.BaseResult;

import java.lang.ref.WeakReference;

public class ReLogin {

	/**
	 * Held weakly so a finished activity can be collected; a live, unfinished owner blocks new
	 * prompts, and any button click resets it to null.
	 */
	private static WeakReference<Activity> sPromptOwner;

	/**
	 * 检测用户是否登录了，如果 result.Status =401 没有登录
	 * @param response
	 */
	public static void checkLogin(Object response){
		
		if( response != null ){
			
			if( response instanceof BaseResult ){
				
				checkLogin( (BaseResult)response ); 
			
			}else if( response instanceof VolleyError ){
				// For a VolleyError the HTTP status of its networkResponse is checked; a null
				// networkResponse is ignored by the overload below.
				checkLogin(( (VolleyError)response ).networkResponse) ;
			}
		}
	}
	
	private static void checkLogin( BaseResult result ){
		
		if( result != null  && result.Status == 401 ){
			tipReLogin(result.Msg);
		}
	}
	
	private static void checkLogin( NetworkResponse result ){
		
		if( result != null  && result.statusCode== 401 ){
			// A raw HTTP 401 carries no server text, so the default message is shown.
			tipReLogin(null);
		}
	}
	
	/***
	 * 提示用户重新登录
	 */
	public static void tipReLogin( String msg){
		initDialog( msg);
	}
	
	
	private static void initDialog( String msg  ) {
		Activity context = ActivityManager.currentActivity();
		// No prompt is shown over the login screen itself.
		if( context instanceof LoginActivity){
			return ;
		}
		Activity owner = sPromptOwner == null ? null : sPromptOwner.get();
		if( owner != null && !owner.isFinishing() ){
			return ;
		}
		sPromptOwner = new WeakReference<Activity>(context);
		ConfirmWindow alertWindow = new ConfirmWindow(context, 3);
		alertWindow.setText( TextUtils.isEmpty(msg)?"账户登录信息已失效，请重新登录":msg);
		// Not cancelable, so only a button press closes it and clears sPromptOwner.
		alertWindow.setCancelable(false);
		alertWindow.show();

		alertWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
			@Override
			public void onClick(View v, MimevioDialog.ClickType clickType) {
				sPromptOwner = null;
				if (clickType == MimevioDialog.ClickType.CONFIRM) {
					login();
				}
			}
		});
	}
	
	
	private static void login() {
		Activity context = ActivityManager.currentActivity();
		// context is read before popAllActivity so the login screen can still be started from it
		// after logout.
		AccountService.getInstance().logout();
		ActivityManager.popAllActivity();
		context.startActivity(new Intent(context, LoginActivity.class));

	}
	
	
}
