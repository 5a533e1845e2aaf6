/*
 * Opens two activities directly and hosts one fragment in a bare FragmentActivity, checking that
 * each got its layout. It then gives each of five list adapters a small list and reads one field
 * from the row view the adapter builds. Gson turns short JSON literals into the adapters' bean
 * lists, and rowText builds row 0 with no view to recycle, so each check reads a newly built row.
 */
package com.cb.fenxiangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cb.fenxiangjia.cb.adapter.FlowRechargeAdapter;
import com.cb.fenxiangjia.cb.adapter.HuafeiRechargeAdapter;
import com.cb.fenxiangjia.cb.adapter.OilMoneyAdapter;
import com.cb.fenxiangjia.cb.adapter.OilRechargeAdapter;
import com.cb.fenxiangjia.cb.fragment.home.AlipayPhoneActivity;
import com.cb.fenxiangjia.cb.fragment.home.NewsActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.DateSignInAdapter;
import com.cb.fenxiangjia.cb.pay.ExternalFragment;
import com.cb.fenxiangjia.common.bean.FlowListBean;
import com.cb.fenxiangjia.common.bean.HuafeiListBean;
import com.cb.fenxiangjia.common.bean.OilMoneySingleBean;
import com.cb.fenxiangjia.common.bean.OilcardListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** The screens no other screen starts yet open with their layouts; the unused adapters inflate their rows. */
public class OtherScreensTest extends AppTestBase {
    @Test
    public void screensOpenAndAdaptersInflateRows() {
        assertEquals("消息中心", text(Robolectric.setupActivity(NewsActivity.class), R.id.text_title));
        assertEquals("确认购买", text(Robolectric.setupActivity(AlipayPhoneActivity.class), R.id.text_title));
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow runs the transaction at once, and setupActivity has already brought the host
        // to resumed, so the fragment's view exists by the next line; it is the only fragment,
        // hence index 0.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExternalFragment()).commitNow();
        assertNotNull(host.getSupportFragmentManager().getFragments().get(0).getView());

        Gson gson = new Gson();
        FlowRechargeAdapter flow = new FlowRechargeAdapter(host);
        // The anonymous TypeToken subclass carries the full ArrayList element type, so Gson builds
        // the adapter's bean class rather than generic maps; Gson reads the unquoted names and
        // single-quoted values here leniently.
        flow.setmDatas(gson.fromJson("[{faceValue:'100M',price:'10'}]", new TypeToken<ArrayList<FlowListBean.ListBean>>() { }.getType()));
        assertEquals("100M", rowText(flow, R.id.flow_item_name));
        HuafeiRechargeAdapter huafei = new HuafeiRechargeAdapter(host);
        huafei.setmDatas(gson.fromJson("[{shyAmount:'49.5',amount:'50'}]", new TypeToken<ArrayList<HuafeiListBean.ListBean>>() { }.getType()));
        assertEquals("50", rowText(huafei, R.id.flow_item_price));
        OilRechargeAdapter oil = new OilRechargeAdapter(host);
        oil.setmDatas(gson.fromJson("[{discountString:'9.5折',configName:'季卡'}]", new TypeToken<ArrayList<OilcardListBean.ListBean>>() { }.getType()));
        assertEquals("季卡", rowText(oil, R.id.flow_item_price));
        OilMoneyAdapter money = new OilMoneyAdapter(host);
        money.setmDatas(gson.fromJson("[{amount:10000,discount:1}]", new TypeToken<ArrayList<OilMoneySingleBean>>() { }.getType()));
        assertEquals("10000", rowText(money, R.id.oilcard_item_price));
        // The list holds two entries, yet the test asks for position 3 and expects the date text
        // "2" with the signed mark hidden.
        DateSignInAdapter sign = new DateSignInAdapter(host, new ArrayList<>(Arrays.asList("1", "0")), 2, true);
        assertEquals("2", ((TextView) sign.getView(3, null, new ListView(host)).findViewById(R.id.item_date)).getText());
        assertEquals(View.GONE, sign.getView(3, null, new ListView(host)).findViewById(R.id.item_signed).getVisibility());
    }

    private String rowText(BaseAdapter adapter, int id) {
        // A null convertView makes the adapter build a new row instead of reusing one; only
        // position 0 is read, which suits the one-item lists above.
        return ((TextView) adapter.getView(0, null, new FrameLayout(app)).findViewById(id)).getText().toString();
    }
}
