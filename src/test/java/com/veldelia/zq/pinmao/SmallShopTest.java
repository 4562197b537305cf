/*
 * Attaches SmallShopFragment to a bare FragmentActivity and checks that its list shows the four
 * platforms in order, reading each row by building its view from the adapter.
 */
package com.veldelia.zq.pinmao;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.veldelia.zq.pinmao.fragment.SmallShopFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 38: the small-shop list (no host in the app: attached to a plain FragmentActivity). */
public class SmallShopTest extends AppTestBase {

    @Test
    public void listsShopPlatforms() throws Exception {
        FragmentActivity host = open(FragmentActivity.class);
        SmallShopFragment shop = new SmallShopFragment();
        // commitNow attaches the fragment at once, so getView is ready on the next line; a plain
        // commit would leave it null there.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        ListView list = shop.getView().findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view must itself be a TextView, or the cast fails.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        assertEquals(Arrays.asList("淘宝", "天猫", "拼多多", "京东"), rows);
    }
}
