package com.mimevio.seller.reconstract.msg.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The chat session between the seller (From) and one buyer (To), as the message list returns it
 * and as kept in the local database.
 */
@DatabaseTable(tableName = "Chat_Sessions")
public class Session {

	@DatabaseField(columnName = "SessionId", id = true)
	public String SessionId;

	@DatabaseField(columnName = "FromId")
	public String FromId;

	@DatabaseField(columnName = "FromLoginId")
	public String FromLoginId;

	@DatabaseField(columnName = "FromLogoUrl")
	public String FromLogoUrl;

	@DatabaseField(columnName = "ToId")
	public String ToId;

	@DatabaseField(columnName = "ToLoginId")
	public String ToLoginId;

	@DatabaseField(columnName = "ToLogoUrl")
	public String ToLogoUrl;

	@DatabaseField(columnName = "IsImportant")
	public int IsImportant;
}
