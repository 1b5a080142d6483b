/*
 * Opens the app's SQLite database through OrmLite and owns the schema of the Conversation, Contact
 * and Session tables. onCreate creates the three tables on a fresh database. onUpgrade drops and
 * recreates them whenever the version increases, so stored rows are lost. The getters return
 * String-keyed DAOs; on failure they log the error and return null, so callers must check for
 * null.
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

public class OrmDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Kept from the constructor so callers can tell which database this helper opened.
     */
    private String dbName;

    public String getDBName(){
        return dbName;
    }

    public OrmDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
        dbName = databaseName;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // If one createTable throws, the tables after it are not created and no error reaches the
        // caller.
        try {
            TableUtils.createTable(connectionSource, Conversation.class);
            TableUtils.createTable(connectionSource, Contact.class);
            TableUtils.createTable(connectionSource, Session.class);
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // The versions are not compared, so every upgrade takes the same drop-and-recreate path.
        upgradeVersion3(connectionSource, oldVersion);
    }

    // 升级时丢弃并重建所有表
    private void upgradeVersion3(ConnectionSource connectionSource, int oldVersion)
    {
        try
        {
            // The true flag ignores drop errors, so a table that does not exist yet does not stop
            // the rebuild.
            TableUtils.dropTable(connectionSource, Conversation.class, true);
            TableUtils.dropTable(connectionSource, Contact.class, true);
            TableUtils.dropTable(connectionSource, Session.class, true);
            // Recreation starts only after all drops; an exception here skips the remaining
            // creates and is printed, not rethrown.
            TableUtils.createTable(connectionSource, Conversation.class);
            TableUtils.createTable(connectionSource, Contact.class);
            TableUtils.createTable(connectionSource, Session.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void close() {
        super.close();
    }

    public Dao<Conversation, String> getConversationDAO()
    {
        Dao<Conversation, String> dao = null;
        try
        {
            dao = getDao(Conversation.class);
        }
        catch (SQLException e)
        {
            Logger.error(e);
        }
        return dao;
    }

    public Dao<Contact, String> getContactsDAO()
    {
        Dao<Contact, String> dao = null;
        try
        {
            dao = getDao(Contact.class);
        }
        catch (SQLException e)
        {
            Logger.error(e);
        }
        return dao;
    }

    public Dao<Session, String> getSessionDAO()
    {
        Dao<Session, String> dao = null;
        try
        {
            dao = getDao(Session.class);
        }
        catch (SQLException e)
        {
            Logger.error(e);
        }
        return dao;
    }
}
