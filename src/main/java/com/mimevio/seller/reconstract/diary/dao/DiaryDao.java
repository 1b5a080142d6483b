/*
 * Wraps an ORMLite Dao for one entity class, obtained from the shared DatabaseHelper in the
 * constructor, and exposes it through BaseDao. Each method catches SQLException, prints it and
 * carries on, so failures show only in return values. queryAll and queryAllSort return null,
 * queryLike and queryForEq return an empty list, insertAll and clear return false, and insert and
 * the deletes give no sign at all.
 */
package com.mimevio.seller.reconstract.diary.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.table.TableUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DiaryDao<T> implements BaseDao<T> {

    private Dao branchIntegerDao;
    private DatabaseHelper helper;
    /**
     * Entity class kept so clear can name the table to empty.
     */
    private Class clazz;

    public DiaryDao(Context context, Class cls) {
        try {
            clazz = cls;
            helper = DatabaseHelper.getHelper(context);
            branchIntegerDao = helper.getDao(cls);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public List<T> queryAll() {
        List<T> list = null;
        try {
            list = branchIntegerDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * 查询所有的日记 根据timstamp降序排列
     */
    public List<T> queryAllSort(){
    	String userId = AccountService.getInstance().getUserId();
    	List<T> list = null;
    	try {
    		// Passing false to orderBy sorts by the time_stamp column in descending order, newest
    		// first.
    		list = branchIntegerDao.queryBuilder().orderBy("time_stamp", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    	return list;
    }

    public List<T> queryLike(String colunmName, String value){
    	List<T> result = null;
    	
    	try {
    		// The value is wrapped in % on both sides for a substring match, so any % or _ it
    		// contains also acts as a LIKE wildcard.
    		result = branchIntegerDao.queryBuilder().where().like(colunmName, "%" + value + "%").query();
    		if(result == null)
    			result = new ArrayList<T>();
		} catch (SQLException e) {
			result = new ArrayList<T>();
			e.printStackTrace();
		}
    	
    	return result;
    }

    @Override
    public void insert(T entity) {
        try {
            // createOrUpdate inserts the entity when its id is not yet stored and updates the
            // existing row otherwise.
            branchIntegerDao.createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(int id) {
        try {
            branchIntegerDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(long id) {
        try {
            branchIntegerDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteList(List<T> list) {
        try {
            branchIntegerDao.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(T t) {
        try {
            branchIntegerDao.delete(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean insertAll(List<T> entities) {
        try {
            // All entities are written in one transaction, so one failing write rolls back the
            // whole batch and the method returns false.
            TransactionManager.callInTransaction(branchIntegerDao.getConnectionSource(), new TransactionCallBack(entities));
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<T> queryForEq(String fieldName, String value) {
        List<T> list = new ArrayList<>();
        try {
            list = branchIntegerDao.queryForEq(fieldName, value);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean clear() {
       try {
            // Deletes every row of the entity's table but leaves the table itself in place.
            TableUtils.clearTable(helper.getConnectionSource(), clazz);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes each entity of the list with the outer Dao's createOrUpdate; a null list writes
     * nothing, and the call returns null either way.
     */
    public class TransactionCallBack implements Callable {
        List<T> list;

        public TransactionCallBack(List<T> list) {
            this.list = list;
        }

        @Override
        public Object call() throws Exception {
            if (list != null) {
                for (T t : list) {
                    branchIntegerDao.createOrUpdate(t);
                }
            }
            return null;
        }
    }
}
