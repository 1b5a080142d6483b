/*
 * Opens one SQLite file through ORMLite and hands out the DAOs for the Conversation, Contact and
 * Session tables. A new file gets all three tables on creation. Any upgrade to a higher version
 * drops all three tables and builds them again, so every stored row is lost. The DAO getters log a
 * failure and return null, and callers must cope with that null.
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

public class OrmHelper extends OrmLiteSqliteOpenHelper {
	/**
	 * Kept so ChatDbHelper can tell which user's file this helper has open.
	 */
	private String dbName;

	public String getDBName() {

		return dbName;
	}

	public OrmHelper(Context context, String dbName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		super(context, dbName, factory, databaseVersion);
		this.dbName = dbName;
	}

	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource) {
		try {
			// Table-creation failures are only logged, leaving the file without the remaining
			// tables.
			TableUtils.createTable(connectionSource, Conversation.class);
			TableUtils.createTable(connectionSource, Contact.class);
			TableUtils.createTable(connectionSource, Session.class);
		} catch (java.sql.SQLException e) {
			Logger.error(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		// oldVersion and newVersion do not change the outcome: every upgrade rebuilds the whole
		// schema.
		upgradeVersion3(connectionSource, oldVersion);
	}

	private void upgradeVersion3(ConnectionSource connectionSource,
			int oldVersion) {
		try {
			// The true flag ignores errors from tables that do not exist, so a partly created file
			// can still be rebuilt.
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

	@Override
	public void close() {
		super.close();
	}

	/**
	 * Null on failure instead of throwing; the other two getters behave the same way.
	 */
	public Dao<Conversation, String> getConversationDAO() {
		Dao<Conversation, String> mContactsDao = null;
		try {
			mContactsDao = getDao(Conversation.class);
		} catch (java.sql.SQLException e) {
			Logger.error(e);
		}
		return mContactsDao;
	}

	public Dao<Contact, String> getContactsDAO() {
		Dao<Contact, String> mContactsDao = null;
		try {
			mContactsDao = getDao(Contact.class);
		} catch (java.sql.SQLException e) {
			Logger.error(e);
		}
		return mContactsDao;
	}

	public Dao<Session, String> getSessionDAO() {
		Dao<Session, String> mContactsDao = null;
		try {
			mContactsDao = getDao(Session.class);
		} catch (java.sql.SQLException e) {
			Logger.error(e);
		}
		return mContactsDao;
	}
}
