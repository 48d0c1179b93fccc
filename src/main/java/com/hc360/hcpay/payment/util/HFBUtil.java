/*
 * Sends a payment request and returns the signature-checked response. sendRequest fills missing
 * defaults from HCPayConfig, then sendRequestInner posts through HCPaySubmit.buildRequest, parses
 * the JSON reply with jsonToMap, and verifies its sign field with the configured key. A null reply
 * or failed check throws instead of returning.
 */
package com.hc360.hcpay.payment.util;

import com.alibaba.fastjson.JSONObject;
import com.hc360.hcpay.payment.config.HCPayConfig;
import com.hc360.hcpay.payment.sign.SignVerifyFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：发送请求，并验证同步响应的签名
 */
public class HFBUtil {

	/**
	 * 补全默认参数后发送请求
	 * */
	public static Map<String, String> sendRequest(String url, Map<String, String> request) throws Exception {
		// Defaults apply only to absent keys and are written into the caller's map itself.
		if (request.get("charset") == null) {
			request.put("charset", HCPayConfig.input_charset);
		}
		if (request.get("signType") == null) {
			request.put("signType", HCPayConfig.sign_type.name());
		}
		if (request.get("service") == null) {
			request.put("service", "create_direct_pay_by_user");
		}
		if (request.get("version") == null) {
			request.put("version", "V1.0");
		}
		// Unlike the defaults above, partner is always overwritten with the configured value.
		request.put("partner", HCPayConfig.partner);
		return new HFBUtil().sendRequestInner(url, request);
	}
	
	Map<String, String> sendRequestInner(String url, Map<String, String> request) throws Exception {
		String jsonResult = HCPaySubmit.buildRequest(url, "", "",request);
		if (jsonResult == null)
			throw new Exception("response is null！");

		// 获取和验证返回结果信息
		Map<String, String> response = jsonToMap(jsonResult);
		// Rebuilds the signed text from the filtered response fields.
		String str2Sign = HCPayCore.createLinkString(HCPayCore.paraFilter(response));
		String sign = response.get("sign");
		boolean isSignValid = SignVerifyFactory.createSignAndVerify(HCPayConfig.sign_type)
				.verify(str2Sign, sign, HCPayConfig.key,response.get("charset"));
		if (!isSignValid) {
			throw new Exception("sign validation failed！");
		}

		return response;
	}
	/**
	 * 将json格式的字符串解析成Map对象
	 * */
	Map<String,String> jsonToMap(String jsonStr) {
		JSONObject jsonObj = (JSONObject)JSONObject.parse(jsonStr);
		Map<String,String> map = new HashMap<String, String>();
		for (String key : jsonObj.keySet()) {
			// getString stores each value as text, so nested JSON becomes its string form.
			map.put(key, jsonObj.getString(key));
		}
		return map;
	}
}
