/*
 * Lists one platform's goods in pages, as a list or a two-column grid, with a category strip and a
 * search entry. initView reads the title and the opening platform from the extras. initData builds
 * both adapters, starts the category request (code 1) and checks the platform radio, whose
 * listener sets goods_type and requests goods page 1 (code 2). Every reply reaches httpResponse,
 * which routes it by request code. page is the shared cursor that refresh, load-more, the layout
 * toggle and the radios reset or advance, and setDataAll reads it to decide between replacing and
 * appending.
 */
package com.veldelia.zq.pinmao.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.AdapterUtil;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.HomeClassBean;
import com.veldelia.zq.pinmao.bean.HomeTypeListBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;

import rx.Observable;

/**
 * Goods home of one platform: a paged goods list (list or grid) with platform radios, a category
 * strip that opens HomeTypeMenuActivity, and a search bar.
 */
public class HomeTypeAllActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener,
    BaseQuickAdapter.RequestLoadMoreListener, AdapterUtil.GoodDetListener {
  @BindView(R.id.view)
  View view;
  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.review)
  RecyclerView review;
  @BindView(R.id.pullRefreshLayout)
  PullRefreshLayout pullRefreshLayout;
  @BindView(R.id.floBtn)
  ImageView floBtn;
  @BindView(R.id.rbAll)
  RadioButton rbAll;
  @BindView(R.id.sdvPic)
  SimpleDraweeView sdvPic;
  @BindView(R.id.btnTB)
  RadioButton btnTB;
  @BindView(R.id.btnPDD)
  RadioButton btnPDD;
  @BindView(R.id.btnJD)
  RadioButton btnJD;
  @BindView(R.id.btnKF)
  RadioButton btnKF;
  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;
  @BindView(R.id.etSearch)
  EditText etSearch;
  @BindView(R.id.recycTab)
  RecyclerView recycTab;
  @BindView(R.id.ivType)
  ImageView ivType;
  @BindView(R.id.ivMore)
  ImageView ivMore;
  @BindView(R.id.appbar)
  AppBarLayout appbar;
  @BindView(R.id.main_content)
  CoordinatorLayout mainContent;
  @BindView(R.id.viewbg)
  View viewbg;
  @BindView(R.id.llTitle)
  View llTitle;
  @BindView(R.id.tvSearch)
  TextView tvSearch;

  private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
  private BaseQuickAdapter<HomeClassBean.ResultBean, BaseViewHolder> tabAdapter;
  private int page = 1;
  private boolean isLine = true;//默认为列表样式
  /**
   * Title text, and also the title that the 全部 button passes to HomeTypeMenuActivity.
   */
  String keyword;
  /**
   * The radio checked on open. Callers pass goods_type 1 淘宝, 2 天猫, 4 拼多多.
   */
  int platform;
  /**
   * Starts as "1" and only the radio listener changes it, so openMenu forwards whichever platform
   * is checked.
   */
  private String goods_type = "1";//请求的商品类型【1淘宝2券3拼多多4京东】

  @Override
  public void initView() {
    setContentView(R.layout.activity_home_type_all);
    keyword = getIntent().getStringExtra("keyword");
    // Any goods_type other than "4", including a missing extra, opens on 淘宝. "4" opens on 拼多多, and
    // its radio then requests goods_type "3".
    platform = "4".equals(getIntent().getStringExtra("goods_type")) ? R.id.btnPDD : R.id.btnTB;
  }

  @Override
  public void initData() {
    tvTitle.setText(keyword);
    pullRefreshLayout.setRefreshStyle(4);
    pullRefreshLayout.setOnRefreshListener(this);
    setAdapterState();
    initTab();
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the three platforms leaves goods_type unchanged but still reloads page 1.
        switch (checkedId) {
          case R.id.btnTB:
            goods_type = "1";
            break;
          case R.id.btnPDD:
            goods_type = "3";
            break;
          case R.id.btnJD:
            goods_type = "4";
            break;
        }
        // Switching platform restarts paging, so setDataAll replaces the list instead of appending
        // to the old platform's goods.
        page = 1;
        getListNet(true);
      }
    });
    // Checking the opening platform's button fires the listener once, which loads the first page
    // (RadioGroup.check would fire it twice and load that page twice).
    ((RadioButton) radioGroup.findViewById(platform)).setChecked(true);
  }

  private void initTab() {
    // The strip starts as one horizontal row; ivMore switches it to a four-column grid and back.
    recycTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    tabAdapter = new BaseQuickAdapter<HomeClassBean.ResultBean, BaseViewHolder>(R.layout.item_home_tab) {
      @Override
      protected void convert(BaseViewHolder helper, final HomeClassBean.ResultBean item, int position) {
        // item is captured per bound row, so a tap opens the category that row shows.
        helper.setText(R.id.tvName, item.getName()).setOnClickListener(R.id.tvName, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            openMenu(item.getId(), item.getName());
          }
        });
      }
    };
    recycTab.setAdapter(tabAdapter);
    BaseParameter parameter = BaseParameter.getHashMap();
    Observable<HomeClassBean> cateObservable = RtRxOkHttp.getApiService().AllCategory(parameter);
    // Request code 1 marks the category reply in httpResponse; goods requests use 2.
    RtRxOkHttp.getInstance().createRtRx(this, cateObservable, this, 1);
  }

  /**
   * An empty cate_id comes from the 全部 button; goods_type carries the checked platform into the
   * menu screen.
   */
  private void openMenu(String cate_id, String title) {
    startActivity(new Intent(this, HomeTypeMenuActivity.class)
        .putExtra("cate_id", cate_id)
        .putExtra("keyword", title)
        .putExtra("goods_type", goods_type));
  }

  /**
   * Builds a new, empty adapter on every call, so the caller must reload page 1 afterwards, as the
   * ivType click does.
   */
  private void setAdapterState() {
    if (isLine) {
      review.setLayoutManager(new LinearLayoutManager(this));
      goodAdapter = AdapterUtil.getHomeAllList(this, this);
    } else {
      review.setLayoutManager(new GridLayoutManager(this, 2));
      goodAdapter = AdapterUtil.getHomeAllLists(this, this);
    }
    review.setAdapter(goodAdapter);
    // The load-more listener is attached again because the adapter is new.
    goodAdapter.setOnLoadMoreListener(this);
  }

  @Override
  public void onGoodDet(HomeTypeListBean.ResultBean bean) {
    // Guests get a toast instead of the detail screen.
    if (MyApp.getIsLogin()) {
      AppShopDetailActivity.openMain(this, bean.getTitle(), bean.getNum_iid(), bean.getGoods_type());
    } else {
      toastMsg("请先登录");
    }
  }

  @Override
  public void addActivity() {
    MyApp.getInstance().addActivity(this);
  }

  @OnClick({R.id.ivBack, R.id.floBtn, R.id.rbAll, R.id.etSearch, R.id.ivType, R.id.ivMore, R.id.tvSearch})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBack:
        finish();
        break;
      case R.id.floBtn:
        // Scrolls to the top and expands the app bar again so the header shows with the first
        // item.
        review.scrollToPosition(0);
        appbar.setExpanded(true);
        break;
      case R.id.rbAll:
        openMenu("", keyword);
        break;
      case R.id.etSearch:
      case R.id.tvSearch:
        goTo(SearchActivity.class);
        break;
      case R.id.ivType:
        // Flipping isLine before setAdapterState swaps both the layout manager and the item
        // layout, and page 1 is fetched into the new empty adapter.
        isLine = !isLine;
        setAdapterState();
        page = 1;
        getListNet(true);
        break;
      case R.id.ivMore://展开/收起全部分类
        // viewbg's visibility acts as the expanded flag: shown means the four-column grid, hidden
        // means the single horizontal row.
        boolean expand = viewbg.getVisibility() != View.VISIBLE;
        viewbg.setVisibility(expand ? View.VISIBLE : View.GONE);
        recycTab.setLayoutManager(expand ? new GridLayoutManager(this, 4)
            : new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        break;
    }
  }

  private void getListNet(boolean isLoad) {
    if (isLoad) {
      // Only taps show the loading dialog; pull-to-refresh and load-more pass false because they
      // have their own indicators.
      showLoading();
    }
    BaseParameter hashMap = BaseParameter.getHashMap();
    // hashMap goes to the API method first and is filled afterwards; every key is in place before
    // createRtRx starts the request.
    Observable<HomeTypeListBean> observable = RtRxOkHttp.getApiService().getGoodsMenuListNet(hashMap);
    hashMap.put("page", "" + page);
    // cate_id, sort and leixing are fixed here, so only page and goods_type differ between
    // requests.
    hashMap.put("cate_id", "");
    hashMap.put("sort", "0");
    hashMap.put("token", SPUtils.getToken());
    hashMap.put("goods_type", goods_type);
    hashMap.put("leixing", "2");
    RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
  }

  @Override
  public void onRefresh() {
    page = 1;
    getListNet(false);
  }

  @Override
  public void onMove(boolean isMove) {

  }

  @Override
  public void onLoadMoreRequested() {
    // Advances before the request; if the reply fails, httpResponse steps it back.
    page = page + 1;
    getListNet(false);
  }

  @Override
  public void httpResponse(Object bean, boolean success, int requestCode) {
    // Runs for every reply, including those whose request never showed the dialog.
    dismissLoading();
    if (success) {
      // The request code decides the bean type: 1 is the HomeClassBean for the strip, 2 the
      // HomeTypeListBean for the goods.
      switch (requestCode) {
        case 1:
          tabAdapter.setNewData(((HomeClassBean) bean).getResult());
          break;
        case 2:
          setDataAll((HomeTypeListBean) bean);
          break;
      }
    } else if (requestCode == 2) {
      // The refresh spinner stops; a failed next page is asked for again by the next load-more.
      pullRefreshLayout.setRefreshing(false);
      // A failed category request (code 1) is ignored, so the strip stays as it was.
      if (page > 1) {
        // Example: load-more raised page from 2 to 3 and the reply failed; page returns to 2, so
        // the next load-more asks for 3 again.
        page = page - 1;
      }
      goodAdapter.loadMoreFail();
    }
  }

  private void setDataAll(HomeTypeListBean bean) {
    // Only a page-1 reply stops the pull spinner, because refresh and every reload fetch page 1.
    if (page == 1) {
      pullRefreshLayout.setRefreshing(false);
    }
    if (bean.getCode() == 200) {
      if (page == 1) {
        goodAdapter.setNewData(bean.getResult());
      } else {
        goodAdapter.addAll(bean.getResult());
      }
      // Fewer than 10 items is the last page.
      if (bean.getResult().size() < 10) {
        // A full page of 10 leaves load-more on; the next page, whether it is shorter or comes
        // back with a non-200 code, ends it.
        goodAdapter.loadMoreEnd();
      } else {
        goodAdapter.loadMoreComplete();
      }
    } else {
      // A non-200 code on page 1 empties the list through setNull; on later pages the loaded rows
      // stay and paging stops.
      if (page == 1) {
        goodAdapter.setNull();
      }
      goodAdapter.loadMoreEnd();
    }
  }
}
