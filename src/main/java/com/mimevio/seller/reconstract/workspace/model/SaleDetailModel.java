/*
 * Holds the sales-detail reply that WorkspaceHttpReq.getSaleDetails names as its result type. The
 * reply is a list of rows, and each row has a total, DType, TxtTime and four breakdowns.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class SaleDetailModel extends BaseResult<SaleDetailModel.ResultEntity> {

    public static class ResultEntity {
        public List<SalesListEntity> SalesList;

        public static class SalesListEntity {
            /**
             * Amounts here are strings, unlike the doubles in WorkspaceOrderModel, so callers must
             * parse them before doing arithmetic.
             */
            public String TotalSales;
            public int DType;
            public String TxtTime;
            public CancelledEntity Cancelled;
            public WaitPaymentEntity WaitPayment;
            public PayFullAmountEntity PayFullAmount;
            public PartialPaymentEntity PartialPayment;

            /**
             * The four breakdown classes are separate types with identical fields. Code that reads
             * one of them cannot accept another without duplication or conversion.
             */
            public static class CancelledEntity {
                public String AllSales;
                public String SpotSales;
                public String ShopSpreeSales;
                public String Earnest;
            }

            public static class WaitPaymentEntity {
                public String AllSales;
                public String SpotSales;
                public String ShopSpreeSales;
                public String Earnest;
            }

            public static class PayFullAmountEntity {
                public String AllSales;
                public String SpotSales;
                public String ShopSpreeSales;
                public String Earnest;
            }

            public static class PartialPaymentEntity {
                public String AllSales;
                public String SpotSales;
                public String ShopSpreeSales;
                public String Earnest;
            }
        }
    }
}
