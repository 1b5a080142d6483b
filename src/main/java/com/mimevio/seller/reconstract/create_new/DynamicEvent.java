/*
 * Event object for EventBus carrying a single integer type.
 */
package com.mimevio.seller.reconstract.create_new;

/**
 * 
 * @类功能说明：动态事件
 */
public class DynamicEvent {

    public int type = -1;
    
    public DynamicEvent(int type){
        this.type = type;
    }
}
