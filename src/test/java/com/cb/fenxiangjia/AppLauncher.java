package com.cb.fenxiangjia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.fenxiangjia.cb.activity.MainActivity;

import org.junit.Test;

/**
 * The README's start command, not a test: launches MainActivity as Android's launcher does, runs
 * the main looper until the Home tab's requests are answered, then prints what the screen shows.
 */
public class AppLauncher extends AppTestBase {
    @Test
    public void launch() {
        MainActivity main = startApp();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        System.out.println("=== " + main.getClass().getSimpleName() + " ===");
        print(main.getWindow().getDecorView());
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = " " + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id made at run time
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text" + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("image" + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
