/*
 * Runs a two-step update check against the app's server. checkUpdate posts to get_version and
 * compares the returned version code with the installed one; when the server's is higher it shows
 * a dialog. Confirming the dialog posts to get_url and opens the returned address in another app
 * through an ACTION_VIEW intent. Both requests are empty-form POSTs queued on OkHttp's threads, so
 * every UI step is handed back to the main thread through the Handler.
 */
package com.cb.fenxiangjia.cb.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cb.fenxiangjia.cb.base.BaseInfo;
import com.cb.fenxiangjia.cb.modle.UpdataModel;
import com.cb.fenxiangjia.cb.modle.UrlModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检查软件更新：服务器版本号大于本机时弹框，确认后用浏览器打开下载地址。
 */
public class UpdateManager {

    private Context mContext;       //弹框和跳转用的 Activity
    private OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper so that the dialog and startActivity calls made from OkHttp worker
     * threads run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * The context passed here is only used to read the installed version; the dialog and the
     * intent use mContext from the constructor.
     */
    public void checkUpdate(Context context) {
        // Declared final so the anonymous callback can capture it.
        final int versionCode = getVersionCode(context);
        post("get_version", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final UpdataModel model = GsonUtils.GsonToBean(response.body().string(), UpdataModel.class);
                // An update is offered only when the body parses, code is 0, data is present and
                // the server version is strictly higher: server 12 against installed 11 shows the
                // dialog, while 11 against 11 does nothing.
                if (model != null && model.getCode() == 0 && model.getData() != null
                        && model.getData().getVersionCode() > versionCode) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showNoticeDialog(model.getData().getContent());
                        }
                    });
                }
            }
        });
    }

    private int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0 as the fallback, any server version above 0 counts as newer.
            return 0;
        }
    }

    private void showNoticeDialog(String content) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The download address is fetched by a second request, and only after the
                        // user confirms.
                        download();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download() {
        post("get_url", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final UrlModel model = GsonUtils.GsonToBean(response.body().string(), UrlModel.class);
                // Nothing is opened unless the body parses, code is 0 and data is present.
                if (model != null && model.getCode() == 0 && model.getData() != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getData().getUrl())));
                        }
                    });
                }
            }
        });
    }

    private void post(String path, Callback callback) {
        Request request = new Request.Builder()
                .url(BaseInfo.URL + path)
                .post(new FormBody.Builder().build())
                .build();
        // enqueue returns at once, and the callback runs later on an OkHttp thread.
        client.newCall(request).enqueue(callback);
    }
}
