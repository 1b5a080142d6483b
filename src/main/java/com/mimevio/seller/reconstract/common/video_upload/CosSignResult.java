/*
 * Holds a parsed signature response; getSign returns the nested sign, or null when data is absent.
 */
package com.mimevio.seller.reconstract.common.video_upload;

public class CosSignResult {
   public int code;
   public String message;
   public SignEntity data;

   public String getSign() {
      if (null == data) return null;
      return data.sign;
   }

   public static class SignEntity {
      public String sign;
   }
}
