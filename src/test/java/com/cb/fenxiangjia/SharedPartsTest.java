/*
 * Runs two checks under Robolectric. The first builds a list row from empty values, then asks
 * ViewHolder.get for a new position using that row's convert view, fills it with real values and
 * checks that each filled view is visible. The same is done for the round head image. The second
 * feeds an empty body and an HTML error page, each with status 200, to both JSON reply handlers
 * and collects what they pass to onJsonFail.
 */
package com.cb.fenxiangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.cb.fenxiangjia.cb.adapter.ViewHolder;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.parse.JSONResponseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** What every list and every /cb-api reply rests on: recycled rows, and replies that are not the JSON envelope. */
public class SharedPartsTest extends AppTestBase {
    /**
     * A non-empty image URL, used where the blank row was given an empty one.
     */
    private static final String IMAGE = "http://www.service.example:8888/cb-file/images/banner1.png";

    @Test
    public void recycledRowShowsWhatItsNewItemHas() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        ListView list = new ListView(host);
        // Position 0 with no convert view, filled with empty strings, so the next holder starts
        // from a row that held empty values.
        ViewHolder blank = ViewHolder.get(host, null, list, R.layout.myexchange_item, 0);
        blank.setText(R.id.myexchange_name, "").setText(R.id.myexchange_price, "", Color.RED).setImageByUrl(R.id.myexchange_icon, "");
        // Passing the blank row's convert view builds this holder on the row already inflated for
        // position 0, now at position 3.
        ViewHolder row = ViewHolder.get(host, blank.getConvertView(), list, R.layout.myexchange_item, 3);
        row.setText(R.id.myexchange_name, "10元话费").setText(R.id.myexchange_price, "200", Color.RED).setImageByUrl(R.id.myexchange_icon, IMAGE);
        assertEquals(3, row.getPosition());
        // All three views had empty values before, so each must be visible once real values are
        // set.
        for (int id : new int[]{R.id.myexchange_name, R.id.myexchange_price, R.id.myexchange_icon}) {
            assertEquals(View.VISIBLE, row.getView(id).getVisibility());
        }

        // The same empty-then-real sequence for the round head image in the fragment_my layout.
        ViewHolder noHead = ViewHolder.get(host, null, list, R.layout.fragment_my, 0).setRoundImageByUrl(R.id.my_head, "");
        ViewHolder head = ViewHolder.get(host, noHead.getConvertView(), list, R.layout.fragment_my, 1).setRoundImageByUrl(R.id.my_head, IMAGE);
        assertEquals(View.VISIBLE, head.getView(R.id.my_head).getVisibility());
    }

    @Test
    public void replyThatIsNotJsonIsReportedAsAFailure() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        List<Throwable> failures = new ArrayList<>();
        // Two bodies, each given to both handler kinds, so four failures are expected.
        for (String body : new String[]{"", "<html>502 Bad Gateway</html>"}) {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            new JSONObjectResponseHandler(host, true) {
                public void onJsonFail(Throwable e) {
                    failures.add(e);
                }
            }.onSuccess(200, null, bytes);
            new JSONResponseHandler(host, true) {
                public void onJsonFail(Throwable e) {
                    failures.add(e);
                }
            }.onSuccess(200, null, bytes);
        }
        // 2 bodies × 2 handlers = 4. A lower count means a handler took a non-JSON body without
        // calling onJsonFail.
        assertEquals(4, failures.size());
        failures.forEach(e -> assertNotNull(e));
    }
}
