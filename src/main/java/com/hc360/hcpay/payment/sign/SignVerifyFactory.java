/*
 * Creates signer objects that build an MD5 signature of the content followed by the key. The
 * signature is written as lowercase hex, and verifying means recomputing it and comparing the two
 * strings.
 */
package com.hc360.hcpay.payment.sign;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 功能：按签名方式创建签名验签对象
 */
public class SignVerifyFactory {

	public static SignAndVerify createSignAndVerify(SignType signType) {
		return new SignAndVerify() {
			public String sign(String content, String key, String charset) {
				try {
					byte[] md5 = MessageDigest.getInstance("MD5").digest((content + key).getBytes(charset));
					// BigInteger(1, …) keeps the value positive, and %032x zero-pads it, so a
					// digest whose first byte is 0x00 still gives all 32 hex digits.
					return String.format("%032x", new BigInteger(1, md5));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}

			public boolean verify(String content, String sign, String key, String charset) {
				// The comparison is exact and case-sensitive, so an uppercase hex signature does
				// not match.
				return sign(content, key, charset).equals(sign);
			}
		};
	}
}
