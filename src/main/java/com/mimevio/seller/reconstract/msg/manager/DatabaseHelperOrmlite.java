/*
 * Opens the chat SQLite database through OrmLite and manages the Conversation, Contact and Session
 * tables. onCreate builds the three tables, and onUpgrade wipes and rebuilds them when the old
 * version is 3 or lower. Three getters return the OrmLite DAOs keyed by String ids; each logs the
 * error and returns null if its DAO cannot be built. The database name given to the constructor is
 * kept so callers can read it back.
 */
package com.mimevio.seller.reconstract.msg.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.Session;
import com.tortanix.framework.log.Logger;

import java.sql.SQLException;

public class DatabaseHelperOrmlite extends OrmLiteSqliteOpenHelper {
    private String databaseName = null;

    public DatabaseHelperOrmlite(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
        this.databaseName = databaseName;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

        try {
            // All three creations share one try block, so if one throws, the later tables are
            // skipped and the error is only logged.
            TableUtils.createTable(connectionSource, Conversation.class);
            TableUtils.createTable(connectionSource, Contact.class);
            TableUtils.createTable(connectionSource, Session.class);
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only the old version is checked; newVersion plays no part in the decision.
        upgradeVersion3(connectionSource, oldVersion);
    }

    /**
     * 旧版本不高于3时重建所有表
     * 
     * @param connectionSource
     * @param oldVersion
     */
    private void upgradeVersion3(ConnectionSource connectionSource, int oldVersion) {
        // 版本3重构表，清除原有数据
        if (oldVersion <= 3) {

            // For example, upgrading from 2 to 5 drops all stored messages, contacts and sessions
            // and recreates empty tables, while 4 to 5 changes nothing. Dropping with ignoreErrors
            // true lets a missing table pass; any other exception is only printed and can leave
            // some tables dropped but not recreated.
            try {
                TableUtils.dropTable(connectionSource, Conversation.class, true);
                TableUtils.dropTable(connectionSource, Contact.class, true);
                TableUtils.dropTable(connectionSource, Session.class, true);

                TableUtils.createTable(connectionSource, Conversation.class);
                TableUtils.createTable(connectionSource, Contact.class);
                TableUtils.createTable(connectionSource, Session.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void close() {
        super.close();
    }

    public String getDBName() {
        return this.databaseName;
    }

    /**
     * dao for message
     */
    public Dao<Conversation, String> getConversationDAO() {
        // Returns null when OrmLite cannot build the DAO, so callers must check the result before
        // use; the two getters below follow the same rule.
        Dao<Conversation, String> conversationDAO = null;
        try {
            conversationDAO = getDao(Conversation.class);
        } catch (SQLException e) {
            Logger.error(e);
        }

        return conversationDAO;
    }

    /**
     * dao for contact
     */
    public Dao<Contact, String> getContactsDAO() {
        Dao<Contact, String> contactsDAO = null;
        try {
            contactsDAO = getDao(Contact.class);
        } catch (SQLException e) {
            Logger.error(e);
        }
        return contactsDAO;
    }

    /**
     * dao for session
     */
    public Dao<Session, String> getSessionDAO() {
        Dao<Session, String> sessionDao = null;
        try {
            sessionDao = getDao(Session.class);
        } catch (SQLException e) {
            Logger.error(e);
        }
        return sessionDao;
    }
}
