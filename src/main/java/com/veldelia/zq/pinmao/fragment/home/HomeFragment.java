/*
 * Builds the home tab: initData fires seven separate requests through RtRxOkHttp, each tagged with
 * a request code, and httpResponse uses that code to send each reply to the banner, category grid,
 * four recommendation images, notice marquee, coupon list, product grid or message preview.
 * Pull-to-refresh repeats the same batch from page 1. Pull-up load more asks for the next coupon
 * page under code 55 and appends it to the list already shown. Clicks on banners, categories,
 * images and list items open activities, with keyword, goods_type and url extras built from the
 * stored reply data. Banner turning and the marquee start and stop with the lifecycle, visibility
 * and scroll position, and scrolling also fades in the top bar and toggles a back-to-top button.
 */
package com.veldelia.zq.pinmao.fragment.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.AppListener;
import com.bridador.base.widget.CustomGridView;
import com.bridador.base.widget.CustomListView;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.AppJingDongActivity;
import com.veldelia.zq.pinmao.activity.GoodVideoDetailsActivity;
import com.veldelia.zq.pinmao.activity.HomeBrandActivity;
import com.veldelia.zq.pinmao.activity.HomeTypeAllActivity;
import com.veldelia.zq.pinmao.activity.MyMsgActivity;
import com.veldelia.zq.pinmao.activity.SearchActivity;
import com.veldelia.zq.pinmao.activity.SearchResultActivity;
import com.veldelia.zq.pinmao.activity.VideoListActivity;
import com.veldelia.zq.pinmao.activity.system.AppBindPhoneActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.adapter.CateGridViewAdapter;
import com.veldelia.zq.pinmao.adapter.GGoodAdapter;
import com.veldelia.zq.pinmao.adapter.ImageHolder;
import com.veldelia.zq.pinmao.adapter.LastCouponsAdapter;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.GGoodBean;
import com.veldelia.zq.pinmao.bean.HomeBanner;
import com.veldelia.zq.pinmao.bean.HomeCateBean;
import com.veldelia.zq.pinmao.bean.HomeGoodsBean;
import com.veldelia.zq.pinmao.bean.HomeGridInfo;
import com.veldelia.zq.pinmao.bean.HomeMsg;
import com.veldelia.zq.pinmao.bean.HomeTJBean;
import com.veldelia.zq.pinmao.bean.NtBean;
import com.veldelia.zq.pinmao.dialog.WifiDialog;
import com.veldelia.zq.pinmao.fragment.AppHomeFragment;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.ActUtils;
import com.veldelia.zq.pinmao.utils.NetworkUtils;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.TimeUtil;
import com.veldelia.zq.pinmao.view.MyMarqueeView;
import com.veldelia.zq.pinmao.view.UnSlideGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Targets API 23 because the fragment registers itself as a View.OnScrollChangeListener, an
 * interface added at that level. This one instance plays every listener role, so callbacks from
 * the banner, adapters, refresh layout and network layer all land in the methods below.
 */
