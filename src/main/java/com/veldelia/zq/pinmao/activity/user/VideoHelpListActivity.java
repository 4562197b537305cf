/*
 * Loads a list of help videos from the server into a pull-to-refresh RecyclerView and lets the
 * user share a video link through a popup. initData sets the title, builds the popup and the
 * adapter, and then calls getNet. The reply reaches httpResponse under request code 1 and goes
 * through setDataAll into setDataList, which fills the adapter. An adapter item calls shareVideo,
 * which stores shareUrl and shows the popup. The popup's buttons then call weixin, pengyou, qq or
 * zone, and these read that shareUrl, so shareVideo must run before any of them.
 */
package com.veldelia.zq.pinmao.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.veldelia.zq.pinmao.bean.VideoHelpBean;
import com.veldelia.zq.pinmao.dialog.ShareUrlPopupWindow;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.Logger;
import com.veldelia.zq.pinmao.utils.QQShare;
import com.veldelia.zq.pinmao.utils.WXShare;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class VideoHelpListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, HttpRxListener, AdapterUtil.CallBackVideo,ShareUrlPopupWindow.OnShareClickListener{

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;

    /**
     * Built by AdapterUtil with this activity as its CallBackVideo, which is how an item's share
     * action reaches shareVideo.
     */
    private BaseQuickAdapter<VideoHelpBean.ResultBean,BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();
    /**
     * Decides between replacing and appending data: 1 means the first page, so results replace the
     * list.
     */
    private int page = 1;

    private ShareUrlPopupWindow mPopupwindow;
    private String shareUrl;
    /**
     * Image list that zone passes to the Qzone share.
     */
    private ArrayList<String> listShare;
    /**
     * txt1 and txt2 are the title and summary text sent with both QQ shares.
     */
    String txt1="全网优惠券大全";
    String txt2="搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%";

    @Override
    public void initView() {
        setContentView(R.layout.activity_video_help_list);
    }

    @Override
    public void initData() {
        tvTitle.setText("教程及常见问题");
        ivBack.setVisibility(View.VISIBLE);
        listShare = new ArrayList<>();
        listShare.add("http://www.shop.example//public/logo.png");
            // Built once and reused; this activity is its listener, so its buttons call the share
            // methods below.
            mPopupwindow = new ShareUrlPopupWindow(this, this, false);
        // The adapter must exist before getNet, because the reply writes into it.
        initrecy();
        getNet();
    }

    private void getNet() {
        // Paired with dismissLoading at the top of httpResponse, which runs on both success and
        // failure.
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<VideoHelpBean> helpVideoNet = RtRxOkHttp.getApiService().getHelpVideoNet(hashMap);
        // Request code 1 tags this reply so httpResponse knows to hand it to setDataAll.
        RtRxOkHttp.getInstance().createRtRx(this, helpVideoNet,this,1);
    }

    private void initrecy() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getHelpVideoAdapter(this,this);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same request; page is left as it is.
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onMove(boolean isTop) {

    }

    @Override
    public void httpResponse(Object object, boolean isSuccess, int requestCode) {
        dismissLoading();
        if (isSuccess){
            // Request code 1 reaches setDataAll, whatever the reply's code.
            if (requestCode ==1){
                VideoHelpBean bean = (VideoHelpBean) object;
                setDataAll(bean);
            }
        }else {
            // On failure setDataAll never runs, so the refresh spinner has to be stopped here.
            pullRefreshLayout.setRefreshing(false);
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void setDataAll(VideoHelpBean bean) {
        if(page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        // Only code 200 counts as data. Any other code clears the list on the first page and turns
        // off further loading.
        if(bean.getCode() == 200){
            setDataList(bean.getResult());
        }else {
            if(page == 1){
                adapter.setNull();
            }
            adapter.loadMoreEnd();
        }
    }

    private void setDataList(List<VideoHelpBean.ResultBean> result) {
        // An empty result on the first page shows an empty list and ends loading, since 0 is less
        // than 10.
        if(adapter != null) {
            if(page == 1){
                adapter.setNewData(result);
            }else {
                adapter.addAll(result);
            }
            // Fewer than 10 items is taken as the last page. For example, 7 items calls
            // loadMoreEnd, while exactly 10 calls loadMoreComplete so another page may be
            // requested.
            if(result.size()<10){
                adapter.loadMoreEnd();
            }else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void shareVideo(String url) {
        // Each tap overwrites shareUrl, so the popup always shares the most recently chosen video.
        shareUrl = url;
        mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void wb() {

    }

    @Override
    public void weixin() {
        Logger.e("jrq","----------shareUrl-----"+shareUrl);
        // weixin passes 1 to shareWX and pengyou passes 0; otherwise the two calls are the same.
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        // The QQ share sends a fixed logo image along with txt1 and txt2.
        QQShare.getInstance(VideoHelpListActivity.this).onClickShare(shareUrl, "http://share.example/public/logo.png",txt1,txt2);
    }

    @Override
    public void zone() {
        // Qzone takes the image list built in initData instead of a single image link.
        QQShare.getInstance(VideoHelpListActivity.this).shareToQzone(shareUrl, listShare,txt1,txt2);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }
}
