/*
 * Base class for the app's fragments, with the same setup as the activity base. onCreate uses the
 * host activity as context, loads the cached "userBean" record, and creates the HTTP client and
 * image options. It offers launch helpers with the same "url", "name" and "type" extras, the same
 * two-step tab cursor (initImageView, then move), and a show/hide toggle. onDestroy recycles
 * rootView when a subclass has set it.
 */
package com.cb.fenxiangjia.cb.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.activity.WebActivity;
import com.cb.fenxiangjia.common.bean.UserBean;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.utils.ACache;
import com.cb.fenxiangjia.common.utils.RecycleUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public abstract class BaseFragment extends Fragment {
    public UserBean.UserInfoBean userBean;
    /**
     * Static, so each fragment's onCreate replaces the single shared client with one bound to its
     * own activity.
     */
    public static AsyncHttpRequestClient asyncHttpRequestClient;
    public RequestParams parm;
    public Context mContext;
    public ACache aCache;
    public DisplayImageOptions options;
    private PopupWindow popupWindow;
    private View popuView;
    private MainActivity parentActivity;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext and the other fields stay null until onCreate runs.
        mContext = getActivity();
        aCache = ACache.get(getActivity());
        userBean = (UserBean.UserInfoBean) aCache.getAsObject("userBean");
        asyncHttpRequestClient = new AsyncHttpRequestClient(getActivity());
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//内存缓存
                .cacheOnDisk(true)//硬盘缓存
                .imageScaleType(ImageScaleType.EXACTLY) //Config.ARGB_8888，默认
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();

    }

    /**
     * Subclasses assign this; it must be a ViewGroup, or the cast in onDestroy throws.
     */
    public View rootView;


    /**
     * Unlike the activity's intentUrl, this starts WebActivity without asking for a result.
     */
    public void fragUrl(String url, String name) {
        Intent intentStart = new Intent(getActivity(), WebActivity.class);
        intentStart.putExtra("url", url);
        intentStart.putExtra("name", name);
        startActivity(intentStart);
    }

    public void fragnull(Class<? extends Activity> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    public void frag_int(Class<? extends Activity> activity, int i) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("type", i);
        startActivity(intent);
    }

    public void frag_String(Class<? extends Activity> activity, String s) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("type", s);
        startActivity(intent);
    }

    /**
     * Fragment.startActivityForResult sends the result to this fragment's onActivityResult, not
     * only to the host activity.
     */
    public void fragRequestCode(Class<? extends Activity> activity, int i) {
        Intent intent = new Intent(getActivity(), activity);
        startActivityForResult(intent, i);
    }

    public void fragRequestCode(Class<? extends Activity> activity, String s, int i) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("type", s);
        startActivityForResult(intent, i);
    }

    public void fragRequestCode(Class<? extends Activity> activity, int s, int i) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("type", s);
        startActivityForResult(intent, i);
    }

    private int offset = 0;
    private int lineWidth;
    private int current_index = 0;

    /**
     * Same slot arithmetic as the activity version; call it after layout so getWidth() is not 0.
     */
    public void initImageView(ImageView mImageView, int pageCount) {
        lineWidth = mImageView.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;// 获取分辨率宽度
        offset = (screenWidth / pageCount - lineWidth) / 2;// 让游标居中
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        mImageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    public void move(ImageView mImageView, int index) {
        // One slot width; current_index is updated afterwards so the next move starts from this
        // page.
        int one = offset * 2 + lineWidth;// 两个相邻页面的偏移量
        Animation animation = new TranslateAnimation(current_index * one, index
                * one, 0, 0);// 平移动画
        animation.setFillAfter(true);// 动画终止时停留在最后一帧~不然会回到没有执行前的状态
        animation.setDuration(300);// 动画持续时间0.3秒
        mImageView.startAnimation(animation);// 是用ImageView来显示动画的
        current_index = index;
    }

    public void setVisibility(View show, View hide) {
        show.setVisibility(View.VISIBLE);
        hide.setVisibility(View.GONE);
    }

    public ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the inflated tree to RecycleUtil when the fragment is destroyed; fragments that
        // never set rootView skip this step.
        if (rootView != null) {
            RecycleUtil.recycleView((ViewGroup) rootView);
        }
    }
}
