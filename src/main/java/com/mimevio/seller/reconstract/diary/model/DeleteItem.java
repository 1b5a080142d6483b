/*
 * Holds only the local path string of an item.
 */
package com.mimevio.seller.reconstract.diary.model;

public class DeleteItem {
    public String localPath;
}
