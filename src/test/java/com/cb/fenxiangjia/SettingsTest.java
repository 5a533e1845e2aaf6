/*
 * Drives the settings screens through the started app: the settings page and logout, feedback,
 * password recovery and change, phone change and the transaction password. noService clears the
 * shared service-phone fields before each test, so a test sees only values the server sent during
 * that test. managePwd opens the password-management screen from the My tab, and pin types digits
 * into the last field of the transaction-password box.
 */
package com.cb.fenxiangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cb.fenxiangjia.cb.activity.ForgetPwdActivity;
import com.cb.fenxiangjia.cb.activity.LoginActivity;
import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.activity.WebActivity;
import com.cb.fenxiangjia.cb.fragment.home.HomeFragment;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.FeedbackActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.ManagePwdActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.ModifyPhoActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.ModifyPwdActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.MyBankInfoActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.MyBankPwdActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.SettingActivity;
import com.cb.fenxiangjia.common.contants.PopBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Properties;

/** Settings and logout, feedback, change phone, forgotten and changed login password, transaction password. */
public class SettingsTest extends AppTestBase {
    /** As in a freshly started app, nothing holds the service phone until the server has sent it. */
    @Before
    public void noService() {
        // PopBean fields are static and outlive a test; if they stayed filled, the wait for the
        // service phone below could pass before the server answered.
        PopBean.KeFuPhone = PopBean.KeFuBegin = PopBean.KeFuFinish = "";
    }

    private ManagePwdActivity managePwd(MainActivity main) {
        click(main, R.id.my_pwd);
        return opened(main, ManagePwdActivity.class);
    }

    private void pin(Activity activity, String digits) {
        // The digits go into the box's last child, which must be an EditText or the cast fails;
        // idle() then runs what the input change posted.
        ViewGroup box = activity.findViewById(R.id.mybank_pwd);
        ((EditText) box.getChildAt(box.getChildCount() - 1)).setText(digits);
        idle();
    }

    @Test
    public void settingsEntriesAndLogout() throws Exception {
        // serverConf holds the service phone and hours the server reports, so the expected texts
        // follow its configuration.
        Properties conf = serverConf();
        String tel = conf.getProperty("kefuPhone");
        MainActivity main = startApp();
        login(main);
        waitUntil("service phone", () -> tel.equals(PopBean.KeFuPhone));
        click(main, R.id.my_setting);
        SettingActivity setting = opened(main, SettingActivity.class);
        assertEquals("1.0", text(setting, R.id.setting_version));
        assertEquals(tel, text(setting, R.id.service_tel));
        // The service time is shown as the begin and finish values joined by ~ after a fixed
        // label.
        assertEquals("服务时间：" + conf.getProperty("kefuBegin") + "~" + conf.getProperty("kefuFinish"), text(setting, R.id.service_time));
        click(setting, R.id.setting_help);
        assertEquals("帮助中心", text(opened(setting, WebActivity.class), R.id.text_title));
        click(setting, R.id.setting_aboutus);
        assertEquals("关于我们", text(opened(setting, WebActivity.class), R.id.text_title));
        click(setting, R.id.setting_comment);
        // With activity checking off, Robolectric records the market intent even though nothing
        // handles it.
        assertEquals("market://details?id=com.cb.fenxiangjia", shadowOf(setting).getNextStartedActivity().getDataString());
        // With checkActivities(true), startActivity throws ActivityNotFoundException when no
        // activity resolves the intent, so the app shows its no-market toast; checking is switched
        // off again for the intents that follow.
        shadowOf(app).checkActivities(true);
        tapToast(setting, R.id.setting_comment, "请先安装应用市场");
        shadowOf(app).checkActivities(false);
        click(setting, R.id.call_service);
        confirmPopup();
        // The call starts only after the confirm popup, and it dials the phone the server sent.
        assertEquals("tel:" + tel, shadowOf(setting).getNextStartedActivity().getDataString());

        click(setting, R.id.setting_loginout);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("确定退出登录吗？", ((TextView) pop.findViewById(R.id.pop_title)).getText().toString());
        confirmPopup();
        // Confirming the logout popup finishes the settings screen, clears the login state and the
        // cached user, and starts the main screen on its home tab.
        waitUntil("logout", setting::isFinishing);
        assertFalse(loggedIn());
        assertNull(cachedUser());
        MainActivity home = opened(setting, MainActivity.class);
        assertTrue(tab(home, HomeFragment.class).isVisible());
        click(home, R.id.myIv);
        // Once logged out, tapping the My tab leads to the login screen.
        opened(home, LoginActivity.class);
    }

