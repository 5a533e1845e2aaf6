/*
 * Sets up the process-wide ImageLoader with its default configuration at application start, so
 * image loading elsewhere can use getInstance directly.
 */
package com.cb.fenxiangjia.cb.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 图片加载器只初始化一次
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }
}
