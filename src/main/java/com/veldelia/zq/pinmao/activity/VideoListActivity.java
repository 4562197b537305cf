/*
 * Shows goods as video rows, in a list or a two-column grid, paged with pull-to-refresh and
 * load-more. getNet always asks getGoodsMenuListNet for goods_type "1" at the current page.
 * httpResponse converts each goods item into a VideoListBean row, replaces or appends the rows
 * depending on whether page was "1", and then stores the page from the reply. page is the only
 * paging state, so refresh resets it to "1" and load-more simply repeats getNet.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.AdapterUtil;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.HomeTypeListBean;
import com.veldelia.zq.pinmao.bean.VideoListBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.JsonUtil;
import com.veldelia.zq.pinmao.utils.MyJsonUtil;
import com.veldelia.zq.pinmao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Video goods as a list or a two-column grid; rows open GoodVideoDetailsActivity. The goods come
 * from getGoodsMenuListNet and are carried over into VideoListBean rows.
 */
public class VideoListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> adapter;
    private RecyclerView recyc;
    private PullRefreshLayout pullRefreshLayout;
    /**
     * The page to request; each reply hands back the next one.
     */
    private String page = "1";
    private boolean isLine = true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_video_list);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("视频商品");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tvState).setOnClickListener(this);
        // Looked up before setAdapterState, which needs recyc.
        recyc = findViewById(R.id.recyc);
        pullRefreshLayout = findViewById(R.id.pullRefreshLayout);
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        setAdapterState();
        getNet();
    }

    private void setAdapterState() {
        // isLine picks the layout manager and the adapter together, so the item layout matches the
        // column count.
        recyc.setLayoutManager(isLine ? new LinearLayoutManager(this) : new GridLayoutManager(this, 2));
        adapter = isLine ? AdapterUtil.getVideoListAdapter(this) : AdapterUtil.getVideoListAdapter2(this);
        // Set on each new adapter, since the toggle replaces it.
        adapter.setOnLoadMoreListener(this);
        recyc.setAdapter(adapter);
    }

    private void getNet() {
        // The map is filled after the call is built and before createRtRx starts it; only page
        // differs between requests.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> observable = RtRxOkHttp.getApiService().getGoodsMenuListNet(hashMap);
        hashMap.put("page", page);
        hashMap.put("cate_id", "");
        hashMap.put("sort", "0");
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("goods_type", "1");
        hashMap.put("leixing", "2");
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvState:
                // The toggle rebuilds the adapter empty and refreshes from page "1"; no loading
                // dialog is shown on this screen.
                isLine = !isLine;
                setAdapterState();
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = "1";
        getNet();
    }

    @Override
    public void onMove(boolean isMove) {

    }

    @Override
    public void onLoadMoreRequested() {
        // page is not advanced here because the previous reply already stored the page to ask for
        // next.
        getNet();
    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int id) {
        // page is left unchanged on failure, so the next load-more asks for the same page again.
        if (!isSuccess) {
            pullRefreshLayout.setRefreshing(false);
            adapter.loadMoreFail();
            return;
        }
        HomeTypeListBean bean = (HomeTypeListBean) o;
        List<VideoListBean.ResultBean> list = new ArrayList<>();
        // A non-200 code yields an empty list; on page "1" that clears the rows, and in every case
        // it ends load-more.
        if (bean.getCode() == 200) {
            for (HomeTypeListBean.ResultBean item : bean.getResult()) {
                // Converted by a round trip through JSON, so the two bean types are linked only by
                // their JSON fields.
                list.add(JsonUtil.jsonToObj(MyJsonUtil.BeanToJson(item), VideoListBean.ResultBean.class));
            }
        }
        // Still the page this reply answers, because page is only updated at the end of this
        // method.
        if (page.equals("1")) {
            pullRefreshLayout.setRefreshing(false);
            adapter.setNewData(list);
        } else {
            adapter.addAll(list);
        }
        // Fewer than 10 items is the last page.
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Must come last, since the checks above need the page that was requested. Example: a
        // reply to "1" that carries page "2" fills the list, and the next load-more requests "2".
        page = bean.getPage();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
