/*
 * getNet is the only request path for both modes. It picks the API by whether url is null and
 * fills the parameters from shared sort state. type holds the keyword-search order and sort holds
 * the link-list order, and each sort control sets them side by side. The 综合 popup, the price and
 * sales buttons, the platform radios and the layout toggle all reset page to 1 and request again.
 * load-more advances page, and every reply comes back to httpResponse under code 1 and lands in
 * setDataAll.
 */
package com.veldelia.zq.pinmao.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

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

import rx.Observable;

/**
 * Goods results in two modes: a keyword search (extra search "1", through getGoodsTBAllListNet),
 * or the list behind a home link (extra url, through getGoodsMenuListNet), where the platform row
 * llRG filters by goods type. Both sort, page and switch between list and grid.
 */
public class SearchResultActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener,
    BaseQuickAdapter.RequestLoadMoreListener, AdapterUtil.GoodDetListener {
  @BindView(R.id.view)
  View view;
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
  @BindView(R.id.rlTypeAll)
  View rlTypeAll;
  @BindView(R.id.viewbg)
  View viewbg;
  @BindView(R.id.llRG)
  LinearLayout llRG;
  @BindView(R.id.rbTB)
  RadioButton rbTB;
  @BindView(R.id.rbQuan)
  RadioButton rbQuan;
  @BindView(R.id.rbJD)
  RadioButton rbJD;
  @BindView(R.id.rbQW)
  RadioButton rbQW;
  @BindView(R.id.rbPDD)
  RadioButton rbPDD;
  @BindView(R.id.rgroup)
  RadioGroup rgroup;

  private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
  /**
   * "0" 综合, "3"/"4" price ascending/descending, "5"/"6" sales descending/ascending.
   */
  private String sort_type = "0";
  /**
   * Icons by setTabPic's pos: 0 clears a sort button, 1 marks an ascending order, 2 a descending
   * one, and 3 marks 综合.
   */
  private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down, R.mipmap.icon_select00};
  private int page = 1;
  private boolean isLine = true;
  /**
   * Title, and the search term in keyword mode.
   */
  private String keyword = "";
  /**
   * In keyword mode only "1" searches taobao; in link mode it is sent as it is, and the platform
   * radios change it.
   */
  private String goods_type = "";
  /**
   * Null selects keyword mode. A value selects link mode and also supplies parameters from its
   * path.
   */
  private String url;
  private String type = "new";//搜索的排序
  private String sort = "0";//链接列表的排序

  private PopupWindow typePopupWindow;

  @Override
  public void initView() {
    setContentView(R.layout.activity_search_result);
    keyword = getIntent().getStringExtra("keyword");
    goods_type = getIntent().getStringExtra("goods_type");
    url = getIntent().getStringExtra("url");
  }

  @Override
  public void initData() {
    // The popup has to exist before the 综合 button can show it.
    initDialidType();
    tvTitle.setText(keyword);
    ivBack.setVisibility(View.VISIBLE);
    // The platform row filters the link list only; a keyword search keeps the type it was given.
    llRG.setVisibility(url == null ? View.GONE : View.VISIBLE);
    rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rbQW sends an empty goods_type, and any change reloads from page 1.
        switch (checkedId) {
          case R.id.rbTB:
            goods_type = "1";
            break;
          case R.id.rbQuan:
            goods_type = "2";
            break;
          case R.id.rbPDD:
            goods_type = "3";
            break;
          case R.id.rbJD:
            goods_type = "4";
            break;
          case R.id.rbQW://全网
            goods_type = "";
            break;
        }
        page = 1;
        getNet(true);
      }
    });
    pullRefreshLayout.setRefreshStyle(4);
    pullRefreshLayout.setOnRefreshListener(this);
    // Starts with 综合 marked and both arrows cleared, matching sort_type "0".
    setSelectBtn(3);
    setAdapterState();
    getNet(true);
  }

  private void initDialidType() {
    View popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
    RadioGroup rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
    // The last argument makes the popup focusable, so it takes focus and key input while shown.
    typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rbOne and rbTwo set both type and sort; rbThree sets type. Each choice closes the popup
        // and reloads page 1.
        switch (checkedId) {
          case R.id.rbOne:
            type = "new";
            sort = "0";
            break;
          case R.id.rbTwo:
            type = "couponamount_desc";
            sort = "6";
            break;
          case R.id.rbThree:
            type = "couponamount_asc";
            break;
        }
        typePopupWindow.dismiss();
        page = 1;
        getNet(true);
      }
    });
  }

  /**
   * Builds one request from the shared state. Keyword mode sends type, shoptype and keyword; link
   * mode sends fixed defaults that the link path can override. Both modes then add page and token.
   */
  private void getNet(boolean isLoad) {
    if (isLoad) {
      showLoading();
    }
    BaseParameter map = BaseParameter.getHashMap();
    Observable<HomeTypeListBean> call;
    if (url == null) {
      // The map is filled after the call is built and before createRtRx starts it.
      call = RtRxOkHttp.getApiService().getGoodsTBAllListNet(map);
      map.put("type", type);
      // Example: goods_type "1" gives taobao; "3", "" or null all give pinduoduo.
      map.put("shoptype", "1".equals(goods_type) ? "taobao" : "pinduoduo");
      map.put("keyword", keyword);
    } else {
      call = RtRxOkHttp.getApiService().getGoodsMenuListNet(map);
      map.put("cate_id", "");
      map.put("sort", sort);
      map.put("goods_type", goods_type);
      map.put("leixing", "2");
      // The link's path is module/controller/action followed by key/value pairs, which replace the
      // defaults they name; the link's host is not contacted.
      List<String> path = Uri.parse(url).getPathSegments();
      // Example: path a/b/c/cate_id/9/sort/2 has 7 segments; i=3 puts cate_id=9, i=5 puts sort=2,
      // and i=7 stops. A trailing key with no value fails i + 1 < size and is skipped.
      for (int i = 3; i + 1 < path.size(); i += 2) {
        map.put(path.get(i), path.get(i + 1));
      }
    }
    // Put after the link loop, so page and token always come from this screen even if the link
    // path names them.
    map.put("page", "" + page);
    map.put("token", SPUtils.getToken());
    RtRxOkHttp.getInstance().createRtRx(this, call, this, 1);
  }

  private void setAdapterState() {
    if (isLine) {
      recyc.setLayoutManager(new LinearLayoutManager(this));
      // Each call makes a new, empty adapter, so callers reset page and reload.
      goodAdapter = AdapterUtil.getHomeAllList(this, this);
    } else {
      recyc.setLayoutManager(new GridLayoutManager(this, 2));
      goodAdapter = AdapterUtil.getHomeAllLists(this, this);
    }
    recyc.setAdapter(goodAdapter);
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

  @Override
  public void onMove(boolean isMove) {

  }

  /**
   * Draws iconIds[pos] to the right of the button's text; pos must be 0 to 3.
   */
  private void setTabPic(RadioButton rb, int pos) {
    Drawable drawable = getResources().getDrawable(iconIds[pos]);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    rb.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
  }

  @OnClick({R.id.ivBack, R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivState, R.id.floBtn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBack:
        finish();
        break;
      // Toggling swaps the layout and the adapter, then fetches page 1 into the new empty adapter.
      case R.id.ivState:
        isLine = !isLine;
        page = 1;
        setAdapterState();
        getNet(true);
        break;
      case R.id.btnZH://综合
        // 综合 does not reload on its own; the popup choice does. sort_type "0" makes the next price
        // or sales tap start from its first order.
        btnZH.setChecked(true);
        sort_type = "0";
        setSelectBtn(3);
        showPup();
        break;
      case R.id.btnPrice://价格
        btnPrice.setChecked(true);
        // First tap, from any sort_type but "3", sorts ascending with price_asc and sort 5. A
        // second tap gives price_desc and sort 4, and a third returns to ascending.
        if ("3".equals(sort_type)) {
          sort_type = "4";
          type = "price_desc";
          sort = "4";
          setTabPic(btnPrice, 2);
        } else {
          sort_type = "3";
          type = "price_asc";
          sort = "5";
          setTabPic(btnPrice, 1);
        }
        setSelectBtn(1);
        onRefresh();
        break;
      case R.id.btnXL://销量
        btnXL.setChecked(true);
        // Sales starts the other way: the first tap sorts descending (salse_desc, sort 2) with
        // icon 2, and the next sorts ascending (salse_asc, sort 3) with icon 1.
        if ("5".equals(sort_type)) {
          sort_type = "6";
          type = "salse_asc";
          sort = "3";
          setTabPic(btnXL, 1);
        } else {
          sort_type = "5";
          type = "salse_desc";
          sort = "2";
          setTabPic(btnXL, 2);
        }
        setSelectBtn(2);
        onRefresh();
        break;
    }
  }

  private void showPup() {
    viewbg.setVisibility(View.VISIBLE);
    Rect rect = new Rect();
    rlTypeAll.getGlobalVisibleRect(rect);
    // Placed at the left edge, one pixel below rlTypeAll's visible bottom, measured at the moment
    // of the tap.
    typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
    // Hides viewbg, shown above, whichever way the popup closes, including after a choice in
    // rgroupPup.
    typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        viewbg.setVisibility(View.GONE);
      }
    });
  }

  /**
   * 1 clears the sales icon, 2 clears the price icon, 3 clears both and marks 综合.
   */
  private void setSelectBtn(int state) {
    switch (state) {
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

  @Override
  public void onRefresh() {
    // The price and sales buttons call this directly, so a sort change reloads without the loading
    // dialog.
    page = 1;
    getNet(false);
  }

  @Override
  public void onLoadMoreRequested() {
    // Advances before the request; if the reply fails, httpResponse steps it back.
    page = page + 1;
    getNet(false);
  }

  @Override
  public void httpResponse(Object o, boolean isSuccess, int requestCode) {
    // Only request code 1 is used, so every successful reply is a goods list.
    dismissLoading();
    if (isSuccess) {
      setDataAll((HomeTypeListBean) o);
    } else {
      // The refresh spinner stops; a failed next page is asked for again by the next load-more.
      pullRefreshLayout.setRefreshing(false);
      // Example: page went from 3 to 4 and the reply failed; it returns to 3, so the next
      // load-more asks for 4 again.
      if (page > 1) {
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
        goodAdapter.loadMoreEnd();
      } else {
        goodAdapter.loadMoreComplete();
      }
    } else {
      // A non-200 code on page 1 empties the list through setNull; later pages keep their rows and
      // paging ends.
      if (page == 1) {
        goodAdapter.setNull();
      }
      goodAdapter.loadMoreEnd();
    }
  }
}
