/*
 * Chat contact record that serves both as an ORMLite row in the Chat_Contacts table and as a Gson
 * target for server session data. The string constants are the column names; the field annotations
 * reuse them, and they are public so other code can name the same columns. Session id is the
 * primary key, while equality and hashing use the contact id.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mimevio.seller.reconstract.msg.MsgType;

@DatabaseTable(tableName = "Chat_Contacts")
public class Contact {
    public static final String ContactId = "ContactId";
    public static final String ContactName = "ContactName";
    public static final String ContactUrl = "ContactUrl";
    public static final String ContactType = "ContactType";
    public static final String TotalNum = "TotalNum";
    public static final String UnReadNum = "UnReadNum";
    public static final String SessionId = "SessionId";
    public static final String Time = "Time";
    public static final String ExternField = "ExternField";
    public static final String Content = "Content";
    public static final String IsIgnore = "IsIgnore";
    public static final String IsImportant = "IsImportant";
    public static final String Deleted = "Deleted";

    /**
     * Acts as the row id, so two records with the same session id refer to the same row.
     */
    @DatabaseField(columnName = SessionId, id = true)
    @SerializedName("UserSessionId")
    private String sessionId;

    @DatabaseField(columnName = ContactId)
    @SerializedName("ToUserId")
    private String contactId;

    @DatabaseField(columnName = ContactName)
    @SerializedName("ToUserLoginId")
    private String contactName;

    @DatabaseField(columnName = ContactUrl)
    @SerializedName("ToUserLogoUrl")
    private String contactUrl;

    @DatabaseField(columnName = ContactType)
    @SerializedName("ImType")
    private int contactType;

    @DatabaseField(columnName = TotalNum)
    @SerializedName("AllMessageCount")
    private int totalNum;

    @DatabaseField(columnName = UnReadNum)
    @SerializedName("UnReadMessageCount")
    private int unReadNum;

    @DatabaseField(columnName = Time)
    @SerializedName("LastLongPostTime")
    private long time;

    @DatabaseField(columnName = ExternField)
    @SerializedName("Remark")
    private String externField;

    @DatabaseField(columnName = Content)
    @SerializedName("LastMessage")
    private String content;

    @DatabaseField(columnName = IsIgnore)
    @SerializedName("IsNoDisturbing")
    private boolean isIgnore;

    /**
     * Stored as an int, not a boolean, and returned unchanged by isImportant().
     */
    @DatabaseField(columnName = IsImportant)
    @SerializedName("IsImportant")
    private int isImportant;

    // 本地软删除标记
    @DatabaseField(columnName = Deleted)
    private boolean deleted = false;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    /**
     * Converts the stored int through MsgType.getType on every call; the column keeps the raw
     * value.
     */
    public MsgType getMsgType() {
        return MsgType.getType(contactType);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExternField() {
        return externField;
    }

    public void setExternField(String externField) {
        this.externField = externField;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int isImportant() {
        return isImportant;
    }

    public void setIsImportant(int isImportant) {
        this.isImportant = isImportant;
    }

    public boolean isIgnore() {
        return isIgnore;
    }

    /**
     * Returns the value just assigned, so a caller can set and test in one expression.
     */
    public boolean setIgnore(boolean ignore) {
        return isIgnore = ignore;
    }

    @Override
    public boolean equals(Object o) {
        // Two contacts are equal when their contact ids match, even if session ids, names or
        // counts differ, so collections treat them as duplicates.
        return this == o || (o instanceof Contact
                && ((Contact) o).contactId.equals(this.contactId));
    }

    @Override
    public int hashCode() {
        // A null contact id hashes to 0, consistent with equals comparing only contact ids.
        return contactId == null ? 0 : contactId.hashCode();
    }
}
