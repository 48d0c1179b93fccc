/*
 * Starts a Python stub gateway with key "k" and sends a signed request, checking that it succeeds
 * and echoes the subject. It then signs with a different key and expects a signature-failure
 * exception.
 */
package com.hc360.hcpay.payment.util;

import com.hc360.hcpay.payment.config.HCPayConfig;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class HFBUtilTest {

	static Map<String, String> send(String key) throws Exception {
		// HCPayConfig.key is static, so this changes the key used for all signing that follows.
		HCPayConfig.key = key;
		Map<String, String> params = new HashMap<String, String>();
		params.put("subject", "商品");
		return HFBUtil.sendRequest("http://localhost:18090/", params);
	}

	@Test
	public void sendRequest() throws Exception {
		Process gateway = new ProcessBuilder("python3", "stubs/gateway.py", "18090", "k").start();
		try {
			// Blocks until the stub writes its first output byte, so the request goes out only
			// after the stub starts writing.
			gateway.getInputStream().read();
			Map<String, String> response = send("k");
			assertEquals("T", response.get("is_success"));
			assertEquals("商品", response.get("subject"));
			try {
				send("other");
				// fail() throws an AssertionError, which is not an Exception, so the catch below
				// does not swallow it.
				fail();
			} catch (Exception e) {
				assertEquals("sign validation failed！", e.getMessage());
			}
		} finally {
			gateway.destroy();
		}
	}
}
