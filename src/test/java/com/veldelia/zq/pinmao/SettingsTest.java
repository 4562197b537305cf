/*
 * Exercises the settings screen and the screens it opens, against the backend: showing the
 * logged-in user, uploading an avatar from an album crop or the camera, authorising once, logging
 * out, changing the nickname, binding a payment account, and the web pages. Most checks read the
 * backend's own user record through user() after an action, and wait on the hint dialog or toast
 * the screen shows. Screens that close themselves are checked with isFinishing after
 * advance(1500). Sticky EventBus events carry values between screens and are asserted directly.
 */
package com.veldelia.zq.pinmao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageInfoBean;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.veldelia.zq.pinmao.activity.mine.AppChangeNameActivity;
import com.veldelia.zq.pinmao.activity.system.AppBindPayActivity;
import com.veldelia.zq.pinmao.activity.system.AppBindPhoneActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.activity.system.AppPrivacyActivity;
import com.veldelia.zq.pinmao.activity.system.AppSettingActivity;
import com.veldelia.zq.pinmao.activity.system.AppSystemWebActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26 (settings), 27 (change nickname), 28 (bind Alipay account), 35 (web pages). */
public class SettingsTest extends AppTestBase {
    /**
     * Field order for fill(): phone, code, name, account. Fewer than four values may be passed,
     * but a fifth would run past the array.
     */
    private static final int[] PAY_FIELDS = {R.id.etPhone, R.id.etCode, R.id.etName, R.id.etZhang};

