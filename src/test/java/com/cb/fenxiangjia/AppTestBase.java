package com.cb.fenxiangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cb.fenxiangjia.cb.activity.LoginActivity;
import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.fragment.map.OldFragment;
import com.cb.fenxiangjia.common.bean.UserBean;
import com.cb.fenxiangjia.common.utils.ACache;
import com.cb.fenxiangjia.common.utils.NoDoubleClickUtils;
import com.cb.fenxiangjia.common.utils.PopWindowUtils;
import com.cb.fenxiangjia.common.utils.PreUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does, against the stub server (started by the README's test command):
 * starts MainActivity from the launcher intent, opens the screens the app starts, hands results
 * back, and waits for the replies the HTTP clients post to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);

    protected Application app;
    protected ActivityController<MainActivity> launched;

    @Before
    public void keepRunningTask() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps the app's statics from test to test but restarts the clock.
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", 0L);
        BaseActivity.activityList.clear();
        OldFragment.isToast = true;
        System.clearProperty("baidu.location");
        // Android reports the task's top activity (BaseActivity.GetUserInfo asks for it); so does this host.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = new ComponentName(activity, activity.getClass());
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                        .setTasks(Collections.singletonList(task));
            }
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** A phone number no earlier test has used, so each test gets a new user on the server. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (no double-click guard, timers and delays). */
    protected void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until a toast with this text has been shown. */
    protected void waitToast(String text) {
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    protected void click(View view) {
        pass(600);
        assertTrue(view.performClick());
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected MainActivity startApp() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        launched = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity main = launched.get();
        idle();
        return main;
    }

    /** Opens the activity that {@code from} has just started, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T opened(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands a finished activity's result back to the one that started it for a result. */
    protected void returnTo(Activity parent, Activity child) {
        waitUntil(child.getClass().getSimpleName() + " finishing", child::isFinishing);
        ShadowActivity shadow = shadowOf(child);
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(parent).getNextStartedActivityForResult();
            assertNotNull(child.getClass().getSimpleName() + " was not started for a result", started);
        } while (!started.intent.getComponent().getClassName().equals(child.getClass().getName()));
        shadowOf(parent).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** The lines the stub server has appended to this file (target/sms.txt, target/feedback.txt). */
    protected List<String> serverLines(String file) {
        try {
            File f = new File(file);
            return f.exists() ? Files.readAllLines(f.toPath(), StandardCharsets.UTF_8) : Collections.emptyList();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The stub server's settings (stubs/server/data/app.properties). */
    protected Properties serverConf() throws Exception {
        Properties conf = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/data/app.properties"), StandardCharsets.UTF_8)) {
            conf.load(in);
        }
        return conf;
    }

    /** The newest code the SMS stand-in sent to this phone for this type. */
    protected String smsCode(String phone, String type) {
        String[] code = new String[1];
        waitUntil("sms code for " + phone, () -> {
            for (String line : serverLines("target/sms.txt")) {
                String[] p = line.trim().split(" ");
                if (p.length == 3 && p[0].equals(phone) && p[1].equals(type)) {
                    code[0] = p[2];
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    protected boolean loggedIn() {
        return PreUtils.getBoolean(app, "isLogin");
    }

    protected UserBean.UserInfoBean cachedUser() {
        return (UserBean.UserInfoBean) ACache.get(app).getAsObject("userBean");
    }

    /** Logs a new user in through My -> LoginActivity and waits until the user's info is cached. */
    protected String login(MainActivity main) {
        String phone = newPhone();
        click(main, R.id.myIv);
        LoginActivity login = opened(main, LoginActivity.class);
        type(login, R.id.et_phone, phone);
        click(login, R.id.bt_yanzhengma);
        type(login, R.id.et_yanzhema, smsCode(phone, "login"));
        click(login, R.id.bt_bengin);
        returnTo(main, login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        waitUntil("user info cached", () -> cachedUser() != null && phone.equals(cachedUser().getPhone()));
        return phone;
    }

    /** Taps a view and waits for the toast it brings. */
    protected void tapToast(Activity activity, int id, String toast) {
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        waitUntil("toast " + toast, () -> ShadowToast.shownToastCount() > shown
                && toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The tab fragment of this class that MainActivity has added. */
    protected <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not added");
    }

    /** The text of view {@code id} in each row of a list. */
    protected List<String> rows(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** In the city picker's dialog: chooses province, city and district (when named) and confirms. */
    protected void pickCity(String... place) {
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < place.length; i++) {
            ListView column = (ListView) ((ViewGroup) picker.getChildAt(1)).getChildAt(i);
            for (int p = 0; p < column.getCount(); p++) {
                if (place[i].equals(column.getItemAtPosition(p))) column.performItemClick(null, p, p);
            }
        }
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
    }

    /** Drags a pull-to-refresh list up past its end: the list loads its next page, then hides its footer again. */
    protected void pullUp(View pull) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 200}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitToast("没有更多数据了");
        assertEquals(View.GONE, ((ViewGroup) pull).getChildAt(((ViewGroup) pull).getChildCount() - 1).getVisibility());
    }

    /** Confirms the popup the app has just shown. */
    protected void confirmPopup() {
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        click(content.findViewById(R.id.pop_sure));
        assertNotNull(PopWindowUtils.getInstance());
    }
}
