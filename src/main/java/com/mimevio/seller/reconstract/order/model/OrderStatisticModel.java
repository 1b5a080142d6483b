/*
 * BaseResult response with an overall order count and a list of parts, each holding its own
 * statistic entries.
 */
package com.mimevio.seller.reconstract.order.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class OrderStatisticModel extends BaseResult<OrderStatisticModel.Data> {

    public static class Data {

        public static class OrderData {

            public int Part;
            /**
             * Created empty so callers can add entries without a null check, unlike DataParts
             * below.
             */
            public List<OrderMainPageEntity> StatisticDatas = new ArrayList<>();// 此类下，包含的子类
        }

        public int AllOrderCount;// 所有字段的总计
        public ArrayList<OrderData> DataParts;// 主分类的集合
    }
}
