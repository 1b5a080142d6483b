/*
 * Two scans over a product list's isChecked flags.
 */
package com.mimevio.seller.reconstract.productsbylive.utils;

import com.mimevio.seller.models.Product;

import java.util.List;

public class ProductsByLiveUtil {

   /**
    * True only for a non-empty list where every product is checked; an empty list gives false.
    */
   public static boolean isAllIsChecked(List<Product> products){
       boolean isCheck = false;
       for(int i=0; i<products.size(); i++){
           if(!products.get(i).isChecked){
               isCheck = false;
               break;
           }
           isCheck = true;
       }
        return isCheck;
   }
    
   /**
    * True as soon as one product is checked; false when none is or the list is empty.
    */
   public static boolean isAllUnChecked(List<Product> products){
       boolean isCheck = false;
       for(int i=0; i<products.size(); i++){
           if(products.get(i).isChecked){
               isCheck = true;
               break;
           }
           isCheck = false;
       }
        return isCheck;
   }
}
