/*
 * Handles responses from the app's server. It shows a loading dialog when built (only if online)
 * and hides it when a response or failure arrives, then parses the UTF-8 body with Gson into a
 * status/msg/data envelope. Status 0 with non-empty data goes to onJsonOk, session-expiry codes
 * open the login screen or a login popup, and other codes go to onJsonFail, both of which
 * subclasses override. Login state lives in the static SaveBean.Login flag and the "isLogin"
 * preference, which this class reads and resets.
 */
package com.cb.fenxiangjia.common.parse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cb.fenxiangjia.cb.activity.LoginActivity;
import com.cb.fenxiangjia.cb.review.ProgressbarDialog;
import com.cb.fenxiangjia.common.bean.JsonBean;
import com.cb.fenxiangjia.common.contants.PopBean;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.contants.SaveBean;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.JumpClick;
import com.cb.fenxiangjia.common.utils.PopWindowUtils;
import com.cb.fenxiangjia.common.utils.PreUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

/**
 * 请求类
 * 
 */
public class JSONObjectResponseHandler extends AsyncHttpResponseHandler {

	Dialog progressDialog;

	private Activity parent = null;
	private boolean isToast = false;
	private boolean isShow = true;

	private PersistentCookieStore myCookieStore;
	private JumpClick.PopWindowClick popWindowClick;

	public JSONObjectResponseHandler(Activity parent, boolean isToast) {
		this.parent = parent;
		this.isToast = isToast;

		// Showing the dialog only when online matters because AsyncHttpRequestClient returns
		// without sending when offline, so no callback would arrive to hide it.
		if (CommonUtils.checkInternet(parent)) {
			showProgressDialog("正在加载中...");
		}
		popWindowClick = new JumpClick.PopWindowClick() {

			@Override
			public void toCheck(boolean toCheckMore) {
				// Confirming the popup opens the login screen and wipes the stored cookies, so the
				// new login starts without the old session.
				if (toCheckMore) {
					JSONObjectResponseHandler.this.parent.startActivityForResult(new Intent(JSONObjectResponseHandler.this.parent, LoginActivity.class), RequestCode.LOGIN);

					// 清除cookies数据
					 myCookieStore = new PersistentCookieStore(JSONObjectResponseHandler.this.parent);
					 myCookieStore.clear();
				}
				isShow = true;

			}
		};
	}

	/**
	 * 请求返回OK
	 * 
	 * @param arg
	 */
	public void onJsonOk(String arg) {
		CommonUtils.LogMsg(arg);
	}

	/**
	 * 请求返回Fail
	 * 
	 * @param e
	 */
	public void onJsonFail(Throwable e) {
	};

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		hideProgressDialog();
		String jsonString = "";
		try {
			jsonString = new String(responseBody, "UTF-8");
			CommonUtils.LogMsg(jsonString);
			
			Gson gson = new Gson();
    		JsonBean jsonBean = gson.fromJson(jsonString, JsonBean.class);

			int status = jsonBean.status;
			String msg = jsonBean.msg;
			if (status == 0 && StringUtils.isNotEmpty(jsonBean.data)) {
				// Receives the whole response text, status and msg included, not just the data
				// field.
				onJsonOk(jsonString);
				SaveBean.Login = true;
			} else if (status == 1000 || status == 2000 || status == 3000 || status == 4000||status==6000||status==7000) {
				// Only the first such response while the "isLogin" preference is true opens the
				// login screen; clearing it stops later responses from stacking more login
				// screens.
				if (PreUtils.getBoolean(parent, "isLogin")) {
					parent.startActivityForResult(new Intent(parent,
							LoginActivity.class), RequestCode.LOGIN);
					PreUtils.setBoolean(parent, "isLogin", false);
				}
			} else if (status == 5000) {
				// Only a status-0 response sets SaveBean.Login back to true, so the popup appears
				// once per expiry until a later request succeeds.
				if (SaveBean.Login) {
					PopWindowUtils.getInstance().showBusnissStatusPopWinds(
							parent.getBaseContext(), PopBean.Login, popWindowClick);
					PreUtils.setBoolean(parent, "isLogin", false);
					SaveBean.Login = false;
				}
			} else {
				if (isToast) {
					CommonUtils.ToastEmailMsg(parent, msg);
				}
				// Passes null here, while the catch below passes the exception, so an override can
				// tell a server-reported failure from a parsing or decoding error.
				onJsonFail(null);
			}

		} catch (Exception e) {
			// Also a body that is not the JSON envelope (empty, an error page): reported as a failure.
			e.printStackTrace();
			onJsonFail(e);
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		hideProgressDialog();

		try {
			CommonUtils.LogMsg(statusCode + "");
			if (statusCode == 200) {
				CommonUtils.LogMsg(new String(responseBody, "UTF-8"));
			} else if (isShow) {
				// For codes other than 404, 500 and 405, the toast shows and isShow is cleared, so
				// it does not repeat on this handler until the popup callback sets it back to
				// true.
				if (statusCode != 404 && statusCode != 500 && statusCode != 405) {
					isShow = false;
					CommonUtils.ToastEmailMsg(parent, "系统维护中，请稍后再试");
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void showProgressDialog(String content) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = ProgressbarDialog.creatRequestDialog(parent, content, false);
		progressDialog.show();
	}

	public void hideProgressDialog() {
		if (parent.isFinishing()) {
			return;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

}