    @Test
    public void feedbackNeedsAValidPhoneAndReachesTheServer() throws Exception {
        MainActivity main = startApp();
        String phone = login(main);
        click(main, R.id.my_setting);
        SettingActivity setting = opened(main, SettingActivity.class);
        click(setting, R.id.setting_feedback);
        FeedbackActivity feedback = opened(setting, FeedbackActivity.class);
        View sub = feedback.findViewById(R.id.feedback_sub);
        type(feedback, R.id.feedback_content, "加油站太少了");
        type(feedback, R.id.feedback_phone, "1381234567");
        // A 10-digit contact phone keeps submit unclickable; 11 digits enable it.
        assertFalse(sub.isClickable());
        type(feedback, R.id.feedback_phone, "13812345678");
        assertTrue(sub.isClickable());
        // Full-width spaces pass the app's check, but the server refuses blank content.
        type(feedback, R.id.feedback_content, "\u3000\u3000");
        assertTrue(sub.isClickable());
        tapToast(feedback, R.id.feedback_sub, "反馈失败");
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.feedback_content, "加油站太少了");
        click(sub);
        waitToast("反馈成功");
        assertTrue(feedback.isFinishing());
        // Each stored line holds the user's phone, the contact phone and the content, separated by
        // spaces; reduce keeps the last line for this user, so earlier entries in the file do not
        // matter.
        assertEquals(phone + " 13812345678 加油站太少了", serverLines("target/feedback.txt").stream()
                .filter(l -> l.startsWith(phone + " ")).reduce((a, b) -> b).orElse(""));
    }

    @Test
    public void forgottenPasswordThenChangedPassword() {
        MainActivity main = startApp();
        String phone = login(main);
        ManagePwdActivity manage = managePwd(main);
        click(manage, R.id.manage_lpwd);
        ModifyPwdActivity modify = opened(manage, ModifyPwdActivity.class);
        click(modify, R.id.modifypwd_forget);
        ForgetPwdActivity forget = opened(modify, ForgetPwdActivity.class);
        // This 11-digit number is refused before any code is sent.
        type(forget, R.id.forget_phone, "12345678901");
        tapToast(forget, R.id.forget_getcode, "请正确填写手机号");
        type(forget, R.id.forget_phone, phone);
        click(forget, R.id.forget_getcode);
        // smsCode fetches the code sent to the phone; the second argument differs by flow, "1"
        // here, and "3" and "4" in the phone and transaction flows.
        type(forget, R.id.forget_code, smsCode(phone, "1"));
        type(forget, R.id.forget_password, "abc123");
        type(forget, R.id.forget_password2, "abc123");
        tapToast(forget, R.id.forget_sure, "修改成功");
        returnTo(modify, forget);
        // Success finishes the recovery screen and also the password screen under it.
        assertTrue(modify.isFinishing());

        click(manage, R.id.manage_lpwd);
        modify = opened(manage, ModifyPwdActivity.class);
        type(modify, R.id.modifypwd_oldpwd, "abc123");
        // The checks run in order: a five-character new password is too short, then a mismatch is
        // refused, then xyz789 is accepted.
        type(modify, R.id.modifypwd_newpwd, "xyz78");
        type(modify, R.id.modifypwd_newrepwd, "xyz78");
        tapToast(modify, R.id.modifypwd_sure, "密码不能小于6位");
        type(modify, R.id.modifypwd_newpwd, "xyz789");
        type(modify, R.id.modifypwd_newrepwd, "xyz780");
        tapToast(modify, R.id.modifypwd_sure, "两次密码输入不一致");
        type(modify, R.id.modifypwd_newrepwd, "xyz789");
        tapToast(modify, R.id.modifypwd_sure, "修改成功");
        assertTrue(modify.isFinishing());

        click(manage, R.id.manage_lpwd);
        modify = opened(manage, ModifyPwdActivity.class);
        // abc123 was replaced by xyz789, so the stale old password fails and the screen stays
        // open.
        type(modify, R.id.modifypwd_oldpwd, "abc123");
        type(modify, R.id.modifypwd_newpwd, "pwd456");
        type(modify, R.id.modifypwd_newrepwd, "pwd456");
        tapToast(modify, R.id.modifypwd_sure, "修改失败");
        assertFalse(modify.isFinishing());
        type(modify, R.id.modifypwd_oldpwd, "xyz789");
        tapToast(modify, R.id.modifypwd_sure, "修改成功");
        assertTrue(modify.isFinishing());
    }

    @Test
    public void phoneChangedInTwoSteps() {
        MainActivity main = startApp();
        String phone = login(main);
        ManagePwdActivity manage = managePwd(main);
        click(manage, R.id.manage_phone);
        ModifyPhoActivity modify = opened(manage, ModifyPhoActivity.class);
        // Step one shows the current number as stored in the cached user's tel.
        assertEquals(cachedUser().getTel(), text(modify, R.id.modifyphone_phone));
        tapToast(modify, R.id.modifyphone_sendcode, "短信发送成功，请注意查收");
        String code = smsCode(phone, "3");
        // Picks whichever of 000000 and 111111 differs from the real code, so this entry is always
        // wrong.
        type(modify, R.id.modifyphone_code, code.equals("000000") ? "111111" : "000000");
        tapToast(modify, R.id.modifyphone_next, "请输入正确的验证码");
        assertEquals(View.VISIBLE, modify.findViewById(R.id.modifyphone_old).getVisibility());
        type(modify, R.id.modifyphone_code, code);
        click(modify, R.id.modifyphone_next);
        waitUntil("new phone step", () -> modify.findViewById(R.id.modifyphone_new).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, modify.findViewById(R.id.modifyphone_old).getVisibility());
        // In step two the back arrow returns to step one instead of closing the screen; the typed
        // code stays, so next leads straight back.
        click(modify, R.id.image_return);
        assertEquals(View.VISIBLE, modify.findViewById(R.id.modifyphone_old).getVisibility());
        assertFalse(modify.isFinishing());
        click(modify, R.id.modifyphone_next);
        waitUntil("new phone step", () -> modify.findViewById(R.id.modifyphone_new).getVisibility() == View.VISIBLE);

        String newPhone = newPhone();
        type(modify, R.id.modifyphone_newphone, newPhone);
        click(modify, R.id.modifyphone_new_sendcode);
        type(modify, R.id.modifyphone_newcode, smsCode(newPhone, "4"));
        tapToast(modify, R.id.modifyphone_sure, "修改成功");
        assertTrue(modify.isFinishing());

        // Switching tabs away and back makes the My tab reload the user, which brings the new
        // phone into the cache.
        click(main, R.id.homeIv);
        click(main, R.id.myIv);
        waitUntil("new phone in user info", () -> newPhone.equals(cachedUser().getPhone()));
        assertEquals(cachedUser().getTel(), text(main, R.id.my_phone));
        // The header shows tel, which must end with the new phone's last four digits.
        assertTrue(text(main, R.id.my_phone).endsWith(newPhone.substring(7)));
    }

    @Test
    public void transactionPasswordSetTwice() {
        MainActivity main = startApp();
        String phone = login(main);
        ManagePwdActivity manage = managePwd(main);
        click(manage, R.id.manage_mpwd);
        MyBankInfoActivity info = opened(manage, MyBankInfoActivity.class);
        assertEquals(cachedUser().getTel(), text(info, R.id.mybank_phone));
        type(info, R.id.mybank_name, "张三");
        // A 14-character ID is refused, and the 18-character one is accepted.
        type(info, R.id.mybank_id, "11010119900307");
        click(info, R.id.mybank_sendcode);
        type(info, R.id.mybank_code, smsCode(phone, "4"));
        tapToast(info, R.id.mybank_next, "请输入正确身份证号");
        type(info, R.id.mybank_id, "110101199003071234");
        click(info, R.id.mybank_next);
        // The next screen starts asynchronously, so the wait looks for a started explicit intent
        // before opened reads it.
        waitUntil("pay password screen", () -> {
            Intent next = shadowOf(info).peekNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        MyBankPwdActivity pwd = opened(info, MyBankPwdActivity.class);
        // The first entry switches the title to re-entry; a mismatch shows a toast and returns to
        // the first title, and two equal entries complete the setting.
        pin(pwd, "123456");
        assertEquals("重新设置交易密码", text(pwd, R.id.text_title));
        pin(pwd, "654321");
        assertEquals("两次密码设置不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("设置交易密码", text(pwd, R.id.text_title));
        pin(pwd, "123456");
        pin(pwd, "123456");
        // Clearing earlier toasts lets waitToast judge only the toast shown after the screen
        // returns.
        ShadowToast.reset();
        returnTo(info, pwd);
        waitToast("修改成功");
        assertTrue(info.isFinishing());
    }
}
