package com.mimevio.seller.models;

import com.j256.ormlite.table.DatabaseTable;

/**
 *         记录聊天界面联系人实体，通过继承的方式来区分表名
 */
@DatabaseTable(tableName = "Chat_History_Contacts")
public class HistoryContact extends Contact {

}
