/*
 * Serializable payload holding one boolean, IsShare.
 */
package com.mimevio.seller.models;

import java.io.Serializable;

public class IsShareModel implements Serializable{
    public boolean IsShare;

    public IsShareModel(){

    }
}
