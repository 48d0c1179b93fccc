package com.hc360.hcpay.payment.config;

import com.hc360.hcpay.payment.sign.SignType;

/**
 * 功能：hcpay基础配置类
 * 支付网关参数配置类，商户可以根据自己的情况进行相关参数配置
 */
public class HCPayConfig {

	//合作身份者ID
	public static String partner = "";
	
	//MD5密钥，安全检验码
	public static String key = "";

	//日志记录目录
	public static String log_path = "D:\\";
	
	//字符编码格式
	public static String input_charset = "gbk";

	//签名方式，默认为MD5
	public static SignType sign_type = SignType.MD5;
}
