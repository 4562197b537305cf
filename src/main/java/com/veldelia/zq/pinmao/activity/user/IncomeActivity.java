/*
 * Shows an income report. On start it requests income data with the saved token. When a reply with
 * code 200 arrives, it keeps the result, shows the overall total and fills the views with today's
 * figures. A radio group switches among four periods, and each setDataView method redraws the same
 * personal and team amounts and bar widths for the TB, PDD and JD columns from that period's
 * getters. The stored result is the shared state: it stays null until the first good reply, and
 * the checked-change listener does nothing until then.
 */
package com.veldelia.zq.pinmao.activity.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.IncomeBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.StringUtils;

import rx.Observable;

/**
 * 收益报表Activity
 */
public class IncomeActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.rbToday)
    RadioButton rbToday; //今天
    @BindView(R.id.rbYesterday)
    RadioButton rbYesterday;//昨天
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;//本月
    @BindView(R.id.rblastMonth)
    RadioButton rblastMonth;//上月
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tvTBPrice)
    TextView tvTBPrice;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tvPDDPrice)
    TextView tvPDDPrice;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvJDPrice)
    TextView tvJDPrice;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tvTB)
    TextView tvTB;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tvPDD)
    TextView tvPDD;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tvJD)
    TextView tvJD;
    @BindView(R.id.tvTeam1)
    TextView tvTeam1;
    @BindView(R.id.tvTeamTBPrice)
    TextView tvTeamTBPrice;
    @BindView(R.id.tvTeam2)
    TextView tvTeam2;
    @BindView(R.id.tvTeamPDDPrice)
    TextView tvTeamPDDPrice;
    @BindView(R.id.tvTeam3)
    TextView tvTeam3;
    @BindView(R.id.tvTeamJDPrice)
    TextView tvTeamJDPrice;
    @BindView(R.id.tvTeam4)
    TextView tvTeam4;
    @BindView(R.id.tvTeamTB)
    TextView tvTeamTB;
    @BindView(R.id.tvTeam5)
    TextView tvTeam5;
    @BindView(R.id.tvTeamPDD)
    TextView tvTeamPDD;
    @BindView(R.id.tvTeam6)
    TextView tvTeam6;
    @BindView(R.id.tvTeamJD)
    TextView tvTeamJD;
    @BindView(R.id.tvTeam7)
    TextView tvTeam7;
    @BindView(R.id.tvSharePrice)
    TextView tvSharePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    /**
     * Set only by a successful reply with code 200; all four setDataView methods dereference it
     * without a null check.
     */
    private IncomeBean.ResultBean result;

    @Override
    public void initView() {
        setContentView(R.layout.activity_income);

    }

    @Override
    public void initData() {
        tvTitle.setText("收益报表");
        ivBack.setVisibility(View.VISIBLE);
        getNet();
        // Switching period redraws the same views from that period's getters; a checked id outside
        // the four buttons changes nothing.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Before an income reply has arrived there is nothing to show.
                if (result == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rbToday: //今天
                        setDataView1();
                        break;
                    case R.id.rbYesterday: //昨天
                        setDataView2();
                        break;
                    case R.id.rbMonth: //本月
                        setDataView3();
                        break;
                    case R.id.rblastMonth: //上月
                        setDataView4();
                        break;
                }
            }
        });
    }

    private void getNet() {
        showLoading();
        BaseParameter paramet = BaseParameter.getHashMap();
        Observable<IncomeBean> observable = RtRxOkHttp.getApiService().getIncomeNet(paramet);
        paramet.put("token", SPUtils.getToken());
        // Request id 1 tags the reply so httpResponse can recognise it; this activity serves as
        // both the context and the listener.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }





    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void httpResponse(Object object, boolean isSuccess, int id) {
        // The loading indicator is dismissed on every reply, successful or not.
        dismissLoading();
        if (isSuccess) {
            if (id == 1) {
                IncomeBean incomeBean = (IncomeBean) object;
                // Any other code leaves result and the views as they were and shows no message.
                if (incomeBean.getCode() == 200) {
                    result = incomeBean.getResult();
                    tvAllPrice.setText(incomeBean.getResult().getGold());
                    // Today's figures are always the first ones drawn after a successful load.
                    setDataView1();
                }
            }

        } else {
            // Any transport failure shows the same toast, whatever the request id, and keeps the
            // earlier figures.
            toastMsg("网络不稳定,请稍后重试");
        }

    }

    /**
     * 今天
     */
    private void setDataView1() {
        // Each setDataView method writes the same 13 views: the period total, three personal
        // amounts, three personal bars, three team amounts and three team bars. Only the getters
        // differ, so a view added here must be added to all four methods.
        tvPrice.setText("收益:" + result.getToday_gold_money() + "元");
        tvTBPrice.setText(result.getToday_tb_my_money());
        tvPDDPrice.setText(result.getToday_pdd_my_money());
        tvJDPrice.setText(result.getToday_jd_my_money());
        setTextViewWidth(tvTB, result.getPoint_today_tb());
        setTextViewWidth(tvPDD, result.getPoint_today_pdd());
        setTextViewWidth(tvJD, result.getPoint_today_jd());
        tvTeamTBPrice.setText(result.getToday_tb_team_money());
        tvTeamPDDPrice.setText(result.getToday_pdd_team_money());
        tvTeamJDPrice.setText(result.getToday_jd_team_money());
        setTextViewWidth(tvTeamTB, result.getPoint_team_today_tb());
        setTextViewWidth(tvTeamPDD, result.getPoint_team_today_pdd());
        setTextViewWidth(tvTeamJD, result.getPoint_team_today_jd());

    }

    /**
     * 昨天
     */
    private void setDataView2() {
        tvPrice.setText("收益:" + result.getYesterday_gold_money() + "元");
        tvTBPrice.setText(result.getYesterday_tb_my_money());
        tvPDDPrice.setText(result.getYesterday_pdd_my_money());
        tvJDPrice.setText(result.getYesterday_jd_my_money());
        setTextViewWidth(tvTB, result.getPoint_yesterday_tb());
        setTextViewWidth(tvPDD, result.getPoint_yesterday_pdd());
        setTextViewWidth(tvJD, result.getPoint_yesterday_jd());
        tvTeamTBPrice.setText(result.getYesterday_tb_team_money());
        tvTeamPDDPrice.setText(result.getYesterday_pdd_team_money());
        tvTeamJDPrice.setText(result.getYesterday_jd_team_money());
        setTextViewWidth(tvTeamTB, result.getPoint_team_yesterday_tb());
        setTextViewWidth(tvTeamPDD, result.getPoint_team_yesterday_pdd());
        setTextViewWidth(tvTeamJD, result.getPoint_team_yesterday_jd());
    }

    /**
     * 本月
     */
    private void setDataView3() {
        tvPrice.setText("收益:" + result.getCur_gold_money() + "元");
        tvTBPrice.setText(result.getCur_tb_my_money());
        tvPDDPrice.setText(result.getCur_pdd_my_money());
        tvJDPrice.setText(result.getCur_jd_my_money());
        setTextViewWidth(tvTB, result.getPoint_cur_tb());
        setTextViewWidth(tvPDD, result.getPoint_cur_pdd());
        setTextViewWidth(tvJD, result.getPoint_cur_jd());
        tvTeamTBPrice.setText(result.getCur_tb_team_money());
        tvTeamPDDPrice.setText(result.getCur_pdd_team_money());
        tvTeamJDPrice.setText(result.getCur_jd_team_money());
        setTextViewWidth(tvTeamTB, result.getPoint_team_cur_tb());
        setTextViewWidth(tvTeamPDD, result.getPoint_team_cur_pdd());
        setTextViewWidth(tvTeamJD, result.getPoint_team_cur_jd());
    }

    /**
     * 上月
     */
    private void setDataView4() {
        tvPrice.setText("收益:" + result.getLast_gold_money() + "元");
        tvTBPrice.setText(result.getLast_tb_my_money());
        tvPDDPrice.setText(result.getLast_pdd_my_money());
        tvJDPrice.setText(result.getLast_jd_my_money());
        setTextViewWidth(tvTB, result.getPoint_last_tb());
        setTextViewWidth(tvPDD, result.getPoint_last_pdd());
        setTextViewWidth(tvJD, result.getPoint_last_jd());
        tvTeamTBPrice.setText(result.getLast_tb_team_money());
        tvTeamPDDPrice.setText(result.getLast_pdd_team_money());
        tvTeamJDPrice.setText(result.getLast_jd_team_money());
        setTextViewWidth(tvTeamTB, result.getPoint_team_last_tb());
        setTextViewWidth(tvTeamPDD, result.getPoint_team_last_pdd());
        setTextViewWidth(tvTeamJD, result.getPoint_team_last_jd());
    }

    private void setTextViewWidth(TextView tv, String price) {
        // Float.parseFloat throws NullPointerException on null and NumberFormatException on
        // non-numeric text, which would stop the redraw partway through.
        float my_gold_point = Float.parseFloat(price);
        tv.setText("" + price);
        ViewGroup.LayoutParams para = tv.getLayoutParams();//获得宽高
        // Zero or negative points get a fixed 30 * 20 = 600. A positive p gets 30 * (p + 40), so p
        // = 10 gives 1500 and p = 0.5 gives 1215. That figure goes through StringUtils.px2dp, and
        // the result becomes the width.
        para.width = StringUtils.px2dp(this, 30 * (my_gold_point <= 0 ? 20 : my_gold_point + 40)); //调整宽度
        // Reassigning the params makes the view lay out again with the new width.
        tv.setLayoutParams(para);//按上面调整的宽高布局
    }

}
