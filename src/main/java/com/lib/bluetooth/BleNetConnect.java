/*
 * Wraps network checks and form-encoded HTTP POSTs, and reports failures through an int state code
 * instead of exceptions. isNetOpen reads the active network into net; isNetAvailable reads that
 * value, so isNetOpen must run first. Each check sets mState when it fails. sendHttp posts to
 * SERVICE_IP plus a method path, while sendHttp2 posts to a full URL. Each returns the response
 * body only for HTTP 200 and null otherwise. A failure code stays in mState until setState resets
 * it.
 */
package com.lib.bluetooth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.lib_hdb.R;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class BleNetConnect {
	/**
	 * Base address that sendHttp prepends to its method argument; sendHttp2 ignores it. The setting
	 * fitshow.api.baseUrl (a Java system property) points it elsewhere, e.g. at this machine.
	 */
	public String SERVICE_IP = System.getProperty("fitshow.api.baseUrl", "http://fitness-api.example/interface/");
	public String photo_url = "user.php?method=loadimage";
	// 得到网络的操作信息
	private NetworkInfo net = null;
	// 应用上下文
	private Context context = null;
	// 网络返回状态
	private int mState = 0;
	/**
	 * These codes are kept in mState and read by getState. No success path writes mState, so a
	 * failure code persists across later calls.
	 */
	private static final int NET_CONNECTED = 0;
	private static final int NET_OPEN_FAIL = 2;
	private static final int NET_BUSY = 3;
	private static final int NET_CONNET_FAIL = 4;

	/***
	 * 构造函数，初始化外部调用的上下文
	 * 
	 * @param context
	 */
	public BleNetConnect(Context context) {
		this.context = context;
		mState = NET_CONNECTED;

	}

	/***
	 * 判断网络是否已经打开
	 * 
	 * @return boolean
	 */
	public boolean isNetOpen() {
		boolean isOpen = false;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active. The result is kept in net
		// for isNetAvailable.
		net = manager.getActiveNetworkInfo();
		if (net == null) {
			mState = NET_OPEN_FAIL;
			isOpen = false;
		} else {
			isOpen = true;
		}
		return isOpen;
	}

	/***
	 * 判断网络是否可用
	 * 
	 * @return boolean
	 */
	public boolean isNetAvailable() {
		// False also records NET_BUSY.
		boolean isAvailable = true;
		// net is assigned only in isNetOpen, so this method needs an earlier isNetOpen call that
		// returned true.
		if (net.isAvailable()) {
			isAvailable = true;
		} else {
			isAvailable = false;
			mState = NET_BUSY;
		}
		return isAvailable;
	}

	/***
	 * 通过HttpClient发送POST请求
	 * 
	 * @param method
	 * @param params
	 * @return String
	 */
	public String sendHttp(String method, List<NameValuePair> params) {
		String result = null;
		String url = SERVICE_IP + method; // 请求地址
		// Each call builds a new client with 20-second limits, in milliseconds, both for
		// connecting and for waiting on data.
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				20000);

		HttpPost httpPost = new HttpPost(url);
		try {

			// When params is null, the POST is sent with no body.
			if (params != null) {
				HttpEntity entity = new UrlEncodedFormEntity(params, "utf-8");
				httpPost.setEntity(entity);
			}
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// Any other status returns null and leaves mState unchanged. A null result while the
			// state is still NET_CONNECTED therefore means the server replied with a non-200
			// status.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils.toString(httpResponse.getEntity(),"utf-8");
			}

		} catch (ClientProtocolException e) {
			// Only protocol errors show a toast, posted to the main thread because this runs on a
			// worker; other exceptions, including timeouts, only set NET_CONNET_FAIL.
			new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, R.string.Network_connection_timeout,
					Toast.LENGTH_LONG).show());
			mState = NET_CONNET_FAIL;
			e.printStackTrace();
		} catch (Exception e) {
			mState = NET_CONNET_FAIL;
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Behaves like sendHttp, except the caller supplies the whole URL and SERVICE_IP is not used.
	 */
	public String sendHttp2(String urlString, List<NameValuePair> params) {
		String result = null;
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				20000);

		HttpPost httpPost = new HttpPost(urlString);
		try {

			if (params != null) {
				HttpEntity entity = new UrlEncodedFormEntity(params, "utf-8");
				httpPost.setEntity(entity);
			}
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils.toString(httpResponse.getEntity(),"utf-8");
			}

		} catch (ClientProtocolException e) {
			new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, R.string.Network_connection_timeout,
					Toast.LENGTH_LONG).show());
			mState = NET_CONNET_FAIL;
			e.printStackTrace();
		} catch (Exception e) {
			mState = NET_CONNET_FAIL;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Calling this before a request makes getState afterwards show only failures from that request
	 * onward.
	 */
	public void setState() {
		mState = NET_CONNECTED;
	}

	public int getState() {
		return mState;
	}
	public String photo_SDcare = "/sdcard/AppData/.nomedia/";
}
