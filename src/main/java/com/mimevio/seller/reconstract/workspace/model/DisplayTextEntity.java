/*
 * Serializable pair of a title and a description, both set through the constructor and left public
 * and mutable.
 */
package com.mimevio.seller.reconstract.workspace.model;

import java.io.Serializable;

public class DisplayTextEntity implements Serializable{
    public String title;
    public String desc;

    public DisplayTextEntity(String title,String desc) {
        this.title = title;
        this.desc = desc;
    }
}
