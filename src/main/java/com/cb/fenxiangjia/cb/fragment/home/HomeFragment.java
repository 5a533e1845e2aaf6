/*
 * Home screen fragment: it shows an image banner and a notice text fetched from a remote endpoint,
 * and routes taps on its shortcut views to other screens. onCreateView binds the views and init
 * wires pull-to-refresh; onActivityCreated and each refresh call getBannerInfo, which POSTs on an
 * OkHttp worker thread and hands the result to the main thread to set the notice text and banner
 * pages. onResume and onPause start and stop the banner's auto turning and toggle isShowing, which
 * gates the three-second notice ticks that handler turns into text changes. Most shortcuts require
 * the stored isLogin flag and otherwise show a toast.
 */
package com.cb.fenxiangjia.cb.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.activity.MessageActivity;
import com.cb.fenxiangjia.cb.activity.RechargeActivity;
import com.cb.fenxiangjia.cb.activity.RecordListActivity;
import com.cb.fenxiangjia.cb.activity.TuijianActivity;
import com.cb.fenxiangjia.cb.activity.WebActivity;
import com.cb.fenxiangjia.cb.base.BaseFragment;
import com.cb.fenxiangjia.cb.review.AutoTextView.AutoVerticalScrollTextView;
import com.cb.fenxiangjia.cb.review.VpSwipeRefreshLayout;
import com.cb.fenxiangjia.cb.utils.GsonUtils;
import com.cb.fenxiangjia.common.bean.NoticeBean;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.PreUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.cb.fenxiangjia.modle.BannerInfoData;
import com.cb.fenxiangjia.modle.BannerModle;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.home_banner)
    ConvenientBanner homeBanner;
    @Bind(R.id.home_auto_tv)
    AutoVerticalScrollTextView homeAutoTv;//公告
    @Bind(R.id.home_sc)
    VpSwipeRefreshLayout homeSc;
    /**
     * Holds the last non-empty banner list received; it is the list handed to the banner in
     * setPages.
     */
    private ArrayList<BannerInfoData> homebannerList;//banner图
    private ArrayList<NoticeBean.DataBean> noticeList;//公告
    /**
     * Count of notice ticks handled; handler increments it before indexing strings, so the first
     * tick shows strings[1 % strings.length].
     */
    private int number = 0;
    /**
     * The loop in noticeTickRunnable runs until this is cleared; nothing else stops it.
     */
    private boolean isRunning = true;//轮播轮询的开关
    /**
     * Gates the notice ticks: onResume sets it and onPause clears it, so while the fragment is
     * paused the loop keeps sleeping but sends no messages.
     */
    private boolean isShowing = true;

    /**
     * Notice lines that handler cycles through; it must be non-null and non-empty before any tick
     * message arrives, since handler takes number modulo its length.
     */
    private String[] strings;

    private static final String TAG = "HomeFragment";


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.homefragment, container, false);
        ButterKnife.bind(this, v);
        // Two drawables for the page indicator: the first for unselected pages, the second for the
        // current one.
        homeBanner.setPageIndicator(new int[]{R.drawable.circle_normal, R.drawable.circle_selected});
        homeBanner.setDividerPadding(6);
        Log.e(TAG, "创建了HomeFragment");
        // init must come after ButterKnife.bind, because it uses homeSc, which is null until
        // bound.
        init();

        return v;
    }

    private void getBannerInfo() {

        final OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("key", "")
                .build();

        Request request = new Request.Builder()
                .url("http://portal.example/app/yk_index")
                .post(formBody)
                .build();

        Call call = client.newCall(request);

        // enqueue returns at once and runs the request on OkHttp's worker threads; both callbacks
        // run off the main thread, hence the hop to runOnUiThread below.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and can be consumed only once per
                // response.
                final BannerModle bannerModle = GsonUtils.GsonToBean(response.body().string(), BannerModle.class);
                // Only code 0 is treated as success; any other code, or a body that is not JSON,
                // leaves the list and the views unchanged.
                if (bannerModle != null && bannerModle.getCode() == 0) {/*取出图片集合和播放信息*/
                    // An empty banner list skips the whole update, including the notice text from
                    // getMessage, so both keep their previous values.
                    if (!bannerModle.getData().getBanner().isEmpty()) {
                        homebannerList = (ArrayList<BannerInfoData>) bannerModle.getData().getBanner();
                        // Nothing is shown once the fragment has left its activity or its views are
                        // unbound.
                        Activity activity = HomeFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Views may only be touched on the main thread, so the update is posted
                        // there; by the time it runs the views may already be unbound.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // homeAutoTv and homeBanner are cleared together by unbind, so
                                // this one check also covers the homeBanner call below.
                                if (homeAutoTv == null) {
                                    return;
                                }
                                homeAutoTv.setText(bannerModle.getData().getMessage());/*轮播文字*/
                                // setPages replaces the banner's pages with homebannerList,
                                // building one NetworkImageHolderView per page through the
                                // creator.
                                homeBanner.setPages(
                                        new CBViewHolderCreator<NetworkImageHolderView>() {
                                            @Override
                                            public NetworkImageHolderView createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, homebannerList);

                            }

                        });
                    }

                }


            }
        });
    }

    /**
     * Ticker body: every 3000 ms it posts message 199 to handler while isShowing is set. It blocks
     * its thread between ticks, so it must run on a background thread, never on the main thread.
     */
    Runnable noticeTickRunnable = new Runnable() {
        @Override
        public void run() {

            while (isRunning) {
                SystemClock.sleep(3000);
                if (isShowing) {
                    handler.sendEmptyMessage(199);
                }
            }
        }
    };

    /**
     * Creates empty lists so the fields are non-null before the first response, and makes this
     * fragment the pull-to-refresh listener.
     */
    private void init() {
        homebannerList = new ArrayList<>();
        noticeList = new ArrayList<>();
        homeSc.setOnRefreshListener(this);



    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first fetch starts here, after the views were bound in onCreateView and while the
        // fragment is attached to its activity.
        getBannerInfo();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (PreUtils.getBoolean(getActivity(), "isLogin")) {
            StringUtils.isNotEmpty(userBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turns the banner every 4000 ms while visible; onPause stops it so pages do not flip
        // in the background.
        homeBanner.startTurning(4000);
        isShowing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        homeBanner.stopTurning();
        isShowing = false;
    }

    @Override
    public void onRefresh() {

        // The spinner is hidden at once, before the request ends, so no progress is shown while
        // getBannerInfo's callback is pending.
        homeSc.setRefreshing(false);
        getBannerInfo();

    }

    /**
     * Builds and fills one banner page. createView must run before UpdateUI, because UpdateUI uses
     * the imageView it stores; the banner_no placeholder shows until the loaded image replaces it.
     */
    class NetworkImageHolderView implements CBPageAdapter.Holder<BannerInfoData> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.banner_no);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final BannerInfoData data) {
            // imageLoader and options come from the enclosing fragment's members; they load the
            // image at data.getImage() into this page.
            imageLoader.displayImage(data.getImage(), imageView, options);/*根据实际情况设置布局图片*/

            // The listener is set again on each UpdateUI, so a reused page view opens the link of
            // the data it currently shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String webSite = data.getLink();
                    // A link that StringUtils.isNotEmpty rejects shows a toast instead; otherwise
                    // the link is passed as both url and name, with request code 0.
                    if (StringUtils.isNotEmpty(webSite)) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", webSite);/*路径*/
                        intent.putExtra("name", data.getLink());/*名字*/
                        startActivityForResult(intent, 0);
                    } else {
                        CommonUtils.ToastEmailMsg(getActivity(), "该活动还未开放，敬请期待");
                    }
                }
            });/*设置图片的跳转路径*/
        }
    }

    /**
     * Created on the thread that constructs the fragment, normally the main thread, so
     * handleMessage may update homeAutoTv directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 199) {

                // Worked example: with three strings and number at 2, after next() number becomes
                // 3 and the text is set to strings[0], so the lines repeat in a cycle.
                homeAutoTv.next();
                number++;
                homeAutoTv.setText(strings[number % strings.length]);
            }
        }
    };
    private boolean isStart = true;

    @OnClick({R.id.home_invite, R.id.home_jiayou, R.id.home_huafei,
            R.id.home_sign, R.id.home_liuliang, R.id.home_more, R.id.home_new, R.id.home_study, R.id.home_chexian,
            R.id.home_jiayou_jishi, R.id.home_jiayou_taocan})
    public void onViewClicked(View view) {
        // The binder calls onClick before this for ids that appear in both annotation lists.
        switch (view.getId()) {
            // home_jiayou_taocan, home_jiayou and home_jiayou_jishi all open RechargeActivity with
            // "1", home_huafei passes "2" and home_liuliang "3"; each needs isLogin set in
            // PreUtils, otherwise a toast is shown.
            case R.id.home_jiayou_taocan://加油---》套餐
                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                  frag_String(RechargeActivity.class, "1");

                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }
                break;
            case R.id.home_invite://邀请好友

                // The invite and sign pages open in WebActivity with no login check and an empty
                // name, using request code 0 like the banner links.
                Intent intent=new Intent(getActivity(),WebActivity.class);
                intent.putExtra("url","http://portal.example/news/yaoqing.html");/*路径*/
                intent.putExtra("name", "");/*名字*/
                startActivityForResult(intent, 0);

                break;
            case R.id.home_jiayou:

                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                    frag_String(RechargeActivity.class,"1");

                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }

                break;
            case R.id.home_jiayou_jishi://加油---》即时
                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                    frag_String(RechargeActivity.class,"1");

                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }
                break;
            case R.id.home_huafei://话费

                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                    frag_String(RechargeActivity.class,"2");
                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }
                break;
            case R.id.home_sign://签到

                 Intent signIntent=new Intent(getActivity(),WebActivity.class);
                  signIntent.putExtra("url","http://portal.example/news/help.html");/*路径*/
                  signIntent.putExtra("name", "");/*名字*/
                 startActivityForResult(signIntent, 0);

                break;
            case R.id.home_liuliang://流量

                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                    frag_String(RechargeActivity.class,"3");
                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }
                break;
            case R.id.home_study://推荐有奖

                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                    // home_study, home_more and home_new start their screens through the activity
                    // with no result expected, unlike the web pages above.
                    getActivity().startActivity(new Intent(getActivity(), TuijianActivity.class));

                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }
                break;
            case R.id.home_more://更多
                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                    getActivity().startActivity(new Intent(getActivity(), MessageActivity.class));

                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }
                break;
            case R.id.home_new://最新消息
                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                    getActivity().startActivity(new Intent(getActivity(), MessageActivity.class));

                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }
                break;
            case R.id.home_chexian://汽车保险

                if (PreUtils.getBoolean(getActivity(), "isLogin")) {
                    fragnull(RecordListActivity.class);

                } else {

                    CommonUtils.ToastEmailMsg(getActivity(), "请先登录");
                }
                break;

            default:
                break;
        }


    }

    @OnClick({R.id.home_sign, R.id.home_invite, R.id.home_jiayou, R.id.home_huafei,
            R.id.home_liuliang, R.id.home_study, R.id.home_auto_tv, R.id.home_more})
    public void onClick(View view) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls homeBanner, homeAutoTv and homeSc; pending getBannerInfo callbacks then see
        // homeAutoTv null and skip their update.
        ButterKnife.unbind(this);

    }



    }
