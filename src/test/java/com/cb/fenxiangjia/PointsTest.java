/*
 * Drives the points flows through the started app: buying goods from the My tab's goods list, the
 * points log with its filter, and the exchange records. Each test logs in, finds a goods row by
 * title with position, taps it through tapRow and checks the detail screen that opens. filter
 * opens the log's filter panel before it picks a kind. row and tapRow turn an adapter position
 * into the on-screen child view, so they only work for rows the list has laid out.
 */
package com.cb.fenxiangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.ExchangeDetailActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.ExchangeRecoredActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.ExchangeSuccessActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.IntegralDetailActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.SelectAddressActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.AddAdressActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.oilcard.AddOilCardActivity;
import com.cb.fenxiangjia.common.bean.ExchangListBean;

import org.junit.Test;

import java.util.List;

/** Points detail and its filter, goods exchange (virtual, physical, too dear, fuel card), exchange records. */
public class PointsTest extends AppTestBase {
    @Test
    public void virtualGoodsBoughtLowersPointsAndIsListed() {
        MainActivity main = startApp();
        String phone = login(main);
        // The account shows 1000 points before the purchase; the 200-point item below leaves 1000
        // - 200 = 800, which is checked both on screen and in the cached user.
        waitUntil("points shown", () -> text(main, R.id.my_integral).equals("1000"));
        ExchangeDetailActivity detail = openGoods(main, "10元话费");
        assertEquals("立即兑换", text(detail, R.id.exdetail_bt));
        click(detail, R.id.exdetail_bt);
        confirmPopup();
        waitToast("兑换成功");
        ExchangeSuccessActivity success = opened(detail, ExchangeSuccessActivity.class);
        waitUntil("exchange shown", () -> text(success, R.id.exsuccess_goods_name).equals("10元话费"));
        assertEquals("200", text(success, R.id.exsuccess_price));
        assertEquals(phone, text(success, R.id.exsuccess_receiver_phone));
        click(detail, R.id.image_return);
        returnTo(main, detail);
        waitUntil("points dropped", () -> text(main, R.id.my_integral).equals("800"));
        assertEquals(800, cachedUser().getIntegral());

        click(main, R.id.my_integral_detail);
        IntegralDetailActivity log = opened(main, IntegralDetailActivity.class);
        ListView lv = log.findViewById(R.id.idetail_lv);
        // Two log rows are expected, the +1000 sign-in row and the -200 exchange row; each filter
        // below then narrows the list to one kind.
        waitUntil("log rows", () -> rows(lv, R.id.idetail_item_value).size() == 2);
        assertTrue(rows(lv, R.id.idetail_item_value).contains("-200"));
        filter(log, R.id.idetail_exchange);
        waitUntil("exchange rows", () -> rows(lv, R.id.idetail_item_value).equals(List.of("-200")));
        assertEquals("兑换10元话费", rows(lv, R.id.idetail_item_name).get(0));
        filter(log, R.id.idetail_sign);
        waitUntil("sign rows", () -> rows(lv, R.id.idetail_item_value).equals(List.of("+1000")));
        filter(log, R.id.idetail_recharge);
        // An empty kind shows the no-data view in place of the pull-to-refresh list, not an empty
        // list.
        waitUntil("no recharge rows", () -> log.findViewById(R.id.idetail_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, log.findViewById(R.id.idetail_pullrefresh).getVisibility());

        click(main, R.id.my_exchange_record);
        ExchangeRecoredActivity records = opened(main, ExchangeRecoredActivity.class);
        ListView rlv = records.findViewById(R.id.news_lv);
        waitUntil("record rows", () -> rows(rlv, R.id.myexchange_name).equals(List.of("10元话费")));
        assertEquals(List.of("200"), rows(rlv, R.id.myexchange_price));
        // Tapping a record reopens the same success screen that the purchase showed.
        tapRow(rlv, 0);
        ExchangeSuccessActivity again = opened(records, ExchangeSuccessActivity.class);
        waitUntil("record detail", () -> text(again, R.id.exsuccess_goods_name).equals("10元话费"));
    }

    @Test
    public void physicalGoodsGoToTheChosenAddress() {
        MainActivity main = startApp();
        login(main);
        ExchangeDetailActivity detail = openGoods(main, "保温杯");
        click(detail, R.id.exdetail_bt);
        confirmPopup();
        // After the confirm popup, physical goods lead to address selection instead of the
        // immediate success toast seen for virtual goods.
        SelectAddressActivity select = opened(detail, SelectAddressActivity.class);
        waitUntil("no address yet", () -> select.findViewById(R.id.adress_no).getVisibility() == View.VISIBLE);
        click(select, R.id.adress_add);
        AddAdressActivity add = opened(select, AddAdressActivity.class);
        type(add, R.id.add_username, "张三");
        type(add, R.id.add_phone, "13800001111");
        type(add, R.id.add_useradress, "幸福路1号");
        click(add, R.id.add_usercity);
        pickCity();
        // pickCity with no arguments takes whatever city the picker offers, so the test only
        // requires some text and reuses it in the address check below.
        String city = text(add, R.id.add_usercity);
        assertFalse(city.isEmpty());
        click(add, R.id.add_adress);
        waitToast("添加成功");
        returnTo(select, add);
        ListView lv = select.findViewById(R.id.adress_lv);
        waitUntil("address row", () -> rows(lv, R.id.saddress_name).equals(List.of("张三")));
        // The pull-up comes before the tap on the row's choose control; text_right then confirms
        // the choice, and the exchange completes back on the detail screen.
        pullUp(select.findViewById(R.id.adress_pullrefresh));
        click(row(lv, 0).findViewById(R.id.saddress_choose));
        click(select, R.id.text_right);
        returnTo(detail, select);
        waitToast("兑换成功");
        ExchangeSuccessActivity success = opened(detail, ExchangeSuccessActivity.class);
        waitUntil("receiver shown", () -> text(success, R.id.exsuccess_name).equals("张三"));
        assertEquals("13800001111", text(success, R.id.exsuccess_phone));
        // The address shown is the picked city text followed directly by the street, for example
        // city + "幸福路1号", with no separator.
        assertEquals(city + "幸福路1号", text(success, R.id.exsuccess_address));
        assertEquals("暂无快递信息", text(success, R.id.exsuccess_kuaidi_name));
        assertEquals(View.VISIBLE, success.findViewById(R.id.exsuccess_real).getVisibility());
    }

    @Test
    public void dearGoodsAreRefusedAndFuelCreditNeedsACard() {
        MainActivity main = startApp();
        login(main);
        ExchangeDetailActivity dear = openGoods(main, "蓝牙耳机");
        // This item costs more than the account holds, so the button shows the insufficient-points
        // text and cannot be clicked.
        assertEquals("积分不足", text(dear, R.id.exdetail_bt));
        assertFalse(dear.findViewById(R.id.exdetail_bt).isClickable());
        // Finishing this detail screen leaves only the fuel item's detail on top when the next row
        // is tapped from the same main screen.
        dear.finish();

        ExchangeDetailActivity fuel = openGoods(main, "50元加油卡充值");
        click(fuel, R.id.exdetail_bt);
        // Here the fuel credit item opens the add-card screen at once, with no confirm popup.
        opened(fuel, AddOilCardActivity.class);
    }

    private ExchangeDetailActivity openGoods(MainActivity main, String title) {
        ListView lv = main.findViewById(R.id.my_goods_lv);
        // Both waits must pass before the tap: the row must be listed to have a position, and the
        // points text must already be filled.
        waitUntil("goods listed", () -> position(lv, title) >= 0);
        waitUntil("user info shown", () -> !text(main, R.id.my_integral).isEmpty());
        tapRow(lv, position(lv, title));
        ExchangeDetailActivity detail = opened(main, ExchangeDetailActivity.class);
        assertEquals(title, text(detail, R.id.text_title));
        return detail;
    }

    /**
     * Returns the index of the first goods bean whose title equals the given one, or -1 if there
     * is none; items of any other type are skipped, and a goods bean with a null title would make
     * equals throw.
     */
    private static int position(ListView lv, String title) {
        for (int i = 0; i < lv.getCount(); i++) {
            Object o = lv.getItemAtPosition(i);
            if (o instanceof ExchangListBean.ListBean && ((ExchangListBean.ListBean) o).getTitle().equals(title)) return i;
        }
        return -1;
    }

    private void filter(IntegralDetailActivity log, int kind) {
        click(log, R.id.text_right);
        assertEquals(View.VISIBLE, log.findViewById(R.id.idetail_fly).getVisibility());
        click(log, kind);
    }

    private View row(ListView lv, int position) {
        pass(100);
        // Child views cover only the laid-out rows, so the adapter position is shifted by the
        // first visible one: position 3 with first visible 2 is child 1, and a row that is not
        // laid out gives null.
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    private void tapRow(ListView lv, int position) {
        pass(600);
        // performItemClick calls the list's item-click listener with the row view, position and
        // id, as a real tap would; idle() then runs the work the tap posted before the caller
        // looks for a started screen.
        lv.performItemClick(row(lv, position), position, lv.getItemIdAtPosition(position));
        idle();
    }
}
