/*
 * Shows a paged, pull-to-refresh list of the user's earnings records. initData binds MxAdapter to
 * dataList and requests the first page. Refresh resets page to 1, load-more increments it, and
 * getNet2 sends the token, type 1 and the current page under request code 2. httpResponse clears
 * dataList on page 1 and appends otherwise, steps page back when a request fails, and always
 * closes the refresh header or footer.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.MxAdapter;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.MxBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyTxMxActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.iv_back) ImageView iv_back;

    @BindView(R.id.list) ListView list;
    @BindView(R.id.smart) SmartRefreshLayout smart;


    /**
     * Page last requested, shared by the refresh handlers, getNet2 and httpResponse.
     */
    int page = 1;
    ArrayList<MxBean.ResultBean> dataList = new ArrayList<>();
    MxAdapter demoAdapter;

    @Override
    public void initView() {

        setContentView(R.layout.activity_my_txmx);
    }

    @Override
    protected void onResume() {
        // Adds nothing to the base behaviour. Data is loaded once in initData, not on each resume.
        super.onResume();
      }

    @Override
    public void initData() {
        tvTitle.setText("我的收益");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter is set on the list before the first request is sent. The trailing 0 is
        // passed to MxAdapter as is.
        demoAdapter = new MxAdapter(context, R.layout.item_symx, dataList,0);
        list.setAdapter(demoAdapter);
        getNet2();

        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, from page 2 this asks for page 3. If that request fails,
                // httpResponse brings page back to 2.
                page += 1;
                getNet2();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getNet2();
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    /**
     * Sends the token, type 1 and the current page. Calling getNet2 after changing page is what
     * moves the list.
     */
    private void getNet2() {
        Observable<MxBean> observable;
        BaseParameter parameter = BaseParameter.getHashMap();
        observable = RtRxOkHttp.getApiService().getSale_logs(parameter);
        parameter.put("token", SPUtils.getToken());
        parameter.put("type", "1");
        parameter.put("page", page + "");
        RtRxOkHttp.getInstance().createRtRx(MyTxMxActivity.this, observable, this, 2);
    }


    @Override
    public void httpResponse(Object o, boolean isSuccess, int method) {
        dismissLoading();
        if (isSuccess) {

            switch (method) {
                case 2:

                    MxBean bean3 = (MxBean) o;
                    // The code is compared as a string. Any value other than 200 only shows the
                    // server message.
                    if (bean3.getCode().equals("200")) {

                        List<MxBean.ResultBean> list = bean3.getResult();
                        // A first page, whether from refresh or from the initial load, replaces
                        // the list instead of appending to it.
                        if (page==1){
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        demoAdapter.notifyDataSetChanged();
                    } else {

                        ToastUtils.toast(context, bean3.getMsg());

                    }
                    break;
            }
        } else if (page > 1) {
            // A failed next page is asked for again by the next load-more.
            page -= 1;
        }
        // Ends the refresh or load-more animation after every response.
        smart.closeHeaderOrFooter();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
