/*
 * Contacts are read once in initData and shown in a ListView. A tap starts a request chain whose
 * replies all come back to httpResponse, told apart by the id passed to createRtRx. The tapped
 * contact is kept in a field that each later step reads, and the progress dialog shown on tap is
 * hidden on every path that ends the chain. Replies are passed through MyJsonUtil.BeanToJson and
 * read by key, and a failed request at any step shows a fixed error hint.
 */
package com.veldelia.zq.pinmao.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bridador.base.utils.Utils;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.MyCallToActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.adapter.HomeContactItemAdapter;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.bean.CallBean;
import com.veldelia.zq.pinmao.bean.Contact;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.ActUtils;
import com.veldelia.zq.pinmao.utils.GetContactsInfo;
import com.veldelia.zq.pinmao.utils.JsonUtil;
import com.veldelia.zq.pinmao.utils.MyJsonUtil;
import com.veldelia.zq.pinmao.utils.MyUtils;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

/**
 * 通信录: lists the phone's contacts; a tap places the call through takeTime (id 2), PCall (id 5)
 * and phoneAdd (id 3).
 */
public class AppContactsFragment extends BaseFragment implements HttpRxListener {

    ListView list;
    /**
     * Filled once in initData. It stays empty when reading contacts failed, so the list then shows
     * nothing.
     */
    ArrayList<Contact> contacts = new ArrayList<>();
    /**
     * Set on each tap and read by the later reply handlers. If it changes before a reply arrives,
     * that reply's step uses the newer contact.
     */
    private Contact contact;

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.home_clall_order, null);
        list = view.findViewById(R.id.list);
        return view;
    }

    @Override
    public void initData() {
        Map<String, Contact> contactInfo = new GetContactsInfo(getActivity()).getContactInfo();
        // GetContactsInfo marks a failure with an entry under the key Exception. On that path the
        // host must be an AppMainActivity, as the cast requires.
        if (contactInfo.get("Exception") != null) {
            AppMainActivity activity = (AppMainActivity) getActivity();
            activity.setHomeCheck();
            activity.showPermissionDialog();
        } else {
            contacts.addAll(contactInfo.values());
        }
        list.setAdapter(new HomeContactItemAdapter(getActivity(), R.layout.phone_item, contacts));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contact = contacts.get(position);
                showProgressDialog("转接中..", 0);
                getakeTime();
            }
        });
    }

    private void getakeTime() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<Object> observable = RtRxOkHttp.getApiService().takeTime(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 2);
    }

    /**
     * Sends the order id from the PCall reply together with both phone numbers. It is called only
     * from the id 5 success path.
     */
    private void upOrderId(String id) {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("token", SPUtils.getToken());
        parameter.put("orderid", id);
        parameter.put("mynumber", SPUtils.getPhone());
        parameter.put("callnumber", contact.getMobile());
        Observable<Object> observable = RtRxOkHttp.getApiService().phoneAdd(parameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 3);
    }

    @Override
    public void httpResponse(Object o, boolean success, int id) {
        if (success) {
            String json = MyJsonUtil.BeanToJson(o);
            switch (id) {
                case 2:
                    // takeTime signals success with the string code 200, while PCall below uses
                    // the number 1, so each check matches its own service.
                    if (MyJsonUtil.fromString(json, "code").equals("200")) {
                        BaseParameter parameter = BaseParameter.getHashMap();
                        parameter.put("appid", "YOUR_CALL_APP_ID");
                        parameter.put("mynumber", SPUtils.getPhone());
                        parameter.put("callnumber", contact.getMobile());
                        parameter.put("return_url", "http://api.example/app/Telephone/phoneapi");
                        // The takeTime result is used twice, here as max and below as an input to
                        // the sign, so both always carry the same value.
                        parameter.put("max", MyJsonUtil.fromString(json, "result"));
                        parameter.put("params", "123");
                        // MyUtils.md5call takes the callee's number, the takeTime result and the
                        // user's phone, in that argument order.
                        parameter.put("sign", MyUtils.md5call(contact.getMobile(), MyJsonUtil.fromString(json, "result"), SPUtils.getPhone()));
                        RtRxOkHttp.getInstance().createRtRx(getActivity(), RtRxOkHttp.getApiService().PCall(parameter), this, 5);
                    } else {
                        hideProgressDialog();
                        Utils.hintDialog(getActivity(), MyJsonUtil.fromString(json, "msg"), 2);
                    }
                    break;
                case 5:
                    // Logged before the code is checked, so a refused call is recorded too.
                    MyUtils.insertCallLog(getActivity(), contact.getMobile(), "1", "2", "0");
                    // Hidden before the try block, so an exception inside it cannot leave the
                    // dialog up.
                    hideProgressDialog();
                    // Any exception from reading CallBean or starting MyCallToActivity is printed
                    // and dropped, so the user sees no message for it.
                    try {
                        if (MyJsonUtil.fromInt(json, "code") == 1) {
                            // phoneAdd is sent before the call screen opens. Its reply, id 3, has
                            // no case, so only a failure of it is noticed.
                            upOrderId(JsonUtil.jsonToObj(json, CallBean.class).getData().getOrderid());
                            ActUtils.ToActivity(getActivity(), MyCallToActivity.class, contact.getFirstName(), contact.getMobile(), "呼叫成功，您将收到一个专线来电，请放心接听");
                        } else {
                            ToastUtils.toast(getActivity(), MyJsonUtil.fromString(json, "msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            hideProgressDialog();
            Utils.hintDialog(getActivity(), "服务器异常, 请稍后重试", 2);
        }
    }
}
