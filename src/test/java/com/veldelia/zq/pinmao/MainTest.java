/*
 * Opens the main activity under Robolectric and checks tab switching, the double-back exit, the
 * call tab's permission flow and the categories tab leading to category goods screens. Tabs are
 * found by fragment type in the activity's fragment manager, and switching is confirmed by
 * visibility and hidden state, which shows that fragments are kept and shown or hidden rather than
 * rebuilt. The categories test wraps the real ApiService in a proxy that records which calls have
 * answered, and it always puts the real service back afterwards.
 */
package com.veldelia.zq.pinmao;

import android.content.pm.PackageManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bridador.base.AppConstant;
import com.veldelia.zq.pinmao.activity.HomeTypeMenuActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.fragment.AppClassifyFragment;
import com.veldelia.zq.pinmao.fragment.AppFindFragment;
import com.veldelia.zq.pinmao.fragment.AppHomeFragment;
import com.veldelia.zq.pinmao.fragment.AppMineFragment;
import com.veldelia.zq.pinmao.fragment.ContactsFragment;
import com.veldelia.zq.pinmao.https.ApiService;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 (main tabs, call permissions, exit) and job 18 (categories tab). */
public class MainTest extends AppTestBase {

    private static Fragment tab(AppMainActivity main, Class<?> type) {
        // Finds the first top-level fragment of the given type; get() throws
        // NoSuchElementException if that tab has not been added.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static void back(AppMainActivity main) {
        // A full back press needs both the down and the up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchKeepingTheirFragmentsAndBackTwiceExits() throws Exception {
        // The find tab's dialer goes back to home when it cannot read contacts.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, new RoboCursor());
        AppMainActivity main = open(AppMainActivity.class);
        Fragment home = tab(main, AppHomeFragment.class);
        assertTrue(home.isVisible());
        main.findViewById(R.id.sClassify).performClick();
        waitFor(() -> home.isHidden() && tab(main, AppClassifyFragment.class).isVisible());
        main.findViewById(R.id.sFind).performClick();
        waitFor(() -> tab(main, AppFindFragment.class).isVisible() && tab(main, AppClassifyFragment.class).isHidden());
        main.findViewById(R.id.sMine).performClick();
        waitFor(() -> tab(main, AppMineFragment.class).isVisible());
        main.findViewById(R.id.sHome).performClick();
        waitFor(() -> home.isVisible() && tab(main, AppMineFragment.class).isHidden());

        // The first back only shows the exit toast; 2100 ms later that window has passed, so the
        // next back shows the toast again and only the third, inside the window, closes the
        // activity.
        back(main);
        assertEquals("再点击一次, 退出当前应用", toast());
        advance(2100);
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void callTabAsksCallPermissionsAndGoesBackToTheTabWhenRefused() throws Exception {
        AppMainActivity main = open(AppMainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.sGroup);
        // Classify is chosen first so that the tab to fall back to is known.
        main.findViewById(R.id.sClassify).performClick();
        main.findViewById(R.id.sCall).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(AppConstant.CALL_REQUEST_PERMISSIONS, asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        // Refusing only the first permission is enough for the screen to count the request as
        // refused.
        results[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // A refusal checks the previous tab again and shows a dialog.
        assertEquals(R.id.sClassify, tabs.getCheckedRadioButtonId());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.sCall).performClick();
        // All zeros means PERMISSION_GRANTED for every entry; the request code of the first
        // request is reused for the second request.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[results.length]);
        assertEquals(R.id.sCall, tabs.getCheckedRadioButtonId());
        // Granted, the call tab stays checked and home becomes the visible fragment.
        waitFor(() -> tab(main, AppHomeFragment.class).isVisible() && tab(main, AppClassifyFragment.class).isHidden());
    }

    @Test
    public void categoriesTabListsAllCategoriesAndOpensTheirGoods() throws Exception {
        ApiService api = RtRxOkHttp.getApiService();
        List<String> answered = new CopyOnWriteArrayList<>();
        setApiService((ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                (proxy, method, args) -> ((Observable<?>) method.invoke(api, args)).doOnNext(reply -> answered.add(method.getName()))));
        try {
            AppMainActivity main = open(AppMainActivity.class);
            main.findViewById(R.id.sClassify).performClick();
            // The list is only filled after AllCategory has answered.
            waitFor(() -> answered.contains("AllCategory"));
            assertTrue(tab(main, AppClassifyFragment.class).getChildFragmentManager().getFragments().get(0) instanceof ContactsFragment);
            ListView categories = main.findViewById(R.id.class_left);
            waitFor(() -> categories.getAdapter() != null);
            assertEquals(Arrays.asList("女装", "零食", "数码", "家居"), Arrays.asList(categories.getAdapter().getItem(0),
                    categories.getAdapter().getItem(1), categories.getAdapter().getItem(2), categories.getAdapter().getItem(3)));
            for (int position : new int[]{1, 2}) {
                String name = (String) categories.getAdapter().getItem(position);
                // A null view is passed because only the position is used to pick the category.
                categories.performItemClick(null, position, position);
                // Opens the started intent for real, so the menu screen can be checked with that
                // category's extras.
                HomeTypeMenuActivity menu = open(HomeTypeMenuActivity.class, startedScreen(main, HomeTypeMenuActivity.class));
                assertEquals(name, ((TextView) menu.findViewById(R.id.tvTitle)).getText().toString());
                RecyclerView goods = menu.findViewById(R.id.recyc);
                waitFor(() -> goods.getAdapter().getItemCount() > 0);
                for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
                    // Every goods title on the menu screen begins with the tapped category's name.
                    assertTrue(text(goods, i, R.id.title).trim().startsWith(name));
                }
            }
        } finally {
            // Restores the real service even if an assertion fails, since later tests share it.
            setApiService(api);
        }
    }
}
