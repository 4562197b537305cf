/*
 * Shows a paged product list for one category and keyword, with platform tabs, a sort bar and a
 * switch between single-column and two-column layouts. initView reads cate_id, keyword and
 * goods_type from the starting intent, and initData builds the sort popup and the list, then loads
 * page 1. Every control that changes the query sets the fields sent to the server (goods_type,
 * type, page) and calls getListNet. The reply comes back through httpResponse with request code 2,
 * and setDataAll and setDataList route it into the adapter that matches isLine. All these paths
 * share page: it is reset to "1" before each fresh load and afterwards taken from the server's
 * reply.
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

public class HomeTypeMenuActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener,
    BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;//搜索值/分类名


  @BindView(R.id.view)
  View view;
  @BindView(R.id.recyc)
  RecyclerView recyc;
  @BindView(R.id.pullRefreshLayout)
  PullRefreshLayout pullRefreshLayout;//刷新的布局
  @BindView(R.id.floBtn)
  ImageView floBtn;

  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;
  @BindView(R.id.btnZH)
  RadioButton btnZH;
  @BindView(R.id.btnXL)
  RadioButton btnXL;
  @BindView(R.id.btnPrice)
  RadioButton btnPrice;
  /**
   * Icons indexed by setTabPic: indexes 0 to 2 are used on btnXL and btnPrice, and 3 only on
   * btnZH. Any other index is out of range.
   */
  private int[] iconIds = new int[]{R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down,
      R.mipmap.icon_select00,};

  @BindView(R.id.ivState)
  ImageView ivState;//列表样式
  private LinearLayoutManager linearLayoutManager;
  @BindView(R.id.rgroup)
  RadioGroup rgroup;

  /**
   * Records which sort button and direction are active on this screen. The value actually sent to
   * the server is type.
   */
  private String sort_type = "0";//综合选中（默认）
  /**
   * goodAdapter serves the single-column layout and goodAdapter2 the grid. Both may stay non-null
   * after a switch, but only the one that matches isLine gets new rows.
   */
  private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter, goodAdapter2;
  private BaseQuickAdapter<String, BaseViewHolder> adapter;
  private List<String> list = new ArrayList<>();
  /**
   * Kept as a string because it is sent as is and compared against "1" to tell a fresh load from
   * an appended page.
   */
  private String page = "1";
  private boolean isLine = true;//默认为列表样式

  private String keyword = "";
  private String goods_type = "1";//商品类型【1淘宝2券3拼多多4京东】

  @BindView(R.id.rlTypeAll)
  View rlTypeAll;//点击综合弹出窗口
  @BindView(R.id.viewbg)
  View viewbg;

  private View popupView;
  private PopupWindow typePopupWindow;
  private RadioGroup rgroupPup;
  private String pdd_cate_id = "";

  /**
   * The value sent as "sort": the popup sets "0" or "6", the sales button "2" or "3", and the
   * price button "4" or "5".
   */
  private String type = "0";//排序

  @Override
  public void onMove(boolean isMove) {

  }

  @Override
  public void initView() {
    setContentView(R.layout.activity_search_result);
    // These overwrite the field defaults with the intent's extras; getStringExtra returns null for
    // any extra the intent lacks.
    pdd_cate_id = getIntent().getStringExtra("cate_id");
    keyword = getIntent().getStringExtra("keyword");
    goods_type = getIntent().getStringExtra("goods_type");
  }

  @Override
  public void initData() {
    // The popup has to exist before the sort bar can show it. The list is created, and its first
    // page requested, inside initReyc.
    initDialidType();
    tvTitle.setText(keyword);
    ivBack.setVisibility(View.VISIBLE);
    initReyc();
    setTabPic(btnZH, 3);

    rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each platform tab to its goods_type code. An id not listed keeps the previous code
        // but still reloads from page 1.
        switch (checkedId) {
          case R.id.rbTB:
            goods_type = "1";
            break;
          case R.id.rbJD:
            goods_type = "4";
            break;
          case R.id.rbPDD:
            goods_type = "3";
            break;
          case R.id.rbQuan:
            goods_type = "2";
            break;
        }
        page = "1";
        getListNet(true);
      }
    });

  }

  private void initDialidType() {
    // The popup's width and height come from the PopupWindow constructor below: full width,
    // content height.
    popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
    rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
    typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
        .WRAP_CONTENT, true);//点击外部关闭
    rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing an option sets type, dismisses the popup and reloads page 1. RadioGroup calls
        // this only when the checked id changes, so tapping the option that is already checked
        // leaves the popup open.
        switch (checkedId) {
          case R.id.rbOne:
            type = "0";
            break;
          case R.id.rbTwo:
            type = "6";
            break;
        }
        page = "1";
        typePopupWindow.dismiss();
        getListNet(true);
      }
    });
  }

  private void initReyc() {
    pullRefreshLayout.setRefreshStyle(4);
    // With this activity as the refresh listener, a pull calls onRefresh and reloads page 1.
    pullRefreshLayout.setOnRefreshListener(this);

    setSelectBtn(3);
    setAdapterState(isLine);
    getListNet(true);
  }

  //true为单列，false为网格
  private void setAdapterState(boolean isLine) {
    linearLayoutManager = new LinearLayoutManager(this);
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    // A new adapter replaces the old one on every switch, and any earlier adapter gets setNull
    // first.
    if (goodAdapter != null) {
      goodAdapter.setNull();
    }
    if (goodAdapter2 != null) {
      goodAdapter2.setNull();
    }
    if (isLine) {//单列
      recyc.setLayoutManager(linearLayoutManager);
      //线性
      goodAdapter = AdapterUtil.getHomeAllList(this, new AdapterUtil.GoodDetListener() {
        @Override
        public void onGoodDet(HomeTypeListBean.ResultBean bean) {
          // Opening a product needs a logged-in user; otherwise only a toast asking the user to
          // log in is shown.
          if (MyApp.getIsLogin()) {
            AppShopDetailActivity.openMain(HomeTypeMenuActivity.this, bean.getTitle(), bean.getNum_iid(), bean
                .getGoods_type());
          } else {
            Toast.makeText(HomeTypeMenuActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
          }
        }
      });
      recyc.setAdapter(goodAdapter);
      // The single-column adapter uses this activity's onLoadMoreRequested, which shows the
      // loading dialog. The grid adapter below uses loadMore, which does not.
      goodAdapter.setOnLoadMoreListener(this);
    } else {//网格
      recyc.setLayoutManager(manager);
      goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
        @Override
        public void onGoodDet(HomeTypeListBean.ResultBean bean) {
          if (MyApp.getIsLogin()) {
            AppShopDetailActivity.openMain(HomeTypeMenuActivity.this, bean.getTitle(), bean.getNum_iid(), bean
                .getGoods_type());
          } else {
            Toast.makeText(HomeTypeMenuActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
          }
        }
      });
      recyc.setAdapter(goodAdapter2);
      goodAdapter2.setOnLoadMoreListener(loadMore);
    }
  }

  @Override
  public void addActivity() {
    MyApp.getInstance().addActivity(this);
  }

  private void setTabPic(RadioButton btn, int num) {
    // Sets the drawable's bounds to its minimum size and places it to the right of the button's
    // text. num must be 0 to 3.
    Drawable drawable = getResources().getDrawable(iconIds[num]);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
  }

  @OnClick({R.id.ivBack, R.id.btnZH, R.id.btnXL, R.id.btnPrice, R.id.floBtn, R.id.ivState})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnZH://点击综合后，显示弹窗
        btnZH.setChecked(true);
        // Tapping btnZH does not reload by itself. It resets sort_type and the icons and opens the
        // popup, and the choice made there sets type and reloads.
        if (!"0".equals(sort_type)) {
          sort_type = "0";
        }
        setSelectBtn(3);
        showPup();
        break;
      case R.id.btnXL://点击销量
        btnXL.setChecked(true);
        // Repeated taps alternate between two states: sort_type "5" with type "2" (descending) and
        // the down icon, then sort_type "6" with type "3" (ascending) and the up icon. Coming from
        // any other sort, the first tap always gives "5".
        if ("5".equals(sort_type)) {
          type = "3";
          sort_type = "6";
          setTabPic(btnXL, 1);
        } else {
          type = "2";
          sort_type = "5";
          setTabPic(btnXL, 2);
        }
        setSelectBtn(2);
        page = "1";
        onRefresh();
        break;
      case R.id.btnPrice://点击价格切换排序方向
        btnPrice.setChecked(true);
        // Works like the sales button. Coming from any other sort, the first tap sends type "5"
        // with the icon at index 1 and sets sort_type "3". The next tap sends "4" with index 2,
        // and further taps keep alternating.
        if ("3".equals(sort_type)) {
          sort_type = "4";
          type = "4";
          setTabPic(btnPrice, 2);
        } else {
          type = "5";
          sort_type = "3";
          setTabPic(btnPrice, 1);
        }
        page = "1";
        // setSelectBtn(1) resets only the sales icon, so the icon just set on this button stays.
        setSelectBtn(1);
        onRefresh();
        break;
      case R.id.ivBack://返回上一级
        finish();
        break;
      case R.id.ivState://展示方式
        // Switching layout rebuilds the adapter, so the list is reloaded from page 1 instead of
        // carrying rows over.
        isLine = !isLine;
        page = "1";
        setAdapterState(isLine);
        getListNet(true);
        break;
    }
  }

  private void showPup() {
    viewbg.setVisibility(View.VISIBLE);
    Rect rect = new Rect();
    // The rectangle is in the root view's coordinates, which showAtLocation also uses. The popup
    // therefore opens at the left edge, one pixel below the visible bottom of rlTypeAll.
    rlTypeAll.getGlobalVisibleRect(rect);
    typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
    // The dismiss listener is set again on every show. It hides viewbg whether the popup closes
    // through a choice or a touch outside.
    typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        viewbg.setVisibility(View.GONE);
      }
    });
  }

  private void setSelectBtn(int num) {
    // Resets to the index 0 icon the sort buttons other than the chosen one. 1 keeps btnPrice's
    // icon, 2 keeps btnXL's, 3 resets both and restores btnZH's, and 0 resets both.
    switch (num) {
      case 0://全无
        setTabPic(btnXL, 0);
        setTabPic(btnPrice, 0);
        break;
      case 1://价格
        setTabPic(btnXL, 0);
        break;
      case 2://销量
        setTabPic(btnPrice, 0);
        break;
      case 3://综合
        setTabPic(btnZH, 3);
        setTabPic(btnXL, 0);
        setTabPic(btnPrice, 0);
        break;
    }
  }

  private void getListNet(boolean isLoad) {
    // isLoad false, used by the grid's load-more, skips the loading dialog; httpResponse dismisses
    // it either way.
    if (isLoad) {
      showLoading();
    }
    BaseParameter hashMap = BaseParameter.getHashMap();
    Observable<HomeTypeListBean> observable = RtRxOkHttp.getApiService().getGoodsMenuListNet(hashMap);
    // Each request sends page, category, sort, platform code, token and a fixed leixing of "2". It
    // runs with request code 2, which httpResponse checks.
    hashMap.put("page", "" + page);//当前的页数
    hashMap.put("cate_id", pdd_cate_id);//商品分类
    hashMap.put("sort", type);//排序
    hashMap.put("token", SPUtils.getToken());
    hashMap.put("goods_type", goods_type);//商品类型【1淘宝2券3拼多多4京东】
    hashMap.put("leixing", "2");
    RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
  }

  //下拉刷新时，网络请求
  @Override
  public void onRefresh() {
    page = "1";
    getListNet(true);
  }

  @Override
  public void onLoadMoreRequested() {//网络请求
    // page is not advanced here; the request uses the value stored from the previous reply's
    // getPage().
    getListNet(true);
  }

  BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
    @Override
    public void onLoadMoreRequested() {
      getListNet(false);
    }
  };

  @Override
  public void httpResponse(Object bean, boolean success, int requestCode) {
    dismissLoading();
    if (success) {
      if (requestCode == 2) {
        HomeTypeListBean homeTypeListBean = (HomeTypeListBean) bean;
        setDataAll(homeTypeListBean);
        // Stored only after setDataAll returns, so setDataAll and setDataList still see the
        // requested page when they test for "1".
        page = homeTypeListBean.getPage();//当前页
      }
    } else {
      // The refresh spinner stops. Either adapter, or both, may be non-null after a layout switch.
      // Each one is told the load failed.
      pullRefreshLayout.setRefreshing(false);
      if (goodAdapter != null) {
        goodAdapter.loadMoreFail();
      }
      if (goodAdapter2 != null) {
        goodAdapter2.loadMoreFail();
      }
    }
  }

  private void setDataAll(HomeTypeListBean bean) {
    // On a first-page reply the refresh spinner is stopped; appended pages leave it as it is.
    if (page.equals("1")) {
      pullRefreshLayout.setRefreshing(false);
    }
    // Any code other than 200 counts as no more data. On page "1" each existing adapter gets
    // setNull, and each one is told loading has ended.
    if (bean.getCode() == 200) {
      setDataList(bean.getResult());
    } else {
      if (goodAdapter2 != null) {
        if (page.equals("1")) {
          goodAdapter2.setNull();
        }
        goodAdapter2.loadMoreEnd();
      }
      if (goodAdapter != null) {
        if (page.equals("1")) {
          goodAdapter.setNull();
        }
        goodAdapter.loadMoreEnd();
      }
    }
  }

  private void setDataList(List<HomeTypeListBean.ResultBean> data) {
    if (isLine) {
      if (goodAdapter != null) {
        // Page "1" replaces the rows; any other page appends them.
        if (page.equals("1")) {
          goodAdapter.setNewData(data);
        } else {
          goodAdapter.addAll(data);
        }
        // A page with fewer than 10 rows ends load-more. For example, 7 rows call loadMoreEnd,
        // while 10 or more leave it enabled for the next request.
        if (data.size() < 10) {
          goodAdapter.loadMoreEnd();
        } else {
          goodAdapter.loadMoreComplete();
        }
      }
    } else {
      if (goodAdapter2 != null) {
        if (page.equals("1")) {
          goodAdapter2.setNewData(data);
        } else {
          goodAdapter2.addAll(data);
        }
        if (data.size() < 10) {
          goodAdapter2.loadMoreEnd();
        } else {
          goodAdapter2.loadMoreComplete();
        }
      }
    }
  }


}
