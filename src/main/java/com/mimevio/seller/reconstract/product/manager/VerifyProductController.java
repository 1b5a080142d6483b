/*
 * Each static check tests one rule a preferred product must meet. When the rule fails, it shows a
 * confirm/cancel dialog on the activity returned by ActivityManager.currentActivity() and returns
 * true at once, before the user answers. The caller's CallHandler runs only if the user later taps
 * the confirm button. A false return means the rule holds, no dialog is shown and the handler is
 * never called.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.view.View;

import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.CallHandler;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

import java.util.List;

/**
 * Description:商品验证管理器
 *
 */
public class VerifyProductController {

   /**
    * 校验商品图片
    *
    * @param picList
    * 图片集合
    * @param handler
    * 处理方法
    * @return 当图片个数小于3，返回true
    */
   public static boolean checkPicture(List<String> picList, final CallHandler handler) {
      // A null list counts as having no pictures. For example, 2 pictures shows the dialog and
      // returns true, while 3 or more returns false.
      if ((picList == null) || (picList.size() < 3)) {
         String text =
            "该商品当前为优选商品，主图张数需不少于XXX张。提交后商品将被取消优选标示，确认提交吗？";
         String cancel = "返回修改";
         String confirm = "确认提交";
         MimevioDialog.createBuilder(ActivityManager.currentActivity())//
            .setMessage(text)
            .setSubmitName(confirm)
            .setCancelName(cancel)
            .setListener(new MimevioDialog.Listener() {

               @Override
               public void onClick(View v, MimevioDialog.ClickType type) {
                  // Only a CONFIRM click runs the handler; any other click type does nothing here.
                  if (type == MimevioDialog.ClickType.CONFIRM) {
                     handler.handle();
                  }
               }
            })
            .show();
         // True means a dialog is now pending, not that the user agreed; the submit path has to go
         // through the handler.
         return true;
      } else {
         return false;
      }
   }

   /**
    * 检验包邮包税
    *
    * @param postage
    * @param tax
    * @param handler
    * @return
    */

   public static boolean checkPostageTax(boolean postage, boolean tax, final CallHandler handler) {
      // Both flags must be true to pass. For example, postage true and tax false shows the dialog.
      if (!(postage && tax)) {
         String text =
            "该商品当前为优选商品，商品必须同时满足包邮包税。提交后商品将被取消优选标示，确认提交吗？";
         String cancel = "返回修改";
         String confirm = "确认提交";
         MimevioDialog.createBuilder(ActivityManager.currentActivity())//
            .setMessage(text)
            .setSubmitName(confirm)
            .setCancelName(cancel)
            .setListener(new MimevioDialog.Listener() {

               @Override
               public void onClick(View v, MimevioDialog.ClickType type) {
                  if (type == MimevioDialog.ClickType.CONFIRM) {
                     handler.handle();
                  }
               }
            })
            .show();
         return true;
      } else {
         return false;
      }
   }

   // 校验物流方式，未选择时提示
   public static boolean checkLogistics(int delType, final CallHandler handler) {
      // Only a delType of 0 fails this check; any non-zero value passes without further checking.
      if (0 == delType) {
         String text = "该商品当前为优选商品，物流方式需为XXXX或贝海保税。提交后商品将被取消优选标示，确认提交吗？";
         String cancel = "返回修改";
         String confirm = "确认提交";
         MimevioDialog.createBuilder(ActivityManager.currentActivity())//
            .setMessage(text)
            .setSubmitName(confirm)
            .setCancelName(cancel)
            .setListener(new MimevioDialog.Listener() {

               @Override
               public void onClick(View v, MimevioDialog.ClickType type) {
                  if (type == MimevioDialog.ClickType.CONFIRM) {
                     handler.handle();
                  }
               }
            })
            .show();
         return true;
      } else {
         return false;
      }
   }

   public static boolean checkRichTextDesc(List<String> picLists, final CallHandler handler) {
      // This threshold is 4 pictures, unlike the 3 in checkPicture, and a null list again counts
      // as empty.
      if ((picLists == null) || (picLists.size() < 4)) {
         String text =
            "该商品当前为优选商品，商品描述中需至少有XXX张图片。提交后商品将被取消优选标示，确认提交吗？";
         String cancel = "返回修改";
         String confirm = "确认提交";
         MimevioDialog.createBuilder(ActivityManager.currentActivity())//
            .setMessage(text)
            .setSubmitName(confirm)
            .setCancelName(cancel)
            .setListener(new MimevioDialog.Listener() {

               @Override
               public void onClick(View v, MimevioDialog.ClickType type) {
                  if (type == MimevioDialog.ClickType.CONFIRM) {
                     handler.handle();
                  }
               }
            })
            .show();
         return true;
      } else {
         return false;
      }
   }


   public static boolean checkBrand(int brandId, final CallHandler handler) {
      // A brandId of 0 fails, and any non-zero id passes.
      if (0 == brandId) {
         String text =
            "该商品当前为优选商品，品牌必须为标准品牌，不能为自定义品牌。提交后商品将被取消优选标示，确认提交吗？";
         String cancel = "返回修改";
         String confirm = "确认提交";
         MimevioDialog.createBuilder(ActivityManager.currentActivity())//
            .setMessage(text)
            .setSubmitName(confirm)
            .setCancelName(cancel)
            .setListener(new MimevioDialog.Listener() {

               @Override
               public void onClick(View v, MimevioDialog.ClickType type) {
                  if (type == MimevioDialog.ClickType.CONFIRM) {
                     handler.handle();
                  }
               }
            })
            .show();
         return true;
      } else {
         return false;
      }
   }
}
