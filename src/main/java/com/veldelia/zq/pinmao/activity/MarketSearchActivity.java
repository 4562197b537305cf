/*
 * Shows search results from a market lookup. A keyword typed into the search box is sent with the
 * saved token as request tag 1, and the single result returned is shown as a one-row list. A
 * search runs once when the screen starts, again on each pull to refresh, and on each tap of the
 * search text. Every reply arrives through httpResponse on this same listener.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.AdapterUtil;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.MarketBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MarketSearchActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {


    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.et_search)
    EditText et_search;

    private int page = 1;
    private String type = "1";
    /**
     * Created in initRecy from AdapterUtil; its rows are replaced on each accepted reply.
     */
    private BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_market_search);
    }

    @Override
    public void initData() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        initRecy();

    }

    /**
     * Sets the refresh style and listener that initData also sets, attaches the adapter with a
     * vertical linear layout, then fires the first request so the list starts loading as soon as
     * the views are ready.
     */
    public void initRecy() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getMarketSearchAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        getNet();
    }


    /**
     * The keyword is read from the edit text each time this runs, so each search uses the text
     * currently typed; tag 1 is the value httpResponse checks to recognise the reply.
     */
    private void getNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        // The map is handed to getMarketNet before token and keyword are put into that same map
        // object.
        Observable<MarketBean> call = RtRxOkHttp.getApiService().getMarketNet(parameter);
        parameter.put("token", SPUtils.getToken());
        parameter.put("keyword", StringUtils.getText(et_search));
        RtRxOkHttp.getInstance().createRtRx(this, call, this, 1);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @Override
    public void httpResponse(Object response, boolean success, int tag) {

        // page is only ever set to 1, so every response stops the refresh spinner, even a failed
        // one or one whose code is not 200.
        if (page == 1) pullRefreshLayout.setRefreshing(false);
        // Only a successful tag-1 reply with code 200 changes the list; any other reply leaves the
        // rows already shown.
        if (success && tag == 1) {
            MarketBean marketBean = (MarketBean) response;
            if (marketBean.getCode() == 200) {
                // The server returns one result object rather than a list, so it is wrapped in a
                // new one-item list, and setNewData replaces whatever was shown before.
                List<MarketBean.ResultBean> data = new ArrayList<>();
                data.add(marketBean.getResult());
                adapter.setNewData(data);
            }
        }

    }

    /**
     * ivBack1 closes the screen, and tv_search_custom repeats the search with the current text in
     * the box.
     */
    @OnClick({R.id.ivBack1, R.id.tv_search_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack1:
                finish();
                break;
            case R.id.tv_search_custom:
                getNet();
                break;
        }
    }

    /**
     * Resets page before requesting so the reply stops the refresh spinner.
     */
    @Override
    public void onRefresh() {
        this.page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean b) {

    }
}
