package com.mimevio.seller.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mimevio.seller.cases.specification.SpecificationCase;

/**
 * Screen of a case: the subclass sets its content view in onCreate(), then the case named by
 * getCaseName() is attached to it; it is detached when the screen is destroyed.
 */
public abstract class AbsCaseActivity extends FragmentActivity {

	private SpecificationCase mCase;

	protected abstract String getCaseName();

	protected abstract void onCreate();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreate();
		mCase = new SpecificationCase(getCaseName());
		mCase.attach(this);
	}

	@Override
	protected void onDestroy() {
		if (mCase != null) {
			mCase.detach();
		}
		super.onDestroy();
	}
}
