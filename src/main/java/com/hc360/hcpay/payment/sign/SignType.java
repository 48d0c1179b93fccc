/*
 * Signature algorithms; MD5 is the only constant and HCPayConfig's default.
 */
package com.hc360.hcpay.payment.sign;

public enum SignType {
	MD5;
}
