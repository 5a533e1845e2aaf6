/*
 * Sends GET and POST requests through one shared asynchronous HTTP client, after checking
 * connectivity and logging the URL and any parameters. The constructor attaches a persistent
 * cookie store to that client and records the context that the connectivity check reads, so an
 * instance must be created before the static methods are used. When the check fails, the method
 * returns without sending, and the handler gets no callback.
 */
package com.cb.fenxiangjia.common.parse;

import android.content.Context;

import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

public class AsyncHttpRequestClient {
	
    /**
     * Static, so every instance shares it; each constructor call replaces its cookie store with a
     * new one over the given context.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static Context context;
    private PersistentCookieStore myCookieStore;
    public AsyncHttpRequestClient(Context context){
    	myCookieStore = new PersistentCookieStore(context);
    	client.setCookieStore(myCookieStore);
    	AsyncHttpRequestClient.context = context;
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
    	if(!CommonUtils.checkInternet(context)){
			return;
		}
    	CommonUtils.LogMsg(url);
        CommonUtils.LogMsg(params.toString());
        client.get(url, params, responseHandler);
    }
    
    public void get(String url, AsyncHttpResponseHandler responseHandler) {
    	if(!CommonUtils.checkInternet(context)){
			return;
		}
    	CommonUtils.LogMsg(url);
        client.get(url, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
    	if(!CommonUtils.checkInternet(context)){
			return;
		}
    	CommonUtils.LogMsg(url);
        CommonUtils.LogMsg(params.toString());
        client.post(url, params, responseHandler);
    }
    
    public static void post(String url,AsyncHttpResponseHandler responseHandler) {
    	if(!CommonUtils.checkInternet(context)){
			return;
		}
    	CommonUtils.LogMsg(url);
    	client.post(url, responseHandler);
    }

}
