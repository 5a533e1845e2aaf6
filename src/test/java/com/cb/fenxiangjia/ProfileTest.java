/*
 * Drives the My tab's profile screens through the started app: the header and its entries, changes
 * to name, e-mail and Alipay with their refusals, addresses, the fuel card and the avatar upload.
 * addAddress saves one address through the city picker. switchOn reads the default switch's state
 * by reflection, and marks lists which shown rows carry the default mark. Gallery answers media
 * queries with the one picture file the avatar test puts in its static field before registering
 * the provider.
 */
package com.cb.fenxiangjia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.MyBankActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.ExchangeRecoredActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.IntegralDetailActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.AddAdressActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.AlipayActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyAccountActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyAdressActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyEmailActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyHeadActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.oilcard.AddOilCardActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.oilcard.MyOilCardActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.ManagePwdActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** My tab header and entries; user name, e-mail, Alipay; addresses; fuel card; avatar from the album. */
public class ProfileTest extends AppTestBase {
    @Test
    public void myShowsMaskedPhoneAndEachEntryOpensItsScreen() {
        MainActivity main = startApp();
        String phone = login(main);
        // The header masks the middle of the phone: for 13812345678 it expects 138****5678, that
        // is the first three digits, four stars and everything from index 7.
        waitUntil("header", () -> text(main, R.id.my_phone).equals(phone.substring(0, 3) + "****" + phone.substring(7)));
        int[] ids = {R.id.my_userhead, R.id.my_account, R.id.my_email, R.id.my_alipay, R.id.my_address, R.id.my_oilcard,
                R.id.my_integral_detail, R.id.my_exchange_record, R.id.my_bank, R.id.my_pwd, R.id.my_setting};
        Class<?>[] screens = {MyHeadActivity.class, MyAccountActivity.class, MyEmailActivity.class, AlipayActivity.class,
                MyAdressActivity.class, MyOilCardActivity.class, IntegralDetailActivity.class, ExchangeRecoredActivity.class,
                MyBankActivity.class, ManagePwdActivity.class, SettingActivity.class};
        // ids and screens pair by index, so both arrays must keep the same length and order; each
        // opened screen is finished and the queue idled, so the next click starts from the main
        // screen again.
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            opened(main, screens[i].asSubclass(Activity.class)).finish();
            idle();
        }
    }

    @Test
    public void nameEmailAndAlipayChangeAndBadValuesAreRefused() {
        MainActivity main = startApp();
        String phone = login(main);
        // The last four digits of an 11-digit phone make the name differ per account; at six
        // characters it passes the 2-20 rule that refuses the one-letter "a".
        String name = "新名" + phone.substring(7);
        click(main, R.id.my_account);
        MyAccountActivity account = opened(main, MyAccountActivity.class);
        type(account, R.id.myaccount_account, "a");
        click(account, R.id.text_right);
        assertEquals("用户名需控制在2-20个字符", ShadowToast.getTextOfLatestToast());
        type(account, R.id.myaccount_account, name);
        click(account, R.id.text_right);
        returnTo(main, account);
        waitUntil("new name shown", () -> name.equals(text(main, R.id.my_name)) && name.equals(cachedUser().getUserName()));

        String email = "u" + phone + "@example.com";
        click(main, R.id.my_email);
        MyEmailActivity mail = opened(main, MyEmailActivity.class);
        // Without a dot-separated last part this address is refused; the same text with ".com" is
        // accepted.
        type(mail, R.id.myemail_email, "u" + phone + "@example");
        click(mail, R.id.text_right);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        type(mail, R.id.myemail_email, email);
        click(mail, R.id.text_right);
        returnTo(main, mail);
        waitUntil("new e-mail", () -> email.equals(cachedUser().getEmail()));

        click(main, R.id.my_alipay);
        AlipayActivity alipay = opened(main, AlipayActivity.class);
        // The e-mail doubles as the account number; a name in Latin letters is refused and one in
        // Chinese characters is accepted.
        type(alipay, R.id.alipay_no, email);
        type(alipay, R.id.alipay_name, "Zhang San");
        click(alipay, R.id.alipay_bound);
        assertEquals("请填写正确的名字", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.alipay_name, "张三");
        click(alipay, R.id.alipay_bound);
        returnTo(main, alipay);
        waitUntil("Alipay bound", () -> cachedUser().isBlindAlipay() && "张三".equals(cachedUser().getAlipayName()));
        // Reopening the entry after binding shows the stored name and number in their own views
        // instead of the input fields.
        click(main, R.id.my_alipay);
        AlipayActivity bound = opened(main, AlipayActivity.class);
        assertEquals("张三", text(bound, R.id.ali_name));
        assertEquals(email, text(bound, R.id.ali_no));
    }

    @Test
    public void addressesAddedThroughCityPickerEditedAndDeleted() {
        MainActivity main = startApp();
        login(main);
        click(main, R.id.my_address);
        MyAdressActivity list = opened(main, MyAdressActivity.class);
        waitUntil("no-data image", () -> list.findViewById(R.id.adress_no).getVisibility() == View.VISIBLE);
        // place holds province, city, district and street; the first address added is the only row
        // and carries the default mark.
        addAddress(list, "张三", "浙江省", "杭州市", "西湖区", "文三路1号");
        ListView lv = list.findViewById(R.id.adress_lv);
        assertEquals("[VISIBLE]", marks(lv));
        addAddress(list, "李四", "广东省", "深圳市", "南山区", "科技路2号");
        assertEquals(View.GONE, list.findViewById(R.id.adress_no).getVisibility());
        // The address added last is listed first and now holds the default mark, and the earlier
        // one has lost it.
        assertEquals("[广东省深圳市南山区科技路2号, 浙江省杭州市西湖区文三路1号]", rows(lv, R.id.address_address).toString());
        assertEquals("[VISIBLE, GONE]", marks(lv));

        pullUp(list.findViewById(R.id.adress_pullrefresh));

        // The default moves to the second row: its switch shows off until it is turned on.
        lv.performItemClick(null, 1, 1);
        // Position 1 is the first-added address, whose mark went to the newer one; a click with a
        // null view still reaches the item listener.
        AddAdressActivity edit = opened(list, AddAdressActivity.class);
        assertFalse(switchOn(edit));
        edit.findViewById(R.id.add_onoff).performClick();
        // Saving an existing address asks for confirmation in a popup, which addAddress never
        // answers for a new one.
        click(edit, R.id.add_adress);
        confirmPopup();
        returnTo(list, edit);
        waitUntil("default moved", () -> "[GONE, VISIBLE]".equals(marks(lv)));

        // Saved without touching its switch, the first row stays as its switch shows: not the default.
        lv.performItemClick(null, 0, 0);
        AddAdressActivity road = opened(list, AddAdressActivity.class);
        // The city field is filled from the saved address, with province, city and district
        // joined.
        assertEquals("广东省深圳市南山区", text(road, R.id.add_usercity));
        assertFalse(switchOn(road));
        type(road, R.id.add_useradress, "科技路9号");
        click(road, R.id.add_adress);
        confirmPopup();
        returnTo(list, road);
        // Only the street changed, so the edited row keeps its place at the top.
        waitUntil("edited row", () -> rows(lv, R.id.address_address).toString().startsWith("[广东省深圳市南山区科技路9号,"));
        assertEquals("[GONE, VISIBLE]", marks(lv));

        lv.performItemClick(null, 1, 1);
        AddAdressActivity delete = opened(list, AddAdressActivity.class);
        // The right-hand image deletes the address after the confirm popup; row 1 is the default
        // address at this point.
        click(delete, R.id.image_right);
        confirmPopup();
        returnTo(list, delete);
        waitUntil("one row left", () -> rows(lv, R.id.address_address).toString().equals("[广东省深圳市南山区科技路9号]"));
    }

    /** A new address is saved as its switch shows, and the switch starts on. */
    private void addAddress(MyAdressActivity list, String name, String... place) {
        // place must hold four parts or the index 3 access throws; the final wait ends once some
        // row's address contains the street.
        click(list, R.id.adress_add);
        AddAdressActivity add = opened(list, AddAdressActivity.class);
        assertTrue(switchOn(add));
        type(add, R.id.add_username, name);
        type(add, R.id.add_phone, newPhone());
        type(add, R.id.add_useradress, place[3]);
        click(add, R.id.add_usercity);
        pickCity(place[0], place[1], place[2]);
        // The city text is the three picked parts joined, for example 浙江省杭州市西湖区.
        assertEquals(place[0] + place[1] + place[2], text(add, R.id.add_usercity));
        click(add, R.id.add_adress);
        returnTo(list, add);
        waitUntil("row " + place[3], () -> rows(list.findViewById(R.id.adress_lv), R.id.address_address).toString().contains(place[3]));
    }

    private static boolean switchOn(Activity edit) {
        // Reads the private field isOpen of the switch view by reflection; the generic return
        // unboxes to boolean, so a missing or non-boolean field fails the test.
        return ReflectionHelpers.getField(edit.findViewById(R.id.add_onoff), "isOpen");
    }

    /** The default mark in each row the list shows (its own, recycled row views). */
    private String marks(ListView lv) {
        // pass(100) runs first, as in the points test's row(); only attached child views are read,
        // so rows scrolled out of view are not listed.
        pass(100);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) {
            out.add(lv.getChildAt(i).findViewById(R.id.address_isaddress).getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE");
        }
        return out.toString();
    }

    @Test
    public void fuelCardBoundThenChanged() {
        MainActivity main = startApp();
        login(main);
        click(main, R.id.my_oilcard);
        MyOilCardActivity card = opened(main, MyOilCardActivity.class);
        // Before a card is bound the card-type view is hidden; after binding it shows and the
        // no-card view hides.
        assertEquals(View.GONE, card.findViewById(R.id.oilcard_type).getVisibility());
        click(card, R.id.add_oilcard);
        AddOilCardActivity bind = opened(card, AddOilCardActivity.class);
        // No type is chosen here, so the default type's company name is expected below.
        type(bind, R.id.add_oilcard_no, "1000113300001111");
        click(bind, R.id.add_oilcard_sure);
        returnTo(card, bind);
        waitUntil("card shown", () -> "1000113300001111".equals(text(card, R.id.oilcard_no)));
        assertEquals("中国石化", text(card, R.id.oilcard_name));
        assertEquals(View.VISIBLE, card.findViewById(R.id.oilcard_type).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.not_oilcard).getVisibility());

        click(card, R.id.change_oilcard);
        AddOilCardActivity change = opened(card, AddOilCardActivity.class);
        // Choosing the other card type before saving changes the company name shown with the new
        // number.
        click(change, R.id.add_oilcard_shiyou);
        type(change, R.id.add_oilcard_no, "9030000022223333");
        click(change, R.id.add_oilcard_sure);
        returnTo(card, change);
        waitUntil("new card shown", () -> "9030000022223333".equals(text(card, R.id.oilcard_no)));
        assertEquals("中国石油", text(card, R.id.oilcard_name));
    }

    @Test
    public void avatarFromAlbumIsUploadedAsUserImg() throws Exception {
        MainActivity main = startApp();
        login(main);
        // A 60x60 ARGB bitmap is written as JPEG at quality 90 into the app's external DCIM files
        // folder, and Gallery serves this file.
        File picture = new File(app.getExternalFilesDir("DCIM"), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.picture = picture;
        // Registering under the media authority sends queries on the chosen content URI to
        // Gallery; picture must be set before any query.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        click(main, R.id.my_userhead);
        MyHeadActivity head = opened(main, MyHeadActivity.class);
        click(head, R.id.head_album);
        // The album button starts a pick for result, and the test answers it with RESULT_OK and an
        // image URI, as the system picker would.
        Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri chosen = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        returnTo(main, head);
        waitUntil("userImg", () -> !cachedUser().getUserImg().isEmpty());
        // The compressed copy is uploaded, not the picture itself.
        File[] copies = app.getCacheDir().listFiles((dir, name) -> name.startsWith("head_"));
        // Exactly one copy must exist, and the bytes served at the stored userImg URL must match
        // it byte for byte.
        assertEquals(1, copies.length);
        try (InputStream in = new URL(cachedUser().getUserImg()).openStream()) {
            assertArrayEquals(Files.readAllBytes(copies[0].toPath()), in.readAllBytes());
        }
    }

    /**
     * Answers every query, whatever the URI, projection or selection, with one row whose DATA
     * column holds picture's path, and opens picture read-only for any URI; insert, delete and
     * update change nothing.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set the file before Robolectric creates the provider instance.
         */
        static File picture;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture.getPath()});
            return c;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return "image/jpeg"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
