/*
 * Holds a list of banner entries and finds the first one for a given page type. canActivate
 * reports whether such an entry exists.
 */
package com.mimevio.seller.models;

import java.util.List;

public class MsgArriveBanner {

    private List<MsgArriveEntity> list;

    public void setList(List<MsgArriveEntity> list){
        this.list = list;
    }

    public MsgArriveEntity getBanner(int moudleType){
        if (!isEmpty()){
            for (MsgArriveEntity data : list){
                if (data.PageType  == moudleType){
                    return data;
                }
            }
        }
        return null;
    }

    public boolean isEmpty(){
        return list == null || list.isEmpty();
    }


    public boolean canActivate(int moudleType){
        MsgArriveEntity data = getBanner(moudleType);
        if (data != null){
            return true;
        }else {
            return false;
        }
    }
    
    /**
     * Removes only the first entry with LinkType 3. Breaking right after the removal stops the
     * for-each iterator from advancing over the changed list.
     */
    public void removeSellerAgreement() {
    	if(list!=null) {
    		for(MsgArriveEntity mae :list) {
    			if(mae.LinkType==3) {
    				list.remove(mae);
    				break;
    			}
    		}
    	}
    }

}
