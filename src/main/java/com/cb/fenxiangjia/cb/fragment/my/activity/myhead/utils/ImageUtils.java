/*
 * Shrinks an image file for use as an avatar and writes it as a JPEG at quality 80 into the app
 * cache directory. It returns the new file's path, or null when decoding or writing fails.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像图片压缩：按 480x800 缩小后以 JPEG(80) 存进缓存目录。
 */
public class ImageUtils {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * @return 压缩后文件的路径，失败为 null
     */
    public static String saveBitmap(Context context, String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only reads the image size; no pixels are loaded.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        ImageSize size = new ImageSize();
        size.width = opts.outWidth;
        size.height = opts.outHeight;
        // Integer ratio against 480x800, never below 1. A 2000x3000 photo gives max(4, 3) = 4, and
        // a 300x400 one gives 1.
        opts.inSampleSize = Math.max(1, Math.max(size.width / MAX_WIDTH, size.height / MAX_HEIGHT));
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        // Null when the path is not a decodable image.
        if (bitmap == null) {
            return null;
        }
        // The millisecond timestamp gives each call its own file name.
        File file = new File(context.getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}
