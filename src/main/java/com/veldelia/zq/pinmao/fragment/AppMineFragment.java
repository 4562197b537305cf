/*
 * Drives the account screen. It shows either a login prompt or the user's profile and balance,
 * depending on whether a token is stored. Taps on the menu list and header buttons go to other
 * screens, and Taobao authorization runs through AliManage. onResume re-reads the token each time
 * the screen returns and sends two requests, whose replies come back through httpResponse tagged 1
 * and 3; a third reply, tagged 100, follows authorization inside goOrder. The IS_ALI_LOGIN flag in
 * mSPManager and the access token in SPUtils are shared state that initView, goOrder and tbLogin
 * read and write.
 */
package com.veldelia.zq.pinmao.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.CustomListView;
import com.fanli.ccy.alibaic.AliManage;
import com.gyf.barlibrary.ImmersionBar;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.AppAccountActivity;
import com.veldelia.zq.pinmao.activity.AppEarningsActivity;
import com.veldelia.zq.pinmao.activity.AppOrderActivity;
import com.veldelia.zq.pinmao.activity.AppShareActivity;
import com.veldelia.zq.pinmao.activity.AppWithdrawActivity;
import com.veldelia.zq.pinmao.activity.MyChargeActivity;
import com.veldelia.zq.pinmao.activity.MyMsgActivity;
import com.veldelia.zq.pinmao.activity.system.AppBindPhoneActivity;
import com.veldelia.zq.pinmao.activity.system.AppSettingActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.adapter.MyAdapter;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.TempSourceSupply;
import com.veldelia.zq.pinmao.bean.BaseBean;
import com.veldelia.zq.pinmao.bean.MySyBean;
import com.veldelia.zq.pinmao.bean.UserMessageBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.Logger;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.ToastUtils;
import com.veldelia.zq.pinmao.utils.Utility;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import rx.Observable;

/**
 * 我的
 */

