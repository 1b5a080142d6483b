/*
 * Holds the sensitive words returned when a live session is created, along with the prompt shown
 * for them.
 */
package com.mimevio.seller.reconstract.live.models;

import java.util.List;

public class CreateLiveResult {

    public List<String> SensitiveWordList;
    public String Msg;//含敏感词时的提示

    /**
     * Null and empty lists both count as no sensitive words.
     */
    public boolean containSensitive(){
        return SensitiveWordList!=null&&!SensitiveWordList.isEmpty();
    }
}
