/*
 * Static entry points send GET, POST and HEAD requests after checking the URL and parameters. GET
 * and POST go through OpenHttpUtils, which adds a user-sdk-tag header when userSdkTag is set and
 * wraps the callback so the outcome is logged. HEAD requests are built directly with OkGo. logHttp
 * writes only after setDebugEnabled(true), and the callback wrappers share it.
 */
package com.ck.framework.http;

import android.text.TextUtils;

import com.ck.framework.callback.RSHttpCallback;
import com.ck.framework.callback.RSHttpHeadCallback;
import com.ck.framework.log.LogUtils;
import com.ck.open.http.okgo.OkGo;
import com.ck.open.http.okgo.model.HttpHeaders;
import com.ck.open.http.okgo.model.HttpParams;
import com.ck.open.http.okgo.request.HeadRequest;
import com.ck.open.main.OpenHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpClient {

	private static final String PARAMS_EMPTY_MESSAGE = "请求参数不能为空";
	public static final String REQUEST_FAIL_MESSAGE = "Request Fail:Not HttpException!";
	public static final String HTTP_ERROR_MESSAGE = "Http Error!";
	private static boolean debugEnabled = false;
	/**
	 * This tag applies to every GET and POST sent after it is set, and an empty value sends no
	 * header.
	 */
	public static String userSdkTag = "";
	/**
	 * The server setting (server_url in the host's sdk_config.ini): when set, requests to the
	 * SDK's fixed hosts, all under .example, go to this base instead.
	 */
	public static String serverBase = "";
	private static final Pattern FIXED_HOST = Pattern.compile("^https?://[^/?#]+\\.example(?=[/?#]|$)");

	/** The URL to send a request for url to, after the server setting. */
	public static String resolve(String url) {
		if (TextUtils.isEmpty(serverBase) || url == null) {
			return url;
		}
		Matcher m = FIXED_HOST.matcher(url);
		return m.find() ? serverBase.replaceAll("/+$", "") + url.substring(m.end()) : url;
	}

	public static void post2(String url, HashMap<String, String> params, RSHttpCallback httpCallback) {
		// An empty URL or a null map fails at once with code 0 and sends no request, while an
		// empty map is allowed.
		if (TextUtils.isEmpty(url) || params == null) {
			httpCallback.onFail(0, PARAMS_EMPTY_MESSAGE);
		} else {
			logHttp(">>>>>>>>>>[POST]{Request}: > " + url + "\n" + params.toString());

			HashMap<String, String> header = new HashMap<>();
			if (!TextUtils.isEmpty(userSdkTag))
				header.put("user-sdk-tag", userSdkTag);

			OpenHttpUtils.getInstance().post(resolve(url), params, header, new PostCallbackWrapper(url, httpCallback));
		}

	}


	public static void head(String url, HashMap<String, String> params, RSHttpHeadCallback httpCallback) {
		if (TextUtils.isEmpty(url) || params == null) {
			httpCallback.onFail(0, PARAMS_EMPTY_MESSAGE);
		} else {
			HttpParams httpParams = new HttpParams();
			if (params != null && !params.isEmpty()) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					httpParams.put(entry.getKey(), entry.getValue());
				}
			}
			HttpHeaders headers = new HttpHeaders();
			// Every HEAD request carries this header and value.
			headers.put("CK-Client-Op", "detectionNetwork");
			HeadRequest headRequest = OkGo.head(resolve(url));
			headRequest.headers(headers);
			headRequest.params(httpParams);

			headRequest.execute(new HeadCallbackWrapper(httpCallback));
		}
	}


	public static void setDebugEnabled(boolean debug) {
		debugEnabled = debug;
	}

	static void logHttp(String msg) {
		if (debugEnabled) {
			LogUtils.logInfoTagged("Http",msg);
		}
	}

	public static void get2(String url, HashMap<String, String> params, RSHttpCallback httpCallback) {
		if (TextUtils.isEmpty(url) || params == null) {
			httpCallback.onFail(0, PARAMS_EMPTY_MESSAGE);
		} else {
			// buildUrl only feeds this log line, and the request itself receives the URL and the
			// map separately.
			logHttp(">>>>>>>>>>[GET]{Request}: > " + ParamSigner.buildUrl(url, params));

			HashMap<String, String> header = new HashMap<>();
			if (!TextUtils.isEmpty(userSdkTag)) header.put("user-sdk-tag", userSdkTag);

			OpenHttpUtils.getInstance().get(resolve(url), params, header, new GetCallbackWrapper(url, httpCallback));
		}
	}


}
