/*
 * Runs a dial-pad screen that builds a phone number digit by digit, filters the device contacts
 * against it, and places the call through a chain of server requests. Keypad clicks and clipboard
 * paste all go through setNum, which owns the number text, the filtered contacts list, and which
 * of the banner area or the result panel is visible. Tapping a contact or the call button starts
 * the takeTime request. Every reply comes back to httpResponse, keyed by request code: code 2
 * starts the PCall request (code 5), and a successful PCall writes a call log, uploads the order
 * id (code 4) and opens MyCallToActivity. A separate banner request (code 3) fills a rotating ad
 * pager, and currentPhone carries the dialled number across all these asynchronous steps.
 */
package com.veldelia.zq.pinmao.fragment;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.utils.Utils;
import com.bridador.base.widget.SystemDialog;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.MyCallToActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.adapter.HomeContactItemAdapter;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.CallBean;
import com.veldelia.zq.pinmao.bean.Contact;
import com.veldelia.zq.pinmao.bean.HomeBanner2;
import com.veldelia.zq.pinmao.bean.UserMessageBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.ActUtils;
import com.veldelia.zq.pinmao.utils.GetContactsInfo;
import com.veldelia.zq.pinmao.utils.JsonUtil;
import com.veldelia.zq.pinmao.utils.MyJsonUtil;
import com.veldelia.zq.pinmao.utils.MyUtils;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.ToastUtils;
import com.veldelia.zq.pinmao.utils.Utility;
import com.veldelia.zq.pinmao.view.AdvertHorizontalUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Acts as its own HttpRxListener, so each request passes a distinct integer code: 1 user info, 2
 * takeTime, 3 banner, 4 phoneAdd, 5 PCall. Only codes 2, 3 and 5 have a case in httpResponse.
 */