@RequiresApi(api = Build.VERSION_CODES.M)
public class AppMineFragment extends BaseFragment implements HttpRxListener, AdapterView.OnItemClickListener, View.OnScrollChangeListener, View.OnClickListener {
    /**
     * Menu list whose rows are matched purely by position in onItemClick.
     */
    @BindView(R.id.sInfoList)
    CustomListView sInfoList;
    @BindView(R.id.mShare)
    ImageView mShare;
    @BindView(R.id.sVIP)
    TextView sVIP;
    @BindView(R.id.sEarnings)
    LinearLayout sEarnings;
    /**
     * Shown instead of sMineInfoLayout when no token is stored; onResume toggles the two.
     */
    @BindView(R.id.sLoginLayout)
    View sLoginLayout;
    @BindView(R.id.sMineInfoLayout)
    View sMineInfoLayout;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.money)
    TextView money;
    /**
     * Bound to R.id.yse and used to show the user's grade.
     */
    @BindView(R.id.yse)
    TextView jse;
    @BindView(R.id.sWithdraw)
    TextView sWithdraw;
    @BindView(R.id.sAvatar)
    RoundedImageView sAvatar;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.sTitle)
    TextView sTitle;
    @BindView(R.id.sTaoBaoLogin)
    TextView sTaoBaoLogin;

    /**
     * Whether the status bar currently uses dark text, so ImmersionBar is re-initialized only when
     * the state flips, not on every scroll event.
     */
    private boolean isDark = false;

    @Override
    protected int getLayoutId() {
        return R.layout.we_fragment;
    }

    /**
     * Runs after the permission requested at list position 7 is granted; requestCode is not
     * checked, so any grant routed here dials.
     */
    @Override
    protected void permissionSuccess(int requestCode) {
        Utility.makePhone(getActivity(), "4000000000");
    }

    /**
     * A denied request does nothing and shows no message.
     */
    @Override
    protected void permissionFail(int requestCode) {

    }

    @Override
    protected void initView() {
        supportToolBar(mToolbar);
        // The label comes from the stored flag, so it reflects authorization done on an earlier
        // visit.
        sTaoBaoLogin.setText(mSPManager.getBoolean("IS_ALI_LOGIN") ? "已授权" : "淘宝授权");
        // Enabled only while unauthorized; tbLogin later changes the text but not the enabled
        // state, which is set again only when initView runs.
        sTaoBaoLogin.setEnabled(sTaoBaoLogin.getText().equals("淘宝授权"));
    }

    @Override
    protected void initListener() {
        // View.setOnScrollChangeListener needs API 23, which is why the class carries
        // @RequiresApi(M).
        mScrollView.setOnScrollChangeListener(this);
        sVIP.setOnClickListener(this);
        mShare.setOnClickListener(this);
        sAvatar.setOnClickListener(this);
        sEarnings.setOnClickListener(this);
        sWithdraw.setOnClickListener(this);
        sTaoBaoLogin.setOnClickListener(this);
        sLoginLayout.setOnClickListener(this);
    }

    /**
     * Checked on every resume rather than once, so logging in on another screen and returning
     * switches the header and refreshes the data.
     */
    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty treats null and "" alike; either way the login prompt is shown and no
        // request is sent.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            sMineInfoLayout.setVisibility(View.GONE);
            sLoginLayout.setVisibility(View.VISIBLE);
        } else {
            sMineInfoLayout.setVisibility(View.VISIBLE);
            sLoginLayout.setVisibility(View.GONE);
            getInfo();
            getAccount();
        }
    }

    @Override
    public void initData() {
        // The row order from TempSourceSupply.getMyClazz() must stay aligned with the position
        // cases in onItemClick.
        MyAdapter adapter = new MyAdapter(getActivity(), R.layout.app_mine_info_item_layout, TempSourceSupply.getMyClazz());
        sInfoList.setAdapter(adapter);

        sInfoList.setOnItemClickListener(this);
    }

    /**
     * 个人信息
     */
    private void getInfo() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<UserMessageBean> observable = RtRxOkHttp.getApiService().getUserInfoNet(parameter);
        parameter.put("token", SPUtils.getToken());
        // Tag 1 routes the reply to case 1 in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    /**
     * '我的账号'信息接口
     */
    private void getAccount() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<MySyBean> observable = RtRxOkHttp.getApiService().getAccount_money(parameter);
        parameter.put("token", SPUtils.getToken());
        // Tag 3 routes the reply to case 3 in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 3);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void httpResponse(Object o, boolean success, int id) {
        // Runs for every reply, including those from getInfo and getAccount, which open no dialog;
        // it closes the one goOrder opens before sync.
        hideProgressDialog();
        if (success) {
            switch (id) {
                case 1:
                    UserMessageBean messageBean = (UserMessageBean) o;
                    // This bean's code is compared as an int, while MySyBean's is compared as the
                    // string "200".
                    if (messageBean.getCode() == 200) {
                        // Falls back to the phone number when the nickname is null or empty; for
                        // example, nick_name "" shows the phone.
                        phone.setText(TextUtils.isEmpty(messageBean.getResult().getNick_name()) ? messageBean.getResult().getPhone() : messageBean.getResult().getNick_name());
                        jse.setText("级别：" + messageBean.getResult().getGrade_name());
                        // head_icon is shown while the avatar loads.
                        Picasso.with(getActivity()).load(messageBean.getResult().getAvatar()).placeholder(R.mipmap.head_icon).into(sAvatar);
                    }
                    break;
                case 3:
                    MySyBean s1 = (MySyBean) o;
                    if (s1.getCode().equals("200")) {
                        // Concatenating with "" turns the balance into text whatever its type.
                        money.setText(s1.getResult().getBalance() + "");
                    } else {
                        // Any non-200 code shows the server's message, and the old balance stays
                        // on screen.
                        ToastUtils.toast(getActivity(), s1.getMsg());
                    }
                    break;
                // Reply to the authorization sync in goOrder; any successful reply opens the
                // orders screen without reading its body.
                case 100:
                    startActivity(new Intent(getContext(), AppOrderActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a token, every row goes to phone binding with state 3, the same redirect used in
        // onClick and goOrder.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            startActivity(new Intent(getActivity(), AppBindPhoneActivity.class).putExtra("state", 3));
            return;
        }
        switch (position) {
            case 0:
                goOrder();
                break;
            case 1:
                //我的账户
                goTo(AppAccountActivity.class);
                break;
            case 2:
                // The uid comes from the stored "id", or is empty when none is stored.
                AppWebActivity.openMain(getActivity(), "我的申请", "http://www.shop.example//app/mobile/apply_partner?uid" + "=" + SPUtils.getString("id", ""));
                break;
            case 3:
                //消息通知
                startActivity(new Intent(getContext(), MyMsgActivity.class));
                break;
            case 4:
                AppWebActivity.openMain(getActivity(), "常见问题", "http://www.shop.example/html/help.html");
                break;
            case 5:
                goTo(MyChargeActivity.class);
                break;
            case 6:
                goTo(AppSettingActivity.class);
                break;
            case 7:
                // Request code 10001; if it is granted, permissionSuccess places the call.
                requestPermission(AppConstant.CALL_REQUEST_PERMISSIONS, 10001);
                break;
        }
    }

    private void goOrder() {
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            startActivity(new Intent(getActivity(), AppBindPhoneActivity.class).putExtra("state", 3));
        } else {
            // Authorization is needed unless both the flag is set and an access token is stored;
            // either one missing sends the user through Taobao login first.
            if (!mSPManager.getBoolean("IS_ALI_LOGIN") || TextUtils.isEmpty(SPUtils.getAccessToken())) {
                AliManage.aliLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String errorMsg) {
                        mSPManager.putBoolean("IS_ALI_LOGIN", true);
                        // Saved before the request is built, because the sessionkey parameter
                        // below reads it back from SPUtils.
                        SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
                        //同步授权
                        showProgressDialog("加载中..", 0);
                        BaseParameter parameter = BaseParameter.getHashMap();
                        Observable<BaseBean> observable = RtRxOkHttp.getApiService().updatetBorder(parameter);
                        parameter.put("token", SPUtils.getToken());
                        parameter.put("sessionkey", SPUtils.getAccessToken());
                        // AppMineFragment.this is the listener because this code runs inside an
                        // anonymous callback; tag 100 opens the orders screen on success.
                        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, AppMineFragment.this, 100);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The flag and token are left unchanged, so the next tap on orders retries
                        // authorization.
                        hideProgressDialog();
                    }
                });
            } else {
                startActivity(new Intent(getContext(), AppOrderActivity.class));
            }
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The toolbar height is the threshold; with a 150px toolbar, scrollY 150 keeps it
        // transparent with white text, and 151 turns it white with black text.
        if (scrollY <= mToolbar.getHeight()) {
            sTitle.setTextColor(Color.WHITE);
            sTaoBaoLogin.setTextColor(Color.WHITE);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            // Only re-initializes when coming back from the dark state, so repeated scroll events
            // don't rebuild the bar.
            if (isDark) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init();
            }
            isDark = false;
        } else {
            mToolbar.setBackgroundColor(Color.WHITE);
            sTitle.setTextColor(Color.BLACK);
            sTaoBaoLogin.setTextColor(Color.BLACK);
            if (!isDark) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
            }
            isDark = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Every header button needs a token; without one, the user goes to phone binding before
        // the id switch is reached.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            startActivity(new Intent(getActivity(), AppBindPhoneActivity.class).putExtra("state", 3));
            return;
        }
        switch (v.getId()) {
            case R.id.mShare:
                goTo(AppShareActivity.class);
                break;
            case R.id.sAvatar:
                goTo(AppSettingActivity.class);
                break;
            case R.id.sEarnings:
                goTo(AppEarningsActivity.class);
                break;
            case R.id.sWithdraw:
                goTo(AppWithdrawActivity.class);
                break;
            case R.id.sTaoBaoLogin:
                tbLogin();
                break;
            case R.id.sLoginLayout:
                startActivity(new Intent(getActivity(), AppBindPhoneActivity.class).putExtra("state", 3));
                break;
            default:
                break;
        }
    }

    /**
     * Skips login when the flag is set, checking only the flag, whereas goOrder also requires a
     * stored access token.
     */
    public void tbLogin() {
        if (mSPManager.getBoolean("IS_ALI_LOGIN")) {
            Utils.hintDialog(getActivity(), "已授权", 2);
            return;
        }
        AliManage.aliLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String msg, String errorMsg) {
                mSPManager.putBoolean("IS_ALI_LOGIN", true);
                SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
                // Only the label changes here; the enabled state is still the one set in initView.
                sTaoBaoLogin.setText("已授权");
                ToastUtils.toast(getActivity(), "授权成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is only logged; the flag stays false, so a later tap tries again.
                Logger.e("tb", "----淘宝-----失败-----");
            }
        });
    }


}
