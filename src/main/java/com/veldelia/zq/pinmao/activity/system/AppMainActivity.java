/*
 * Hosts the app's four main fragments behind a bottom RadioGroup. onCheckedChanged maps a checked
 * id to an index in mBaseFragments. switchFragment then hides the fragment recorded in oldFragment
 * and adds or shows the new one. sCall is not a page: its click requests call-related permissions,
 * and permissionSuccess or permissionFail decide which button stays checked and whether the
 * settings dialog appears. Leaving by back takes two presses within two seconds, tracked by flag
 * and mHandler. Choosing the mine tab also sends an update request when an access token is stored.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.widget.SystemDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.BaseBean;
import com.veldelia.zq.pinmao.fragment.AppClassifyFragment;
import com.veldelia.zq.pinmao.fragment.AppFindFragment;
import com.veldelia.zq.pinmao.fragment.AppHomeFragment;
import com.veldelia.zq.pinmao.fragment.AppMineFragment;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.view.CustomRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Bind(layoutId = R.layout.activity_main)
public class AppMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        CustomRadioButton.OnRadioButtonClickListener {
    @BindView(R.id.sCall)
    CustomRadioButton sCall;
    @BindView(R.id.sGroup)
    RadioGroup sGroup;
    /**
     * Order is fixed in initView: index 0 home, 1 classify, 2 find, 3 mine. position always
     * indexes into this list.
     */
    private List<Fragment> mBaseFragments;
    private int position;
    /**
     * Fragment currently shown; it is null until the first switch, and switchFragment compares
     * against it.
     */
    private Fragment oldFragment;
    /**
     * Checked button id saved by onRadioButtonClick; permissionFail puts it back when permission
     * is refused.
     */
    private int checkedRadioButtonId;
    private SystemDialog dialog;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            flag = true;
        }
    };

    @Override
    public void initView() {
        hideTitleBar();
        WindowManager wm = this.getWindowManager();
        // Screen size is stored in MyApp's static fields.
        MyApp.width = wm.getDefaultDisplay().getWidth();
        MyApp.height = wm.getDefaultDisplay().getHeight();
        mBaseFragments = new ArrayList<>();
        mBaseFragments.add(new AppHomeFragment());
        mBaseFragments.add(new AppClassifyFragment());
        mBaseFragments.add(new AppFindFragment());
        mBaseFragments.add(new AppMineFragment());

        // Built once and reused; the isShowing guards around show keep it from opening twice.
        dialog = new SystemDialog.Builder(this)
                .setMessage("缺少必要权限。请手动前往[设置-->权限管理-->淘时代]，将电话、通讯录、通话记录等所有相关权限打开或者单击[确定]前往授权后使用该功能。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the system details page for this app's own package, where
                        // permissions can be granted by hand.
                        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }).create();
    }

    @Override
    protected void initListener() {
        // sCall reports clicks to onRadioButtonClick, which keeps the group's checked id for
        // permissionFail.
        sCall.setOnRadioButtonClickListener(this);
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        // Checking sCall runs onCheckedChanged, whose sCall case changes no position, so nothing
        // switches there. The lines after then put the home fragment, index 0, on screen while
        // sCall stays checked.
        sGroup.check(R.id.sCall);
        setPosition(0);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        Fragment newFragment = getFragment();
        switchFragment(oldFragment, newFragment);
    }

    @Override
    protected void permissionFail(int requestCode) {
        // Restores the button that was checked before, e.g. sFind; its case in onCheckedChanged
        // shows fragment 2 again.
        sGroup.check(checkedRadioButtonId);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initData() {
        // The listener is attached before check, so checking sHome runs onCheckedChanged and shows
        // fragment 0 on first start.
        sGroup.setOnCheckedChangeListener(this);
        sGroup.check(R.id.sHome);//默认选中首页
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every case reaches the switch below. Cases that don't call setPosition, such as sCall,
        // keep the old position, so getFragment returns the fragment already shown and
        // switchFragment does nothing.
        switch (checkedId) {
            case R.id.sHome:
                setPosition(0);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.trans)
                        .statusBarDarkFont(false)
                        .init();
                break;
            case R.id.sClassify:
                setPosition(1);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.trans)
                        .statusBarDarkFont(false)
                        .init();
                break;
            case R.id.sFind:
                setPosition(2);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.trans)
                        .statusBarDarkFont(true)
                        .init();

                break;
            case R.id.sMine:
                // The request runs only when an access token is saved. With a null listener and id
                // 100, this class handles no response.
                if (!isEmpty(SPUtils.getAccessToken())) {
                    BaseParameter parameter = BaseParameter.getHashMap();
                    Observable<BaseBean> observable = RtRxOkHttp.getApiService().updatetBorder(parameter);
                    parameter.put("token", SPUtils.getToken());
                    parameter.put("sessionkey", SPUtils.getAccessToken());
                    RtRxOkHttp.getInstance().createRtRx(this, observable, null, 100);
                }
                setPosition(3);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.trans)
                        .statusBarDarkFont(false)
                        .init();
                break;
            case R.id.sCall:
                showLog("当前选中id为:   sCall选中了..");
                break;
        }
        Fragment newFragment = getFragment();
        switchFragment(oldFragment, newFragment);
    }

    /**
     * 设置当前显示的位置
     */
    private void setPosition(int position) {
        // Only changes the index; getFragment and switchFragment must follow for the screen to
        // change.
        this.position = position;
    }

    /**
     * 获取当前要显示的Fragment
     */
    private Fragment getFragment() {
        return mBaseFragments.get(position);
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment oFragment, Fragment nFragment) {
        // Asking for the fragment already shown does nothing, which keeps the sCall case from
        // touching the page.
        if (oFragment != nFragment) {
            // Updated before the transaction so later calls compare against the fragment now being
            // shown.
            oldFragment = nFragment;
            FragmentTransaction ftans = getSupportFragmentManager().beginTransaction();

            // On the first visit the fragment is added to sFrameLayout; later visits show the same
            // list instance, so each fragment keeps its state while hidden.
            if (!nFragment.isAdded()) {
                // oFragment is null on the very first switch, from initData, so nothing is hidden
                // then.
                if (oFragment != null) {
                    ftans.hide(oFragment);
                }
                ftans.add(R.id.sFrameLayout, nFragment).commit();
            } else {
                if (oFragment != null) {
                    ftans.hide(oFragment);
                }
                ftans.show(nFragment).commit();
            }
        }
    }

    /**
     * True when a back press should only warn; false during the two seconds after the warning.
     */
    private boolean flag = true;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Trace: a first back at 0 ms toasts and sets flag false. A second press before 2000 ms
        // skips this branch and reaches super.onKeyUp. At 2000 ms the handler sets flag true
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK && flag) {
            toast("再点击一次, 退出当前应用");
            flag = false;
            mHandler.sendEmptyMessageDelayed(1, 2000);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick(R.id.sCall)
    public void onViewClicked() {
        showLog("当前选中id为: " + checkedRadioButtonId);
        // Request code 10044; both permission callbacks above ignore the code they receive.
        requestPermission(AppConstant.CALL_REQUEST_PERMISSIONS, 10044);
    }

    @Override
    public void onRadioButtonClick() {
        checkedRadioButtonId = sGroup.getCheckedRadioButtonId();
    }

    /**
     * 设置默认点击 Home
     */
    public void setHomeCheck() {
        // Checking sHome goes through onCheckedChanged, so it also switches to fragment 0 and sets
        // the light status bar font.
        sGroup.check(R.id.sHome);
    }

    public void showPermissionDialog() {
        // Same guard as in permissionFail, so a dialog already up is not shown a second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
