/*
 * Decides where the app goes at startup. It sends the current version name for an update check,
 * then after an update prompt or a two-second delay shows the privacy consent dialog until it has
 * been accepted once. After that it opens the main screen when logged in, or the login screen
 * otherwise. The "CANCEL_PRIVACY_SHOW" flag is set only by the consent dialog's positive button,
 * and the other routes onward check it first. A failed check also proceeds through goToNext, so a
 * network error does not block startup.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.content.DialogInterface;
import android.os.Handler;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.AppVersionUtils;
import com.bridador.base.widget.PrivacyDialog;
import com.bridador.base.widget.SystemDialog;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.ResVersionBean;
import com.veldelia.zq.pinmao.utils.SPUtils;

@Bind(layoutId = R.layout.activity_splash)
public class AppSplashActivity extends BaseActivity implements RxJavaCallBack, DialogInterface.OnClickListener {
    /**
     * Built once in initView but shown only from goToNext or from the update dialog's cancel. Link
     * taps on it are routed to this activity's onClick, which handles which values 1001 and 1002.
     */
    private PrivacyDialog hintDialog;

    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();
        hintDialog = new PrivacyDialog
                .Builder(this)
                .setListener1(this)
                .setListener2(this)
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is stored before navigating, so later launches skip the consent
                        // dialog.
                        mSPManager.putBoolean("CANCEL_PRIVACY_SHOW", true);
                        dialog.dismiss();
                        if (SPUtils.isLogin()) {
                            goTo(AppMainActivity.class);
                        } else {
                            // Every route to the login screen posts a sticky "un-finish" event
                            // before starting it.
                            postSticky(null, "un-finish");
                            goToFromBottom(AppLoginActivity.class);
                        }
                        finish();
                    }
                }).setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining closes the splash without recording consent, so the dialog
                        // appears again on the next launch.
                        dialog.dismiss();
                        finish();
                    }
                }).create();
    }

    @Override
    protected void initData() {
        // The version name is sent to getVersion, and the reply arrives in response() or error().
        String version = AppVersionUtils.getVerName(this);
        sHttpManager.getVersion(this, version, "", this);
    }

    @Override
    public void response(Object result, String method) {
        final ResVersionBean version = gson(result, ResVersionBean.class);
        // Code 200 proceeds. Qianggeng 0 shows an optional update whose cancel proceeds (through the
        // consent dialog while consent is not recorded). Any other
        // value shows a non-cancelable dialog with only an update button, so the app never moves
        // past the splash.
        if (version.getCode() == 200) {
            goToNext();
        } else if (version.getQianggeng() == 0) {
            new SystemDialog
                    .Builder(this)
                    .setMessage(version.getQianggeng_info())
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Consent not yet given is asked for first, as goToNext does.
                            if (!mSPManager.getBoolean("CANCEL_PRIVACY_SHOW")) {
                                hintDialog.show();
                                return;
                            }
                            if (SPUtils.isLogin()) {
                                goTo(AppMainActivity.class);
                            } else {
                                postSticky(null, "un-finish");
                                goToFromBottom(AppLoginActivity.class);
                            }
                            finish();
                        }
                    }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Opens the download link in a browser. The splash stays open and does not
                    // navigate further.
                    AppUtils.openBrowser(AppSplashActivity.this, version.getDown_link());
                }
            }).create().show();
        } else {
            // setCancel(false) combined with a single update button leaves no route onward from
            // this dialog.
            new SystemDialog
                    .Builder(this)
                    .setCancel(false)
                    .setMessage(version.getQianggeng_info())
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AppUtils.openBrowser(AppSplashActivity.this, version.getDown_link());
                        }
                    }).create().show();
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
        goToNext();
    }

    /**
     * The 2000 ms delay keeps the splash visible for two seconds before the consent dialog or the
     * next screen appears.
     */
    private void goToNext() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!mSPManager.getBoolean("CANCEL_PRIVACY_SHOW")) {
                    hintDialog.show();
                } else {
                    if (SPUtils.isLogin()) {
                        goTo(AppMainActivity.class);
                    } else {
                        postSticky(null, "un-finish");
                        goToFromBottom(AppLoginActivity.class);
                    }
                    finish();
                }
            }
        }, 2000);
    }

    /**
     * Link taps from the privacy dialog: 1001 opens the user agreement through a sticky event and
     * the web screen, and 1002 opens the privacy screen. Other values are ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 1001:
                postSticky(null, "http://www.app-site.example/protocol.html", "用户协议");
                goTo(AppSystemWebActivity.class);
                break;
            case 1002:
                goTo(AppPrivacyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {

    }
}