    /** The showing hint dialog's text, or null. */
    private static String hint() {
        // Only the latest dialog is looked at, so an older dialog still showing beneath it is not
        // seen; a showing dialog without sText would throw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.sText)).getText().toString() : null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The value a settings row shows. */
    private static String content(Activity screen, int item) {
        // Each settings row is a layout whose value sits in a child with id baseItemContent, so
        // the row is found first and the child is found inside it.
        return ((TextView) screen.findViewById(item).findViewById(R.id.baseItemContent)).getText().toString();
    }

    private static void fill(Activity screen, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(PAY_FIELDS[i])).setText(values[i]);
        }
    }

    private static JsonObject user() throws Exception {
        // Reads the user record straight from the backend with the token the app saved, so checks
        // see what the server stored rather than what a screen shows.
        return post("userInfo", "token", SPUtils.getToken()).getAsJsonObject("result");
    }

    private static AppSettingActivity settings() throws Exception {
        AppSettingActivity settings = open(AppSettingActivity.class);
        // A filled nickname row marks the user info load as done before any row is read.
        waitFor(() -> !content(settings, R.id.sNickName).isEmpty());
        return settings;
    }

    @Test
    public void settingsShowUserAndOpenTheirScreens() throws Exception {
        // A fresh user shows its phone as the nickname, and no payment account or authorisation.
        String phone = loginNewUser();
        AppSettingActivity settings = settings();
        assertEquals(phone, content(settings, R.id.sNickName));
        assertEquals("未绑定", content(settings, R.id.sAliNum));
        assertEquals("未授权", content(settings, R.id.sAuthorize));
        int[] items = {R.id.sNickName, R.id.sChangePwd, R.id.sAliNum, R.id.sPrivacy, R.id.sPrivacy1};
        Class<?>[] screens = {AppChangeNameActivity.class, AppBindPhoneActivity.class, AppBindPayActivity.class,
                AppPrivacyActivity.class, AppSystemWebActivity.class};
        for (int i = 0; i < items.length; i++) {
            settings.findViewById(items[i]).performClick();
            // Only the change-password row passes state 5 to its screen; every other row passes no
            // state other than 0.
            assertEquals(i == 1 ? 5 : 0, startedScreen(settings, screens[i]).getIntExtra("state", 0));
        }
        // The last row hands its screen a sticky event flagged with the service agreement title.
        assertEquals("用户服务协议", EventBus.getDefault().getStickyEvent(EventBean.class).getFlag());
    }

    @Test
    public void avatarFromAlbumCropOrCameraIsUploaded() throws Exception {
        loginNewUser();
        AppSettingActivity settings = settings();
        ShadowActivity shadow = shadowOf(settings);
        settings.findViewById(R.id.sAvatarLayout).performClick();
        // Kept for the camera picks below, so later taps on the avatar row must show this same
        // popup window again.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.photo).performClick();
        // Request code 10002 with two granted results (0 is PERMISSION_GRANTED) answers the album
        // permission request, after which the pick intent must start.
        settings.onRequestPermissionsResult(10002, shadow.getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        Intent album = started(settings);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked image must go straight into a crop intent. A cancelled crop is ignored, and a
        // 300x300 bitmap in the data extra is what gets uploaded.
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = started(settings);
        assertEquals(picked, crop.getData());
        shadow.receiveResult(crop, Activity.RESULT_CANCELED, null);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        waitFor(() -> "头像修改成功".equals(hint()));
        String cropped = user().get("avatar").getAsString();
        assertTrue(cropped.contains("/upload/"));

        // Two camera picks in a row: each upload is the photo just taken (told apart by its width).
        String before = cropped;
        // The widths 1200 and then 800 tell the two uploads apart, so the second check fails if
        // the first photo is sent again.
        for (int width : new int[]{1200, 800}) {
            settings.findViewById(R.id.sAvatarLayout).performClick();
            popup.getContentView().findViewById(R.id.camera).performClick();
            // The camera path uses request code 10001 and answers three permissions as granted.
            settings.onRequestPermissionsResult(10001, shadow.getLastRequestedPermission().requestedPermissions, new int[]{0, 0, 0});
            Intent camera = startedScreen(settings, ImageGridActivity.class);
            File photo = new File(settings.getCacheDir(), "photo" + width + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(width, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImageInfoBean image = new ImageInfoBean();
            image.setPath(photo.getPath());
            // Result code 1004, with extra_result_items holding one ImageInfoBean, carries the
            // taken photo back from the picker screen.
            shadow.receiveResult(camera, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(image))));
            // before changes on each pass, so an effectively final copy is taken for the lambda.
            String previous = before;
            // The wait is on a changed avatar and not only on the hint, since the previous pass's
            // hint could still be showing.
            waitFor(() -> !previous.equals(user().get("avatar").getAsString()) && "头像修改成功".equals(hint()));
            before = user().get("avatar").getAsString();
            BitmapFactory.Options uploaded = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the size of the served image, which is enough to
            // compare its width with the photo's.
            uploaded.inJustDecodeBounds = true;
            try (InputStream in = new URL(before).openStream()) {
                BitmapFactory.decodeStream(in, null, uploaded);
            }
            assertEquals(width, uploaded.outWidth);
        }
    }

    @Test
    public void authoriseOnceThenLogOut() throws Exception {
        loginNewUser();
        AppSettingActivity settings = settings();
        settings.findViewById(R.id.sAuthorize).performClick();
        waitFor(() -> "授权成功".equals(hint()));
        assertEquals("已授权", content(settings, R.id.sAuthorize));
        assertFalse(SPUtils.getAccessToken().isEmpty());
        advance(1500);
        // No wait here: a second tap after authorising must show the already-authorised hint at
        // once.
        settings.findViewById(R.id.sAuthorize).performClick();
        assertEquals("已授权", hint());
        settings.findViewById(R.id.sLogout).performClick();
        // Confirms the logout dialog. The screen must then finish, clear the login and the access
        // token, and start the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.baseDialogPositive).performClick();
        waitFor(settings::isFinishing);
        assertEquals("退出成功", toast());
        assertFalse(SPUtils.isLogin());
        assertEquals("", SPUtils.getAccessToken());
        startedScreen(settings, AppMainActivity.class);
    }

    @Test
    public void changeNameTakesOneToEightCharactersAndSendsIt() throws Exception {
        loginNewUser();
        AppChangeNameActivity change = open(AppChangeNameActivity.class);
        EditText name = change.findViewById(R.id.sName);
        // A single space counts as empty, nine characters are too long and eight pass, so the
        // limit counts characters, not bytes.
        name.setText(" ");
        change.findViewById(R.id.sChange).performClick();
        assertEquals("昵称不能为空", hint());
        name.setText("一二三四五六七八九");
        change.findViewById(R.id.sChange).performClick();
        assertEquals("昵称过长", hint());
        name.setText("一二三四五六七八");
        change.findViewById(R.id.sChange).performClick();
        waitFor(() -> "昵称修改成功".equals(hint()));
        assertEquals("一二三四五六七八", user().get("nick_name").getAsString());
        // The saved name must also be posted as the tag of a sticky EventBean.
        assertEquals("一二三四五六七八", EventBus.getDefault().getStickyEvent(EventBean.class).getTag());
        advance(1500);
        assertTrue(change.isFinishing());
    }

    @Test
    public void bindAlipayChecksFieldsAndCodeThenBindsAndRefreshesSettings() throws Exception {
        String phone = loginNewUser();
        AppSettingActivity settings = settings();
        AppBindPayActivity pay = open(AppBindPayActivity.class);
        // The type 6 SMS code is requested from the backend directly, so smsCode can read the live
        // code later.
        post("getSendSMSNet", "phone", phone, "type", "6");
        // The code is left empty, and the screen must refuse locally before any request, since the
        // toast is checked without waiting.
        fill(pay, phone, "", "李四", "lisi@pay.example");
        click(pay.findViewById(R.id.tvConfirm));
        assertEquals("请完善信息", toast());
        EditText code = pay.findViewById(R.id.etCode);
        code.setText("000000");
        click(pay.findViewById(R.id.tvConfirm));
        // A wrong code is sent to the backend, and its error comes back as a toast.
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        code.setText(smsCode(phone, "6"));
        click(pay.findViewById(R.id.tvConfirm));
        waitFor(() -> "绑定成功".equals(hint()));
        // The settings screen, opened earlier and still alive, must refresh to show the account
        // and stop being clickable.
        waitFor(() -> "lisi@pay.example".equals(content(settings, R.id.sAliNum)));
        assertFalse(settings.findViewById(R.id.sAliNum).isClickable());
        assertEquals("李四", user().get("name").getAsString());
        advance(1500);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void webPagesLoadWithTitlesAndGoBack() throws Exception {
        String url = "http://www.shop.example/html/help.html";
        // openMain only starts an intent. The test takes that intent from the started queue and
        // opens the screen with it, and the title and URL must arrive through it.
        AppWebActivity.openMain(RuntimeEnvironment.getApplication(), "常见问题", url);
        AppWebActivity web = open(AppWebActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("常见问题", text(web, R.id.tv_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wb_view)).getLastLoadedUrl());
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());

        // The system web screen takes its URL and title from a sticky EventBean posted before it
        // opens.
        EventBus.getDefault().postSticky(new EventBean(url, "用户服务协议"));
        AppSystemWebActivity page = open(AppSystemWebActivity.class);
        assertEquals("用户服务协议", text(page, R.id.baseTitle));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.sWeb)).getLastLoadedUrl());
        page.findViewById(R.id.baseBack).performClick();
        assertTrue(page.isFinishing());

        AppPrivacyActivity privacy = open(AppPrivacyActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.baseTitle));
        assertFalse(text(privacy, R.id.tvs).isEmpty());
    }
}
