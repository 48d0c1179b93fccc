/*
 * Prepares request parameters for signing. It drops empty values and the signature fields from a
 * copy, then joins the remaining pairs in key order into one string.
 */
package com.hc360.hcpay.payment.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 功能：过滤并拼接待签名参数
 */
public class HCPayCore {

	public static Map<String, String> paraFilter(Map<String, String> params) {
		Map<String, String> result = new HashMap<String, String>(params);
		// Removes every entry whose value is null or an empty string; the caller's map is left
		// untouched because this works on the copy.
		result.values().removeAll(Arrays.asList(null, ""));
		result.remove("sign");
		result.remove("signType");
		return result;
	}

	public static String createLinkString(Map<String, String> params) {
		StringBuilder link = new StringBuilder();
		// TreeMap orders keys by natural String order, so {b=2, a=1} becomes "a=1&b=2"; the values
		// are not URL-encoded here.
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			link.append(link.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
		}
		return link.toString();
	}
}
