package com.mimevio.seller.ui.setting.model;

/**
 * State of one push type (GetPushStatus); Action 1 = on, 0 = off.
 */
public class PushMessage {
    public int PushType;
    public int Action;
}
