/*
 * Typed BaseResult carrying a list of address entries, where each entry can hold further entries
 * in ChildNodes, so the list forms a tree of any depth.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class AddressModel extends BaseResult<List<AddressModel.AddressEntity>> {

    public class AddressEntity {
        public String Id;
        public String Code;
        public String NameCN;
        public String NameEN;
        public List<AddressEntity> ChildNodes;
    }

}
