/*
 * A title bar view that inflates its child layout into itself and exposes each part to callers.
 * Both constructors store the context and call initTopbar. initTopbar inflates the bar layout with
 * this view as parent, looks up the back button, right text, custom container, title and second
 * right text, then calls init to hide the back button and right text. Each getBar accessor makes
 * its child visible before returning it, so fetching a part is also how a caller reveals it.
 */
package com.tortanix.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TopBar extends LinearLayout{
	private ImageButton nav_back;//返回按钮
	private LinearLayout nav_customView;
	private TextView nav_right;
	private TextView nav_right_text;
	public TextView nav_title;
	Context context;
	public TopBar(Context context) {
		super(context);
		this.context = context;
		initTopbar();
	}
	public void init(){
		nav_back.setVisibility(View.INVISIBLE);
		nav_right.setVisibility(View.INVISIBLE);
	}
	public TopBar(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initTopbar();
	}
	public void initTopbar(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated children to the bar, so the lookups below
		// search the bar's own subtree.
		View v = inflater.inflate(R.layout.inc_title_bar, this);
		nav_back = (ImageButton) v.findViewById(R.id.nav_back);
		nav_right = (TextView) v.findViewById(R.id.nav_right);
		nav_customView = (LinearLayout) v.findViewById(R.id.nav_customView);
		nav_title = (TextView) v.findViewById(R.id.nav_title);
		nav_right_text = (TextView) v.findViewById(R.id.nav_right_text);
		init();
	}
	public ImageButton getBarback(){
		nav_back.setVisibility(View.VISIBLE);
		return nav_back;
	}
	public TextView getBarTitle(){
		nav_title.setVisibility(View.VISIBLE);
		return nav_title;
	}
	public void setTitle(int msgid){
		setTitle(getResources().getString(msgid));
	}
	public void setTitle(String title){
		// The text is set through getBarTitle, so setting a title also makes the title visible.
		if(nav_title != null )
			getBarTitle().setText(title);
	}
	
	public LinearLayout getBarCustomView(){
		// Earlier custom children are cleared, so each call hands back an empty container.
		nav_customView.removeAllViews();
		nav_customView.setVisibility(View.VISIBLE);
		return nav_customView;
	}
	public TextView getBarRight(){
		nav_right.setVisibility(View.VISIBLE);
		return nav_right;
	}
	public TextView getBarText(){
		nav_right_text.setVisibility(View.VISIBLE);
		return nav_right_text;
	}
}
