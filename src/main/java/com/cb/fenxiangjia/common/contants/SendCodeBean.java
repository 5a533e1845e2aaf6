/*
 * Operation-type numbers from 0 to 4 that tell which flow a verification code is for.
 */
package com.cb.fenxiangjia.common.contants;

public class SendCodeBean {

    //操作类型
    public static final int Regist = 0;
    public static final int ForgetPwd = 1;
    public static final int Login = 2;
    public static final int ModifyPhoneOld = 3;
    public static final int ModifyPhoneNew = 4;
    public static final int BankPwd = 4;
}
