package com.mimevio.seller.services;

import com.tortanix.framework.service.IService;

/**
 * 定位服务：取得当前位置的地址
 */
public interface ILbsService extends IService {

    /**
     * 定位结果；失败时 onMyLoc 收到 null
     */
    public interface LbsListener {
        void onMyLoc(MyLoc myLoc);
    }

    /**
     * 定位到的地址
     */
    public class MyLoc {
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * 腾讯定位，地址为“国家-城市”
     */
    public void getMyLocByTencent(LbsListener lbsListener);

    public void getLocResult(LbsListener lbsListener);
}
