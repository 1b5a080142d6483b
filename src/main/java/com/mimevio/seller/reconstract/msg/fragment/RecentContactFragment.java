/*
 * Shows recent contacts and reloads the list from local data whenever a local broadcast reports a
 * change to recent contacts or to messages. The receiver stays registered from onCreate to
 * onDestroy, which is longer than the view lives.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.mimevio.seller.util.LocalBroadcasts;

/**
 * 最近联系人
 */
public class RecentContactFragment extends BaseContactFragment {

    /**
     * Each matching broadcast reloads local data through controller, which the base class builds
     * in onViewCreated.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            controller.loadLocalData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not with the view, so it keeps listening while the view is
        // destroyed and recreated; onDestroy unregisters it.
        register();
    }

    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        // Two actions are handled: changes to the recent list, and message changes, which the
        // important list also listens for.
        intentFilter.addAction("ActionRECENT_CONTACT_CHANGE");
        intentFilter.addAction("ActionMSG_CHANGE");
        LocalBroadcasts.registerLocalReceiver(receiver, intentFilter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean isImportantContact() {
        // Returning false makes the base class log the recent-messages event and build the
        // controller in recent mode.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        LocalBroadcasts.unregisterLocalReceiver(receiver);
        super.onDestroy();
    }

}
