/*
 * Runs the phone-and-password login screen. initData underlines two links and sends the two
 * privacy texts to onClick, while the views listed in @OnClick go to onViewClicked. A tap on
 * tvLogin passes through isLogin, which only checks that both fields are non-empty. getNet then
 * shows a loading indicator and sends the request with id 1. httpResponse gets the result, hides
 * the indicator and, on code 200, stores the user fields in MyApp and opens AppMainActivity.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.LoginBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.Logger;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.StringUtils;

import rx.Observable;

public class AppLoginActivity extends BaseActivity implements HttpRxListener, View.OnClickListener {
    /**
     * Request code passed to startActivityForResult when tvLogin2 opens AppBindPhoneActivity.
     */
    private static final int REQUESTCODE = 10001;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.tvLogin2)
    TextView tvLogin2;
    @BindView(R.id.llWX)
    LinearLayout llWX;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.sPrivacy1)
    TextView sPrivacy1;
    @BindView(R.id.sPrivacy)
    TextView sPrivacy;
    private String tag;

    @Override
    public void initView() {
        // Layout that holds every view bound by @BindView in this class.
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        // Paint.setFlags replaces all paint flags with the underline flag, which clears
        // antialiasing, so the next line turns it back on.
        tvForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvForget.getPaint().setAntiAlias(true);//抗锯齿
        tvLogin2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvLogin2.getPaint().setAntiAlias(true);//抗锯齿
        // These two texts are not in @OnClick, so their clicks reach onClick below rather than
        // onViewClicked.
        sPrivacy.setOnClickListener(this);
        sPrivacy1.setOnClickListener(this);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.back, R.id.tvReg, R.id.tvForget, R.id.tvLogin2, R.id.llWX, R.id.tvLogin})
    public void onViewClicked(View view) {
        // tvReg, tvForget and tvLogin2 all open AppBindPhoneActivity and differ only in the
        // "state" extra: 1, 2 and 3. Only the tvLogin2 case asks for a result, under REQUESTCODE.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvReg:
                startActivity(new Intent(this, AppBindPhoneActivity.class).putExtra("state", 1));
                break;
            case R.id.tvForget:
                startActivity(new Intent(this, AppBindPhoneActivity.class).putExtra("state", 2));
                break;
            case R.id.tvLogin2:
                finish();
                startActivityForResult(new Intent(this, AppBindPhoneActivity.class).putExtra("state", 3), REQUESTCODE);
                break;
            case R.id.llWX:
                break;
            case R.id.tvLogin:
                // The request starts only when isLogin passes; otherwise isLogin has already shown
                // a toast.
                if (isLogin()) {
                    getNet();
                }
                break;
        }
    }

    private boolean isLogin() {
        // The phone is checked before the password, so with both fields empty only the phone
        // prompt appears.
        String phone = StringUtils.getText(etPhone);
        if (TextUtils.isEmpty(phone)) {
            toastMsg("请输入手机号");
            return false;
        }


        String etPwds = StringUtils.getText(etPwd);
        if (TextUtils.isEmpty(etPwds)) {
            toastMsg("请输入密码");
            return false;
        }

        return true;
    }

    /**
     * Request id 1 passed to createRtRx is the value httpResponse matches with id == 1.
     */
    private void getNet() {
        // The loading indicator stays up until httpResponse calls dismissLoading, which it does
        // for success and failure alike.
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<LoginBean> observable = RtRxOkHttp.getApiService().getLoginInfoNet(parameter);
        // The raw text of the two fields goes in under the keys "phone" and "pass".
        parameter.put("phone", StringUtils.getText(etPhone));
        parameter.put("pass", StringUtils.getText(etPwd));
        // This activity is passed as the HttpRxListener, so its httpResponse receives the outcome
        // tagged with id 1.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }


    /**
     * id carries the request id given to createRtRx. Only id 1 (login) is handled.
     */
    @Override
    public void httpResponse(Object o, boolean isSuccess, int id) {
        // Called first so the indicator from getNet is cleared on every path, including failure
        // and codes other than 200.
        dismissLoading();
        if (isSuccess) {
            if (id == 1) {
                LoginBean bean = (LoginBean) o;
                // The server message is toasted before the code check, so it shows whether the
                // login was accepted or refused.
                toastMsg(bean.getMsg());
                // Any code other than 200 leaves the user on this screen with both fields
                // unchanged.
                if (bean.getCode() == 200) {
                    LoginBean.ResultBean rs = bean.getResult();
                    // Logs only "empty" or "***", so the token value itself never reaches the log.
                    Logger.e("jrq", "---------result.getToken()------" + (TextUtils.isEmpty(rs.getToken()) ? "empty" : "***"));
                    // Id and level become strings by concatenation with "", e.g. id 42 becomes
                    // "42".
                    MyApp.saveUserInfo("" + rs.getId(), rs.getToken(), rs.getLevel() + "", rs.getPhone(), rs.getAli_account(),
                            rs.getName(), rs.getNick_name(), rs.getAvatar());
                    if (!TextUtils.isEmpty(tag)) {
                        SPUtils.saveBoolean("isfirst", false);
                        MyApp.getInstance().AppExit(getApplicationContext(), false);
                    }

                    // Opens the main screen with the extra "tag" set to "4", and finish then
                    // removes the login screen from the back stack.
                    startActivity(new Intent(this, AppMainActivity.class).putExtra("tag", "4"));
                    finish();
                }
            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sPrivacy:
                // sPrivacy opens AppPrivacyActivity directly, while sPrivacy1 shows the user
                // agreement page in AppSystemWebActivity.
                goTo(AppPrivacyActivity.class);
                break;
            case R.id.sPrivacy1:
                // The page address and its title are posted with postSticky before the web screen
                // starts.
                postSticky(null, "http://www.shop.example/protocol.html", "用户协议");
                goTo(AppSystemWebActivity.class);
                break;
        }
    }
}
