/*
 * Shows the user's orders in a RecyclerView with pull-to-refresh, paged load-more and a
 * back-to-top button. initData copies four filter strings from the arguments, and every getNet
 * request sends them with the token and the current page. Refresh resets page to 1 and load-more
 * increments it. httpResponse reads page to decide whether a reply replaces or extends the list
 * and what to undo on failure. A scroll listener sums vertical movement and shows the button past
 * 900 pixels.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.AdapterUtil;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.bean.MyOrderListBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class OrderFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    Unbinder unbinder;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;


    //加载更多
    private BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder> adapter;
    /**
     * These defaults are overwritten in initData by the arguments; a missing key yields null from
     * getString, which then replaces the default.
     */
    private String type = "1";
    private String order = "1";
    private String user_type = "1";
    private String datatime = "";
    /**
     * 1-based page number shared by getNet, the reply handlers and the list callbacks. It is read
     * when the reply arrives, not when the request was sent.
     */
    private int page = 1;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    private List<String> list = new ArrayList<>();


    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_order, null);
    }

    @Override
    public void initData() {
        // Throws NullPointerException if the fragment was created without an arguments bundle.
        order = getArguments().getString("order");
        type = getArguments().getString("type");
        user_type = getArguments().getString("user_type");
        datatime = getArguments().getString("datatime");
        initRecyc();
    }

    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getOrderListAdapter(getActivity());
        adapter.setOnLoadMoreListener(this);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        recyc.addOnScrollListener(scrollListener);
        recyc.smoothScrollToPosition(0);
        scrollY = 0;
        page = 1;
        getNet(true);
    }

    private int scrollY = 0;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is the change since the last callback, so scrollY tracks the total offset from
            // the top. E.g. three scrolls of 400 give 1200 and show the button; one of -500 then
            // brings it to 700 and hides it.
            scrollY += dy;
            if (scrollY > 900)
                floBtn.setVisibility(View.VISIBLE);
            else
                floBtn.setVisibility(View.GONE);
        }
    };

    private void getNet(boolean showDialog) {
        if (showDialog)
            showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<MyOrderListBean> observable = RtRxOkHttp.getApiService().getMyOrderNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("type", type);
        hashMap.put("order", order);
        hashMap.put("user_type", user_type);
        hashMap.put("datatime", datatime);
        // The page is sent as text, e.g. page 3 becomes "3".
        hashMap.put("page", "" + page);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }


    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1 without the loading dialog, since the pull spinner
        // already shows progress.
        page = 1;
        getNet(false);
    }

    @Override
    public void onMove(boolean yes) {

    }

    @Override
    public void httpResponse(Object bean, boolean isOk, int status) {
        dismissLoading();
        if (isOk) {
            switch (status) {
                // This fragment only sends request code 1, so that is the only status handled.
                case 1:
                    setDataAll((MyOrderListBean) bean);
                    break;
            }
        } else {
            // The refresh spinner stops; a failed next page is asked for again by the next
            // load-more.
            if (page == 1) {
                if (pullRefreshLayout != null)
                    pullRefreshLayout.setRefreshing(false);
            } else {
                page--;
            }
            if (adapter != null)
                adapter.loadMoreFail();
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void setDataAll(MyOrderListBean bean) {
        // For first-page replies the pull spinner stops whatever the body code; later pages leave
        // it alone.
        if (page == 1)
            if (pullRefreshLayout != null)
                pullRefreshLayout.setRefreshing(false);
        if (bean.getCode() == 200) {
            setDataList(bean.getResult());
        } else {
            // A non-200 body on page 1 empties the list. On any page it ends load-more, so no
            // further pages are requested.
            if (page == 1)
                if (adapter != null)
                    adapter.setNull();
            if (adapter != null)
                adapter.loadMoreEnd();//显示结束
        }
    }

    private void setDataList(List<MyOrderListBean.ResultBean> list) {
        if (adapter != null) {
            if (page == 1)
                adapter.setNewData(list);
            else
                adapter.addAll(list);
            // Fewer than 10 rows is taken as the last page. E.g. 7 rows end load-more, while
            // exactly 10 leave it open, so the next scroll asks for page + 1.
            if (list.size() < 10)
                adapter.loadMoreEnd();//显示结束
            else
                adapter.loadMoreComplete();//加载完成
        }
    }

    @OnClick(R.id.floBtn)
    public void onViewClicked() {
        // Hidden at once, without waiting for the scroll listener to recompute visibility; the
        // scroll total starts again from the top.
        floBtn.setVisibility(View.GONE);
        scrollY = 0;
        recyc.scrollToPosition(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request. httpResponse steps it back on failure, so the retry asks
        // for the same page.
        page++;
        getNet(false);
    }


}
