package com.cb.fenxiangjia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cb.fenxiangjia.cb.activity.LoginActivity;
import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.fragment.home.HomeFragment;
import com.cb.fenxiangjia.cb.fragment.map.OldFragment;

import org.junit.Test;

/** The launcher opens the Home tab; the tab bar switches tabs; My asks a logged-out user to log in. */
public class StartTest extends AppTestBase {
    @Test
    public void launcherShowsHomeAndTabsSwitch() {
        MainActivity main = startApp();
        HomeFragment home = tab(main, HomeFragment.class);
        assertTrue(home.isVisible());
        assertSame(main, home.mContext);

        System.setProperty("baidu.location", "30.2741,120.1551");
        click(main, R.id.mapIv);
        OldFragment map = tab(main, OldFragment.class);
        assertTrue(map.isVisible());
        assertFalse(home.isVisible());

        click(main, R.id.homeIv);
        assertTrue(home.isVisible());
        assertFalse(map.isVisible());

        assertFalse(loggedIn());
        click(main, R.id.myIv);
        opened(main, LoginActivity.class);

        // Destroyed after the map tab was shown (as when logout restarts MainActivity), it closes cleanly.
        launched.pause().stop().destroy();
    }
}
