/*
 * Serializable record of one dated service score: the seller's own score, the area and global
 * scores, a date description and a SortEntity ranking. SortEntity turns the rank into an icon
 * resource and a change value into a trend icon.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.mimevio.seller.R;

import java.io.Serializable;

public class ServerExponentData implements Serializable {
    public String Date;
    public float MyPoint;
    public SortEntity Sort;
    public float AreaPoint;
    public String DateDesc;

    public float GlobalPoint;

    public static class SortEntity implements Serializable {
        /**
         * AreaSort : 1     我的服务分排名(1、2、3、其他）
         * AreaCompare : 100   我的服务分超过多少其他卖家（百分比）
         * Change : 0      变化（<0跌 >0涨 =0不变）
         */

        public int AreaSort;
        public float AreaCompare;
        public float Change;


        /**
         * Ranks 1 to 3 get their own icons, and any other value, including 0 or a negative, gets
         * the shared other icon, so the -1 start value is never returned.
         */
        public int getSortIcon() {
            int resourceId = -1;
            switch (AreaSort) {
                case 1:
                    resourceId = R.drawable.seller_server_sort1_icon;
                    break;
                case 2:
                    resourceId = R.drawable.seller_server_sort2_icon;
                    break;
                case 3:
                    resourceId = R.drawable.seller_server_sort3_icon;
                    break;
                default:
                    resourceId = R.drawable.seller_server_sort_other_icon;
                    break;
            }

            return resourceId;
        }

        /**
         * Reads the change from its parameter rather than from the Change field; it returns -1
         * when change is 0 or NaN, because neither comparison holds.
         */
        public int getTrendIcon(float change) {
            int resourceId = -1;
            if (change > 0) {
                resourceId = R.drawable.trend_up_icon;
            } else if(change<0){
                resourceId = R.drawable.trend_down_icon;
            }
            return resourceId;
        }
    }
}
