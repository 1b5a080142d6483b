/*
 * Holds one specification name with its list of values in a map, under the keys PropertyName and
 * Values; each setter writes the same key its matching getter reads.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.data.DataMap;
import com.tortanix.framework.data.IDataMutableList;
import com.tortanix.framework.utils.Convert;

/**
 * 规格收集
 *
 */
@SuppressWarnings("serial")
public class SpecifsGather extends DataMap<String,Object> {
	public static final String SpecifGatherName = "PropertyName";
	public static final String SpecifGatherValues = "Values";
	
	public void setGatherKey(String value){
		setProperty(SpecifGatherName, value);
	}

	public void setGatherValues(IDataMutableList<String> value){
		setProperty(SpecifGatherValues, value);
	}

	public String getGatherKey(){
		return Convert.toString(getProperty(SpecifGatherName));
	}
	
	/**
	 * Unchecked cast: whatever is stored under Values must be an IDataMutableList, or this throws
	 * ClassCastException, so store it only through setGatherValues.
	 */
	@SuppressWarnings("unchecked")
	public IDataMutableList<String> getGatherValues(){
		return (IDataMutableList<String>) getProperty(SpecifGatherValues);
	}
}
