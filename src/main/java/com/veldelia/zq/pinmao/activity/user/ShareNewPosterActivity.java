/*
 * Builds one invitation link from the saved user id and shows it in tvLink. Taps reach the screen
 * by two routes: back, copy and open-panel are bound by ButterKnife's OnClick to onViewClicked,
 * while the four panel targets are registered by hand in initData and go to onClick. The panel
 * llAll_share is shown by tv_share and hidden again after any panel target runs. Saving draws
 * ll_share_pict into a bitmap and writes it as a PNG into the app's own external pictures folder.
 */
package com.veldelia.zq.pinmao.activity.user;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.utils.QQShare;
import com.veldelia.zq.pinmao.utils.SPUtils;
import com.veldelia.zq.pinmao.utils.StringUtils;
import com.veldelia.zq.pinmao.utils.WXShare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The user's share poster carrying an invitation link: copy the link, share it to WeChat, Moments
 * or QQ, or save the poster as an image.
 */
public class ShareNewPosterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.llWX)
    LinearLayout llWX;
    @BindView(R.id.pen)
    ImageView pen;
    @BindView(R.id.llCircle)
    LinearLayout llCircle;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.llAll_share)
    RelativeLayout llAll_share;
    @BindView(R.id.ll_share_pict)
    LinearLayout ll_share_pict;

    /**
     * Set once in initData; copy, both WeChat targets and QQ all read it, so they all send the
     * same link.
     */
    private String shareUrl;
    /**
     * txt1 and txt2 become the title and summary of the QQ share card.
     */
    String txt1 = "全网优惠券大全";
    String txt2 = "搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%";

    @Override
    public void initView() {
        // The base onCreate binds views right after initView, so the layout must be set here
        // before any BindView field is touched.
        setContentView(R.layout.activity_share_poster);
    }

    @Override
    public void initData() {
        tvTitle.setText("分享海报");
        // The id is the value MyApp.saveUserInfo stored under the key "id".
        shareUrl = "http://www.shop.example/?uid=" + SPUtils.getString("id", "");
        ((TextView) findViewById(R.id.tvLink)).setText(shareUrl);
        // These four go to onClick rather than onViewClicked, so each of them also closes the
        // share panel.
        llWX.setOnClickListener(this);
        llCircle.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llSave.setOnClickListener(this);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.tv_sharecopy, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_sharecopy:
                StringUtils.setCopy(shareUrl, this);
                toastMsg("复制成功");
                break;
            case R.id.tv_share://弹出分享面板
                llAll_share.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llWX:
                // The integer flag is the only difference between the llWX path here and the
                // llCircle path below.
                WXShare.getInstance(this).shareWX(1, shareUrl);
                break;
            case R.id.llCircle:
                WXShare.getInstance(this).shareWX(0, shareUrl);
                break;
            case R.id.llQQ:
                // QQ takes a card: the link, an image address, title txt1 and summary txt2.
                QQShare.getInstance(this).onClickShare(shareUrl, "http://share.example/public/logo.png", txt1, txt2);
                break;
            case R.id.llSave:
                // Uses the poster's laid-out size; before layout both are 0, and createBitmap
                // rejects a zero size, so this only works once the view is on screen.
                Bitmap bitmap = Bitmap.createBitmap(ll_share_pict.getWidth(), ll_share_pict.getHeight(), Bitmap.Config.ARGB_8888);
                // Drawing through a Canvas over the bitmap renders the poster view and its
                // children as they currently appear.
                ll_share_pict.draw(new Canvas(bitmap));
                // App-specific external storage, so every save overwrites the same
                // share_poster.png.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_poster.png");
                // try-with-resources closes the stream on success and on IOException; PNG is
                // lossless, so quality 100 has no effect.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    toastMsg("已保存到" + file.getPath());
                } catch (IOException e) {
                    toastMsg("保存失败");
                }
                break;
        }
        // Runs after every branch, including a failed save, so choosing any target closes the
        // panel.
        llAll_share.setVisibility(View.GONE);
    }
}
