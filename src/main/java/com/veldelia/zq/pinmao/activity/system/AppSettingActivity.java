/*
 * Shows the user's profile screen. It reloads account info from the server on every resume, lets
 * the user replace the avatar from the camera or the album, and opens the name, password,
 * payment-account and privacy screens. It also authorizes or logs out through AlibcLogin. The
 * camera result is compressed by LuBanUtils and uploaded from image(), while an album pick is
 * cropped first and the crop result is uploaded straight from onActivityResult. Server replies
 * come back through response(), keyed by the method tag given to sHttpManager ("ali-info" or
 * "avatar").
 */
package com.veldelia.zq.pinmao.activity.system;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.LuBanListener;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.AppVersionUtils;
import com.bridador.base.utils.LuBanUtils;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.AppSystemItem;
import com.bridador.base.widget.CircleImageView;
import com.bridador.base.widget.SystemDialog;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.mine.AppChangeNameActivity;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.ResUpImageBean;
import com.veldelia.zq.pinmao.bean.ResUserInfoBean;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.StringUtils;
import com.lzy.imagepicker.bean.ImageInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves as the view click listener, HTTP callback, compression callback, dialog
 * button listener and AlibcLogin callback. Each interface method tells its cases apart by view id,
 * method tag or button.
 */
