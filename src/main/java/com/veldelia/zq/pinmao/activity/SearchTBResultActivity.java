/*
 * Searches for goods by the keyword and store type passed in the Intent and shows the results one
 * page at a time, in a list or a two-column grid, with sort tabs and a popup of extra sort modes.
 * initView reads the extras, and initData then builds the popup, sets up the RecyclerView through
 * initReyc, and asks for page 1. Each request passes this activity as the listener with id 1, so
 * every reply comes back through httpResponse, then setDataAll, then setDataList. The fields page,
 * type and isLine are shared by all of these steps: the click handlers, popup, refresh and
 * load-more change them, and getNet and setDataList read them.
 */
package com.veldelia.zq.pinmao.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.veldelia.zq.pinmao.bean.HomeTypeListBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchTBResultActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * goodAdapter serves the list layout and goodAdapter2 the grid layout; setAdapterState builds
     * whichever one isLine selects, and the older one of either kind is emptied but kept.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter, goodAdapter2;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;


    /**
     * Records which sort tab state is active so a second tap can flip direction: "0" composite,
     * "3" price ascending, "4" price descending, "5" sales descending, "6" sales ascending.
     */
    private String sort_type = "0";
    private String url;

    /**
     * setTabPic picks from this array by index: 0 is the neutral tab icon, 1 is used for
     * ascending, 2 for descending, and 3 only for btnZH.
     */
    private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down, R.mipmap.icon_select00};
    private List<String> list = new ArrayList<>();
    /**
     * Page numbers start at 1. Refresh, a layout toggle and a popup choice reset the page to 1,
     * and load-more adds one to it.
     */
    private int page = 1;
    private boolean isLine = true;
    private String keyword = "";
    private String goods_type = "";
    /**
     * Sent as the "type" request parameter. The popup sets it to one of three values, and the
     * price and sales tabs overwrite it.
     */
    private String type = "new";

    private View popupView;
    private RadioGroup rgroupPup;
    private PopupWindow typePopupWindow;


    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        keyword = getIntent().getStringExtra("keyword");
        goods_type = getIntent().getStringExtra("goods_type");
    }

    @Override
    public void initData() {
        // The popup has to exist before any btnZH click, because showPup uses typePopupWindow
        // without checking it.
        initDialidType();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);
        initReyc();
        setTabPic(btnZH, 3);

    }

    private void initDialidType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
        //popupWindow以及popupWindow对象
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A RadioGroup reports only a change of selection, so tapping the option that is
                // already checked neither dismisses the popup nor reloads.
                switch (checkedId) {
                    case R.id.rbOne:
                        type = "new";
                        break;
                    case R.id.rbTwo:
                        type = "couponamount_desc";
                        break;
                    case R.id.rbThree:
                        type = "couponamount_asc";
                        break;
                }
                typePopupWindow.dismiss();
                // A new sort mode always restarts from page 1 with the loading dialog shown.
                page = 1;
                getNet(true);
            }
        });
    }


    /**
     * isLoad shows the loading dialog. Refresh and load-more pass false.
     */
    private void getNet(boolean isLoad) {
        if (isLoad) {
            showLoading();
        }
        BaseParameter map = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> call = RtRxOkHttp.getApiService().getGoodsTBAllListNet(map);
        map.put("page", "" + page);
        map.put("type", "" + type);
        map.put("token", "" + SPUtils.getToken());
        // A goods_type of "1" asks for the taobao shop type, and any other value asks for
        // pinduoduo.
        if (goods_type.equals("1")) {//淘宝
            map.put("shoptype", "taobao");
        } else {//拼多多
            map.put("shoptype", "pinduoduo");
        }
        map.put("keyword", keyword);
        // The id 1 passed here is the case that httpResponse uses to send the reply to setDataAll.
        RtRxOkHttp.getInstance().createRtRx(this, call, this, 1);
    }

    private void initReyc() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        // Puts the tab icons in their starting state before the first adapter is attached.
        setSelectBtn(3);
        setAdapterState(isLine);
        getNet(true);
    }


    /**
     * Makes new layout managers on every call and empties both existing adapters first, so
     * switching layouts shows nothing until the reply for page 1 arrives. The parameter shadows
     * the isLine field.
     */
    private void setAdapterState(boolean isLine) {
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        if (goodAdapter != null) {
            goodAdapter.setNull();
        }
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
        if (isLine) {
            recyc.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean bean) {
                    // Opening a product detail needs a logged-in user; otherwise only a toast is
                    // shown.
                    if (MyApp.getIsLogin()) {
                        AppShopDetailActivity.openMain(SearchTBResultActivity.this, bean.getTitle(), bean.getNum_iid(), bean.getGoods_type());
                    } else {
                        Toast.makeText(SearchTBResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter);
            // In list mode the activity handles load-more itself, and in grid mode the loadMore
            // field below does. Both add one to page the same way.
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            recyc.setLayoutManager(manager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean bean) {
                    if (MyApp.getIsLogin()) {
                        AppShopDetailActivity.openMain(SearchTBResultActivity.this, bean.getTitle(), bean.getNum_iid(), bean.getGoods_type());
                    } else {
                        Toast.makeText(SearchTBResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }

    /**
     * Load-more handler for the grid adapter; it does the same as onLoadMoreRequested.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page = page + 1;
            getNet(false);
        }
    };


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void onMove(boolean isMove) {

    }


    private void setTabPic(RadioButton rb, int pos) {
        Drawable drawable = getResources().getDrawable(iconIds[pos]);
        // The drawable is drawn at the right edge of the tab, so the icon shows the tab's sort
        // direction.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rb.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }


    @OnClick({R.id.ivBack, R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivState, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Switching layout restarts at page 1, because the new adapter starts out empty.
            case R.id.ivState:
                isLine = !isLine;
                page = 1;
                setAdapterState(isLine);
                getNet(true);
                break;
            case R.id.floBtn:
                break;
            case R.id.btnZH://综合
                btnZH.setChecked(true);

                // The composite tab only resets sort_type and the icons; nothing reloads until an
                // option is picked in the popup, and type keeps its old value until then.
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice://价格
                btnPrice.setChecked(true);

                // The price tab alternates on repeated taps: from "0" or a sales state, the first
                // tap sets "3"/price_asc with icon 1; the next tap sets "4"/price_desc with icon
                // 2; a third tap, since "4" is not "3", goes back to ascending.
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "price_desc";
                    setTabPic(btnPrice, 2);
                } else {
                    type = "price_asc";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                setSelectBtn(1);
                onRefresh();
                break;
            case R.id.btnXL://销量
                btnXL.setChecked(true);

                // The sales tab starts in descending order: the first tap sets "5"/salse_desc with
                // icon 2, and a second tap sets "6"/salse_asc with icon 1.
                if ("5".equals(sort_type)) {
                    type = "salse_asc";
                    sort_type = "6";
                    setTabPic(btnXL, 1);
                } else {
                    type = "salse_desc";
                    sort_type = "5";
                    setTabPic(btnXL, 2);
                }
                setSelectBtn(2);
                onRefresh();
                break;
        }
    }

    /**
     * While the popup is open, viewbg is shown behind it, and the dismiss listener hides viewbg
     * again however the popup is closed.
     */
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);
        // The popup's top edge goes one pixel below the bottom of rlTypeAll in window coordinates,
        // using the screen position of rlTypeAll as it stands when the popup opens.
        typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * state gives the active tab: 1 (price) resets only the sales icon, 2 (sales) resets only the
     * price icon, 3 (composite) sets btnZH's icon and resets both, and 0 resets both without
     * touching btnZH.
     */
    private void setSelectBtn(int state) {
        switch (state) {
            case 0:
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            case 1:
                setTabPic(btnXL, 0);
                break;
            case 2:
                setTabPic(btnPrice, 0);
                break;
            case 3:
                setTabPic(btnZH, 3);
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
        }
    }

    /**
     * Pull-to-refresh and the tab changes reload page 1 without the loading dialog, because the
     * refresh spinner already shows progress.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getNet(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        getNet(false);
    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int id) {
        // The dismiss call runs for every reply, including requests made with isLoad false.
        dismissLoading();
        if (isSuccess) {
            switch (id) {
                case 1:
                    setDataAll((HomeTypeListBean) o);
                    break;
            }
        } else {
            // On failure the refresh spinner stops, a failed next page is asked for again by the
            // next load-more, and both adapters that exist are marked as having failed to load more.
            pullRefreshLayout.setRefreshing(false);
            // Steps page back so the failed page is asked for again: a failure on page 3 leaves
            // page at 2, and the next load-more asks for 3 again. Page 1 is never lowered.
            if (page > 1)
                page = page - 1;
            if (goodAdapter != null)
                goodAdapter.loadMoreFail();
            if (goodAdapter2 != null)
                goodAdapter2.loadMoreFail();

        }
    }

    private void setDataAll(HomeTypeListBean homeTypeListBean) {
        // Only a reply for page 1 stops the pull-to-refresh spinner, because refreshes always ask
        // for page 1.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        // Any code other than 200 is treated as the end of the data: page 1 empties the list, and
        // any later page stops further load-more.
        if (homeTypeListBean.getCode() == 200) {
            setDataList(homeTypeListBean.getResult());
        } else {
            if (page == 1) {
                goodAdapter.setNull();
            }
            goodAdapter.loadMoreEnd();
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    private void setDataList(List<HomeTypeListBean.ResultBean> list) {
        // Uses the adapter for the current layout; if that adapter has not been built yet, the
        // reply is dropped.
        if (isLine) {
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter.setNewData(list);
                } else {
                    goodAdapter.addAll(list);
                }
                // The server is taken to send pages of up to 10 items: 7 items ends load-more,
                // while exactly 10 lets the next scroll ask for another page.
                if (list.size() < 10) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }
        } else {
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNewData(list);
                } else {
                    goodAdapter2.addAll(list);
                }
                if (list.size() < 10) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }
    }

}
