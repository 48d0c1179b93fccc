/*
 * Two constants, STRING and BYTES, naming the forms an HTTP result may take.
 */
package com.hc360.hcpay.payment.util.httpClient;

public enum HttpResultType {
	STRING,
	BYTES;
}
