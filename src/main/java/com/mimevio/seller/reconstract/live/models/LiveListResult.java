/*
 * getLives replaces a null LiveList with an empty ArrayList and stores it, so callers never
 * receive null.
 */
package com.mimevio.seller.reconstract.live.models;

import java.util.ArrayList;
import java.util.List;

public class LiveListResult {

    private List<LiveEntity> LiveList;

    public List<LiveEntity> getLives(){
        if(LiveList==null){
            LiveList = new ArrayList<>();
        }
        return LiveList;
    }
}
