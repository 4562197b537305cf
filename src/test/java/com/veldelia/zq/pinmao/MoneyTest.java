/*
 * Drives three money screens against the backend. The recharge screen is fed wrong and then right
 * card numbers and passwords, and must show each toast in turn before its voucher count rises. The
 * earnings report must show each period's figures, taken from the same getIncomeNet reply the test
 * fetched itself. The earnings detail list must grow from one page to the next. Expected values
 * come from direct backend posts, so the screens are checked against the served data rather than
 * against fixed numbers.
 */
package com.veldelia.zq.pinmao;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldelia.zq.pinmao.activity.MyChargeActivity;
import com.veldelia.zq.pinmao.activity.MyTxMxActivity;
import com.veldelia.zq.pinmao.activity.user.IncomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs 29 (recharge card), 31 (earnings report), 32 (earnings detail). */
public class MoneyTest extends AppTestBase {

    /**
     * Reads the shown text of a view that must be a TextView or a subclass of it; an id missing
     * from the screen gives a NullPointerException rather than a failed assertion.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeChecksFieldsThenRedeemsCardAndReloadsVouchers() throws Exception {
        loginNewUser();
        MyChargeActivity charge = open(MyChargeActivity.class);
        // Waiting for 0 first makes sure the first voucher load has landed, so the later 30 can
        // only come from the reload after the successful recharge.
        waitFor(() -> "0".equals(text(charge, R.id.juanNum)));
        // Each pair is card then password, tried in order, and matches the toast at the same
        // index. The blank password " " must be treated as empty, and only the last pair redeems.
        String[][] tries = {{"", ""}, {"PM1001", " "}, {"PM1001", "000000"}, {"PM1003", "888888"}};
        String[] toasts = {"卡号不能为空", "密码不能为空", "卡号或密码错误", "充值成功"};
        for (int i = 0; i < tries.length; i++) {
            ((EditText) charge.findViewById(R.id.edt_card)).setText(tries[i][0]);
            ((EditText) charge.findViewById(R.id.edt_pwd)).setText(tries[i][1]);
            charge.findViewById(R.id.btnSure).performClick();
            // Copied into an effectively final local so that the lambda can capture it; the loop
            // index itself cannot be captured.
            String expected = toasts[i];
            waitFor(() -> expected.equals(toast()));
        }
        waitFor(() -> "30".equals(text(charge, R.id.juanNum)));
    }

    @Test
    public void earningsReportSwitchesPeriods() throws Exception {
        // Fetched before the screen opens, so every expected figure below comes from the same
        // report the screen should show.
        JsonObject report = post("getIncomeNet", "token", loginDemo()).getAsJsonObject("result");
        // With the backend unreachable, the screen must only toast the network error and leave no
        // loading dialog up. Switching period while offline must not crash.
        backendDown(() -> {
            IncomeActivity offline = open(IncomeActivity.class);
            waitFor(() -> "网络不稳定,请稍后重试".equals(toast()));
            assertFalse(dialogShowing());
            offline.findViewById(R.id.rbYesterday).performClick();
        });
        IncomeActivity income = open(IncomeActivity.class);
        waitFor(() -> text(income, R.id.tvAllPrice).equals(report.get("gold").getAsString()));
        String[] periods = {"today", "yesterday", "cur", "last"};
        int[] radios = {R.id.rbToday, R.id.rbYesterday, R.id.rbMonth, R.id.rblastMonth};
        // Five passes over four radios: i % 4 wraps the fifth pass back to today (4 % 4 = 0),
        // which checks that a period can be chosen again after the others.
        for (int i = 0; i < 5; i++) {
            income.findViewById(radios[i % 4]).performClick();
            String period = periods[i % 4];
            // Keys are built from the period, e.g. today gives today_gold_money, today_jd_my_money
            // and point_team_today_tb. The check runs right after the click without waiting, so
            // switching period must update the texts at once from the loaded report.
            assertEquals("收益:" + report.get(period + "_gold_money").getAsString() + "元", text(income, R.id.tv_price));
            assertEquals(report.get(period + "_jd_my_money").getAsString(), text(income, R.id.tvJDPrice));
            assertEquals(report.get("point_team_" + period + "_tb").getAsString(), text(income, R.id.tvTeamTB));
        }
    }

    @Test
    public void earningsDetailPages() throws Exception {
        String token = loginDemo();
        MyTxMxActivity detail = open(MyTxMxActivity.class);
        ListView list = detail.findViewById(R.id.list);
        // The first page fills 10 rows, and pulling up must append the second page for 12, so page
        // 2 holds two entries.
        waitFor(() -> list.getCount() == 10);
        pullUp(list);
        waitFor(() -> list.getCount() == 12);
        // The second entry of page 2 is the twelfth row overall (index 11), so its money must
        // match what the list shows there.
        JsonObject last = post("getSale_logs", "token", token, "type", "1", "page", "2").getAsJsonArray("result").get(1).getAsJsonObject();
        TextView money = list.getAdapter().getView(11, null, list).findViewById(R.id.tvMoney);
        assertEquals(last.get("money").getAsString(), money.getText().toString());
    }
}
