/*
 * Shows one full-screen confirmation popup at a time over an Activity. The Activity is the given
 * context if it is one, otherwise the last entry of BaseActivity.activityList; if neither is
 * available, nothing is shown. The static popupWindow holds the current popup so hidePop can close
 * it before a new one opens, and getMessage supplies the title text for each type.
 */
package com.cb.fenxiangjia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.common.contants.PopBean;

/**
 * Confirmation popup for the PopBean types. Only "确定" answers the callback, with true for
 * Login/KeFu/Exchange/delAddress and false for LoginOut/ModifyAddress; "取消" only closes it.
 */
public class PopWindowUtils {
    /**
     * Created lazily without locking; the object has no fields, so all of its state lives in the
     * static popupWindow.
     */
    private static PopWindowUtils instance;
    private static PopupWindow popupWindow;

    public static PopWindowUtils getInstance() {
        if (instance == null) {
            instance = new PopWindowUtils();
        }
        return instance;
    }

    public static void hidePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when the popup was not showing, so the next call starts with no popup held.
        popupWindow = null;
    }

    public void showBusnissStatusPopWinds(Context context, int type, final JumpClick.PopWindowClick popWindowClick) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (!BaseActivity.activityList.isEmpty()) {
            // Falls back to the last element of the shared Activity list.
            activity = BaseActivity.activityList.get(BaseActivity.activityList.size() - 1);
        } else {
            return;
        }
        // Closes any earlier popup so that two never stack.
        hidePop();
        // Computed once per popup: a Login popup passes true to toCheck and a LoginOut popup
        // passes false.
        final boolean flag = type != PopBean.LoginOut && type != PopBean.ModifyAddress;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window, null);
        ((TextView) view.findViewById(R.id.pop_title)).setText(getMessage(type));
        // The last argument makes the popup focusable, and MATCH_PARENT in both directions makes
        // it cover the whole window.
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        view.findViewById(R.id.pop_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popWindowClick.toCheck(flag);
            }
        });
        popupWindow = popup;
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private static String getMessage(int type) {
        switch (type) {
            case PopBean.Login:
                return "登录已失效，请重新登录";
            case PopBean.KeFu:
                return "拨打客服电话" + PopBean.KeFuPhone;
            case PopBean.Exchange:
                return "确定兑换该商品吗？";
            case PopBean.LoginOut:
                return "确定退出登录吗？";
            case PopBean.delAddress:
                return "确定删除该地址吗？";
            case PopBean.ModifyAddress:
                return "确定修改该地址吗？";
            default:
                // An unknown type gets an empty title.
                return "";
        }
    }
}
