/*
 * Declares the storage operations a diary data-access object offers: inserting, deleting by id or
 * list, equality and substring queries, listing all and clearing the table.
 */
package com.mimevio.seller.reconstract.diary.dao;

import java.util.List;

public interface BaseDao<T> {
    public void insert(T entity);

    public void delete(int id);

    public void delete(long id);
    
    public void deleteList(List<T> list);

    public boolean insertAll(List<T> entities);

    public List<T> queryForEq(String fieldName, String value);

    public boolean clear();

    public List<T> queryAll();
    
    
    public List<T> queryLike(String fieldName, String value);
}
