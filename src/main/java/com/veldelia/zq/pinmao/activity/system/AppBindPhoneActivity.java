/*
 * Runs one screen for several phone-number account flows, picked by the integer "state" extra:
 * registration (1), password recovery (2), quick login (3), binding a phone to stored
 * unionid/weixininfo values (4) and password change (5). initData sets the titles and the SMS
 * "type" for the state. onViewClicked sends the confirm button through a validator and then a
 * request method for that state. Each request method fills a BaseParameter map from the input
 * fields and hands it to RtRxOkHttp with an integer id. httpResponse switches on that id to read
 * the returned bean, where code 200 means success.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.BaseBean;
import com.veldelia.zq.pinmao.bean.RegBean;
import com.veldelia.zq.pinmao.bean.UserInfoBean;
import com.veldelia.zq.pinmao.dialog.BindWXDialog;
import com.veldelia.zq.pinmao.dialog.SelfDialog;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.ActUtils;
import com.veldelia.zq.pinmao.utils.CountDown;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.StringUtils;

import rx.Observable;

@Bind(layoutId = R.layout.activity_bind_copy_phone)
public class AppBindPhoneActivity extends BaseActivity implements HttpRxListener, View.OnClickListener {

    private SelfDialog selfDialog;
    /**
     * getCodeNet sends this as the code's "type". initData sets "1" for states 1 and 3 and "2" for
     * states 2 and 5, and state 4 keeps the default "1".
     */
    private String type = "1";//1注册 2忘记密码
    //3:快速登录    4绑定手机号   5重置密码
    private int state = 1;
    /**
     * Built in initData with a yes callback that only dismisses it.
     */
    private BindWXDialog dialogWX;

    @Override
    public void initView() {
        hideTitleBar();
        // initData switches on this value. A missing extra falls back to 1, registration.
        state = getIntent().getIntExtra("state", 1);

    }

    @Override
    protected void initListener() {
        // These two ids are not in the @OnClick list, so their clicks reach onClick below rather
        // than onViewClicked.
        sPrivacy.setOnClickListener(this);
        sPrivacy1.setOnClickListener(this);
    }

    @Override
    public void initData() {
        ivBack.setVisibility(View.VISIBLE);
        // State 4 keeps all layout texts, and state 5 keeps the layout's confirm-button text.
        switch (state) {
            case 1:
                tvTitle.setText("用户注册");
                type = "1";
                what.setText("注册");
                tvConfirm.setText("同意协议并注册");
                break;
            case 2:
                tvTitle.setText("找回密码");
                what.setText("找回密码");
                type = "2";
                tvConfirm.setText("同意协议并确定");
                break;
            case 3://快速登陆
                tvTitle.setText("快速登录");
                what.setText("快速登录");
                type = "1";
                // Quick login checks only phone and code, so the password inputs and their divider
                // lines are hidden.
                setHintView();
                tvLogin2.setVisibility(View.VISIBLE);
                // Finishing after opening AppLoginActivity means Back from the login screen does
                // not return here.
                tvLogin2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActUtils.ToActivity(AppBindPhoneActivity.this, AppLoginActivity.class);
                        finish();
                    }
                });
                break;
            case 4:
                break;
            case 5:
                tvTitle.setText("修改密码");
                what.setText("修改密码");
                type = "2";
                break;
        }
        dialogWX = new BindWXDialog(this, new BindWXDialog.YesClick() {
            @Override
            public void yes() {
                dialogWX.dismiss();
            }
        });
    }

    private void setHintView() {
        etPwd.setVisibility(View.GONE);
        etPwd2.setVisibility(View.GONE);
        linePwd.setVisibility(View.GONE);
        linePwd2.setVisibility(View.GONE);
    }

    /**
     * The generated AppBindPhoneActivity_ViewBinding wires these ids to this method. ivBack1 has
     * no field and is bound only for this click.
     */
    @OnClick({R.id.ivBack1, R.id.tvConfirm, R.id.tvCode, R.id.tv_zc, R.id.resign_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack1:
                finish();
                break;
            case R.id.tvConfirm:
                // Every branch validates first. A failed check shows a toast and sends nothing.
                // State 3 reuses isForget because it needs only phone and code.
                switch (state) {
                    case 1:
                        if (isConfirm()) {
                            getConfirm();
                        }
                        break;
                    case 2:
                        if (isForget()) {
                            getForgetNet();
                        }
                        break;
                    case 3:
                        if (isForget()) {
                            getQuickLoginNet();
                        }
                        break;
                    case 4:
                        if (isWXConfirm()) {
                            getWXNet();
                        }
                        break;
                    // Uses the same request as forgot-password: the password fields are checked
                    // first, then phone and code as for forgot-password.
                    case 5:
                        if (isResetPwd() && isForget()) {
                            getForgetNet();
                        }
                        break;
                }

                break;
            case R.id.tvCode:
                sendCode();
                break;
            case R.id.tv_zc:
                break;
            // This button always takes the registration path, whatever the state.
            case R.id.resign_button:
                if (isConfirm()) {
                    getConfirm();
                }
                break;
        }
    }

    /**
     * Sends phone, the rid from SPUtils and the typed code. The reply arrives in httpResponse as
     * id 6.
     */
    private void getQuickLoginNet() {
        BaseParameter base = BaseParameter.getHashMap();
        Observable<UserInfoBean> observable = RtRxOkHttp.getApiService().getQuickLoginNet(base);
        base.put("phone", StringUtils.getText(etPhone));
        base.put("rid", SPUtils.getRid());
        base.put("captcha", StringUtils.getText(etCode));
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 6);
    }

    /**
     * Three checks in order: both fields non-empty, the first at least 6 characters, and the two
     * equal. For example, "abc12" fails on length, and "abc123" with "abc124" fails on the match.
     */
    private boolean isResetPwd() {
        if (TextUtils.isEmpty(StringUtils.getText(etPwd)) || TextUtils.isEmpty(StringUtils.getText(etPwd2))) {
            toast("请完善信息");
            return false;
        }
        if (StringUtils.getText(etPwd).length() < 6) {
            toast("密码不能少于6位");
            return false;
        }
        if (!StringUtils.getText(etPwd).equals(StringUtils.getText(etPwd2))) {
            toast("两次密码输入不一致");
            return false;
        }
        return true;
    }

    /**
     * Checks only that the fields are non-empty. The phone format is checked only in sendCode.
     */
    private boolean isForget() {
        if (TextUtils.isEmpty(StringUtils.getText(etPhone)) || TextUtils.isEmpty(StringUtils.getText(etCode))) {
            toast("请完善信息");
            return false;
        }
        return true;
    }

    private boolean isWXConfirm() {
        if (TextUtils.isEmpty(StringUtils.getText(etPhone)) || TextUtils.isEmpty(StringUtils.getText(etCode))) {
            toast("请完善信息");
            return false;
        }
        return true;
    }

    /**
     * unionid and weixininfo come from static MyApp fields. The reply is handled as id 4 with a
     * UserInfoBean.
     */
    private void getWXNet() {
        BaseParameter base = BaseParameter.getHashMap();
        Observable<UserInfoBean> observable = RtRxOkHttp.getApiService().getWXBindNet(base);
        base.put("phone", StringUtils.getText(etPhone));
        base.put("code", StringUtils.getText(etCode));
        base.put("unionid", MyApp.uniond);
        base.put("weixininfo", MyApp.wxUserInfo);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 4);
    }

    /**
     * Emptiness is checked for all four fields before length and match, so an incomplete form
     * always shows the "请完善信息" message first.
     */
    private boolean isConfirm() {
        if (TextUtils.isEmpty(StringUtils.getText(etPhone)) ||
                TextUtils.isEmpty(StringUtils.getText(etCode)) ||
                TextUtils.isEmpty(StringUtils.getText(etPwd)) ||
                TextUtils.isEmpty(StringUtils.getText(etPwd2))) {
            toast("请完善信息");
            return false;
        }
        if (StringUtils.getText(etPwd).length() < 6) {
            toast("密码不能少于6位");
            return false;
        }
        if (!StringUtils.getText(etPwd).equals(StringUtils.getText(etPwd2))) {
            toast("两次密码输入不一致");
            return false;
        }
        return true;
    }

    /**
     * Handled as id 1. The reply is cast to RegBean, so this id must stay paired with getRegNet.
     */
    private void getConfirm() {
        BaseParameter base = BaseParameter.getHashMap();
        Observable<RegBean> observable = RtRxOkHttp.getApiService().getRegNet(base);
        base.put("phone", StringUtils.getText(etPhone));
        base.put("captcha", StringUtils.getText(etCode));
        base.put("password", StringUtils.getText(etPwd));
        base.put("repassword", StringUtils.getText(etPwd2));
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    /**
     * Used by states 2 and 5 and handled as id 3. In state 2 the password fields are not validated
     * and go as typed.
     */
    private void getForgetNet() {
        BaseParameter base = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getForgetNet(base);
        base.put("phone", StringUtils.getText(etPhone));
        base.put("captcha", StringUtils.getText(etCode));
        base.put("password", StringUtils.getText(etPwd));
        base.put("repassword", StringUtils.getText(etPwd2));
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 3);
    }

    /**
     * An invalid number shows a toast and sends no request.
     */
    private void sendCode() {
        if (!StringUtils.isMobile(StringUtils.getText(etPhone))) {
            toast("手机号格式输入错误");
            return;
        }
        getCodeNet();
    }

    private void getCodeNet() {
        BaseParameter base = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getSendSMSNet(base);
        base.put("phone", StringUtils.getText(etPhone));
        base.put("type", type);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    /**
     * id is the last argument given to createRtRx: 1 registration, 2 SMS code, 3 forgot/reset, 4
     * bind, 6 quick login. Each id casts object to that request's bean type, so ids and
     * observables must match. A failed request shows one generic toast, whatever the id.
     */
    @Override
    public void httpResponse(Object object, boolean isSuccess, int id) {
        if (isSuccess) {
            switch (id) {
                case 1:
                    RegBean registBean = (RegBean) object;
                    if (registBean.getCode() == 200) {
                        // The dialog's yes button closes this screen, which ends registration.
                        dialogShow("注册成功,请先登录");
                    } else {
                        toast(registBean.getMsg());
                    }
                    break;
                case 2:
                    BaseBean baseBean = (BaseBean) object;
                    if (baseBean.getCode() == 200) {
                        // The code button is disabled while the countdown runs, so no second code
                        // can be requested until onFinish enables it again. The null checks cover
                        // ticks after unbind has set tvCode to null.
                        CountDown countDown = new CountDown(60, 1, new CountDown.CountDownCallback() {
                            @Override
                            public void ongoingCallback(long left) {
                                if (tvCode != null) {
                                    tvCode.setText("重新获取:" + (left));
                                    tvCode.setEnabled(false);
                                }
                            }

                            @Override
                            public void onFinish() {
                                if (tvCode != null) {
                                    tvCode.setText("重新获取");
                                    tvCode.setEnabled(true);
                                }
                            }
                        });
                        countDown.start();
                        toast("发送成功");
                    } else {
                        toast(baseBean.getMsg());
                    }
                    break;
                case 3:
                    BaseBean registBean1 = (BaseBean) object;
                    // On success the server message is shown and the screen closes. Otherwise only
                    // the message is shown.
                    if (registBean1.getCode() == 200) {
                        toast(registBean1.getMsg());
                        finish();
                    } else {
                        toast(registBean1.getMsg());
                    }
                    break;
                case 4:
                    UserInfoBean registBean2 = (UserInfoBean) object;
                    if (registBean2.getCode() == 200) {
                        // Before saving the new login, the previous user info is cleared and
                        // MyApp's finishAllActivity is called. Then AppMainActivity starts with
                        // tag "4".
                        MyApp.clearUserInfo();
                        MyApp.getInstance().finishAllActivity();
                        UserInfoBean.ResultBean resultBean = registBean2.getResult();
                        mSPManager.putBoolean("APP-LOGIN", true);
                        MyApp.saveUserInfo(resultBean.getId() + "", resultBean.getToken(), resultBean.getLevel() + "", resultBean.getPhone(), resultBean.getAli_account() + "", resultBean.getName(), resultBean.getNick_name(), resultBean.getAvatar());
                        startActivity(new Intent(this, AppMainActivity.class).putExtra("tag", "4"));
                        finish();
                    } else {
                        toast(registBean2.getMsg());
                    }
                    break;
                case 5:
                    BaseBean baseBean3 = (BaseBean) object;
                    toast(baseBean3.getMsg());
                    if (baseBean3.getCode() == 200) {
                        finish();
                    }
                    break;
                case 6:
                    UserInfoBean userInfoBean = (UserInfoBean) object;
                    // The server message is shown on both outcomes. Unlike case 4, success keeps
                    // the other activities and old user info and sets RESULT_OK for a caller that
                    // expects a result.
                    toast(userInfoBean.getMsg());
                    if (userInfoBean.getCode() == 200) {
                        UserInfoBean.ResultBean result = userInfoBean.getResult();
                        mSPManager.putBoolean("APP-LOGIN", true);
                        MyApp.saveUserInfo(result.getId() + "", result.getToken(), result.getLevel() + "", result.getPhone(), result.getAli_account() + "", result.getName(), result.getNick_name(), result.getAvatar());
                        startActivity(new Intent(this, AppMainActivity.class).putExtra("tag", "4"));
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
            }
        } else {
            toast("网络不稳定,请稍后重试");
        }
    }

    /**
     * Reuses one SelfDialog and sets its listeners again on each call. Yes dismisses it and closes
     * the screen, and No only dismisses it.
     */
    private void dialogShow(String title) {
        if (selfDialog == null) {
            selfDialog = new SelfDialog(this);
        }
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                finish();
            }
        });
        selfDialog.setTitle(title);
        selfDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sPrivacy:// 隐私政策
                goTo(AppPrivacyActivity.class);
                break;
            case R.id.sPrivacy1:// 用户协议
                // The URL and title are handed over with postSticky before AppSystemWebActivity is
                // opened.
                postSticky(null, "http://www.app.example/protocol.html", "用户协议");
                goTo(AppSystemWebActivity.class);
                break;
        }
    }

    /**
     * AppBindPhoneActivity_ViewBinding fills these fields and sets them back to null on unbind.
     * Callbacks that can run later must check for null.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.linePwd)
    View linePwd;
    @BindView(R.id.linePwd2)
    View linePwd2;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_zc)
    TextView tv_zc;
    @BindView(R.id.resign_button)
    TextView resign_button;
    @BindView(R.id.what)
    TextView what;
    @BindView(R.id.tvLogin2)
    TextView tvLogin2;
    @BindView(R.id.sPrivacy1)
    TextView sPrivacy1;
    @BindView(R.id.sPrivacy)
    TextView sPrivacy;
}
