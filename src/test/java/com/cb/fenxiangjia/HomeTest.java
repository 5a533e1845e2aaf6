/*
 * Exercises the Home tab end to end against the stub server. The banner test reads the server's
 * banner file and settings, checks that the banner pager and notice match them, taps each page,
 * and then taps every login-gated tile while logged out. The exchange test logs in, exchanges a
 * card key for phone credit, finds the exchange in the records list and sees the same key refused.
 * The third test opens the sign and message web pages, using a helper that reports each page's
 * title, and checks the referrer form's input rules.
 */
package com.cb.fenxiangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.activity.MessageActivity;
import com.cb.fenxiangjia.cb.activity.RechargeActivity;
import com.cb.fenxiangjia.cb.activity.RecordListActivity;
import com.cb.fenxiangjia.cb.activity.TuijianActivity;
import com.cb.fenxiangjia.cb.activity.WebActivity;
import com.cb.fenxiangjia.cb.fragment.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

/** Home banner and notice, banner taps, login-gated tiles, sign and message pages, referrer form, 话费 card-key exchange and the exchange records. */
public class HomeTest extends AppTestBase {
    /**
     * Used for both exchanges in one test: the first must succeed and show up as the user's only
     * record, and the second must be refused as already used.
     */
    private static final String KEY = "2002000000000001";

