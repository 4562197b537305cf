/*
 * Screen that binds a receiving account after phone verification. A tap on the code button checks
 * the phone format and calls getCodeNet, which uses request id 2. A tap on confirm checks that all
 * four fields are filled and calls getConfirm, which uses request id 1. Both requests go through
 * RtRxOkHttp with this activity as listener, so every reply lands in httpResponse. httpResponse
 * closes the progress dialog, dispatches on that id, and starts timeCount after a successful code
 * send.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.utils.TimeCount;
import com.bridador.base.utils.Utils;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.bean.AlipayBean;
import com.veldelia.zq.pinmao.bean.BaseBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.StringUtils;

import rx.Observable;

@Bind(layoutId = R.layout.activity_bind_pay)
public class AppBindPayActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    Button tvCode;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etZhang)
    EditText etZhang;
    /**
     * Built in initView around tvCode, so the view must already be bound; it is started only after
     * a code send succeeds.
     */
    private TimeCount timeCount;
    /**
     * Sent unchanged as the type parameter of every code request.
     */
    private String type = "6";

    @Override
    public void initData() {
        tvTitle.setText("收款账户");
    }

    @Override
    public void initView() {
        hideTitleBar();
        timeCount = new TimeCount(60000, 1000, tvCode);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.ivBack, R.id.tvConfirm, R.id.tv_zc, R.id.tvCode, R.id.resign_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvConfirm:
                if (isConfirm()) {
                    getConfirm();
                }
                break;
            case R.id.tv_zc:
                break;
            case R.id.resign_button:
                break;
            case R.id.tvCode:
                sendCode();
                break;
        }
    }

    /**
     * Fails when any of the phone, code, name or account texts is empty. Formats are not checked
     * here; the phone format is tested only before a code is sent.
     */
    private boolean isConfirm() {
        if (TextUtils.isEmpty(StringUtils.getText(etPhone)) || TextUtils.isEmpty(StringUtils.getText(etCode))
                || TextUtils.isEmpty(StringUtils.getText(etName)) || TextUtils.isEmpty(StringUtils.getText(etZhang))) {
            toast("请完善信息");
            return false;
        }
        return true;
    }

    /**
     * Fills the parameter map with the token and the four field values and submits it under id 1.
     * The progress dialog shown first is closed in httpResponse.
     */
    private void getConfirm() {
        showProgressDialog("正在绑定..", 0);
        BaseParameter params = BaseParameter.getHashMap();
        Observable<AlipayBean> alipayObservable = RtRxOkHttp.getApiService().getalipay(params);
        params.put("token", SPUtils.getToken());
        params.put("name", StringUtils.getText(etName));
        params.put("ali_account", StringUtils.getText(etZhang));
        params.put("tel", StringUtils.getText(etPhone));
        params.put("captcha", StringUtils.getText(etCode));
        RtRxOkHttp.getInstance().createRtRx(this, alipayObservable, this, 1);
    }

    private void sendCode() {
        if (StringUtils.isMobile(StringUtils.getText(etPhone))) {
            getCodeNet();
        } else {
            toast("手机号格式输入错误");
        }
    }

    /**
     * Sends the phone text and type under id 2; the reply is handled in the second case of
     * httpResponse.
     */
    private void getCodeNet() {
        showProgressDialog("发送中..", 0);
        BaseParameter params = BaseParameter.getHashMap();
        Observable<BaseBean> smsObservable = RtRxOkHttp.getApiService().getSendSMSNet(params);
        params.put("phone", StringUtils.getText(etPhone));
        params.put("type", type);
        RtRxOkHttp.getInstance().createRtRx(this, smsObservable, this, 2);
    }

    @Override
    public void httpResponse(Object bean, boolean isSuccess, int id) {
        // The dialog is hidden before any branch, so it closes for success, rejection and network
        // failure alike.
        hideProgressDialog();
        if (isSuccess) {
            switch (id) {
                case 1:
                    AlipayBean alipayBean = (AlipayBean) bean;
                    // A code of 200 posts "ali_fresh" through postSticky and shows hintDialogExit.
                    // Any other code toasts the server's message.
                    if (alipayBean.getCode() == 200) {
                        postSticky(null, "ali_fresh");
                        Utils.hintDialogExit(this, "绑定成功", 1);
                    } else {
                        toast(alipayBean.getMsg());
                    }
                    break;
                case 2:
                    BaseBean codeBean = (BaseBean) bean;
                    if (codeBean.getCode() == 200) {
                        Utils.hintDialog(this, "发送成功", 1);
                        // The countdown starts only here, so a rejected or failed send does not
                        // start it.
                        timeCount.start();
                    } else {
                        toast(codeBean.getMsg());
                    }
                    break;
            }
        } else {
            // A failed request shows one generic toast, for either id.
            toast("网络不稳定,请稍后重试");
        }
    }
}
