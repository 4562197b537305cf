/*
 * Shows a recharge screen where the user enters a card number and password, and shows the current
 * voucher balance. On start, initData styles the header, wires the back and confirm buttons, and
 * fetches user info. The confirm button sends a recharge request. Both requests go through
 * RtRxOkHttp with this activity as listener, and httpResponse tells them apart by request code: 1
 * for recharge and 2 for user info. A recharge answered with code 200 starts a new user-info
 * fetch, so the voucher value on screen follows the new balance.
 */
package com.veldelia.zq.pinmao.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.bean.BaseBean;
import com.veldelia.zq.pinmao.bean.UserMessageBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.StatusbarUtil;
import com.veldelia.zq.pinmao.utils.ToastUtils;
import com.veldelia.zq.pinmao.utils.Utility;

import rx.Observable;

public class MyChargeActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.iv_back) ImageView iv_back;


    @BindView(R.id.edt_card)
    EditText edtCard;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;

    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Shows the voucher value from the user-info response. It is set only when that request
     * returns code 200.
     */
    @BindView(R.id.juanNum)
    TextView juanNum;

    @Override
    public void initView() {

        setContentView(R.layout.activity_mjfentx);
    }
    /**
     * Fetches user info under request code 2. The token is put into the same map instance that was
     * given to getUserInfoNet, and this happens before createRtRx receives the observable.
     */
    private void getNet() {
        Observable<UserMessageBean> observable;
        BaseParameter parameter = BaseParameter.getHashMap();
        observable = RtRxOkHttp.getApiService().getUserInfoNet(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(context, observable, this, 2);
    }
    @Override
    public void initData() {
        // Makes the status bar transparent so the header, whose background alpha is set next,
        // shows through it.
        StatusbarUtil.setBgColorLight(this, Color.TRANSPARENT, false);
        iv_back.setImageResource(R.mipmap.noob);
        findViewById(R.id.top).getBackground().mutate().setAlpha(0);//透明度初始为0
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle.setText("充值");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();
            }
        });

        // Loads the voucher balance as soon as the screen is set up, without waiting for any user
        // action.
        getNet();

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks are nested so the card number is checked before the password. The
                // request is built only when both getContent calls return true.
                if (Utility.getContent(edtCard,"卡号不能为空")){
                    if (Utility.getContent(edtPwd,"密码不能为空")){

                        Observable<BaseBean> observable;
                        BaseParameter parameter = BaseParameter.getHashMap();
                        observable = RtRxOkHttp.getApiService().recharge(parameter);
                        parameter.put("token", SPUtils.getToken());
                        parameter.put("card_number", Utility.getContent(edtCard));
                        parameter.put("card_password", Utility.getContent(edtPwd));
                        // Request code 1 marks this response as a recharge in httpResponse.
                        // MyChargeActivity.this is needed because a plain this here would be the
                        // click listener.
                        RtRxOkHttp.getInstance().createRtRx(context, observable, MyChargeActivity.this, 1);

                    }
                }

            }
        });


    }


    @Override
    public void addActivity() {
    }
    /**
     * Responses with isSuccess false are ignored here: no toast is shown and nothing is retried.
     */
    @Override
    public void httpResponse(Object o, boolean isSuccess, int method) {

        if (isSuccess) {

            switch (method) {
                case 1:
                    BaseBean bean2=  (BaseBean) o;

                    // The code is compared as an int. On 200 the balance is reloaded and the
                    // server message is shown. Any other code only shows the message.
                    if (bean2.getCode()==200) {
                        getNet();
                        ToastUtils.toast(context, bean2.getMsg());
                    }else{
                        ToastUtils.toast(context, bean2.getMsg());
                    }

                    break;

                case 2:
                    UserMessageBean bean = (UserMessageBean) o;
                    if (bean.getCode() == 200) {
                        juanNum.setText(bean.getResult().getVoucher());
                    } else {
                        ToastUtils.toast(context, bean.getMsg());
                    }
                    break;
            }
        }
    }

}