    @Test
    public void bannerNoticeAndPageTaps() throws Exception {
        Properties conf = serverConf();
        // Banner lines count only when they are not blank and do not start with #, so the expected
        // page count matches what the server serves.
        List<String> banners = Files.readAllLines(Paths.get("stubs/server/data/banners.txt")).stream()
                .filter(l -> !l.trim().isEmpty() && !l.startsWith("#")).collect(Collectors.toList());

        MainActivity main = startApp();
        // The banner's first child is used as its ViewPager; its adapter is set only after the
        // banner reply has been applied, hence the wait.
        ViewPager pager = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.home_banner)).getChildAt(0);
        waitUntil("banner pages", () -> pager.getAdapter() != null);
        assertEquals(banners.size(), pager.getAdapter().getCount());
        assertEquals(conf.getProperty("notice"), noticeText(main));

        for (int i = 0; i < banners.size(); i++) {
            // Each pass expects the pager to be on page i, so it relies on the banner turning to
            // the next page while time passes at the end of the previous pass.
            assertEquals(i, pager.getCurrentItem());
            // Limit -1 keeps a trailing empty field, so a line such as "a.png|" gives ["a.png",
            // ""] and an empty link, which must be refused.
            String link = banners.get(i).split("\\|", -1)[1];
            if (link.isEmpty()) {
                refused(main, page(pager, i), "该活动还未开放，敬请期待");
            } else {
                click(page(pager, i));
                WebActivity web = opened(main, WebActivity.class);
                assertEquals(link, text(web, R.id.text_title));
                // The link serves both as the page title and as the URL loaded into the WebView.
                assertEquals(link, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
                click(web, R.id.image_return);
                assertTrue(web.isFinishing());
            }
            // click already passes 600 ms, so this brings each page's total to 4000 ms before the
            // next pass checks that the pager has advanced.
            pass(4000 - 600);
        }

        for (int id : new int[]{R.id.home_jiayou, R.id.home_jiayou_jishi, R.id.home_jiayou_taocan, R.id.home_huafei,
                R.id.home_liuliang, R.id.home_chexian, R.id.home_study, R.id.home_more, R.id.home_new}) {
            // While logged out, each tile must show the login prompt and start no activity.
            refused(main, main.findViewById(id), "请先登录");
        }

        // A pull to refresh whose reply comes in as the app closes changes nothing.
        tab(main, HomeFragment.class).onRefresh();
        long end = System.currentTimeMillis() + 10000;
        // Loops while the main looper has nothing queued, so it stops once the refresh reply has
        // been posted or after 10 s.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The activity is destroyed before idle delivers that reply, so the reply reaches a closed
        // screen.
        launched.pause().stop().destroy();
        idle();
    }

    @Test
    public void huafeiKeyExchangedThenListed() {
        MainActivity main = startApp();
        String phone = login(main);
        // Login ends on the My tab, so Home is selected again before its tiles are tapped.
        click(main, R.id.homeIv);

        RechargeActivity recharge = openHuafei(main);
        assertEquals("话费兑换", text(recharge, R.id.text_title));
        assertEquals("请输入手机号", text(recharge, R.id.tv_number_name));
        type(recharge, R.id.et_key, KEY);
        // With a key but no phone number, the phone prompt comes first.
        tapToast(recharge, R.id.bt_duihuan, "请输入手机号");
        type(recharge, R.id.et_number, phone);
        type(recharge, R.id.et_key, "");
        // With the phone filled and the key cleared, the key prompt appears and the page stays
        // open.
        tapToast(recharge, R.id.bt_duihuan, "请输入兑换码");
        assertFalse(recharge.isFinishing());
        type(recharge, R.id.et_key, KEY);
        click(recharge, R.id.bt_duihuan);
        // A successful exchange closes the page, and its toast begins with the success text.
        waitUntil("exchange finished", recharge::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("兑换成功"));

        click(main, R.id.home_chexian);
        RecordListActivity records = opened(main, RecordListActivity.class);
        ListView list = records.findViewById(R.id.recordlist);
        waitUntil("records", () -> list.getAdapter() != null);
        // The new user has made exactly one exchange, so there is one row and the empty-state
        // image is hidden.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, records.findViewById(R.id.iv_wushuju).getVisibility());
        // The row is built straight from the adapter with no convert view, so its texts can be
        // read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("兑换类型：话费", ((TextView) row.findViewById(R.id.tv_leixing)).getText().toString());
        assertEquals("兑换金额:10元", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("兑换手机号：" + phone, ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().matches("兑换时间:\\d{4}-\\d\\d-\\d\\d .*"));

        // The same key on a newly opened page is refused as used, and the page stays open.
        recharge = openHuafei(main);
        type(recharge, R.id.et_number, phone);
        type(recharge, R.id.et_key, KEY);
        tapToast(recharge, R.id.bt_duihuan, "该兑换码已使用");
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void signMessageAndReferrerTiles() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.home_sign);
        WebActivity sign = opened(main, WebActivity.class);
        // The title stays empty until the chrome client reports the page title, which reportTitle
        // does by hand.
        assertEquals("", text(sign, R.id.text_title));
        assertEquals("/news/help.html", reportTitle(sign));
        assertEquals("/news/help.html", text(sign, R.id.text_title));

        login(main);
        click(main, R.id.homeIv);
        click(main, R.id.home_new);
        MessageActivity message = opened(main, MessageActivity.class);
        // The message page opens its own WebActivity, so the next started intent is taken from it
        // rather than from main.
        click(message, R.id.wenzhou);
        WebActivity news = opened(message, WebActivity.class);
        assertEquals("/news/luchengqu.html", reportTitle(news));
        assertEquals("/news/luchengqu.html", text(news, R.id.text_title));

        click(main, R.id.home_study);
        TuijianActivity referrer = opened(main, TuijianActivity.class);
        tapToast(referrer, R.id.bt_duihuan, "请输入推荐人手机号");
        // Seven digits fail the format check; a fresh eleven-digit number is accepted, and the
        // form closes.
        type(referrer, R.id.et_number, "1391234");
        tapToast(referrer, R.id.bt_duihuan, "手机号格式不正确");
        assertFalse(referrer.isFinishing());
        type(referrer, R.id.et_number, newPhone());
        tapToast(referrer, R.id.bt_duihuan, "提交成功，请等待审核");
        assertTrue(referrer.isFinishing());
    }

    /** Plays the WebView's part, which Robolectric's doesn't: fetches the loaded page and reports its title. */
    private static String reportTitle(WebActivity web) throws Exception {
        WebView view = web.findViewById(R.id.web_view);
        String html;
        // Fetches the URL the WebView was told to load with a plain Java stream, so the stub
        // server must serve that page.
        try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // With (?s) the dot spans line breaks and the whole text is replaced by the title, e.g.
        // "<html><title>x</title></html>" gives "x"; without a title tag nothing matches and the
        // full HTML is returned.
        String title = html.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        // Calls the activity's chrome client the way a real WebView would, so WebActivity sets its
        // title bar.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
        return title;
    }

    private RechargeActivity openHuafei(MainActivity main) {
        click(main, R.id.home_huafei);
        // The huafei tile passes type "2"; the intent is only peeked, so opened can still take it.
        assertEquals("2", shadowOf(main).peekNextStartedActivity().getStringExtra("type"));
        return opened(main, RechargeActivity.class);
    }

    private void refused(Activity main, View tapped, String toast) {
        // Drains earlier started intents so the null check below sees only what this tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Cleared so the latest toast can only come from this tap.
        ShadowToast.reset();
        click(tapped);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    private static String noticeText(Activity main) {
        TextSwitcher notice = main.findViewById(R.id.home_auto_tv);
        // The switcher's current view is the one holding the notice on screen.
        return ((TextView) notice.getCurrentView()).getText().toString();
    }

    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // ViewPager keeps only some pages as children, in no fixed order; the package-private
            // position field in each child's LayoutParams tells which page it is.
            if ((int) ReflectionHelpers.getField(child.getLayoutParams(), "position") == position) {
                return child;
            }
        }
        throw new AssertionError("no page " + position);
    }
}
