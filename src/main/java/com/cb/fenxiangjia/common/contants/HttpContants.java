/*
 * Server addresses for the whole app, almost all built by joining one of two base URLs with a
 * relative path. Per-user actions such as login, account, orders, payment and sign-in use
 * mBaseUrl, while config lists and display pages use mBaseStaticUrl. Each value joins only string
 * literals, so Java treats it as a compile-time constant and copies it into every class that reads
 * it. Changing a base address therefore means recompiling those classes too, or they keep the old
 * text.
 */
package com.cb.fenxiangjia.common.contants;

public class HttpContants {

    /**
     * Both bases end with a slash and every path appended in this class starts without one, so
     * each joined URL has exactly one separator; keep that pairing when adding paths, or the
     * result gets a double slash or none.
     */
    public final static String mBaseUrl = "http://www.service.example:8888/cb-api/";
    /**
     * Same host and port as mBaseUrl but a different context root. Banners, recharge tiers and oil
     * discount lists come from here, even though their paths also start with api/.
     */
    public final static String mBaseStaticUrl = "http://www.service.example:8888/cb-static/";
    //用户登陆
    public static final String LoginAccount = mBaseUrl + "api/user/loginaccount";
    public static final String LoginPhone = mBaseUrl + "api/user/loginphone";
    public static final String LoginOut = mBaseUrl + "api/user/logout";
    public static final String Regist = mBaseUrl + "api/user/register";
    public static final String ForgetPwd = mBaseUrl + "api/user/forgetpassword";

    //发送验证码
    public static final String SendCode = mBaseUrl + "api/sms/sendcode";
    public static final String SendVoice = mBaseUrl + "api/sms/sendvoice";
    public static final String CheckCode = mBaseUrl + "api/sms/checkcode";

    //更多
    public static final String GetStaticData = mBaseStaticUrl + "api/sysconstant/getconstants";
    public static final String AboutUs = mBaseStaticUrl + "aboutus";

    //首页
    public static final String HomeBanner = mBaseStaticUrl + "api/homepage/getbanners";
    public static final String Notices = mBaseUrl + "api/homepage/gethomepagesysnotices";
    /**
     * Ends with a slash, so text appended by a caller becomes the last path segment; appending 42
     * gives .../cb-static/static/notice/42.
     */
    public static final String NoticeDetail = mBaseStaticUrl + "static/notice/";
    public static final String NewsList = mBaseUrl + "api/homepage/getsysnotices";
    public static final String Activitys = mBaseUrl + "api/homepage/getsysactivitys";
    //流量兑换点
    public static final String Flow = mBaseStaticUrl + "static/go2flowinstructions";
    //话费充值
    public static final String HuaFei = mBaseStaticUrl + "static/go2feeinstructions";

    //兑换送
    public static final String ExchangeList = mBaseStaticUrl + "api/goodconfig/getgoodconfigs";
    /**
     * Same trailing-slash form as NoticeDetail, so an appended value becomes the final segment
     * after go2gooddetail/.
     */
    public static final String GoodsDetail = mBaseStaticUrl + "static/go2gooddetail/";

    //用户信息维护
    public static final String GetUserInfo = mBaseUrl + "api/user/getuserinfo";
    public static final String RealNameSure = mBaseUrl + "api/user/realnamevalidate";
    public static final String ModifyUserInfo = mBaseUrl + "api/user/modifyuserinfo";
    public static final String ModifyPhone = mBaseUrl + "api/user/modifyphone";
    public static final String MOdifyPassWord = mBaseUrl + "api/user/modifypassword";
    //绑定支付宝
    public static final String BoundAlipay = mBaseUrl + "api/user/addalipay";
    //绑定加油卡
    public static final String BoundOilcard = mBaseUrl + "api/user/addoilcard";
    public static final String ChangeOilcard = mBaseUrl + "api/user/modifyoilcard";
    public static final String MyOilcard = mBaseStaticUrl + "static/go2myoilcard";
    //地址管理
    public static final String GetAddress = mBaseUrl + "api/user/address/getaddresss";
    public static final String AddAddress = mBaseUrl + "api/user/address/addaddress";
    public static final String ModifyAddress = mBaseUrl + "api/user/address/modifyaddress";
    public static final String DeleteAddress = mBaseUrl + "api/user/address/deleteaddress";

    //钱包余额
    public static final String GetWallet = mBaseUrl + "api/account/getaccount";
    public static final String BoundBank = mBaseUrl + "api/account/blindcardno";
    public static final String UnBoundBank = mBaseUrl + "api/account/unblindcardno";
    public static final String ModiftBankAdress = mBaseUrl + "api/account/modifybankdepositandcity";

    public static final String SetPayPwd = mBaseUrl + "api/account/modifypaypwd";
    public static final String PayPwdCheck = mBaseUrl + "api/account/validate4paypwd";
    public static final String GetWalletDetail = mBaseUrl + "api/account/getlogs";
    //订单信息
    public static final String GetOrderNum = mBaseUrl + "api/order/getordercounts";
    public static final String OrderLists = mBaseUrl + "api/order/getorders";

