/*
 * Comparators ordering cache entries by last access or expiry time, and POST parameters by name.
 */
package com.mimevio.seller.cache;

import java.util.Comparator;

import org.apache.http.NameValuePair;

public class ListSortor {
    static class CacheAccessSortor implements Comparator<CacheInfo> {
        /**
         * Descending by accessTime, most recently used first: 5 against 3 gives -1. Returning the
         * sign avoids casting the long difference to int.
         */
        public int compare(CacheInfo cacheInfo1, CacheInfo cacheInfo2) {
            long rst = cacheInfo1.accessTime - cacheInfo2.accessTime;
            if (rst < 0) {
                return 1;
            } else if (rst > 0) {
                return -1;
            }
            return 0;
        }

    }

    static class CacheExpiredSortor implements Comparator<CacheInfo> {

        /**
         * Ascending by updateTime plus expires, so the entry expiring soonest comes first.
         */
        public int compare(CacheInfo cacheInfo1, CacheInfo cacheInfo2) {
            long expires1 = cacheInfo1.updateTime + cacheInfo1.expires;
            long expires2 = cacheInfo2.updateTime + cacheInfo2.expires;
            long rst = expires1 - expires2;
            if (rst > 0) {
                return 1;
            } else if (rst == 0) {
                return 0;
            }
            return -1;
        }
    }

    static class PostListSortor implements Comparator<NameValuePair> {
        private int orderStyle = 0;

        PostListSortor(int sytle) {
            // A style of -1 reverses the name order; any other value sorts names ascending.
            this.orderStyle = sytle;
        }

        public int compare(NameValuePair name1, NameValuePair name2) {
            int num = name1.getName().compareTo(name2.getName());
            if (orderStyle == -1) {
                num = -num;
            }
            return num;
        }
    }
}
