package com.ck.plugin.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求权限回调函数描述注解
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)//在运行时可以根据它获取注解的属性
public @interface RequestCode {
	/**
	 * 请求码
	 */
	int value();
}
