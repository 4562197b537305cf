/*
 * Lists the device call log and, when an entry is tapped, places a callback call to that number
 * through the server in a chain of requests. A tap stores the entry in contact, and getakeTime
 * asks for the allowed call time (reply 2). On code 200, httpResponse sends a signed call request
 * using that time as max (reply 5); on code 1 from that reply, upOrderId reports the returned
 * order id (reply 3) and MyCallToActivity opens. The list is rebuilt from the call log on every
 * onResume.
 */
package com.veldelia.zq.pinmao.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.utils.Utils;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.MyCallToActivity;
import com.veldelia.zq.pinmao.adapter.CallPhoneAdapter;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.bean.CallBean;
import com.veldelia.zq.pinmao.bean.Contact;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.ActUtils;
import com.veldelia.zq.pinmao.utils.JsonUtil;
import com.veldelia.zq.pinmao.utils.MyJsonUtil;
import com.veldelia.zq.pinmao.utils.MyUtils;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CallOrderFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.list)
    ListView list;
    /**
     * contact is the tapped entry, read later by httpResponse and upOrderId; contacts stays null
     * until a call-log read succeeds.
     */
    CallPhoneAdapter demoAdapter;
    private List<Contact> contacts;
    private Contact contact;

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.home_clall_order, null);

        return view;
    }

    @Override
    public void initData() {

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes contacts directly, which works because the adapter is built
                // from this same list.
                contact = contacts.get(position);
                // Stays open until one of the replies hides it.
                showProgressDialog("转接中..", 0);
                getakeTime();
            }
        });
    }

    /**
     * 获取通话时长
     */
    private void getakeTime() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<Object> observable = RtRxOkHttp.getApiService().takeTime(parameter);
        parameter.put("token", SPUtils.getToken());
        // Tag 2 routes the time reply to case 2 in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        getContentCallLog();
    }

    @Override
    public void httpResponse(Object o, boolean success, int id) {
        dismissLoading();
        if (success == true) {
            switch (id) {
                case 2:
                    BaseParameter parameter = BaseParameter.getHashMap();
                    Observable<Object> observable = RtRxOkHttp.getApiService().PCall(parameter);
                    // The reply is turned back into JSON and its code read as a string; only "200"
                    // proceeds to the call.
                    if (MyJsonUtil.fromString(MyJsonUtil.BeanToJson(o), "code").equals("200")) {
                        parameter.put("appid", "YOUR_APP_ID");
                        parameter.put("mynumber", SPUtils.getPhone());
                        parameter.put("callnumber", contact.getMobile());
                        parameter.put("return_url", "http://callback.example/app/Telephone/phoneapi");
                        // max is the server's result from the time request, reused below for the
                        // signature.
                        parameter.put("max", MyJsonUtil.fromString(MyJsonUtil.BeanToJson(o), "result"));
                        parameter.put("params", "123");
                        String max = MyJsonUtil.fromString(MyJsonUtil.BeanToJson(o), "result");
                        // The signature covers the called number, max and the user's own phone.
                        parameter.put("sign", MyUtils.md5call(contact.getMobile(), max, SPUtils.getPhone()));
                        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 5);

                    } else {
                        hideProgressDialog();
                        Utils.hintDialog(getActivity(), MyJsonUtil.fromString(MyJsonUtil.BeanToJson(o), "msg"), 2);
                    }

                    break;
                case 5:
                    // Written for the number before the reply's code is checked, so the entry is
                    // added even when the call is refused.
                    MyUtils.insertCallLog(getActivity(), contact.getMobile(), "1", "2", "0");

                    try {
                        int code = MyJsonUtil.fromInt(MyJsonUtil.BeanToJson(o), "code");
                        hideProgressDialog();
                        // This step signals success with code 1, unlike the "200" of the previous
                        // step.
                        if (code == 1) {
                            {
                                if (contactInfo != null) {
                                    String callID = JsonUtil.jsonToObj(MyJsonUtil.BeanToJson(o), CallBean.class).getData().getOrderid();
                                    // Reply 3 is handled by the empty case below, so its result is
                                    // ignored.
                                    upOrderId(callID);
                                    hideProgressDialog();

                                    ActUtils.ToActivity(getActivity(), MyCallToActivity.class, "未知", contact.getMobile(), "呼叫成功，您将收到一个专线来电，请放心接听");
                                }

                            }
                        } else {
                            ToastUtils.toast(getActivity(), MyJsonUtil.fromString(MyJsonUtil.BeanToJson(o), "msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:

                    break;
            }
        } else {
            // Network or request failures close the dialog and show a generic retry message.
            hideProgressDialog();
            Utils.hintDialog(getActivity(), "服务器异常, 请稍后重试", 2);
        }
    }

    /**
     * 修改orderid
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

    private void getContentCallLog() {

        // Without READ_CALL_LOG, it returns before touching contacts or the adapter, so the list
        // keeps its previous contents; nothing here requests the permission.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // Sorted newest first by the date column.
        Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
        // A new list on each call, so reloading on resume doesn't duplicate rows.
        contacts = new ArrayList<>();

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            //联系人号码
            String mibaoNumber = cursor.getString(cursor.getColumnIndex("number"));
            //通话时间
            long date2 = cursor.getLong(cursor.getColumnIndex("date"));


            // Only the yyyy-MM-dd day is stored on the contact.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String time = formatter.format(new Date(date2));
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            String timeAM = fmt.format(new Date(date2));

            // This local shadows the contact field, which changes only on a tap.
            Contact contact = new Contact();
            contact.setFirstName(name);
            contact.setMobile(mibaoNumber);
            contact.setDate(time);
            contacts.add(contact);
        }
        cursor.close();
        demoAdapter = new CallPhoneAdapter(getActivity(), contacts, R.layout.callorder_item);
        list.setAdapter(demoAdapter);
    }

    Map<String, Contact> contactInfo = new HashMap<>();
}
