/*
 * Robolectric tests that drive the account screens against the backend. Each test opens a screen,
 * types into its fields and taps buttons. It then checks toasts, started screens, dialogs and the
 * stored user. SMS codes are requested through the screen and read back with smsCode, so a test
 * uses only codes the server really issued. The phone-number screen is one activity whose "state"
 * extra picks the flow: 1 register, 2 forgot password, 3 quick login, 4 WeChat bind, 5 change
 * password.
 */
package com.veldelia.zq.pinmao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.veldelia.zq.pinmao.activity.system.AppBindPayActivity;
import com.veldelia.zq.pinmao.activity.system.AppBindPhoneActivity;
import com.veldelia.zq.pinmao.activity.system.AppLoginActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.activity.system.AppPrivacyActivity;
import com.veldelia.zq.pinmao.activity.system.AppSystemWebActivity;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-7: log in, SMS code, register, forgot/reset password, quick login, WeChat bind. */
public class AccountTest extends AppTestBase {
    /**
     * Field ids in the order fill uses: phone, code, password, repeated password.
     */
    private static final int[] FIELDS = {R.id.etPhone, R.id.etCode, R.id.etPwd, R.id.etPwd2};

    private static void fill(Activity screen, String... values) {
        // Only the first values.length fields are set; later fields keep what an earlier fill
        // typed, and the tests rely on that.
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    private static void tap(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps "get code" and returns the code the server issued for the phone and type. */
    private static String code(Activity screen, String phone, String type) throws Exception {
        tap(screen, R.id.tvCode);
        // The phone must already be in the phone field, since the tap sends whatever that field
        // holds.
        waitFor(() -> smsCode(phone, type) != null);
        return smsCode(phone, type);
    }

    private static AppBindPhoneActivity bindPhone(int state) {
        return open(AppBindPhoneActivity.class, new Intent().putExtra("state", state));
    }

    private static void assertSignedIn(Activity screen, String phone) throws Exception {
        waitFor(screen::isFinishing);
        // The main screen is started with tag "4", and the stored phone and token show that the
        // user is signed in.
        assertEquals("4", startedScreen(screen, AppMainActivity.class).getStringExtra("tag"));
        assertEquals(phone, SPUtils.getPhone());
        assertTrue(SPUtils.isLogin());
    }

    private static String login(String phone, String pass) throws Exception {
        // Calls the login endpoint directly; "200" in its code field is what the tests treat as
        // accepted.
        return post("getLoginInfoNet", "phone", phone, "pass", pass).get("code").getAsString();
    }

    @Test
    public void loginChecksFieldsThenSavesUserAndOpensMain() throws Exception {
        String phone = loginNewUser();
        // The user exists on the server but nothing is stored locally, so the screen starts signed
        // out.
        MyApp.clearUserInfo();
        AppLoginActivity login = open(AppLoginActivity.class);
        // The checks run in field order: an empty phone is reported before an empty password.
        tap(login, R.id.tvLogin);
        assertEquals("请输入手机号", toast());
        fill(login, phone);
        tap(login, R.id.tvLogin);
        assertEquals("请输入密码", toast());
        ((EditText) login.findViewById(R.id.etPwd)).setText("654321");
        tap(login, R.id.tvLogin);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(SPUtils.isLogin());
        assertNull(started(login));
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        // With the backend unreachable, the network-error toast shows and no progress dialog is
        // left open; the same tap then succeeds once the backend is back.
        backendDown(() -> {
            tap(login, R.id.tvLogin);
            waitFor(() -> "网络不稳定,请稍后重试".equals(toast()));
            assertFalse(dialogShowing());
        });
        tap(login, R.id.tvLogin);
        assertSignedIn(login, phone);
    }

    @Test
    public void loginLinksOpenTheirScreens() {
        AppLoginActivity login = open(AppLoginActivity.class);
        tap(login, R.id.tvReg);
        assertEquals(1, startedScreen(login, AppBindPhoneActivity.class).getIntExtra("state", 0));
        tap(login, R.id.tvForget);
        assertEquals(2, startedScreen(login, AppBindPhoneActivity.class).getIntExtra("state", 0));
        tap(login, R.id.sPrivacy);
        startedScreen(login, AppPrivacyActivity.class);
        tap(login, R.id.sPrivacy1);
        startedScreen(login, AppSystemWebActivity.class);
        // The web screen's title is read from the sticky EventBean.
        assertEquals("用户协议", EventBus.getDefault().getStickyEvent(EventBean.class).getFlag());
        tap(login, R.id.tvLogin2);
        assertEquals(3, startedScreen(login, AppBindPhoneActivity.class).getIntExtra("state", 0));
        // Opening quick login also finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void sendCodeChecksMobileThenCountsDown() throws Exception {
        AppBindPhoneActivity reg = bindPhone(1);
        TextView button = reg.findViewById(R.id.tvCode);
        // Ten digits fail the mobile format check.
        fill(reg, "1234567890");
        tap(reg, R.id.tvCode);
        assertEquals("手机号格式输入错误", toast());
        String phone = newPhone();
        fill(reg, phone);
        tap(reg, R.id.tvCode);
        waitFor(() -> "发送成功".equals(toast()));
        assertTrue(smsCode(phone, "1") != null);
        // Right after a successful send the button shows 60 and is disabled; 60 seconds later it
        // is enabled again with its plain label.
        assertEquals("重新获取:60", button.getText().toString());
        assertFalse(button.isEnabled());
        advance(60000);
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());

        AppBindPayActivity pay = open(AppBindPayActivity.class);
        TextView payButton = pay.findViewById(R.id.tvCode);
        String label = payButton.getText().toString();
        // A leading 2 fails the format check even with 11 digits.
        fill(pay, "23800000000");
        tap(pay, R.id.tvCode);
        assertEquals("手机号格式输入错误", toast());
        String payPhone = newPhone();
        fill(pay, payPhone);
        // Pay binding uses code type "6", and its countdown restores the button's original label.
        code(pay, payPhone, "6");
        waitFor(() -> !payButton.isEnabled());
        assertTrue(payButton.getText().toString().endsWith("秒后重发"));
        advance(60000);
        assertEquals(label, payButton.getText().toString());
        assertTrue(payButton.isEnabled());
    }

    @Test
    public void registerChecksFieldsThenCreatesUser() throws Exception {
        AppBindPhoneActivity reg = bindPhone(1);
        String phone = newPhone();
        // These are local checks, asserted without waiting: a missing code first, then passwords
        // under 6 characters, then a mismatch.
        fill(reg, phone, "", "123456", "123456");
        tap(reg, R.id.tvConfirm);
        assertEquals("请完善信息", toast());
        fill(reg, phone, "000000", "12345", "12345");
        tap(reg, R.id.tvConfirm);
        assertEquals("密码不能少于6位", toast());
        fill(reg, phone, "000000", "123456", "654321");
        tap(reg, R.id.tvConfirm);
        assertEquals("两次密码输入不一致", toast());
        String code = code(reg, phone, "1");
        // Appending a digit makes a code the server did not issue.
        fill(reg, phone, code + "0", "123456", "123456");
        tap(reg, R.id.tvConfirm);
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        // Only the phone and code are refilled; the two matching passwords from the last fill
        // stay.
        fill(reg, phone, code);
        tap(reg, R.id.tvConfirm);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("注册成功,请先登录", ((TextView) done.findViewById(R.id.dialogTitle)).getText().toString());
        // Confirming the dialog closes the screen, and the new password then logs in.
        done.findViewById(R.id.dialogYes).performClick();
        assertTrue(reg.isFinishing());
        assertEquals("200", login(phone, "123456"));
    }

    @Test
    public void forgotAndResetPasswordCheckCodeThenChangeIt() throws Exception {
        String phone = loginNewUser();
        AppBindPhoneActivity forget = bindPhone(2);
        fill(forget, phone, "", "654321", "654321");
        tap(forget, R.id.tvConfirm);
        assertEquals("请完善信息", toast());
        // code() runs before fill and taps send with the phone still in the field; the passwords
        // typed above are kept.
        fill(forget, phone, code(forget, phone, "2"));
        tap(forget, R.id.tvConfirm);
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("200", login(phone, "654321"));

        AppBindPhoneActivity reset = bindPhone(5);
        // State 5 reuses the screen with a change-password title.
        assertEquals("修改密码", ((TextView) reset.findViewById(R.id.tvTitle)).getText().toString());
        // Here the password rules are reported even while the code field is empty.
        fill(reset, phone, "", "12345", "12345");
        tap(reset, R.id.tvConfirm);
        assertEquals("密码不能少于6位", toast());
        fill(reset, phone, "", "111111", "111112");
        tap(reset, R.id.tvConfirm);
        assertEquals("两次密码输入不一致", toast());
        fill(reset, phone, code(reset, phone, "2"), "111111", "111111");
        tap(reset, R.id.tvConfirm);
        waitFor(reset::isFinishing);
        assertEquals("200", login(phone, "111111"));
    }

    @Test
    public void quickLoginSignsInWithCode() throws Exception {
        AppBindPhoneActivity quick = bindPhone(3);
        // Quick login has no password field; the phone and code are enough.
        assertEquals(View.GONE, quick.findViewById(R.id.etPwd).getVisibility());
        String phone = newPhone();
        fill(quick, phone);
        tap(quick, R.id.tvConfirm);
        assertEquals("请完善信息", toast());
        fill(quick, phone, code(quick, phone, "1"));
        tap(quick, R.id.tvConfirm);
        assertSignedIn(quick, phone);
        // The screen also reports RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(quick).getResultCode());

        AppBindPhoneActivity back = bindPhone(3);
        tap(back, R.id.tvLogin2);
        startedScreen(back, AppLoginActivity.class);
        assertTrue(back.isFinishing());
    }

    @Test
    public void wechatBindSignsInWithCode() throws Exception {
        // State 4 runs with a WeChat union id and user info present in MyApp.
        MyApp.uniond = "union-1";
        MyApp.wxUserInfo = "{}";
        loginNewUser();
        // A login screen opened earlier must be finished once binding signs the user in.
        AppLoginActivity login = open(AppLoginActivity.class);
        AppBindPhoneActivity bind = bindPhone(4);
        String phone = newPhone();
        fill(bind, phone);
        tap(bind, R.id.tvConfirm);
        assertEquals("请完善信息", toast());
        fill(bind, phone, code(bind, phone, "1"));
        tap(bind, R.id.tvConfirm);
        assertSignedIn(bind, phone);
        assertTrue(login.isFinishing());
    }
}