@Bind(layoutId = R.layout.app_setting_activity)
public class AppSettingActivity extends BaseActivity
        implements View.OnClickListener,
        RxJavaCallBack,
        LuBanListener,
        DialogInterface.OnClickListener,
        AlibcLoginCallback {

    @BindView(R.id.sVersion)
    AppSystemItem sVersion;
    @BindView(R.id.sAuthorize)
    AppSystemItem sAuthorize;
    @BindView(R.id.sLogout)
    TextView sLogout;
    @BindView(R.id.sAliNum)
    AppSystemItem sAliNum;
    @BindView(R.id.sAvatar)
    CircleImageView sAvatar;
    @BindView(R.id.sNickName)
    AppSystemItem sNickName;
    @BindView(R.id.sChangePwd)
    AppSystemItem sChangePwd;
    @BindView(R.id.sAvatarLayout)
    LinearLayout sAvatarLayout;
    @BindView(R.id.sPrivacy)
    TextView sPrivacy;
    @BindView(R.id.sPrivacy1)
    TextView sPrivacy1;

    /**
     * Bottom popup with camera, photo and cancel buttons. It is built once in initView and reused
     * on every avatar tap, so showing and dismissing it is guarded by isShowing().
     */
    private PopupWindow popupWindow;
    private View pop;
    /**
     * Passed to AppUtils.goCamera when the camera is opened.
     */
    private List<ImageInfoBean> selImageList;
    /**
     * Holds at most one path, because it is cleared before each compression so LuBanUtils only
     * gets the newest pick.
     */
    private List<String> imagePaths;

    @Override
    protected void initView() {
        setTitleText("个人资料");
        // Inflated with no parent because the PopupWindow below supplies its own window and size.
        pop = LayoutInflater.from(this).inflate(R.layout.bottom_update_icon_layout, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imagePaths = new ArrayList<>();
        selImageList = new ArrayList<>();
        sVersion.setTitleContent(AppVersionUtils.getVerName(this));
        // Registers for EventBus so a sticky "ali_fresh" event reaches info() and refreshes the
        // account data.
        initEventBus(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The authorization label and user info are refreshed each time the screen returns to the
     * foreground, so changes made on the name or payment-binding screens show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sAuthorize.setTitleContent(mSPManager.getBoolean("IS_ALI_LOGIN") ? "已授权" : "未授权");
        sHttpManager.userInfo(this, SPUtils.getToken(), "ali-info", this);
    }

    @Override
    protected void initListener() {
        sAvatarLayout.setOnClickListener(this);
        sAuthorize.setOnClickListener(this);
        sAliNum.setOnClickListener(this);
        sLogout.setOnClickListener(this);
        sChangePwd.setOnClickListener(this);
        sNickName.setOnClickListener(this);
        sPrivacy.setOnClickListener(this);
        sPrivacy1.setOnClickListener(this);
        // The popup buttons live in the inflated pop view, not in the activity layout, so they are
        // looked up there and handled by the same onClick.
        pop.findViewById(R.id.camera).setOnClickListener(this);
        pop.findViewById(R.id.photo).setOnClickListener(this);
        pop.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                // Camera and album first request permissions. Codes 10001 and 10002 come back in
                // permissionSuccess, which then opens the camera or the album.
                requestPermission(AppConstant.CAMERA_REQUEST_PERMISSIONS, 10001);
                break;
            case R.id.photo:
                requestPermission(AppConstant.PHOTO_REQUEST_PERMISSIONS, 10002);
                break;
            case R.id.cancel:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.sChangePwd:
                goTo(AppBindPhoneActivity.class, "state", 5);
                break;
            case R.id.sNickName:
                goTo(AppChangeNameActivity.class);
                break;
            case R.id.sLogout:
                logout();
                break;
            case R.id.sPrivacy:
                goTo(AppPrivacyActivity.class);
                break;
            case R.id.sPrivacy1:
                // The web screen reads its URL and title from the sticky EventBean it receives
                // when it registers, so the event has to be posted before goTo starts it.
                postSticky(null, "http://www.app-site.example/protocol.html", "用户服务协议");
                goTo(AppSystemWebActivity.class);
                break;
            case R.id.sAvatarLayout:
                if (!popupWindow.isShowing()) {
                    AppUtils.showPopWindow(this, v, popupWindow);
                }
                break;
            case R.id.sAuthorize:
                // When the stored flag says the user is already authorized, only a hint is shown.
                // Otherwise showLogin reports back through onSuccess or onFailure on this
                // activity.
                if (mSPManager.getBoolean("IS_ALI_LOGIN")) {
                    Utils.hintDialog(this, "已授权", 2);
                    return;
                }
                AlibcLogin.getInstance().showLogin(this);
                break;
            case R.id.sAliNum:
                goTo(AppBindPayActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Both buttons of the confirmation dialog go to onClick(DialogInterface, int) below. Nothing
     * is logged out until the positive button is pressed.
     */
    private void logout() {
        new SystemDialog
                .Builder(this)
                .setMessage("确定要退出登录吗?")
                .setNegativeButton("取消", this)
                .setPositiveButton("退出", this)
                .create()
                .show();
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 10001:
                AppUtils.goCamera(this, 1, selImageList);
                break;
            case 10002:
                AppUtils.getAvatarFormAlbum(this);
                break;
            default:
                break;
        }
        // The popup is dismissed after any granted permission, including codes not handled above.
        popupWindow.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100 with result 1004, the picked ImageInfoBean list is read from
        // "extra_result_items" and only its first entry is used. The preview is shown at once,
        // then compressed, and the upload continues in image().
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageInfoBean> images = (ArrayList<ImageInfoBean>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    glide(images.get(0).getPath(), sAvatar);
                    imagePaths.clear();
                    imagePaths.add(images.get(0).getPath());
                    showProgressDialog("压缩图片..", 0);
                    LuBanUtils.compress(this, imagePaths, this);
                }
            }
        }
        // An album pick is not uploaded directly; its URI is passed to AppUtils.startPhotoZoom for
        // cropping.
        if (requestCode == 10002 && data != null) {
            Uri uri = data.getData();
            AppUtils.startPhotoZoom(this, uri);
        }
        // The cropped image comes either as a bitmap in the extras or, with no extras, from
        // crop.jpg in external storage. A cancelled crop returns no intent and changes nothing.
        if (requestCode == 10005 && data != null) {
            Bitmap bitmap = null;
            File file = null;
            if (data.getExtras() != null) {
                bitmap = AppUtils.resCutImg(this, data);
                if (bitmap != null) {
                    sAvatar.setImageBitmap(bitmap);
                    file = StringUtils.compressImage(bitmap);
                }
            } else {
                file = new File(Environment.getExternalStorageDirectory(), "crop.jpg");
                bitmap = BitmapFactory.decodeFile(file.getPath());
                sAvatar.setImageBitmap(bitmap);
            }
            // If resCutImg gave no bitmap, file stays null and nothing is uploaded, but the bitmap
            // case still needs compressImage to produce a file.
            if (file != null && file.exists()) {
                sHttpManager.uploadImages(AppSettingActivity.this, SPUtils.getToken(), file, "avatar", this);
            }
        }
    }

    /**
     * Dispatches on the tag that was passed to sHttpManager; unknown tags are ignored.
     */
    @Override
    public void response(Object result, String method) {
        switch (method) {
            case "ali-info":
                setInfo(result);
                break;
            case "avatar":
                ResUpImageBean bean = gson(result, ResUpImageBean.class);
                // The code is compared as the string "200". On failure the avatar view keeps the
                // local preview that was set before the upload.
                if (!bean.getCode().equals("200")) {
                    Utils.hintDialog(this, "头像修改失败", 2);
                    return;
                }
                // On success the avatar is reloaded from the server URL, so the view matches what
                // the server stored.
                glide(bean.getResult().getAvatar(), sAvatar);
                Utils.hintDialog(this, "头像修改成功", 1);
                break;

            default:
                break;
        }
    }

    /**
     * Fills the profile rows from the "ali-info" reply. The payment row is clickable only while no
     * account is bound, the avatar is reloaded only when the reply has one, and the nickname row
     * falls back to the phone number when the nickname is empty.
     */
    private void setInfo(Object result) {
        ResUserInfoBean bean =
                gson(result, ResUserInfoBean.class);
        ResUserInfoBean.ResultBean data = bean.getResult();
        if (!bean.getCode().equals("200")) {
            toast("信息获取失败");
            return;
        }
        String aliNum = data.getAli_account();
        if (isEmpty(aliNum)) {
            sAliNum.setClickable(true);
            sAliNum.setTitleContent("未绑定");
        } else {
            sAliNum.setClickable(false);
            sAliNum.setTitleContent(aliNum);
        }
        if (!isEmpty(data.getAvatar())) glide(data.getAvatar(), sAvatar);
        if (!isEmpty(data.getNick_name()))
            sNickName.setTitleContent(data.getNick_name());
        else sNickName.setTitleContent(data.getPhone());
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    /**
     * Called by LuBanUtils when compression ends. It hides the "compressing" dialog and uploads
     * the first compressed path under tag "avatar", whose reply arrives in response().
     */
    @Override
    public void image(List<String> files) {
        hideProgressDialog();
        sHttpManager.uploadImages(AppSettingActivity.this, SPUtils.getToken(), files.get(0), "avatar", this);
    }

    /**
     * Sticky subscription: only events tagged "ali_fresh" repeat the user-info request made in
     * onResume.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        if (bean.getTag().equals("ali_fresh")) {
            sHttpManager.userInfo(this, SPUtils.getToken(), "ali-info", this);
        }
    }

    /**
     * Authorization succeeded, so the flag is stored for later onResume calls and sAuthorize taps,
     * and the session's topAccessToken is saved through SPUtils.
     */
    @Override
    public void onSuccess(int code, String msg, String errorMsg) {
        sAuthorize.setTitleContent("已授权");
        mSPManager.putBoolean("IS_ALI_LOGIN", true);
        SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
        Utils.hintDialog(this, "授权成功", 1);
    }

    @Override
    public void onFailure(int code, String msg) {
        toast(msg);
    }

    /**
     * Logout dialog buttons. The positive button logs out of AlibcLogin first; only on success are
     * the flag and token cleared, the app exited through AppExit, isPhone reset and the main
     * screen opened. On failure the progress dialog is hidden and the stored flag and token are
     * left unchanged.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                showProgressDialog("正在退出..", 0);
                AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String errorMsg) {
                        mSPManager.putBoolean("IS_ALI_LOGIN", false);
                        SPUtils.saveAccessToken("");
                        toast("退出成功");
                        MyApp.getInstance().AppExit(AppSettingActivity.this, true);
                        MyApp.isPhone = false;
                        goTo(AppMainActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideProgressDialog();
                        Utils.hintDialog(AppSettingActivity.this, "退出失败", 2);
                    }
                });
                break;
            default:
                break;
        }
    }
}
