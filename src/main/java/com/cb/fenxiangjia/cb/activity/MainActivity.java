/*
 * Runs a three-tab screen (home, map, my). One container holds the tab fragments, and three image
 * views act as the tab bar. onCreate binds the views, picks the starting tab through init, starts
 * an update check and loads support contact values into PopBean. Every tab change goes through
 * showFragment, which calls setFragment to hide every created fragment and show or lazily create
 * the chosen one, then repaints the tab icons. The my tab needs the stored login flag; without it
 * the screen opens login and switches tabs on the result. Back must be pressed twice within two
 * seconds to exit.
 */
package com.cb.fenxiangjia.cb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.fragment.MyFragment;
import com.cb.fenxiangjia.cb.fragment.home.HomeFragment;
import com.cb.fenxiangjia.cb.fragment.map.OldFragment;
import com.cb.fenxiangjia.cb.utils.UpdateManager;
import com.cb.fenxiangjia.cb.utils.mSystemUtils;
import com.cb.fenxiangjia.common.contants.HttpContants;
import com.cb.fenxiangjia.common.contants.PopBean;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.NoDoubleClickUtils;
import com.cb.fenxiangjia.common.utils.PreUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements OldFragment.CallBack {
    @Bind(R.id.homeIv)
    ImageView homeIv;
    @Bind(R.id.mapIv)
    ImageView mapIv;
    @Bind(R.id.myIv)
    ImageView myIv;
    FragmentManager fragManager;
    FragmentTransaction fragTransaction;
    /**
     * Index order here must match image_show, image_hide and the tab indices 0 to 2 used in
     * setFragment.
     */
    ImageView[] imageViews;
    /**
     * Entry 1 is the same map icon in both arrays, so the map tab looks the same whether it is
     * selected or not.
     */
    int[] image_show = new int[]{
            R.mipmap.icon_home_selected,
            R.mipmap.map,
            R.mipmap.icon_my_selected
    };
    int[] image_hide = new int[]{
            R.mipmap.icon_home_normal,
            R.mipmap.map,
            R.mipmap.icon_my_normal
    };
    /**
     * Each fragment stays null until its tab is first shown and is then reused. Switching tabs
     * uses hide and show, so a fragment keeps its state instead of being recreated.
     */
    HomeFragment homeFragment = null;
    OldFragment mapFragment = null;
    MyFragment myFragment = null;
    /**
     * Holds the last index passed to setFragment; init falls back to it when no valid start tab is
     * supplied.
     */
    public int num = 0;
    private Intent intent;
    private boolean toGesture = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mSystemUtils.requestPermissions(this);
        // This must run after ButterKnife.bind, because before that the three fields are still
        // null.
        imageViews = new ImageView[]{
                homeIv,
                mapIv,
                myIv
        };
        intent = getIntent();
        toGesture = intent.getBooleanExtra("boolean", false);
        init();
        // 检查软件更新
        UpdateManager manager = new UpdateManager(this);
        manager.checkUpdate(getApplicationContext());
        getStaticData();
    }

    /**
     * 客服电话和服务时间（设置页和客服弹窗用）
     */
    private void getStaticData() {
        asyncHttpRequestClient.get(HttpContants.GetStaticData, new JSONObjectResponseHandler(this, false) {
            @Override
            public void onJsonOk(String json) {
                JsonObject data = new Gson().fromJson(json, JsonObject.class).getAsJsonObject("data");
                PopBean.KeFuPhone = data.get("kefuPhone").getAsString();
                PopBean.KeFuBegin = data.get("kefuBegin").getAsString();
                PopBean.KeFuFinish = data.get("kefuFinish").getAsString();
            }
        });
    }

    @Override
    public void init() {
        fragManager = getSupportFragmentManager();
        // A missing extra gives -1, which falls back to num (0 on a fresh start). Values above 2
        // are not checked, so callers must pass 0 to 2.
        int startTab = getIntent().getIntExtra("num", -1);
        if (startTab >= 0) {
            showFragment(startTab);
        } else {
            showFragment(num);
        }
    }

    /**
     * 首页  地图  我的
     *
     * @param index
     */
    public void setFragment(int index) {
        num = index;
        // A new transaction is built on each call. Every existing fragment is hidden first, so
        // only the chosen one is visible after commit. For example, the first switch from tab 0 to
        // tab 1 hides the home fragment, creates OldFragment, registers the callback and adds it.
        fragTransaction = fragManager.beginTransaction();
        if (homeFragment != null)
            fragTransaction.hide(homeFragment);
        if (mapFragment != null)
            fragTransaction.hide(mapFragment);
        if (myFragment != null)
            fragTransaction.hide(myFragment);
        // An index outside 0 to 2 matches no case, so every fragment stays hidden.
        switch (index) {
            case 0:
                if (homeFragment != null) {
                    fragTransaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    fragTransaction.add(R.id.main_fragment, homeFragment);
                }
                break;
            case 1:
                if (mapFragment != null) {
                    fragTransaction.show(mapFragment);
                } else {
                    mapFragment = new OldFragment();
                    // The callback is set only when the fragment is created, and that is how
                    // getResult reaches this activity.
                    mapFragment.setCallBack(this);
                    fragTransaction.add(R.id.main_fragment, mapFragment);
                }
                break;
            case 2:
                if (myFragment != null) {
                    fragTransaction.show(myFragment);
                } else {
                    myFragment = new MyFragment();
                    fragTransaction.add(R.id.main_fragment, myFragment);
                }
                break;
        }
        // The state-loss variant lets a switch commit even after the activity's state was saved,
        // for example when it comes from onActivityResult. The cost is that the change may be lost
        // if the activity is recreated.
        fragTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.homeIv, R.id.mapIv, R.id.myIv})
    public void onClick(View view) {
        // Taps are handled only when isNotDoubleClick() returns true.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            switch (view.getId()) {
                case R.id.homeIv:
                    showFragment(0);
                    break;
                case R.id.mapIv:
                    showFragment(1);
                    break;
                case R.id.myIv:
                    // Without the stored isLogin flag, LoginActivity is started instead, and
                    // onActivityResult decides which tab to show.
                    if (PreUtils.getBoolean(mContext, "isLogin")) {
                        showFragment(2);
                    } else {
                        intentRequestCode(LoginActivity.class, RequestCode.LOGIN);
                    }
                    break;
            }
        }
    }

    /**
     * Lets other components switch tabs; it takes the same 0 to 2 range as showFragment.
     */
    public void setShow(int position) {
        showFragment(position);
    }

    private void showFragment(int index) {
        setFragment(index);
        // All three icons are reset to their normal image, then only the selected tab gets its
        // highlighted image.
        for (int i = 0; i < 3; i++) {
            imageViews[i].setImageResource(image_hide[i]);
        }
        imageViews[index].setImageResource(image_show[index]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.LOGIN) {
            // Either an OK result or a flag that is already set opens the my tab. Otherwise, for
            // example after a cancelled login, the screen returns to home.
            if (resultCode == RESULT_OK || PreUtils.getBoolean(mContext, "isLogin")) {
                showFragment(2);
            } else {
                showFragment(0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            // super is not called for the back key, so the default back handling never starts and
            // leaving the screen is left to exitBy2Click.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A static flag that is true during the two-second window after the first back press.
     */
    private static Boolean isExit = false;

    private void exitBy2Click() {
        // For example, a press at t=0 sets the flag and shows the toast. A press before t=2000 ms
        // reaches the else branch and exits. After the timer clears the flag, the next press
        // starts over.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            // The Timer runs on its own thread, clears the flag after 2000 ms, then cancels itself so
            // its thread ends.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
            exit();
            // Ends the whole process after the activity is finished.
            System.exit(0);
        }

    }

    @Override
    public void getResult(boolean result) {
        if (result) {

        } else {
            showFragment(0);
        }
    }
}
