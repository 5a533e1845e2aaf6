/*
 * Checks SMS-code login through the My tab. A successful login sets the stored login flag and
 * phone and leaves the My tab showing. Bad input shows a prompt and keeps the login page open.
 */
package com.cb.fenxiangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cb.fenxiangjia.cb.activity.LoginActivity;
import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.fragment.MyFragment;
import com.cb.fenxiangjia.common.utils.PreUtils;

import org.junit.Test;

/** SMS-code login from the My tab and the user's info cached after it; its error paths and the code countdown. */
public class LoginTest extends AppTestBase {
    @Test
    public void smsCodeLoginCachesUser() {
        MainActivity main = startApp();
        assertFalse(loggedIn());
        String phone = login(main);
        assertTrue(loggedIn());
        assertEquals(phone, PreUtils.getString(app, "phone"));
        assertTrue(tab(main, MyFragment.class).isVisible());
    }

    @Test
    public void badInputStaysAndCodeButtonCountsDown() {
        MainActivity main = startApp();
        click(main, R.id.myIv);
        LoginActivity login = opened(main, LoginActivity.class);
        // An empty phone fails the code button's phone check, and the login button asks for the
        // phone first.
        tapToast(login, R.id.bt_yanzhengma, "请输入正确的手机号");
        tapToast(login, R.id.bt_bengin, "请输入手机号");
        type(login, R.id.et_phone, "1234567");
        tapToast(login, R.id.bt_yanzhengma, "请输入正确的手机号");
        assertEquals("获取验证码", text(login, R.id.bt_yanzhengma));

        String phone = newPhone();
        type(login, R.id.et_phone, phone);
        tapToast(login, R.id.bt_bengin, "请输入验证码");
        click(login, R.id.bt_yanzhengma);
        waitUntil("countdown", () -> text(login, R.id.bt_yanzhengma).startsWith("已发送"));
        assertFalse(login.findViewById(R.id.bt_yanzhengma).isEnabled());
        String code = smsCode(phone, "login");
        // Changes only the last digit so the code is wrong: a code ending in 0 gets 1 and any
        // other gets 0, e.g. 4821 becomes 4820.
        type(login, R.id.et_yanzhema, code.substring(0, code.length() - 1) + (code.endsWith("0") ? "1" : "0"));
        tapToast(login, R.id.bt_bengin, "验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());

        // Sixty seconds of looper time end the countdown, which restores the button's text and
        // enables it again.
        pass(60000);
        assertEquals("获取验证码", text(login, R.id.bt_yanzhengma));
        assertTrue(login.findViewById(R.id.bt_yanzhengma).isEnabled());
    }
}
