/*
 * Holds sensitive words found in submitted text; containSensitive is true only for a non-null,
 * non-empty list.
 */
package com.mimevio.seller.reconstract.live.interactivelive.models;

import java.util.List;

public class InteractiveResultEntity {
    public List<String> SensitiveWordList;
    public boolean containSensitive() {
        return SensitiveWordList != null && !SensitiveWordList.isEmpty();
    }
}
