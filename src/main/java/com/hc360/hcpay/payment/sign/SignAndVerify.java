/*
 * Contract for signing content with a key and charset, and verifying a given signature.
 */
package com.hc360.hcpay.payment.sign;

public interface SignAndVerify {
	public String sign(String content,String key,String charset);
	public boolean verify(String content,String sign,String key,String charset);
}
