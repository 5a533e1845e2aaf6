/*
 * String keys used to store and read back values, plus one shared mutable login flag. The key
 * text, not the field name, is what is used, so renaming a field is harmless. Changing a string
 * leaves values saved under the old key unreachable.
 */
package com.cb.fenxiangjia.common.contants;

public class SaveBean {

    public static final String Gestrue ="Gestrue";
    public static final String UserBean ="userBean";
    public static final String isHome ="isHome";
    public static final String isFirst ="isFirst";
    public static final String isLogin ="isLogin";
    public static final String isPerson ="isPerson";

    public static final String cid ="cid";
    public static final String address ="address";
    public static final String citycode ="citycode";
    public static final String Wallet ="Wallet";
    public static final String Integral ="integral";
    public static final String GestruePwd ="GestruePwd";

    public static final String FinaRefresh ="refreshTime";
    public static final String BorrowDetail ="borrowDetail";
    public static final String FinaPopBean ="finapopbean";
    public static final String BorrowListBean ="borrowlist";
    public static final String isFinancing ="isFinancing";
    public static final String isBorrow ="isBorrow";

    /**
     * Process-wide mutable state that starts as true, unlike the fixed key names above.
     */
    public static boolean Login = true;
}
