/*
 * Defines the shortcut tiles on the seller workspace, each with a title, a drawable resource id
 * for its icon, and a click action that opens a screen or hands off to a helper. getShortcutList
 * builds the tile list in declaration order and may drop the interactive-live tile depending on an
 * account flag. Callers then invoke onClick with a Context when a tile is tapped. Some actions
 * also record an analytics event after opening their screen.
 */
package com.mimevio.seller.reconstract.workspace.manager;

import android.content.Context;
import android.content.Intent;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;
import com.mimevio.seller.reconstract.live.ui.LiveActivity;
import com.mimevio.seller.reconstract.order.ui.activity.ManageProductEvalActivity;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;
import com.mimevio.seller.reconstract.workspace.ui.EmpowermentActivity;
import com.mimevio.seller.reconstract.workspace.ui.ToolkitActivity;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ShortcutEnum {
    PRODUCT_MANAGER("商品管理", R.drawable.home_product_manager_icon) {
        @Override
        public void onClick(Context context) {
           ProductManagerWrapActivity.open(context);
        }
    },

    EVAL_MANAGER("评价管理", R.drawable.eval_manager_icon) {
        @Override
        public void onClick(Context context) {
            ManageProductEvalActivity.open(context);
        }
    },

    PUBLISH_LIVE("扫货现场", R.drawable.home_live_icon) {
        @Override
        public void onClick(Context context) {
            LiveActivity.open(context);
            UmentEventUtil.onEvent(context,"workspace_FBZB_click");
        }
    },

    PUBLISH_NOTE("我的笔记", R.drawable.home_note_icon) {
        @Override
        public void onClick(Context context) {
            DiaryActivity.open(context);
            UmentEventUtil.onEvent(context,"workspace_XBJ_click");
        }
    },

    TOOL_KIT("常用工具", R.drawable.toolkit_icon){
        @Override
        public void onClick(Context context) {
            context.startActivity(new Intent(context,ToolkitActivity.class));
        }
    },

    INTERACTIVE_LIVE("互动直播",R.drawable.interactive_live){
        @Override
        public void onClick(Context context) {
            // The action is delegated entirely to WorkUtils instead of opening a screen directly
            // here.
            WorkUtils.clickHomeVideoLiveDelegate(context);
        }
    },

    EMPOWERMENT("买手赋能",R.drawable.empowerment){
        @Override
        public void onClick(Context context) {
            context.startActivity(new Intent(context,EmpowermentActivity.class));
        }
    };

    public String title;
    public int icon;

    ShortcutEnum(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public static List<ShortcutEnum> getShortcutList(){

        // Arrays.asList returns a fixed-size view whose remove would throw, so the constants are
        // copied into an ArrayList that can shrink; each call returns a fresh list.
        List<ShortcutEnum>  list = Arrays.asList(ShortcutEnum.values());
        List<ShortcutEnum> listData = new ArrayList<>(list);

        // When the account reports true here, the interactive-live tile is removed, leaving six
        // tiles; otherwise all seven are returned.
        if (AccountService.getInstance().isShowInteractiveLiveEnter()){
            listData.remove(INTERACTIVE_LIVE);
        }

        return listData;
    }


    public abstract void onClick(Context context);
}
