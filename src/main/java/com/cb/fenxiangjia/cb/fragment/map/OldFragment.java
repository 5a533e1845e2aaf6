/*
 * Shows a Baidu map around the device and marks gas stations within 3000 m of each location fix.
 * init builds a LocationClient that reports to onReceiveLocation every 8000 ms. Each good fix
 * moves the my-location dot, stores myLatLng and starts a nearby search, and the search result
 * replaces the station overlay. Tapping a marker reverse-geocodes its position and shows the
 * address in an InfoWindow, and tapping that window calls navigat to route from myLatLng to the
 * marker in the Baidu Map app. The static isToast flag lets one failure toast through, after which
 * both toasts and the callback are silenced and onHiddenChanged stops re-running init.
 */
package com.cb.fenxiangjia.cb.fragment.map;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseFragment;
import com.cb.fenxiangjia.cb.utils.MyUtils;
import com.cb.fenxiangjia.common.utils.CommonUtils;

/**
 * The fragment is its own BDLocationListener, so registerLocationListener(this) in init sends the
 * fixes of each LocationClient that init creates to onReceiveLocation.
 */
public class OldFragment extends BaseFragment implements BDLocationListener{
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    @Bind(R.id.map_mapview)
    MapView mapMapview;
    private BDLocation location;
    /**
     * Instance field, so a re-run of init keeps it false and later fixes never recentre the
     * camera.
     */
    private boolean isFirstLoc = true;
    BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private PoiSearch mPoiSearch;
    /**
     * Last drawn station overlay, kept so the next search result can remove it before drawing its
     * own.
     */
    private PoiOverlay overlay;
    private static final String TAG = "OldFragment";
    @Bind(R.id.map_tv)
    TextView mapTv;
    private Button button;
    private InfoWindow mInfoWindow;

