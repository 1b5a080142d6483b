/*
 * Turns local broadcasts into overridable callbacks. onCreate registers one receiver for the
 * actions a subclass returns from listReceiveActions, and onDestroy unregisters it. Each received
 * intent goes first to the message-and-data hook, then to the raw-intent hook; both are empty
 * here. Activity results are also handed to the web upload manager as image chooser results before
 * the normal handling.
 */
package com.mimevio.seller.reconstract.common.web.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.mimevio.seller.reconstract.common.web.BridgeEnum;
import com.tortanix.framework.web.manager.WebUploadManager;

import java.io.Serializable;

public class BaseWebViewActivity extends FragmentActivity{

    protected YMTBaseBroadCastReceiver mLocalBroadCastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver hears the local broadcasts of the actions listReceiveActions names.
        mLocalBroadCastReceiver = new YMTBaseBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        // listReceiveActions runs inside super.onCreate, before a subclass's own onCreate body, so
        // it must not depend on state that body sets up.
        for (String action : listReceiveActions()) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalBroadCastReceiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        WebUploadManager.getInstance()
            .onImageChooserResult(this, BridgeEnum.chooseImage.getType(), requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same receiver instance that onCreate registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalBroadCastReceiver);
        super.onDestroy();
    }

    protected void onMessageReceive(String action, String message, Serializable data) {

    }

    protected void onMessageReceive(String action, Intent intent) {

    }

    protected String[] listReceiveActions() {
        return new String[0];
    }

    protected class YMTBaseBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The extras are keyed bc_intent_message and bc_intent_data; either is null when the
            // sender did not put it.
            String message = intent.getStringExtra("bc_intent_message");
            Serializable data = intent.getSerializableExtra("bc_intent_data");
            onMessageReceive(action, message, data);
            onMessageReceive(action, intent);
        }
    }
}
