package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 国家列表Model
 */
public class CountryListModel extends BaseResult<List<CountryDetail>> implements
		Serializable {
}