@TargetApi(value = Build.VERSION_CODES.M)
public class HomeFragment extends BaseFragment implements HttpRxListener, CBViewHolderCreator,
        ViewPager.OnPageChangeListener, AppListener.OnAppItemWithTypeClickListener, View.OnClickListener, OnItemClickListener, OnRefreshLoadMoreListener, View.OnScrollChangeListener {
    @BindView(R.id.sList)
    CustomListView sList;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.sGridView)
    CustomGridView sGridView;
    @BindView(R.id.oneIv)
    ImageView oneIv;
    @BindView(R.id.twoIv)
    ImageView twoIv;
    @BindView(R.id.threeIv)
    ImageView threeIv;
    @BindView(R.id.fuorIv)
    ImageView fuorIv;
    /**
     * Public alias of sBanner, assigned in initData and null before then; nothing else in this
     * class reads it.
     */
    public ConvenientBanner banner;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.gv)
    UnSlideGridView GGoods;
    AnimationDrawable rocketAnimation;
    @BindView(R.id.msg_content)
    LinearLayout msgContent;
    @BindView(R.id.msgData1)
    TextView msgData1;
    @BindView(R.id.msgData2)
    TextView msgData2;
    @BindView(R.id.msgName1)
    TextView msgName1;
    @BindView(R.id.msgName2)
    TextView msgName2;
    @BindView(R.id.sBanner)
    ConvenientBanner sBanner;

    /**
     * Categories from the last code 2 reply; onAppItemClick reads names, urls and types by grid
     * position, so this list must stay in step with the adapter built in setCate.
     */
    private List<HomeCateBean.ResultBean> cateList;
    /**
     * Looked up only when a notice reply arrives, so onStart and onStop skip it until then.
     */
    private MyMarqueeView marqueeView;
    /**
     * Coupon products shown by sList: replaced by each code 3 reply, extended in place by code 55
     * replies, and read by position for list clicks.
     */
    private List<HomeGoodsBean.ResultBean.ProductsBean> products;
    private LastCouponsAdapter couponsAdapter;
    /**
     * Coupon page last requested; reset to 1 on every full reload and incremented before each
     * load-more request.
     */
    int page = 1;
    /**
     * Notice lines handed to the marquee, cleared and refilled on each notice reply.
     */
    List<String> info1 = new ArrayList<>();
    /**
     * At most four recommendation entries, in the same order as oneIv to fuorIv; onClick indexes
     * into it.
     */
    private List<HomeTJBean.ResultBean> resultTJ = new ArrayList<>();
    /**
     * Last banner reply, kept so onItemClick can map a clicked page back to its data.
     */
    private HomeBanner bannerInfo;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_home, null);
    }

    @Override
    public void initData() {
        // Only the alias is set here; the real banner setup waits for the code 1 reply.
        banner = sBanner;

        initNet();
        initListener();
    }

    private void initListener() {
        oneIv.setOnClickListener(this);
        twoIv.setOnClickListener(this);
        threeIv.setOnClickListener(this);
        fuorIv.setOnClickListener(this);

        //关闭自动加载更多
        sRefreshLayout.setEnableAutoLoadMore(false);
        // Both pull-down refresh and pull-up load more call back into this fragment, and each
        // round ends in httpResponse, which closes the header or footer.
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
        mScrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rocketAnimation != null) {
            rocketAnimation.start();
        }
    }

    /**
     * With a network, sends all seven home requests under codes 1, 2, 4, 5, 3, 7 and 8. Each reply
     * is handled on its own, so arrival order only matters for load more, which depends on a code
     * 3 reply. Without a network it shows WifiDialog instead.
     */
    private void initNet() {
        if (NetworkUtils.isNetAvailable(getContext())) {
            // Resetting page makes a reload start the coupon list again from the first page.
            page = 1;
            getBannerNet();
            getCateNet();
            getTJNet();
            getNoticeNet();
            getHomeListNet();
            getGoodthing();
            getArticleLists();
        } else {
            noNet();
        }
    }

    /**
     * The dialog's wifi callback repeats the same seven requests as initNet but does not check the
     * network again.
     */
    public void noNet() {
        new WifiDialog(getContext(), new WifiDialog.WifiLintener() {
            @Override
            public void wifi() {
                page = 1;
                getBannerNet();
                getCateNet();
                getTJNet();
                getNoticeNet();
                getHomeListNet();
                getGoodthing();
                getArticleLists();
            }
        }).show();
    }

    @Override
    public void httpResponse(Object bean, boolean isSuccess, int requestCode) {
        if (isSuccess) {
            switch (requestCode) {
                case 1:
                    bannerInfo = (HomeBanner) bean;
                    // The banner code is compared as an int, while the goods and message replies
                    // compare theirs with the string "200".
                    if (bannerInfo.getCode() == 200) {
                        setBannerData(bannerInfo);
                    }
                    break;
                case 2:
                    // The category reply is used without checking its code.
                    setCate((HomeCateBean) bean);
                    break;
                case 3:
                    HomeGoodsBean Goods_bean = (HomeGoodsBean) bean;
                    if (Goods_bean.getCode().equals("200")) {
                        // The field is replaced by the new list, so a refresh drops any pages that
                        // earlier load-more replies appended.
                        products = Goods_bean.getResult().getProducts();
                        setDataList(products);
                    }
                    break;
                case 4:
                    HomeTJBean tb = (HomeTJBean) bean;
                    if (tb.getCode() == 200) {
                        setTJData(tb.getResult());
                    }
                    break;
                case 5:
                    // The marquee is looked up on the root view only once a notice reply is in,
                    // not through view binding.
                    marqueeView = getView().findViewById(R.id.marqueeView);
                    NtBean nt = (NtBean) bean;
                    // Clearing first makes a refresh replace the notice lines instead of appending
                    // duplicates.
                    info1.clear();
                    for (String s : nt.getResult()) {
                        info1.add(s);
                    }
                    marqueeView.startWithList(info1);
                    // The second call gives the same list the bottom-in and top-out animations.
                    marqueeView.startWithList(info1, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    break;
                case 55://下一页，来自上拉加载
                    HomeGoodsBean morebean = (HomeGoodsBean) bean;
                    if (morebean.getCode().equals("200")) {
                        List<HomeGoodsBean.ResultBean.ProductsBean> products1 = morebean.getResult().getProducts();
                        if (products1 != null && products1.size() > 0) {
                            // Appends to the list that a code 3 reply stored in products and
                            // passed to couponsAdapter, then notifies the adapter, so a code 3
                            // reply must have arrived first. An empty or null page adds nothing,
                            // and page stays incremented.
                            products.addAll(products1);
                            couponsAdapter.notifyDataSetChanged();

                        }
                    }
                    break;
                case 7:
                    GGoodBean ggb = (GGoodBean) bean;
                    // A fresh adapter is built on every reply, so a refresh replaces the grid
                    // contents.
                    GGoodAdapter gggAdapter = new GGoodAdapter(getActivity(), R.layout.home_good_item, ggb.getResult());
                    GGoods.setAdapter(gggAdapter);
                    GGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The clicked item is read back from the adapter, not from a stored
                            // list, and its name becomes the search keyword.
                            GGoodBean.ResultBean itemAtPosition = (GGoodBean.ResultBean) parent.getItemAtPosition(position);
                            startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                    .putExtra("keyword", itemAtPosition.getName())
                                    .putExtra("goods_type", "1")
                                    .putExtra("search", "1")
                            );
                        }
                    });
                    break;
                case 8:
                    HomeMsg mm = (HomeMsg) bean;

                    if (mm.getCode().equals("200")) {
                        // Shows at most the first two messages. Example: with one message only the
                        // first row is filled and the second keeps whatever text it had.
                        if (mm.getResult().size() > 0) {
                            msgName1.setText(mm.getResult().get(0).getTitle());
                            msgData1.setText(TimeUtil.TransTime(mm.getResult().get(0).getCreatetime(), "HH:mm:ss"));
                        }
                        if (mm.getResult().size() > 1) {
                            msgName2.setText(mm.getResult().get(1).getTitle());
                            msgData2.setText(TimeUtil.TransTime(mm.getResult().get(1).getCreatetime(), "HH:mm:ss"));
                        }
                    }
                    // The click target is set even when the code is not 200, so any successful
                    // code 8 reply makes the preview open MyMsgActivity.
                    msgContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActUtils.ToActivity(getActivity(), MyMsgActivity.class);
                        }
                    });
                    break;
            }
        }
        //隐藏加载
        sRefreshLayout.closeHeaderOrFooter();
    }

    /**
     * Reads at most the first four entries in order. Image views one to four and the click
     * handlers all use the same indexes 0 to 3; a view without an entry is left as it is.
     */
    private void setTJData(List<HomeTJBean.ResultBean> list) {
        // Clearing makes resultTJ hold only the latest reply, so a shorter reply cannot leave
        // stale entries for onClick.
        resultTJ.clear();


        if (list.size() > 0) Glide.with(this).load(list.get(0).getBanner()).into(oneIv);
        if (list.size() > 1) Glide.with(this).load(list.get(1).getBanner()).into(twoIv);
        if (list.size() > 2) Glide.with(this).load(list.get(2).getBanner()).into(threeIv);
        if (list.size() > 3) Glide.with(this).load(list.get(3).getBanner()).into(fuorIv);

        // The copy loop stops at four, like the image loads. Example: a reply of six entries keeps
        // indexes 0 to 3; a reply of two keeps 0 and 1, so onClick then ignores threeIv.
        for (int i = 0; i < 4 && i < list.size(); i++) {
            HomeTJBean.ResultBean rb = list.get(i);
            resultTJ.add(rb);
        }
    }

    private void setDataList(final List<HomeGoodsBean.ResultBean.ProductsBean> products) {
        // A new adapter wraps the given list on every code 3 reply. Its item clicks go to
        // onAppItemClick, which uses the from argument to tell list clicks from category clicks.
        couponsAdapter = new LastCouponsAdapter(getActivity(), products, R.layout.item_search_result);

        sList.setAdapter(couponsAdapter);
        couponsAdapter.setOnAppItemWithTypeClickListener(this);
    }


    private void setBannerData(HomeBanner bannerInfo) {
        // Pages turn every 4 * 1000 = 4000 ms. Page views come from createHolder, the two mipmaps
        // are the normal and selected indicator dots, and page scrolling goes to onPageScrolled.
        sBanner.startTurning(4 * 1000)
                .setPages(this, bannerInfo.getData()).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnPageChangeListener(this);
        sBanner.setOnItemClickListener(this);
    }

    private void setCate(HomeCateBean bean) {
        // Turns each category into a name and picture pair for the grid, so a grid position equals
        // the cateList index that onAppItemClick reads.
        List<HomeGridInfo> infos = new ArrayList<>();
        cateList = bean.getResult();
        for (int i = 0; i < cateList.size(); i++) {
            infos.add(new HomeGridInfo(cateList.get(i).getName(), cateList.get(i).getPic()));
        }
        CateGridViewAdapter cateAdapter = new CateGridViewAdapter(getActivity(), infos, R.layout.home_menu_type3);

        sGridView.setAdapter(cateAdapter);
        cateAdapter.setOnAppItemWithTypeClickListener(this);
    }

    @Override
    public Object createHolder() {
        return new ImageHolder();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ((AppHomeFragment) getParentFragment()).setBg(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        BaseParameter parameterAll = BaseParameter.getHashMap();
        Observable<HomeGoodsBean> bannerObservableAll = RtRxOkHttp.getApiService().getLastcouponsNet(parameterAll);
        parameterAll.put("page", page + "");
        parameterAll.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), bannerObservableAll, this, 55);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        initNet();
    }

    @OnClick({R.id.tvSearch, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                openActivity(SearchActivity.class);
                break;
            case R.id.floBtn:
                // The button hides itself at once; onScrollChange would also hide it once scrollY
                // is 1000 or below.
                floBtn.setVisibility(View.GONE);
                mScrollView.scrollTo(0, 0);
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null until the first notice reply arrives, and then there is nothing to resume.
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public void onAppItemClick(int position, String from) {
        switch (from) {
            case "cate":
                String title = cateList.get(position).getName();
                switch (title) {
                    case "品牌馆":
                        ActUtils.ToActivity(getActivity(), HomeBrandActivity.class);
                        break;
                    case "淘宝":
                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                .putExtra("keyword", title)
                                .putExtra("goods_type", "1"));
                        break;
                    case "京东":
                        // The category url is posted as a sticky EventBus event before the
                        // activity starts, because a sticky event is kept and delivered to
                        // subscribers that register later.
                        EventBus.getDefault().postSticky(new EventBean(cateList.get(position).getUrl()));
                        goTo(AppJingDongActivity.class);
                        break;
                    case "天猫":
                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                .putExtra("keyword", title)
                                .putExtra("goods_type", "2"));
                        break;
                    case "拼多多":
                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                .putExtra("keyword", title)
                                .putExtra("goods_type", "4"));
                        break;
                    case "9块9":
                        // This title sends a fixed url extra instead of the category's own type.
                        startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                .putExtra("url", "http://www.shop.example//App/spendMoney/hdkcategoods/leixing/3/go/1")
                                .putExtra("keyword", cateList.get(position).getName())
                                .putExtra("goods_type", "1"));
                        break;
                    default:
                        startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                .putExtra("keyword", cateList.get(position).getName())
                                .putExtra("goods_type", cateList.get(position).getType())
                                .putExtra("search", "1"));
                        break;
                }
                break;

            case "list":
                if (MyApp.getIsLogin()) {
                    GoodVideoDetailsActivity.openMain(getActivity(), products.get(position).getItemshorttitle(), products.get(position).getItemid() + "", "1");
                } else {
                    toastMsg("请先登录");
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.threeIv:
                if (resultTJ == null || resultTJ.size() <= 2) {
                    return;
                }
                HomeTJBean.ResultBean rb = resultTJ.get(2);
                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                        .putExtra("url", "http://www.shop.example/" + rb.getUrl())
                        .putExtra("keyword", rb.getSlide_name())
                        .putExtra("goods_type", "1")
                );
                break;
            case R.id.twoIv:
                if (resultTJ == null || resultTJ.size() <= 1) {
                    return;
                }
                HomeTJBean.ResultBean rb1 = resultTJ.get(1);
                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                        .putExtra("url", "http://www.shop.example/" + rb1.getUrl())
                        .putExtra("keyword", rb1.getSlide_name())
                        .putExtra("goods_type", "1")
                );
                break;
            case R.id.oneIv:
                if (resultTJ == null || resultTJ.size() <= 0) {
                    return;
                }
                HomeTJBean.ResultBean rb2 = resultTJ.get(0);
                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                        .putExtra("url", "http://www.shop.example/" + rb2.getUrl())
                        .putExtra("keyword", rb2.getSlide_name())
                        .putExtra("goods_type", "1")
                );
                break;
            case R.id.fuorIv:
                openActivity(VideoListActivity.class);
                break;
        }
    }

    private void getCateNet() {
        // Code 2 routes the reply to setCate.
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HomeCateBean> bannerObservable = RtRxOkHttp.getApiService().getHomeCateNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), bannerObservable, this, 2);
    }

    private void getGoodthing() {
        BaseParameter parameter = BaseParameter.getHashMap();
        // Code 7 fills the product grid GGoods.
        Observable<GGoodBean> bannerObservable = RtRxOkHttp.getApiService().getGoodthing(parameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), bannerObservable, this, 7);
    }

    private void getArticleLists() {
        BaseParameter parameter = BaseParameter.getHashMap();
        // Asks for the index-position article list of a fixed category id; code 8 fills the two
        // message rows.
        parameter.put("position", "index");
        parameter.put("catid", "23");
        Observable<HomeMsg> bannerObservable = RtRxOkHttp.getApiService().getArticleLists(parameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), bannerObservable, this, 8);
    }

    private void getNoticeNet() {
        BaseParameter parameterAll = BaseParameter.getHashMap();
        // Code 5 feeds the notice marquee.
        Observable<NtBean> bannerObservableAll = RtRxOkHttp.getApiService().getNoticeNet(parameterAll);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), bannerObservableAll, this, 5);
    }

    private void getBannerNet() {
        BaseParameter parameter1 = BaseParameter.getHashMap();
        // Only the banner, coupon list and load-more requests carry the saved token.
        parameter1.put("token", SPUtils.getToken());
        Observable<HomeBanner> bannerObservable = RtRxOkHttp.getApiService().getHomeBannerNet(parameter1);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), bannerObservable, this, 1);
    }

    private void getHomeListNet() {
        BaseParameter parameterAll = BaseParameter.getHashMap();
        Observable<HomeGoodsBean> bannerObservableAll = RtRxOkHttp.getApiService().getLastcouponsNet(parameterAll);
        // page is 1 here on every full reload, because initNet and the dialog reset it first.
        parameterAll.put("page", page + "");
        parameterAll.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), bannerObservableAll, this, 3);
    }

    private void getTJNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        // Code 4 goes to setTJData for the four images.
        Observable<HomeTJBean> bannerObservable = RtRxOkHttp.getApiService().getTJNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), bannerObservable, this, 4);
    }

    @Override
    public void onItemClick(int position) {
        // Reads the clicked banner from bannerInfo, the reply that built the pages, and branches
        // on its type string; any type other than "1", "2" or "3" does nothing.
        HomeBanner.DataBean ds = bannerInfo.getData().get(position);
        switch (ds.getType()) {
            case "1":

                AppWebActivity.openMain(getContext(), ds.getSlide_name(), ds.getUrl());

                break;
            case "2":
                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                        .putExtra("url", "http://www.shop.example/" + ds.getUrl())
                        .putExtra("keyword", ds.getSlide_name())
                        .putExtra("goods_type", "1")
                );
                break;
            case "3":
                if (SPUtils.isLogin()) {
                    try {
                        // Type 3 names an activity by simple class name. Example: a url of Foo
                        // resolves to the package name plus ".activity.Foo". If no such class
                        // exists, the exception is printed and nothing opens.
                        this.startActivity(new Intent(this.getContext(), Class.forName(this.getContext().getPackageName() + ".activity." + ds.getUrl())));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Users who are not logged in go to AppBindPhoneActivity with state 3 instead.
                    startActivity(new Intent(getActivity(), AppBindPhoneActivity.class).putExtra("state", 3));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Banner turning follows visibility: resume or show starts it at the 4000 ms interval, and
        // pause or hide stops it. The null checks cover calls made before the view is bound.
        super.onResume();
        if (sBanner != null) {
            sBanner.startTurning(4 * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sBanner != null) {
            sBanner.stopTurning();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (sBanner != null) {
                sBanner.stopTurning();
            }
        } else {
            if (sBanner != null) {
                sBanner.startTurning(4 * 1000);
            }
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > sBanner.getHeight()) {
            sBanner.stopTurning();
        } else {
            sBanner.startTurning(4 * 1000);
        }
        if (scrollY > 1000) {
            floBtn.setVisibility(View.VISIBLE);
        } else {
            floBtn.setVisibility(View.GONE);
        }

        if (scrollY < 800) {
            // The top bar's background goes from transparent to bg_main linearly over the first
            // 800 px. Example: scrollY 200 gives 0.25, 400 gives 0.5, and 800 or more uses the
            // full colour.
            llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.bg_main), (float) scrollY / 800));
        } else {
            llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.bg_main), 1f));
        }
    }
}
