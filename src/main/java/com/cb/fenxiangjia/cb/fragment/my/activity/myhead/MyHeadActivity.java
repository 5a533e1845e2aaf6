/*
 * Lets the user replace the avatar with a camera shot or a gallery pick. onClick starts the
 * matching activity for a result, and onActivityResult turns the result into a file path, passes
 * it through ImageUtils.saveBitmap, shows it in headIv and calls upLoader. The upload reply's URL
 * goes into imageUrl, and ModifyHead sends it to the user-info endpoint, then calls GetUserInfo
 * and finishes with RESULT_OK. Each request starts from the previous one's callback, so the
 * profile is only updated after an upload succeeds.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.utils.ImageUtils;
import com.cb.fenxiangjia.cb.review.roundview.RoundedImageView;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.bean.DataString;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * 用户-头像
 */
public class MyHeadActivity extends BaseActivity {

    @Bind(R.id.head_iv)
    RoundedImageView headIv;

    /**
     * Written by the upload callback and read by ModifyHead; stays empty until an upload returns a
     * non-empty URL.
     */
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_head);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("我的头像");
        
        if (StringUtils.isNotEmpty(userBean)) {
            imageLoader.displayImage(userBean.getUserImg(),headIv);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data must be non-null because the camera image is read from its extras below.
        if (requestCode == RequestCode.CAMERA && resultCode == RESULT_OK && data != null) {
            String sdStatus = Environment.getExternalStorageState();
            // Stops before writing, since the file is saved under /sdcard.
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                CommonUtils.LogMsg("sd card unmount");
                return;
            }
            String name = new DateFormat().format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

            // With no output URI on the capture intent, the camera returns its image as a Bitmap
            // in the "data" extra.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");

            FileOutputStream out = null;
            File file = new File("/sdcard/pintu/");
            file.mkdirs();// 创建文件夹
            String fileName = file.getPath() + File.separator + name;

            try {
                out = new FileOutputStream(fileName);
                // The finally block flushes and closes the stream whether or not compress
                // completes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the file cannot be opened, nothing is uploaded or shown.
                return;
            } finally {
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The path returned by ImageUtils.saveBitmap, not fileName, is what gets uploaded and
            // displayed.
            String saveBitmap = ImageUtils.saveBitmap(this, fileName);
            try {
                upLoader(saveBitmap);
            } catch (Exception e) {
                // upLoader's FileNotFoundException lands here, so the image is still shown locally
                // even if the upload never starts.
                e.printStackTrace();
            }
            // Shows the local file at once while the upload runs asynchronously.
            headIv.setImageURI(Uri.parse(saveBitmap));

        } else if (requestCode == RequestCode.PICTURE && resultCode == RESULT_OK && data != null) {
            ContentResolver cr = this.getContentResolver();
            try {
                //获取图片
                Uri uri = data.getData();
                // The returned bitmap is discarded; an IOException here jumps to the toast below,
                // so this call only checks that the image can be read.
                MediaStore.Images.Media.getBitmap(cr, uri);

                // 查询所选图片的文件路径
                String[] proj = {MediaStore.Images.Media.DATA};

                // managedQuery ties the cursor to this activity's lifecycle; the DATA column holds
                // the chosen image's file path.
                Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);

                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                // Moves to the single row for the picked URI before reading the path.
                actualimagecursor.moveToFirst();

                String path = actualimagecursor.getString(actual_image_column_index);

                String saveBitmap = ImageUtils.saveBitmap(MyHeadActivity.this, path);
                upLoader(saveBitmap);
                headIv.setImageURI(Uri.parse(saveBitmap));

            } catch (IOException e) {
                CommonUtils.ToastEmailMsg(mContext, "图片读取失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the file under the key "file"; RequestParams.put throws FileNotFoundException when the
     * file does not exist.
     */
    public void upLoader(String path) throws FileNotFoundException {
        File imagefile = new File(path);

        parm = new RequestParams();

        parm.put("file", imagefile);

        asyncHttpRequestClient.post("http://server.example:8888/cb-file/upload/2", parm, new JSONObjectResponseHandler(MyHeadActivity.this, true) {
            @Override
            public void onJsonOk(String data) {
                DataString bean = new Gson().fromJson(data, DataString.class);
                // A non-empty data string is taken as the image URL; otherwise the server's msg is
                // shown and the profile is left unchanged.
                if (StringUtils.isNotEmpty(bean.getData())) {
                    imageUrl = bean.getData();
                    ModifyHead();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, bean.getMsg());
                }
            }
        });
    }

    private void ModifyHead() {
        parm = new RequestParams();
        parm.put("userImg", imageUrl);
        asyncHttpRequestClient.post("http://server.example:8888/cb-api/api/user/modifyuserinfo", parm, new JSONObjectResponseHandler(MyHeadActivity.this, true) {

            @Override
            public void onJsonOk(String data) {
                DataBoolean bean = new Gson().fromJson(data, DataBoolean.class);
                // As with the email screen, a false data flag is treated as success.
                if (!bean.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext, "修改成功");
                    // GetUserInfo is started before setResult and finish.
                    GetUserInfo();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, "修改失败");
                }
            }

        });
    }

    @OnClick({R.id.head_tphoto, R.id.head_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_tphoto://拍照
                // No output URI is set, so the result arrives as a Bitmap in the "data" extra
                // handled in onActivityResult.
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(cameraIntent, RequestCode.CAMERA);
                break;
            case R.id.head_album://相册
                // PICK on the external images URI returns a content URI in getData(), which
                // onActivityResult resolves to a file path.
                Intent intent_album = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent_album, RequestCode.PICTURE);
                break;
        }
    }

}