    /**
     * Static and public, so clearing it in one instance silences every OldFragment in the process;
     * this class only ever sets it to false, never back to true.
     */
    public static boolean isToast = true;
    /**
     * Text until a reverse geocode answers; after that it holds the last tapped marker's address.
     */
    private String address = "到这去";
    private LatLng myLatLng;
    private LatLng targetLatLng;
    private CallBack callback;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflate because the layout holds a MapView, and the Baidu map SDK must be
        // initialized before a MapView is created.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        View view = inflater.inflate(R.layout.map_fragment, container, false);
        // Binding has to come before init, which reads mapMapview straight away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "调用onHiddenChanged");
        // Runs on both hide and show. While isToast is still true, every pass stops the current
        // LocationClient and PoiSearch, builds fresh ones and re-registers all map listeners.
        if (MyUtils.isOPen(getActivity())){
            if (isToast){
                Log.e(TAG, "isOPen有权限了");
                init();
            }
        }
    }

    /**
     * Hides the MapView's child at index 1 only when it is an ImageView or ZoomControls, and turns
     * off the built-in scale and zoom controls.
     */
    private void hideMapView(){
        View child = mapMapview.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }

        mapMapview.showScaleControl(false);
        mapMapview.showZoomControls(false);

    }

    /**
     * Can run more than once, from onCreateView and from onHiddenChanged, so it stops the previous
     * LocationClient and destroys the previous PoiSearch before building new ones, and the map
     * listeners are set again each time.
     */
    private void init() {
        Log.e(TAG, "调用init");
        hideMapView();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mLocationClient = new LocationClient(getActivity().getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(this);
        // initLocation configures mLocationClient, so the new client must exist first, and its
        // options have to be in place before start below.
        initLocation();


        mBaiduMap = mapMapview.getMap();

        // Zoom 14 holds until the first good fix animates the map to zoom 15 around the device.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14f);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.dingwei);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));

        mBaiduMap.setMyLocationEnabled(true);
        // start begins the 8000 ms periodic fixes and requestLocation asks for one now.
        mLocationClient.start();
        mLocationClient.requestLocation();

        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            // On a null or not-found result it toasts only while isToast is true but clears the
            // flag either way. It then returns before touching the overlay, so stations from an
            // earlier fix stay on the map.
            public void onGetPoiResult(PoiResult result) {
                //获取POI检索结果
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    if (isToast){
                        CommonUtils.ToastEmailMsg(getActivity(),"周围三公里范围内没有加油站");
                    }
                    isToast=false;
                    return;
                }

                // The stations of the previous fix give way to this fix's.
                if (overlay != null) {
                    overlay.removeFromMap();
                }
                overlay = new PoiOverlay(mBaiduMap);
                overlay.setData(result);
                overlay.addToMap();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                //获取Place详情页检索结果

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        /**
         * 点击图标弹出一个窗口
         */
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Saved at tap time, before the geocode replies, so navigat ends at the last
                // tapped marker even if its window has not appeared yet.
                targetLatLng = marker.getPosition();

                //反Geo搜索
                final GeoCoder mSearch = GeoCoder.newInstance();
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                reverseGeoCodeOption.location(marker.getPosition());
                mSearch.reverseGeoCode(reverseGeoCodeOption);

                // The listener is attached after the request is sent, on a new GeoCoder for each
                // click that is destroyed once it has answered.
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {

                    }

                    @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        //反Geo搜索结果
                        address = result.getAddress();

                        // The Button is never added to a layout; it is only drawn into a bitmap
                        // for the InfoWindow to show the geocoded address, and the window's click
                        // listener, not the button's, starts navigation.
                        button = new Button(getContext());
                        button.setBackgroundResource(R.drawable.popup);
                        button.setPadding(50, 5, 50, 5);
                        LatLng latLng = marker.getPosition();
                        button.setText(address);
                        //设置点击事件监听
                        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                            public void onInfoWindowClick() {
                                navigat();
                            }
                        };

                        //使用InfoWindow并使用自定义的Button
                        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -47, listener);
                        mBaiduMap.showInfoWindow(mInfoWindow);
                        mSearch.destroy();

                    }

                });

                // Returning true consumes the marker click.
                return true;
            }
        });
    }

    /**
     * 开启导航
     */
    private void navigat() {
        // myLatLng is the last received fix and stays null until one arrives. targetLatLng is the last
        // tapped marker.
        NaviParaOption para = new NaviParaOption()
                .startPoint(myLatLng).startName("从这里开始")
                .endPoint(targetLatLng).endName("到这里结束");
        // When the Baidu Map app is absent or cannot navigate, the SDK throws
        // BaiduMapAppNotSupportNaviException, which is logged and answered with a toast asking the
        // user to install it.
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, getActivity());
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            CommonUtils.ToastEmailMsg(getActivity(),"请先安装百度地图，再导航");
        }
    }

    /**
     * 设置定位参数
     */
    private void initLocation() {
        // Called from init between creating the client and start, so these options apply from the
        // first fix.
        LocationClientOption option = new LocationClientOption();
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(8000);//设置发起定位请求的间隔时间为8000ms
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//设置是否需要过滤不是手机自带的GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mapMapview and mapTv through OldFragment$$ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stored before any check, so location holds failed fixes too.
        this.location = bdLocation;
        // Treats types 62, 63 and 67 as failures, along with 162 to 167 (161 < t < 168). The toast
        // and callback fire only while isToast is true, so setCallBack must be called before the
        // first failed fix. A failed fix carries no position, so it leaves the map as it is.
        if (this.location != null && (62 == location.getLocType() || 63 == location.getLocType() ||
                67 == location.getLocType() || 161 < location.getLocType() && location.getLocType() < 168)) {
            if (isToast){
                CommonUtils.ToastEmailMsg(getActivity(),"定位失败，请检查是否打开定位权限");
                isToast=false;
                callback.getResult(false);
            }
            return;
        }
        // Only a null fix reaches here, since the failure check above needs a non-null location.
        if (location == null) {
            return;
        }

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(0).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Each good fix starts a new 3000 m keyword search, and its results come back
        // asynchronously to the poiListener set in init, where they replace the overlay.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .radius(3000)
                .keyword("加油站")
                .location(myLatLng));

        // Only the first good fix moves the camera, to zoom 15 at that fix; later fixes just move
        // the dot.
        if (isFirstLoc) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 15.0f);
            mBaiduMap.animateMapStatus(u);
            isFirstLoc = false;

        }
    }

    /**
     * The callback only ever receives false, from the first failed fix while isToast is true;
     * nothing in this class passes true.
     */
    public void setCallBack(CallBack callback){
        this.callback=callback;
    }

    public interface CallBack{
        void getResult(boolean isHaveLocation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the client from the latest init; init already stopped any earlier ones.
        mLocationClient.stop();
        //关闭定位功能
        mBaiduMap.setMyLocationEnabled(false);
        // onDestroyView's unbind has already cleared the bound view.
        if (mapMapview != null)
            mapMapview.onDestroy();
        mapMapview=null;
    }

}
