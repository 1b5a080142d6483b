/*
 * Gson result type for a version check. Its payload carries the newest version, a status, a
 * download address and display text.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.http.model.BaseResult;

public class CheckVersion extends BaseResult<CheckVersion.VersionInfor> {
    public static final int APP_VERSION_LATEST = 1;
    public static final int APP_VERSION_UPDATE = 2;
    public static final int APP_VERSION_FORCE_UPDATE = 3;

    @SuppressWarnings("unused")
    public class VersionInfor {
        public String NewestVersion = null;
        /**
         * 0 is the default and matches none of the APP_VERSION constants.
         */
        public int VersionStatus = 0;
        public String AppAddress = null;

        public String DisplayText = null;
        public boolean AccessTokenIsValid = false;
    }
}
