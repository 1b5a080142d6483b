/*
 * Rewrites a list-size picture URL into its original-size URL by swapping the size folder word and
 * the file suffix.
 */
package com.mimevio.seller.reconstract.utils;

public class PicUrlConvertUtil {
	public static String ORIGINAL = "original";
	public static String LISTS = "lists";
	public static String LISTB = "listb";
	public static String LIST = "list";

	public static String getOriginPicUrl(String curPicUrl) {
		String originUrl = curPicUrl;
		// URLs that already contain "original" are returned unchanged; a null input throws.
		if (!originUrl.contains(PicUrlConvertUtil.ORIGINAL)) {
			// "lists" and "listb" are checked before "list" because both contain it. Example:
			// ".../lists/a_ls.jpg" becomes ".../original/a_o.jpg". replace changes every
			// occurrence, not just the first.
			if (originUrl.contains(PicUrlConvertUtil.LISTS)) {
				originUrl = originUrl.replace("_ls.", "_o.").replace(
						PicUrlConvertUtil.LISTS, PicUrlConvertUtil.ORIGINAL);
			} else if (originUrl.contains(PicUrlConvertUtil.LISTB)) {
				originUrl = originUrl.replace("_lb.", "_o.").replace(
						PicUrlConvertUtil.LISTB, PicUrlConvertUtil.ORIGINAL);
			} else if (originUrl.contains(PicUrlConvertUtil.LIST)) {
				originUrl = originUrl.replace("_l.", "_o.").replace(
						PicUrlConvertUtil.LIST, PicUrlConvertUtil.ORIGINAL);
			}else if (originUrl.contains("_ls.")) {
                originUrl = originUrl.replace("_ls.", "_o.");
            } else if (originUrl.contains("_lb.")) {
                originUrl = originUrl.replace("_lb.", "_o.");
            } else if (originUrl.contains("_l.")) {
                originUrl = originUrl.replace("_l.", "_o.");
            }
		}
		return originUrl;
	}
}