    //签到，积分
    public static final String MyIntegral = mBaseUrl + "api/integral/gettodayintegral";
    public static final String SignRules = mBaseStaticUrl + "static/go2signrules";
    public static final String Sign = mBaseUrl + "api/integral/sign";
    public static final String SignRecord = mBaseUrl + "api/integral/getintegralsignmodel";
    public static final String IntegralDetail = mBaseUrl + "api/integral/getlogs";
    public static final String IntegralRule = mBaseStaticUrl + "static/go2Integralrules";
    //积分兑换
    public static final String Exchange = mBaseUrl + "api/integralexchange/exchange";
    public static final String ExchangeSuccess = mBaseUrl + "api/integralexchange/getdetail";
    public static final String MyExchangeList = mBaseUrl + "api/integralexchange/getintegralexchanges";

    //话费充值
    public static final String HuafeiCreateOrder = mBaseUrl + "api/fee/addorder";
    public static final String HuafeiAliPayOrder = mBaseUrl + "api/fee/go2alipay";
    public static final String HuafeiYuePayOrder = mBaseUrl + "api/fee/availablepayback";
    public static final String HuafeiOrderDetail = mBaseUrl + "api/fee/getdetail";
    /**
     * Unlike the fee order paths above, this config list uses the static base, so it follows
     * mBaseStaticUrl rather than mBaseUrl.
     */
    public static final String GetHuafei = mBaseStaticUrl + "api/feeconfig/getwholecountryconfigs";


    //流量兑换点
    public static final String FlowCreateOrder = mBaseUrl + "api/flow/addorder";
    public static final String FlowAliPayOrder = mBaseUrl + "api/flow/go2alipay";
    public static final String FlowYuePayOrder = mBaseUrl + "api/flow/availablepayback";
    public static final String FlowOrderDetail = mBaseUrl + "api/flow/getdetail";
    /**
     * The two flow config URLs share the flowconfig prefix and differ only in the last path
     * segment: getconfigs and getwholecountryconfigs.
     */
    public static final String GetShengLiuliang = mBaseStaticUrl + "api/flowconfig/getconfigs";
    public static final String GetGuoLiuliang = mBaseStaticUrl + "api/flowconfig/getwholecountryconfigs";
    public static final String GetPhoneInfo = mBaseUrl + "api/flow/gettelinfo";
    public static final String GetMyPhoneInfo = mBaseUrl + "api/flow/getmytelinfo";
    //邀请有礼
    public static final String InviteFriends = mBaseStaticUrl + "static/go2invitepage/";
    public static final String InviteCOde = mBaseStaticUrl + "static/go2invitecode";
    public static final String InviteFriendRules = mBaseStaticUrl + "static/go2inviterules";
    public static final String ShareDownLoad = mBaseStaticUrl + "static/go2invitedownload";
    public static final String ShareRegist = mBaseStaticUrl + "static/go2inviteregister/";

    //检查身份证号
    public static final String CheckId = mBaseUrl + "api/user/validatecardid";
    //检查姓名
    public static final String CheckName = mBaseUrl + "api/user/validateusername";

    //注册规则
    public static final String RegistRules = mBaseStaticUrl + "static/go2registerules";
    public static final String MoneyExplain = mBaseStaticUrl + "static/go2partamount";

    //意见反馈，帮助
    public static final String AddFreeBack = mBaseUrl + "api/feedback/addfeedback";
    public static final String Helps = mBaseStaticUrl + "static/go2helpcenter";
    public static final String Study = mBaseStaticUrl + "static/go2fastlearn";

    //油卡
    public static final String GetOilSingle = mBaseStaticUrl + "api/oilconfig/getdiscountconfigs/0";
    public static final String GetOilGroup = mBaseStaticUrl + "api/oilconfig/getdiscountconfigs/1";
    public static final String GetOilMoney = mBaseStaticUrl + "api/oilconfig/getamountconfigs";
    public static final String OilOrderDetail = mBaseUrl + "api/oil/getdetail";
    public static final String OilCreateOrder = mBaseUrl + "api/oil/addorder";
    public static final String OilAliPayOrder = mBaseUrl + "api/oil/go2alipay";
    public static final String OilYuePayOrder = mBaseUrl + "api/oil/availablepayback";
    public static final String OilRechargeDetail = mBaseUrl + "api/oil/getrecords";
    public static final String OilTimes = mBaseStaticUrl + "static/go2installment";
    public static final String OilRecharge = mBaseStaticUrl + "static/go2instructions";

    //提现
    public static final String Withdraw = mBaseUrl + "api/draw/drawapply";
    public static final String WithdrawRecord = mBaseUrl + "api/draw/getdraws";

    //上传图片
    public static final String Uploadfile = "http://www.service.example:8888/cb-file/upload/2";

    //获取城市代码
    public static final String CityCode = "http://api.map.baidu.com/location/ip?ak=YOUR_BAIDU_AK&coor=bd09ll&mcode=YOUR_BAIDU_MCODE";

}
