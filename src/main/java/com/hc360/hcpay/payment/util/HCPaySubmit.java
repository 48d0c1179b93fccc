/*
 * Signs the filtered and sorted parameters with the configured key, then builds a URL-encoded form
 * with the signature first. The form is POSTed to the URL, and the whole response body is returned
 * as a string.
 */
package com.hc360.hcpay.payment.util;

import com.hc360.hcpay.payment.config.HCPayConfig;
import com.hc360.hcpay.payment.sign.SignVerifyFactory;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/**
 * 功能：签名后POST表单，返回响应内容
 */
public class HCPaySubmit {

	public static String buildRequest(String url, String method, String button, Map<String, String> params) throws Exception {
		// The charset parameter sets the bytes that are hashed, the URL encoding and the decoding
		// of the response.
		String charset = params.get("charset");
		StringBuilder form = new StringBuilder("sign=").append(SignVerifyFactory.createSignAndVerify(HCPayConfig.sign_type)
				.sign(HCPayCore.createLinkString(HCPayCore.paraFilter(params)), HCPayConfig.key, charset));
		// Every original parameter is sent, including empty ones that were left out of the
		// signature.
		for (Map.Entry<String, String> e : params.entrySet()) {
			form.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), charset));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.getOutputStream().write(form.toString().getBytes());
		// The "\A" delimiter makes Scanner return the entire stream as a single token.
		return new Scanner(conn.getInputStream(), charset).useDelimiter("\\A").next();
	}
}
