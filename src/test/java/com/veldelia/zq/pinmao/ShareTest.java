/*
 * Covers help videos, team search and the share poster screen. Sharing is checked through the
 * intent the screen starts: shared() reads EXTRA_TEXT from that intent, or from the one a chooser
 * wraps in EXTRA_INTENT. Each list's refresh is also run with the backend down, to check that the
 * spinner and the loading dialog end.
 */
package com.veldelia.zq.pinmao;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.zq.pinmao.activity.MarketSearchActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.activity.user.ShareNewPosterActivity;
import com.veldelia.zq.pinmao.activity.user.VideoHelpListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 33 (help videos and sharing), 34 (team search), 36 (share poster). */
public class ShareTest extends AppTestBase {

    /**
     * Takes any root, such as a dialog's or a screen's window decor view, so it also reads views
     * that are outside an Activity's content.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text a share screen was started with (inside the chooser when no QQ is installed). */
    private static String shared(Activity activity) {
        Intent intent = started(activity);
        // A chooser wraps the real share intent in EXTRA_INTENT; with no wrapper, the started
        // intent itself carries the text.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return (inner != null ? inner : intent).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void helpVideosOpenTheirPageAndShare() throws Exception {
        VideoHelpListActivity help = open(VideoHelpListActivity.class);
        RecyclerView list = help.findViewById(R.id.recyc);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        PullRefreshLayout pull = help.findViewById(R.id.pullRefreshLayout);
        backendDown(() -> {
            pull.setRefreshing(true);
            help.onRefresh();
            waitFor(() -> !pull.isRefreshing() && !dialogShowing());
        });
        row(list, 1).findViewById(R.id.all).performClick();
        Intent web = startedScreen(help, AppWebActivity.class);
        // The web screen takes its title and URL under the extra names AppWebActivity and
        // AppWebActivity1. Row 1 is the second video, so its URL ends in 2.mp4.
        assertEquals("视频", web.getStringExtra("AppWebActivity"));
        assertEquals("http://www.shop.example/video/2.mp4", web.getStringExtra("AppWebActivity1"));
        // Every target must close the popup. The QQ and Zone targets must start a share whose text
        // ends with the video's share link, while nothing started by shareWeixin is checked.
        for (int target : new int[]{R.id.shareQQ, R.id.shareZone, R.id.shareWeixin}) {
            row(list, 1).findViewById(R.id.tvShare).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(target).performClick();
            assertFalse(popup.isShowing());
            if (target != R.id.shareWeixin) {
                assertTrue(shared(help).endsWith(" http://www.shop.example/share/video/2"));
            }
        }
    }

    @Test
    public void teamSearchFindsInvitedMemberAndShowsDetails() throws Exception {
        loginDemo();
        MarketSearchActivity search = open(MarketSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recy);
        ((EditText) search.findViewById(R.id.et_search)).setText("PM2001");
        search.findViewById(R.id.tv_search_custom).performClick();
        // Searching by the invite code PM2001 must return exactly the member holding it, with the
        // inviter's name on the row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("小明", text(list, 0, R.id.tvTitle));
        assertEquals("邀请人:省钱达人", text(list, 0, R.id.tv_yqpeople));
        row(list, 0).findViewById(R.id.all).performClick();
        // The member dialog's views are read through its window decor view, since the dialog is
        // not an Activity.
        View member = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("小明", text(member, R.id.dialogName));
        assertEquals("邀请码:PM2001", text(member, R.id.dialogYqm));
        PullRefreshLayout pull = search.findViewById(R.id.pullRefreshLayout);
        backendDown(() -> {
            pull.setRefreshing(true);
            search.onRefresh();
            waitFor(() -> !pull.isRefreshing());
        });
    }

    @Test
    public void sharePosterCopiesSharesAndSaves() throws Exception {
        loginDemo();
        ShareNewPosterActivity poster = open(ShareNewPosterActivity.class);
        String link = "http://www.shop.example/?uid=1";
        assertEquals(link, text(poster.getWindow().getDecorView(), R.id.tvLink));
        click(poster.findViewById(R.id.tv_sharecopy));
        ClipboardManager clipboard = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put the exact link on the clipboard as the first item.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        poster.findViewById(R.id.tv_share).performClick();
        View panel = poster.findViewById(R.id.llAll_share);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Sharing through the llQQ entry must start a share ending with the link and hide the
        // share panel again.
        poster.findViewById(R.id.llQQ).performClick();
        assertTrue(shared(poster).endsWith(link));
        assertEquals(View.GONE, panel.getVisibility());
        poster.findViewById(R.id.llSave).performClick();
        // The save toast carries the saved file's path after 已保存到, so stripping that prefix leaves
        // a path that must point to a non-empty file.
        assertTrue(new File(toast().replace("已保存到", "")).length() > 0);
    }
}