public class AppCallFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.rv_point)
    RelativeLayout rv_point;
    @BindView(R.id.call_num)
    TextView call_num;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.call_list)
    View call_list;
    @BindView(R.id.top_m)
    View top_m;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.call)
    ImageView call;
    @BindView(R.id.rl)
    View rl;
    @BindView(R.id.p1)
    RelativeLayout p1;
    @BindView(R.id.p2)
    RelativeLayout p2;
    @BindView(R.id.p3)
    RelativeLayout p3;
    @BindView(R.id.p4)
    RelativeLayout p4;
    @BindView(R.id.p5)
    RelativeLayout p5;
    @BindView(R.id.p6)
    RelativeLayout p6;
    @BindView(R.id.p7)
    RelativeLayout p7;
    @BindView(R.id.p8)
    RelativeLayout p8;
    @BindView(R.id.p9)
    RelativeLayout p9;
    @BindView(R.id.zhantie)
    RelativeLayout zhantie;
    @BindView(R.id.p0)
    RelativeLayout p0;
    @BindView(R.id.shanchu)
    RelativeLayout shanchu;

    private SystemDialog dialog;
    /**
     * Backing list shared with homeContactItemAdapter. setNum clears and refills it in place, so
     * the adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    ArrayList<Contact> contacts = new ArrayList<>();
    /**
     * Device contacts keyed by phone number, as read in initData. A non-null entry under the key
     * "Exception" means reading failed. When the map is null, setNum skips filtering and the
     * success branch of request 5 does nothing.
     */
    Map<String, Contact> contactInfo;
    /**
     * Number the current call was started for. It is assigned when a call begins, and it is read
     * later by the code-2 and code-5 replies and by upOrderId.
     */
    String currentPhone ="";
    private AdvertHorizontalUtil adUtil;
    /**
     * Banner records from the last successful code-3 reply. They are index-aligned with the image
     * list given to adUtil, so a click position maps back to its record.
     */
    List<HomeBanner2.ResultBean> Bannderdata;
    HomeContactItemAdapter homeContactItemAdapter;
    GetContactsInfo getContactsInfo;

    @Override
    public View initView() {
        return View.inflate(getContext(),R.layout.fhomcall,null);
    }

    /**
     * Requests the user info with the saved token under request code 1. httpResponse has no case
     * for code 1, so this reply only reaches dismissLoading.
     */
    private void getMyInfo(){
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<UserMessageBean> userMessagesObservable = RtRxOkHttp.getApiService().getUserInfoNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(),userMessagesObservable, this, 1);
    }

    /**
     * Fetches the banner list under request code 3. The reply is parsed in httpResponse and its
     * image fields are passed to BannerAdModel.
     */
    private void getBanner(){
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<Object> observable = RtRxOkHttp.getApiService().advertising(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(),observable, this, 3);
    }


    @Override
    public void initData() {
        // The banner panels are sized at half the screen width. For a 1080 px screen every panel
        // is 540 px tall, and vpHome and top_m are additionally narrowed by 20 dp converted to
        // pixels.
        int width = MyApp.width;
        vpHome.getLayoutParams().width = MyApp.width - Utility.dp22px(getActivity(),20.0F);
        ViewGroup.LayoutParams params = vpHome.getLayoutParams();
        params.height = (int) (width * 0.5);
        top.getLayoutParams().width = MyApp.width;
        top.getLayoutParams().height =(int) (width * 0.5);
        top_m.getLayoutParams().width = MyApp.width - Utility.dp22px(getActivity(),20.0F);
        top_m.getLayoutParams().height =(int) (width * 0.5);

        getMyInfo();
        getBanner();

        // Contacts are read before the adapter is built. A failure entry makes the host show its
        // permission dialog, and that path needs the host to be an AppMainActivity, or the cast
        // throws ClassCastException.
        getContactsInfo = new GetContactsInfo(getActivity());
        contactInfo= getContactsInfo.getContactInfo();

        if(contactInfo.get("Exception")!=null){
            AppMainActivity activity = (AppMainActivity) getActivity();
            activity.setHomeCheck();
            activity.showPermissionDialog();
        }

        // The list starts empty and only gets rows once setNum filters the contacts by typed
        // digits.
        homeContactItemAdapter = new HomeContactItemAdapter(getActivity(),R.layout.phone_item, contacts);
        list.setAdapter(homeContactItemAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The number is written to call_num and then read back trimmed, so currentPhone
                // matches what the call button would send. The contacts list is not refiltered
                // here.
                Contact contact = (Contact) adapterView.getItemAtPosition(i);
                call_num.setText(contact.getMobile());
                String phone = call_num.getText().toString().trim();
                // currentPhone must hold this number by the time httpResponse handles code 2,
                // because the PCall parameters and the signature are built from it.
                getakeTime();
                currentPhone = phone;
            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or whitespace-only number shows a hint dialog and starts no request.
                String phone = call_num.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    Utils.hintDialog(getActivity(),"请输入号码",2);
                    return;
                }
                getakeTime();
                currentPhone = phone;
            }
        });

    }

    /**
     * Shows a progress dialog and calls takeTime under request code 2. The "result" field of that
     * reply becomes the "max" parameter of the following PCall request.
     */
    private void getakeTime(){
        showProgressDialog("转接中..", 0);
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<Object> observable = RtRxOkHttp.getApiService().takeTime(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(),observable, this, 2);
    }

    /**
     * Edits the typed number. When isAddNum is true, num is appended; otherwise the last character
     * is removed and num is ignored. Example: "138" plus "5" gives "1385"; deleting from "1" gives
     * "" and hides call_num; deleting from an empty number stays empty. The contacts list is then
     * refiltered, and the top banner is swapped for the results panel whenever any digit is
     * present.
     */
    public void setNum(String num,boolean isAddNum){
        String call_nums = this.call_num.getText().toString();
        String phone="";
        if(isAddNum){
            phone = call_nums+num;
            this.call_num.setVisibility(View.VISIBLE);
        }else{
            if(call_nums.length()>0){
                phone = call_nums.substring(0,call_nums.length()-1);
            }
            if(phone.length()==0){
                this.call_num.setVisibility(View.GONE);
            }
        }
        this.call_num.setText(phone);
        // Skipped when contacts could not be read. selectData returns the matches for the partial
        // number, which are copied into the shared list.
        if(contactInfo!=null){
            ArrayList<Contact> contact = getContactsInfo.selectData(phone,contactInfo);
            contacts.clear();
            contacts.addAll(contact);
            homeContactItemAdapter.notifyDataSetChanged();
        }
        if(this.call_num.length()>0){
            top.setVisibility(View.GONE);
            call_list.setVisibility(View.VISIBLE);
        }else{
            top.setVisibility(View.VISIBLE);
            call_list.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the order id returned by PCall, the user's own number and currentPhone under request
     * code 4. httpResponse has no case for this reply.
     */
    private void upOrderId(String orderId){
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("token", SPUtils.getToken());
        baseParameter.put("orderid",orderId);
        baseParameter.put("mynumber",SPUtils.getPhone());
        baseParameter.put("callnumber",currentPhone);
        Observable<Object> observable = RtRxOkHttp.getApiService().phoneAdd(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(),observable, this, 4);
    }


    @Override
    public void onResume() {
        super.onResume();
        // adUtil exists only after the first banner reply, so rotation is resumed only if it had
        // already been started.
        if(adUtil != null){
            adUtil.continueTrans();
        }
    }

    /**
     * Builds the pager once, and on later calls only replaces its image list. An empty list gets
     * one local drawable so the pager always has a page; a null list does nothing. The parameter
     * shadows the field of the same name, which is why the click callback reaches the record list
     * through AppCallFragment.this.Bannderdata.
     */
    private void BannerAdModel(final ArrayList<String> Bannderdata) {
        if (Bannderdata != null && Bannderdata.isEmpty()) {
            Bannderdata.add("drawable://" + R.mipmap.call_banner);
        }

        if (Bannderdata != null && !Bannderdata.isEmpty()) {
            if (adUtil == null) {
                // Pages rotate every 3000 ms. startTrans runs only on creation, and onResume
                // resumes the rotation afterwards.
                adUtil = new AdvertHorizontalUtil(getActivity(), vpHome, llPoint, Bannderdata, 3000, new AdvertHorizontalUtil.AdvertisCallBack() {
                    @Override
                    public void AdvertisClick(int position, Bitmap bmp) {
                        // The placeholder shown for an empty banner list has no page to open.
                        if (position >= AppCallFragment.this.Bannderdata.size()) {
                            return;
                        }
                        // Opens the tapped banner's link in the in-app web activity, titled by its
                        // slide name.
                        AppWebActivity.openMain(context, AppCallFragment.this.Bannderdata.get(position).getSlide_name(), AppCallFragment.this.Bannderdata.get(position).getUrl());
                    }

                    @Override
                    public void AdvertisChage(int position) {

                    }
                });
                adUtil.startTrans();
            } else {
                adUtil.setList(Bannderdata);
            }
        }

    }

    @Override
    public void httpResponse(Object object, boolean success, int requestCode) {
        // dismissLoading runs for every reply. The separate progress dialog from getakeTime is
        // closed with hideProgressDialog on the failure paths and before the call screen opens.
        dismissLoading();
        if (success) {
            String code;
            switch (requestCode) {
                case 2:
                    BaseParameter baseParameter = BaseParameter.getHashMap();
                    Observable<Object> observable = RtRxOkHttp.getApiService().PCall(baseParameter);

                    // takeTime reports success as the string code "200". On success, its "result"
                    // value is sent as "max" and is also signed by md5call together with
                    // currentPhone and the user's own number.
                    code = MyJsonUtil.fromString(MyJsonUtil.BeanToJson(object), "code");
                    if(code.equals("200")){
                        baseParameter.put("appid","YOUR_CALL_APP_ID");
                        baseParameter.put("mynumber", SPUtils.getPhone());
                        baseParameter.put("callnumber", currentPhone);
                        baseParameter.put("return_url", "http://api.example/app/Telephone/phoneapi");
                        baseParameter.put("max", MyJsonUtil.fromString(MyJsonUtil.BeanToJson(object), "result"));
                        baseParameter.put("params", "123");
                        baseParameter.put("sign", MyUtils.md5call(currentPhone, MyJsonUtil.fromString(MyJsonUtil.BeanToJson(object), "result"),SPUtils.getPhone()));
                        RtRxOkHttp.getInstance().createRtRx(getActivity(),observable, this, 5);
                    }else{
                        hideProgressDialog();
                        Utils.hintDialog(getActivity(),MyJsonUtil.fromString(MyJsonUtil.BeanToJson(object), "msg"),2);
                    }
                    break;
                case 3:
                    // The reply is serialised to JSON and parsed back into HomeBanner2. Only the
                    // image field of each record goes to the pager, in the same order as
                    // Bannderdata.
                    HomeBanner2 banner = JsonUtil.jsonToObj(MyJsonUtil.BeanToJson(object), HomeBanner2.class);
                    String status2 = banner.getCode();
                    if (status2.equals("200")) {
                        Bannderdata = banner.getResult();
                        ArrayList<String> ShowBanner = new ArrayList<>();
                        for(HomeBanner2.ResultBean Banner:Bannderdata){
                            ShowBanner.add(Banner.getBanner());
                        }
                        //获取Banner
                        BannerAdModel(ShowBanner);

                    } else {
                        ToastUtils.toast(getActivity(), banner.getMsg());
                    }
                    break;
                case 5:
                    // The call log entry is written for any reply that succeeded at the transport
                    // level, before its code is checked.
                    MyUtils.insertCallLog(getActivity(), currentPhone, "1", "2", "0");
                    try {
                        // PCall reports success as the integer code 1, unlike takeTime's string
                        // "200". Any exception while parsing is caught and only printed.
                        int code2 = MyJsonUtil.fromInt(MyJsonUtil.BeanToJson(object), "code");
                        if (code2 == 1) {
                            // Clearing the text and then deleting through setNum returns the
                            // keypad to its empty state: call_num is hidden, the contacts are
                            // refiltered for an empty number, and the banner is shown again.
                            // currentPhone is left unchanged.
                            call_num.setText("");
                            setNum("",false);
                            if (contactInfo != null) {

                                CallBean callBean = JsonUtil.jsonToObj(MyJsonUtil.BeanToJson(object), CallBean.class);
                                upOrderId(callBean.getData().getOrderid());

                                // currentPhone still holds the dialled number, so the contact name
                                // can be looked up. A number missing from the map is shown with
                                // the fallback name instead.
                                Contact contact = contactInfo.get(currentPhone);
                                hideProgressDialog();
                                if (contact != null){
                                    ActUtils.ToActivity(getActivity(), MyCallToActivity.class, contact.getFirstName(), currentPhone,"呼叫成功，您将收到一个专线来电，请放心接听");

                                } else {
                                    ActUtils.ToActivity(getActivity(), MyCallToActivity.class, "未知",currentPhone, "呼叫成功，您将收到一个专线来电，请放心接听");

                                }
                            }
                        } else {
                            hideProgressDialog();
                            ToastUtils.toast(getActivity(), MyJsonUtil.fromString(MyJsonUtil.BeanToJson(object), "msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        } else {
            hideProgressDialog();
            Utils.hintDialog(getActivity(),"服务器异常, 请稍后重试",2);
        }
    }

    /**
     * Keypad handler for twelve views. Digits append one character, zhantie appends the clipboard
     * text only when MyUtils.isNumeric accepts it, and shanchu removes the last character.
     */
    @OnClick({R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7, R.id.p8, R.id.p9, R.id.zhantie, R.id.p0, R.id.shanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.p1:
                setNum("1",true);
                break;
            case R.id.p2:
                setNum("2",true);
                break;
            case R.id.p3:
                setNum("3",true);
                break;
            case R.id.p4:
                setNum("4",true);
                break;
            case R.id.p5:
                setNum("5",true);
                break;
            case R.id.p6:
                setNum("6",true);
                break;
            case R.id.p7:
                setNum("7",true);
                break;
            case R.id.p8:
                setNum("8",true);
                break;
            case R.id.p9:
                setNum("9",true);
                break;
            case R.id.zhantie:
                String copy = MyUtils.getCopy(getActivity());
                if(TextUtils.isEmpty(copy)){
                    return;
                }else{
                    boolean isNumeric = MyUtils.isNumeric(copy);
                    if(isNumeric){
                        setNum(copy+"",true);
                    }else{
                        return;
                    }
                }
                break;
            case R.id.p0:
                setNum("0",true);
                break;
            case R.id.shanchu:
                setNum("",false);
                break;
        }
    }

}
