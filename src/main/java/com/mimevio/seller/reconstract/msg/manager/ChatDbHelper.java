/*
 * Keeps one local SQLite store per signed-in user and offers the chat screens simple read, write
 * and delete calls for contacts, chat messages and sessions. Every call first goes through
 * getDatabaseHelper, which reopens the store whenever the account's user id no longer matches the
 * open file. Most failures are logged or printed and turned into a null, an empty list or a false
 * result, so callers never see an SQLException. Batch saves run inside one ORMLite transaction so
 * a list is stored whole or not at all.
 */
package com.mimevio.seller.reconstract.msg.manager;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.Session;
import com.tortanix.framework.log.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChatDbHelper {
	/**
	 * Single shared instance, created lazily under the class lock by getInstance.
	 */
	private static ChatDbHelper instance = null;

	/**
	 * Helper for the database file of the user who was signed in when it was opened; replaced when
	 * that user changes.
	 */
	private OrmHelper mDbHelper = null;

	private ChatDbHelper() {
	}

	public static synchronized ChatDbHelper getInstance() {
		if (instance == null) {
			instance = new ChatDbHelper();
		}
		return instance;
	}

	private OrmHelper getDatabaseHelper() {
		// Comparing file names detects an account switch: if user 42 signs out and user 7 signs
		// in, "42.db" no longer equals "7.db", so the old helper is closed and a new one opened.
		if (mDbHelper == null || !getMyDBName().equals(mDbHelper.getDBName())) {
			if (mDbHelper != null) {
				mDbHelper.close();
			}
			// Raising DATABASE_VERSION makes OrmHelper.onUpgrade run on existing files, which
			// drops and recreates every table.
			mDbHelper = new OrmHelper(MimevioApplication.instance(), getMyDBName(), null, DATABASE_VERSION);
		}
		return mDbHelper;
	}

	/**
	 * 获取当前用户的数据库名
	 * 
	 * @return
	 */
	private String getMyDBName() {

		// For user id "42" this gives "42.db", one file per account.
		return getAccount().getUserId() + ".db";
	}

	/**
	 * 获取账户信息
	 * 
	 * @return
	 */
	private AccountService getAccount() {

		return AccountService.getInstance();

	}

	/**
	 * Deletes every row of the given table in the current user's file; errors are only printed.
	 */
	public <T> void clearTabel(Class<T> dataClass) {
		try {
			TableUtils.clearTable(getDatabaseHelper().getConnectionSource(), dataClass);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();

		}
	}

	private static final int DATABASE_VERSION = 7;

	public void createOrUpdateSession(Session session) {
		Dao<Session, String> mContractDao = null;
		try {
			mContractDao = getDatabaseHelper().getSessionDAO();
			// Inserts the session, or updates the row with the same id.
			mContractDao.createOrUpdate(session);
		}
		catch (java.sql.SQLException e) {
			Logger.error(e);
		}
	}

	public void createOrUpdateConversation(Conversation msgConversation) {
		Dao<Conversation, String> mContractDao = null;
		try {
			mContractDao = getDatabaseHelper().getConversationDAO();
			mContractDao.createOrUpdate(msgConversation);
		}
		catch (java.sql.SQLException e) {
			Logger.error(e);
		}
	}

	public Contact getContact(String toUserId) {
		Dao<Contact, String> mContractDao = null;
		Contact contact = null;
		try {
			mContractDao = getDatabaseHelper().getContactsDAO();
			// Contact ids join the signed-in user's id and the other user's id, e.g. "42_7" for
			// user 42 talking to user 7.
			contact = mContractDao.queryForId(getAccount().getUserId() + "_" + toUserId);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();

		}
		return contact;
	}

	// 获取联系人列表
	public List<Contact> getAllContacts() {
		List<Contact> resultList;
		try {
			// Newest contacts first by Time; on any error an empty list is returned, never null.
			resultList = getDatabaseHelper().getContactsDAO().queryBuilder().orderBy("Time", false).query();
		}
		catch (Exception e) {
			Logger.error(e);
			resultList = new ArrayList<Contact>();
		}
		return resultList;
	}

	public List<Contact> searchContacts(String searKey) {
		List<Contact> resultList;
		try {
			// The key is wrapped in wildcards, so "ab" matches any ContactName containing "ab".
			resultList = getDatabaseHelper().getContactsDAO().queryBuilder().orderBy("Time", false).where()
					.like("ContactName", "%" + searKey + "%").query();
		}
		catch (Exception e) {
			Logger.error(e);
			resultList = new ArrayList<Contact>();
		}
		return resultList;
	}

	/**
	 * Returns a session where the user is either sender or receiver; with several matches the
	 * first row returned by the query wins, with no ordering applied. Null when none match or the
	 * query fails.
	 */
	public Session userIdToSession(String userId) {
		Dao<Session, String> mContractDao = null;
		Session sesstion = null;
		try {
			mContractDao = getDatabaseHelper().getSessionDAO();
			QueryBuilder<Session, String> queryBuider = mContractDao.queryBuilder();
			queryBuider.where().eq("FromId", userId).or().eq("ToId", userId);
			List<Session> list = queryBuider.query();
			if(list != null && list.size() > 0){
				sesstion = list.get(0);
			}
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return sesstion;
	}

	public void removeContact(Contact gh) {
		try {
			getDatabaseHelper().getContactsDAO().delete(gh);
		}
		catch (SQLException e) {
			Logger.error(e);
		}
	}

	/**
	 * A null contact is skipped; the same object is returned even if saving failed.
	 */
	public Contact createOrUpdateContact(Contact contact) {
		if (contact != null) {
			try {
				getDatabaseHelper().getContactsDAO().createOrUpdate(contact);
			}
			catch (SQLException e) {
				Logger.error(e);
			}
		}
		return contact;
	}

	/**
	 * All contacts are saved in one transaction, so any failure rolls every row back and yields
	 * false; the exception itself is not logged. A null list saves nothing and returns true.
	 */
	public boolean createOrUpdateContacts(final List<Contact> contactsList) {
		OrmHelper p = getDatabaseHelper();
		boolean success = false;
		try {
			TransactionManager.callInTransaction(p.getConnectionSource(), new TransactionContactCallable(contactsList));
			success = true;
		}
		catch (Exception e) {
			success = false;
		}
		return success;
	}

	/**
	 * Body run inside the transaction; each contact is inserted or updated by id.
	 */
	private class TransactionContactCallable implements Callable<Object> {
		List<Contact> conList = null;

		public TransactionContactCallable(List<Contact> conList) {
			this.conList = conList;
		}

		@Override
		public Object call() throws Exception {
			if (conList != null) {
				for (Contact x : conList) {
					getDatabaseHelper().getContactsDAO().createOrUpdate(x);
				}
			}
			return null;
		}
	}

	public boolean createOrUpdateConversations(final List<Conversation> msgConversationList) {
		OrmHelper p = getDatabaseHelper();
		boolean success = false;
		try {
			TransactionManager.callInTransaction(p.getConnectionSource(), new TransactionConversationCallable(msgConversationList));
			success = true;
		}
		catch (Exception e) {
			success = false;
		}
		return success;
	}

	private class TransactionConversationCallable implements Callable<Object> {
		List<Conversation> msgConversationList = null;

		public TransactionConversationCallable(List<Conversation> msgConversationList) {
			this.msgConversationList = msgConversationList;
		}

		@Override
		public Object call() throws Exception {
			if (msgConversationList != null) {
				for (Conversation x : msgConversationList) {
					// Uses getDao directly, so an SQLException propagates out of call() and makes
					// the transaction roll back.
					getDatabaseHelper().getDao(Conversation.class).createOrUpdate(x);
				}
			}
			return null;
		}
	}

	public void removeConversation(Conversation msgConversation) {
		try {
			getDatabaseHelper().getConversationDAO().delete(msgConversation);
		}
		catch (SQLException e) {
			Logger.error(e);
		}
	}

	/**
	 * Removes messages of every chat whose LongPostTime is strictly less than the cutoff; a
	 * message stamped exactly at the cutoff stays.
	 */
	public void clearChatRecord(long longPostTime) {
		try {
			Dao<Conversation, String> msgConversationDao = getDatabaseHelper().getConversationDAO();

			DeleteBuilder<Conversation, String> deleteBuilder = msgConversationDao.deleteBuilder();
			deleteBuilder.where().lt("LongPostTime", longPostTime);
			deleteBuilder.delete();
		}
		catch (SQLException e) {
			Logger.error(e);
		}
	}

	/**
	 * Same cutoff, limited to rows whose MsgToId equals the given id.
	 */
	public void clearChatRecord(long longPostTime, String msgToId) {
		try {
			Dao<Conversation, String> msgConversationDao = getDatabaseHelper().getConversationDAO();
			DeleteBuilder<Conversation, String> deleteBuilder = msgConversationDao.deleteBuilder();
			deleteBuilder.where().lt("LongPostTime", longPostTime).and().eq("MsgToId", msgToId);
			deleteBuilder.delete();
		}
		catch (SQLException e) {
			Logger.error(e);
		}
	}

	public void clearContacts() {
		try {
			// Deletes every contact row in the current user's file.
			getDatabaseHelper().getContactsDAO().deleteBuilder().delete();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取重要联系人
	public List<Contact> getImportantContact() {
		List<Contact> resultList;
		try {
			// Only contacts whose IsImportant column equals 1, newest first.
			resultList = getDatabaseHelper().getContactsDAO().queryBuilder().orderBy("Time", false).where().eq("IsImportant", 1).query();
		}
		catch (Exception e) {
			Logger.error(e);
			resultList = new ArrayList<Contact>();
		}
		return resultList;
	}

	// 获取有未读消息
	public List<Contact> getUnreadContact() {
		List<Contact> resultList;
		try {
			// Only contacts with a positive UnReadNum, newest first.
			resultList = getDatabaseHelper().getContactsDAO().queryBuilder().orderBy("Time", false).where().gt("UnReadNum", 0).query();
		}
		catch (Exception e) {
			Logger.error(e);
			resultList = new ArrayList<Contact>();
		}
		return resultList;
	}

	// 聊天记录分页加载相关函数
	public List<Conversation> getBeforeChat(String msgToId, long longPostTime, long pageCount) {
		// Long.MIN_VALUE as the start means no lower bound, the same effect as passing 0.
		return getBeforeChat(msgToId, Long.MIN_VALUE, longPostTime, pageCount);
	}

	public List<Conversation> getBeforeChat(String msgToId, long startTime, long endTime, long pageCount) {
		// 0 表示不限制该端的时间
		startTime = startTime == 0l ? Long.MIN_VALUE : startTime;
		endTime = endTime == 0l ? Long.MAX_VALUE : endTime;
		// Stays null if the query throws, unlike the contact queries, which return an empty list.
		List<Conversation> resultList = null;
		try {
			QueryBuilder<Conversation, String> queryBuider = getDatabaseHelper().getConversationDAO().queryBuilder();
			// Sorted newest first and cut to pageCount rows, so a page arrives in reverse time
			// order ending just before endTime.
			queryBuider.limit(pageCount).orderBy("LongPostTime", false).where().eq("MsgFromId", msgToId).or().eq("MsgToId", msgToId).and()
					.ge("LongPostTime", startTime).and().lt("LongPostTime", endTime);

			resultList = queryBuider.query();

		}
		catch (SQLException e) {
			Logger.error(e);
		}
		return resultList;
	}

	public List<Conversation> getAfterChat(String msgToId, long longPostTime, long pageCount) {
		List<Conversation> resultList = null;
		try {
			// Because the rows are sorted newest first before the limit, 60 newer messages with
			// pageCount 50 return the 50 newest, and the 10 just after longPostTime are left out.
			QueryBuilder<Conversation, String> queryBuider = getDatabaseHelper().getConversationDAO().queryBuilder();
			// Only messages strictly newer than longPostTime, newest first.
			queryBuider.limit(pageCount).orderBy("LongPostTime", false).where().eq("MsgFromId", msgToId).or().eq("MsgToId", msgToId).and()
					.gt("LongPostTime", longPostTime);

			// Null if the query throws.
			resultList = queryBuider.query();

		}
		catch (SQLException e) {
			Logger.error(e);
		}
		return resultList;
	}
}
