/*
 * Shows a contact's description and number and places a call to it through the server in chained
 * requests. Tapping the call icon shows a progress dialog and sends request tag 2. If that reply's
 * code is "200", the call request goes out as tag 5, signed with the caller's phone, the mobile
 * and the tag-2 result. A tag-5 code of 1 then reports the order id as tag 3 and opens
 * MyCallToActivity. All replies come back through httpResponse, which dispatches on the tag.
 */
package com.veldelia.zq.pinmao.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.utils.Utils;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.CallBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.ActUtils;
import com.veldelia.zq.pinmao.utils.JsonUtil;
import com.veldelia.zq.pinmao.utils.MyJsonUtil;
import com.veldelia.zq.pinmao.utils.MyUtils;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.ToastUtils;

import rx.Observable;

public class MyCallActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.tvs)
    TextView tv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.goCall)
    ImageView goCall;
    @BindView(R.id.phone)
    TextView phone;


    /**
     * The number to call, taken from the data2 extra and used by every later request and by the
     * call log.
     */
    private String mobile;

    @Override
    public void initView() {
        setContentView(R.layout.activity_call);
    }

    /**
     * The data extra must be set, since contains is called on it directly; when it holds the fixed
     * marker text, the label shows a fixed number instead of mobile, though the requests still use
     * mobile.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        tvTitle.setText("简介");
        tv.setText(getIntent().getStringExtra("data"));
        mobile = getIntent().getStringExtra("data2");
        if (getIntent().getStringExtra("data").contains("淘时代专线")) phone.setText("手机号码： " + "01000000000");
        else phone.setText("手机号码： " + mobile);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        goCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getakeTime();
            }
        });

    }


    /**
     * The progress dialog shown here is closed later in httpResponse, not in this method.
     */
    private void getakeTime() {
        showProgressDialog("转接中..", 0);
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<Object> call = RtRxOkHttp.getApiService().takeTime(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, call, this, 2);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object response, boolean success, int tag) {
        // A transport failure for any tag, including tag 3, hides the dialog and shows a generic
        // error dialog.
        if (success) {
            switch (tag) {
                case 2: {
                    BaseParameter parameter = BaseParameter.getHashMap();
                    Observable<Object> call = RtRxOkHttp.getApiService().PCall(parameter);
                    // The reply is turned back into JSON and its code is compared as a string with
                    // "200"; any other code, such as 400, hides the dialog, shows the reply's msg
                    // and stops the chain.
                    String code = MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "code");

                    if (code.equals("200")) {
                        parameter.put("appid", "YOUR_APP_ID");

                        parameter.put("mynumber", SPUtils.getPhone());
                        parameter.put("callnumber", mobile);
                        parameter.put("return_url", "http://api.example/app/Telephone/phoneapi");
                        // The tag-2 result field is used twice: as max, and as a signature input
                        // together with mobile and the caller's phone.
                        parameter.put("max", MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "result"));
                        parameter.put("params", "123");
                        parameter.put("sign", MyUtils.md5call(mobile, MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "result"),
                                SPUtils.getPhone()));
                        RtRxOkHttp.getInstance().createRtRx(this, call, this, 5);
                    } else {
                        hideProgressDialog();
                        Utils.hintDialog(this, MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "msg"), 2);
                    }
                    break;
                }
                // The reply to upOrderId is not read; only a transport failure for it has any
                // effect, through the else branch.
                case 3:

                    break;

                case 5:
                    // The call log entry is written before the code is checked, so it is recorded
                    // whether or not the call request was accepted.
                    MyUtils.insertCallLog(this, mobile, "1", "2", "0");
                    try {
                        // This reply uses a numeric code with 1 for success, unlike the "200"
                        // string checked for tag 2.
                        int code = MyJsonUtil.fromInt(MyJsonUtil.BeanToJson(response), "code");
                        if (code == 1) {
                            CallBean callBean = JsonUtil.jsonToObj(MyJsonUtil.BeanToJson(response), CallBean.class);
                            // The tag-3 report is sent while the next screen opens, and its reply
                            // is ignored above.
                            upOrderId(callBean.getData().getOrderid());
                            hideProgressDialog();
                            ActUtils.ToActivity(this, MyCallToActivity.class, "未知", mobile, "呼叫成功，您将收到一个专线来电，请放心接听");
                        } else {
                            hideProgressDialog();
                            ToastUtils.toast(this, MyJsonUtil.fromString(MyJsonUtil.BeanToJson(response), "msg"));
                        }

                    } catch (Exception e) {
                        // A parse failure only prints the stack trace; no toast or dialog is
                        // shown.
                        e.printStackTrace();

                    }

                    break;
            }
        } else {
            hideProgressDialog();
            Utils.hintDialog(this, "服务器异常, 请稍后重试", 2);
        }
    }


    /**
     * Sends the order id from the call reply, with the token, the caller's phone and mobile, as
     * tag 3.
     */
    private void upOrderId(String orderId) {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("token", SPUtils.getToken());
        parameter.put("orderid", orderId);
        parameter.put("mynumber", SPUtils.getPhone());
        parameter.put("callnumber", mobile);
        Observable<Object> call = RtRxOkHttp.getApiService().phoneAdd(parameter);
        RtRxOkHttp.getInstance().createRtRx(this, call, this, 3);
    }


}
