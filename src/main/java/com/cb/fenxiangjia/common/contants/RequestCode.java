/*
 * Integer codes grouped by feature: verification, login, user info, images, gestures, sign-in and
 * payment. Only equality of the values matters, so a new code should be checked against those
 * already here.
 */
package com.cb.fenxiangjia.common.contants;

public class RequestCode {

    //通用
    public static final int SHOW = 0;
    /**
     * This range looks like PopBean's codes but does not match it. RealName here is 10003 while
     * PopBean.RealName is 10000, so same-named constants in the two classes cannot be swapped.
     */
    public static final int voicecode=10000;
    public static final int phoneLogin=10001;
    public static final int userLogin=10002;
    public static final int RealName=10003;

    //登录
    //忘记密码
    public	static  final  int FORGET=11;

    public	static  final  int USERINFO=6;

    //修改手机号码
    public static final int ModifyPhone=4;
    //注册
    public static final int REGIST=9;

    //登录成功
    public static final int LOGIN=8;

    //选择图片
    public static final int PICTURE= 7;
    //拍照
    public static final int CAMERA=8000;
    //收货地址
    public static final int MYADDRESS=5;

    //用户信息
    public static final int USERINFO_HEAD = 49;
    public static final int USERINFO_ALIPAY = 50;
    public static final int USERINFO_ACCOUNT = 51;
    public static final int USERINFO_EMAIL = 52;
    public static final int USERINFO_ADDRESS =53;
    //交易密码
    public static final int IVESTPWD=64;
    //消费券
    public static final int TICKET=65;
    //兑换
    public static final int EXCHANGE=9000;

    public static final int WITHDRAW=9000;
    //bank
    public static final int BANKCITY=1011;


    public static final int SETTING=1010;
    //手势密码
    public static final int GESTURE = 1012;
    public static final int GESTUREEDIT = 1013;
    public static final int GESTURECLOSE = 1014;
    public static final int LOCK=1015;
    //签到
    public static final int SIGN=1016;
    //支付
    public static final int PAY=1017;

}
