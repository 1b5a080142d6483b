/*
 * BaseResult whose payload carries a sign string, an ErrorCount and a signCodeUrl from a contact
 * verification call.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

public class VerfyUserContact extends BaseResult<VerfyUserContact.ContactInfo>{

    public class ContactInfo {
        public String sign;
        public int ErrorCount;
        public String signCodeUrl;
    }

}
