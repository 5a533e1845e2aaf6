/*
 * Generic row holder for list adapters. get either inflates a new row and attaches a holder to its
 * tag, or returns the holder already on a recycled row with its position updated. getView caches
 * child lookups by id. The chainable setters write text, colours and images, hiding a view when
 * its text or URL is blank or its resource id is 0. URL images are loaded through Universal Image
 * Loader.
 */
package com.cb.fenxiangjia.cb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.fenxiangjia.cb.review.roundview.RoundedImageView;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ViewHolder {
    /**
     * Child views already found, keyed by view id, so findViewById runs once per id that resolves
     * on this row.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;


    private ViewHolder(Context context, ViewGroup parent, int layoutId,
                       int position) {
        // get() updates mPosition when it hands the holder out again for a recycled view.
        mPosition = position;
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // The tag is how get() finds this holder again when the row is recycled.
        mConvertView.setTag(this);
        // Image options cache in memory and on disk, scale to the exact target size and decode as
        // RGB_565.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        // A non-null convertView must have been made by this class, since its tag is cast to
        // ViewHolder.
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入mViews
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A null result is stored too, but SparseArray.get returns null for it again, so the
            // lookup is retried on the next call.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // This is an unchecked cast: the caller's assigned type decides the view class, and a
        // mismatch fails with ClassCastException at the call site.
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        // Blank text hides the view; other text shows it again on a recycled row.
        if (StringUtils.isBlank(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ViewHolder setText(int viewId, String text, int color) {
        // Applies the same blank rule as the two-argument form, and also sets the colour on each
        // call.
        TextView view = getView(viewId);
        if (StringUtils.isBlank(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setText(text);
        view.setTextColor(color);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        // Resource id 0 means no image: the view is hidden and its previous drawable is left in
        // place.
        if (resId == 0) {
            view.setVisibility(View.GONE);
            return this;
        }
        view.setVisibility(View.VISIBLE);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        // Visibility is not touched here, so a view hidden by an earlier blank or 0 call stays
        // hidden.
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        if (StringUtils.isBlank(url)) {
            getView(viewId).setVisibility(View.GONE);
            return this;
        }
        getView(viewId).setVisibility(View.VISIBLE);
        // The view is made visible before loading, so a row hidden for a blank URL shows again
        // once it gets one.
        imageLoader.displayImage(url, (ImageView) getView(viewId), options);
        return this;
    }

    public ViewHolder setRoundImageByUrl(int viewId, String url) {
        if (StringUtils.isBlank(url)) {
            getView(viewId).setVisibility(View.GONE);
            return this;
        }
        getView(viewId).setVisibility(View.VISIBLE);
        // The view with this id must be a RoundedImageView, or the cast fails.
        imageLoader.displayImage(url, (RoundedImageView) getView(viewId), options);
        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
