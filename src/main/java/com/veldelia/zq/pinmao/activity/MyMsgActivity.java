/*
 * Lists messages of one article category in a pull-to-refresh list with paging, and opens a tapped
 * item in AppWebActivity. The fields page and dataList are shared by the refresh handlers, getNet
 * and httpResponse. Refresh sets page to 1, load-more increments it, and getNet asks for whatever
 * page holds at that moment. httpResponse replaces the list on page 1, appends on later pages,
 * steps page back after a failed request, and closes the refresh header or footer in every case.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.adapter.HomeMsgAdapter;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.HomeMsg;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyMsgActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.list) ListView list;
    @BindView(R.id.smart) SmartRefreshLayout smart;

    /**
     * Number of the page last asked for, starting at 1. It is read by getNet and httpResponse.
     */
    int page = 1;
    /**
     * Backing list shared with demoAdapter. It is changed in place, so the adapter keeps working
     * on the same instance.
     */
    ArrayList<HomeMsg.ResultBean> dataList = new ArrayList<>();
    HomeMsgAdapter demoAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_msg);
    }

    @Override
    public void initData() {
        tvTitle.setText("我的消息");
        getNet();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        demoAdapter = new HomeMsgAdapter(context, R.layout.msg_item, dataList);
        list.setAdapter(demoAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the adapter at the tapped position, then passes its title
                // and video URL to AppWebActivity.
                HomeMsg.ResultBean item = (HomeMsg.ResultBean) parent.getItemAtPosition(position);
                AppWebActivity.openMain(context,item.getTitle(),item.getVideo_url());
            }
        });

        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with two pages shown, page becomes 3 and getNet asks for the third
                // page.
                page += 1;
                getNet();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes httpResponse clear the old items before adding the
                // new ones.
                page = 1;
                getNet();
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Builds the list request for the current page and category 23, and starts it under request
     * code 1. page is read at call time, so the handlers must change it before calling.
     */
    private void getNet() {
        Observable<HomeMsg> result;
        BaseParameter parameter = BaseParameter.getHashMap();
        result = RtRxOkHttp.getApiService().getArticleLists(parameter);
        parameter.put("page", page + "");
        parameter.put("catid", "23");
        RtRxOkHttp.getInstance().createRtRx(context, result, this, 1);
    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int method) {
        // The loading indicator is hidden first, whatever the outcome.
        dismissLoading();
        if (isSuccess) {
            switch (method) {
                case 1:
                    HomeMsg msg = (HomeMsg) o;
                    List<HomeMsg.ResultBean> list = msg.getResult();
                    // The code is compared as a string here.
                    if (msg.getCode().equals("200")) {
                        // Page 1 replaces the shown items, so a refresh does not duplicate them.
                        // Later pages are appended.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        demoAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toast(context, msg.getMsg());
                    }
                    break;
            }
        } else if (page > 1) {
            // A failed next page is asked for again by the next load-more.
            page -= 1;
        }
        // Runs on success and on failure alike, so the refresh or load-more animation always ends.
        smart.closeHeaderOrFooter();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
