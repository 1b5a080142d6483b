/*
 * A BaseResult whose payload holds a validity flag, which defaults to true, and a list of
 * forbidden words.
 */
package com.mimevio.seller.ui.setting.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class SaveIndividualModel extends BaseResult<SaveIndividualModel.SensitiveWords>
{

    public static class SensitiveWords
    {
        public boolean IsValid = true;

        public List<String> ForbiddenWords;
    }
}
