/*
 * Holds one entry's picture address and the address it redirects to.
 */
package com.mimevio.seller.reconstract.workspace.model;

public class EmpowermentEntity {
    public String RedirectUrl;
    public String PicUrl;
}
