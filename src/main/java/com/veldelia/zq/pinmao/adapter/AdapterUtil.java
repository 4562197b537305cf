/*
 * Builds the list adapters the app's screens use, along with the image-loading helpers those
 * adapters call. Each factory returns a new anonymous adapter tied to one row layout. Its convert
 * method copies a bean's fields into labelled text views, loads the picture through setImg,
 * setImgP or a sibling, and installs click handlers that capture that row's bean. A tap leads to a
 * detail activity, to a caller-supplied callback interface, or, for JD goods, to the Kepler
 * web-view service, which first needs a Kepler login. Every Kepler login call gets the static
 * mLoginListener, whose success handler only logs, so a JD row takes one tap to log in and another
 * to open.
 */
package com.veldelia.zq.pinmao.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.AppShopDetailActivity;
import com.veldelia.zq.pinmao.activity.GoodVideoDetailsActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.bean.GoodLikeListBean;
import com.veldelia.zq.pinmao.bean.HomeGoodsBean;
import com.veldelia.zq.pinmao.bean.HomeTypeListBean;
import com.veldelia.zq.pinmao.bean.JDBean;
import com.veldelia.zq.pinmao.bean.MarketBean;
import com.veldelia.zq.pinmao.bean.MyOrderListBean;
import com.veldelia.zq.pinmao.bean.OrderBean;
import com.veldelia.zq.pinmao.bean.SystemBean;
import com.veldelia.zq.pinmao.bean.VideoHelpBean;
import com.veldelia.zq.pinmao.bean.VideoListBean;
import com.veldelia.zq.pinmao.dialog.CustomMarketDialog;
import com.veldelia.zq.pinmao.utils.Logger;
import com.veldelia.zq.pinmao.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

/**
 * Every member is static, so the class is used without an instance. Each factory call builds a new
 * adapter, so two lists never share adapter state.
 */
public class AdapterUtil
{
    static final String url = "http://203.0.113.10/public/uploads/20180607/17fe0c8fdb7aae9435eeccca5c7a3083.jpg";

    //系统信息删除
    public static com.chad.library.adapter.base.BaseQuickAdapter<SystemBean.ResultBean,BaseViewHolder> getSystemAdapter(DelSYSListener listener)
    {
        // Binds system notices into item_sys rows. The delete button passes the row's own bean to
        // listener, so the caller removes it from its data and refreshes the list; with a null
        // listener the button does nothing.
        return new com.chad.library.adapter.base.BaseQuickAdapter<SystemBean.ResultBean,BaseViewHolder>(R.layout.item_sys)
        {
            @Override
            protected void convert(BaseViewHolder helper, SystemBean.ResultBean dataBean,int position)
            {
                // The holder's setters return the holder itself, so the texts and the delete
                // handler are set in one chain. A fresh click listener is installed on every bind,
                // so a recycled row deletes the bean it now shows, not the one it showed earlier.
                helper.setText(R.id.tv_datatime,dataBean.getTime())
                    .setText(R.id.tv_noti1,dataBean.getName())
                    .setText(R.id.tv_noti2,dataBean.getContont())
                    .setOnClickListener(R.id.del,new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if(listener!=null)
                            {
                                listener.del(dataBean);
                            }

                        }
                    });
            }
        };
    }


    public interface DelSYSListener
    {
        /**
         * Called with the bean of the row whose delete button was tapped; the adapter removes
         * nothing itself.
         */
        void del(SystemBean.ResultBean bean);
    }

    //市场信息
    public static com.chad.library.adapter.base.BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder> getMarketSearchAdapter(Activity activity)
    {
        // Binds market members into item_marketsearch rows. The detail dialog is built from
        // mContext, the context held by the adapter base class.
        return new com.chad.library.adapter.base.BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder>(R.layout.item_marketsearch)
        {

            @Override
            protected void convert(BaseViewHolder helper, MarketBean.ResultBean dataBean,int position)
            {
                setImg(helper.getView(R.id.sdv),dataBean.getAvatar());
                helper.setText(R.id.tvTitle,dataBean.getName())
                    .setText(R.id.tv_level,dataBean.getLevel_name())
                    .setText(R.id.tv_yqnum,"邀请"+dataBean.getPeople()+"人")
                    .setText(R.id.tv_yqpeople,"邀请人:"+dataBean.getUpper());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // A new dialog is built on every tap. Its getters run at tap time on the
                        // bean captured when the row was last bound.
                        CustomMarketDialog dialog=new CustomMarketDialog(mContext);
                        dialog.setSdv(dataBean.getAvatar());
                        dialog.setName(dataBean.getName());
                        dialog.setYqm("邀请码:"+dataBean.getInvitation());
                        // Concatenating with an empty string turns each numeric or other value
                        // into its string form before it reaches the dialog setter.
                        dialog.setMonth(dataBean.getMonth()+"");
                        dialog.setAll(dataBean.getTotal()+"");
                        dialog.setTime(dataBean.getAdd_time()+"");
                        dialog.show();

                    }
                });
            }
        };
    }

    public static com.chad.library.adapter.base.BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean,BaseViewHolder> getOrderpddadapter(Activity activity)
    {
        // Binds self-owned orders into item_sell_order rows. Only text and the picture are set;
        // the rows have no click handling.
        return new com.chad.library.adapter.base.BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean,BaseViewHolder>(R.layout.item_sell_order)
        {

            @Override
            protected void convert(BaseViewHolder helper, OrderBean.ResultBean.SelfpddBean bean,int position)
            {
                setImg(helper.getView(R.id.sdvSell),bean.getPict_url());
                // The rebate is rounded to two decimal places with ROUND_HALF_DOWN, where only
                // digits past the exact half round up. An exact 3.145 becomes 3.14, 3.146 becomes
                // 3.15, and 3.1 is padded to 3.10.
                BigDecimal b   =   new   BigDecimal(bean.getRe_money());
                b  =  b.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                // tv_sell_fanli is set twice in this chain. The last call, with the rounded b, is
                // the text the row keeps. The order type is concatenated with an empty string so
                // it reaches setText as text.
                helper.setText(R.id.tv_sell_title,bean.getGood_title())
                    .setText(R.id.tv_sell_mess,bean.getAdd_time())
                    .setText(R.id.tv_sell_price,"¥"+bean.getAmount_pay())
                    .setText(R.id.tv_sell_fanli,"+"+bean.getRe_money())
                    .setText(R.id.tv_sell_category,bean.getOrder_type()+"")
                    .setText(R.id.tv_sell_Num,"订单号"+bean.getOrder_sn())
                    .setText(R.id.tv_sell_zt,bean.getOrder_state())
                    .setText(R.id.tv_sell_fanli,"+"+b);

            }
        };
    }



    public static com.chad.library.adapter.base.BaseQuickAdapter<VideoListBean.ResultBean,BaseViewHolder> getVideoListAdapter(Activity activity)
    {
        // Binds video goods into the item_search_result rows that getHomeAllList and getJDList
        // also use, and makes every row show the video marker.
        return new com.chad.library.adapter.base.BaseQuickAdapter<VideoListBean.ResultBean,BaseViewHolder>(R.layout.item_search_result)
        {
            @Override
            protected void convert(BaseViewHolder helper, VideoListBean.ResultBean info,int position)
            {
                setImg(helper.getView(R.id.sdvPic),info.getPict_url());
                helper.setText(R.id.title,info.getTitle());
                helper.setText(R.id.tvPrePrice,"¥ "+info.getPrice());
                helper.setText(R.id.tvPerNum,info.getMonth_sales()+"人已买");
                helper.setText(R.id.tvQuan,"券  "+info.getCoupon_money()+"元  ");
                helper.setText(R.id.tvFanLi,"赚"+info.getFanli_money()+"元");
                helper.setText(R.id.tvNowPrice,info.getCoupon_price());
                // This adapter never hides the video marker, so each of its rows shows it whatever
                // it displayed before.
                helper.getView(R.id.ivVideo).setVisibility(View.VISIBLE);
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {


                        // The item id is turned into text, and the last argument is the fixed "1".
                        // getHomeAllList2 passes the item's goods type in that position instead.
                        GoodVideoDetailsActivity.openMain(mContext,info.getTitle(),info.getNum_iid()+"","1");
                    }
                });

            }
        };
    }

    //我的订单
    public static com.chad.library.adapter.base.BaseQuickAdapter<MyOrderListBean.ResultBean,BaseViewHolder> getOrderListAdapter(Activity context)
    {
        // Binds the user's orders into item_order rows. The only click target is the copy button.
        return new com.chad.library.adapter.base.BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder>(R.layout.item_order)
        {
            @Override
            protected void convert(BaseViewHolder help,MyOrderListBean.ResultBean dataBean,int position)
            {
                setImg(help.getView(R.id.sdvPic),dataBean.getPict_url());
                help.setText(R.id.tvTitle,dataBean.getGood_title())
                .setText(R.id.tvTime,"创建日"+dataBean.getAdd_time())
                .setText(R.id.tvOrderNum,"订单号"+dataBean.getOrder_sn())
                .setText(R.id.tvNowPrice,"消费金额"+dataBean.getGood_price())
                .setText(R.id.tvNowPrice,"奖励预估"+dataBean.getRe_money());
                // Passes the order number, as text, to StringUtils.setCopy. It uses the activity
                // given to the factory as context, not mContext.
                help.getView(R.id.tvCopy).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        StringUtils.setCopy(dataBean.getOrder_sn()+"",context);
                    }
                });

            }
        };
    }


    public static com.chad.library.adapter.base.BaseQuickAdapter<GoodLikeListBean.ResultBean,BaseViewHolder> getGoodListAdapter(Activity activity)
    {
        // Binds liked goods into item_goods rows. Each row gets a marketplace badge, and a tap
        // routes by goods type.
        return new com.chad.library.adapter.base.BaseQuickAdapter<GoodLikeListBean.ResultBean,BaseViewHolder>(R.layout.item_goods)
        {
            @Override
            protected void convert(BaseViewHolder helper, GoodLikeListBean.ResultBean dataBean,int position)
            {
                setImg(helper.getView(R.id.sdvPic),dataBean.getPict_url());
                helper.setText(R.id.tvTitle,"       "+dataBean.getTitle())
                    .setText(R.id.tvYJ,"预估佣金:￥"+dataBean.getFanli_money())
                    .setText(R.id.tvNowPrice,"￥"+dataBean.getPrice())
                    .setText(R.id.tvMonthNum,"月销量"+dataBean.getMonth_sales()+"件");

                // The badge follows user_type, turned into a string so the switch works whatever
                // its declared type. The values "0" to "3" each pick one of four marketplace
                // icons. Any other value sets no icon, so a recycled row keeps the icon it showed
                // before.
                String typeState=""+dataBean.getUser_type();
                switch (typeState)
                {
                    case "0":
                        helper.setImageResource(R.id.ivState,R.mipmap.tb21);
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_tm2);
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_pdd2);
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                        break;
                }



                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Routing tests goods_type, not the user_type that chose the badge. A JD
                        // item ("3") needs a Kepler login first. When not logged in, the tap only
                        // starts that login with the shared mLoginListener, and a later tap opens
                        // the coupon link in AppWebActivity with 京东详情 as the second argument.
                        if("3".equals(dataBean.getGoods_type()))
                        {
                            if(!KeplerApiManager.getWebViewService().isKeplerLogined())
                            {
                                KeplerApiManager.getWebViewService().login(activity,mLoginListener);
                            }
                            else
                            {
                                AppWebActivity.openMain(activity,"京东详情",dataBean.getCoupon_click_url());
                            }
                        }
                        else
                        {
                            // Every other item opens AppShopDetailActivity with its title, item id
                            // and goods type. Unlike getHomeListData, this path does not check
                            // MyApp.getIsLogin().
                            AppShopDetailActivity.openMain(mContext,dataBean.getTitle(),dataBean.getNum_iid(),dataBean.getGoods_type());
                        }

                    }
                });



            }
        };
    }
    //我的账号
    public static com.chad.library.adapter.base.BaseQuickAdapter<String,BaseViewHolder> getAccontDetailAdapter(Activity activity)
    {
        // Binds plain strings, one per item_accont row, directly into tv_accont.
        return new com.chad.library.adapter.base.BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_accont)
        {
            @Override
            protected void convert(BaseViewHolder helper,String item,int position)
            {

                helper.setText(R.id.tv_accont,item);
            }
        };
    }

    //商品图片
    public static com.chad.library.adapter.base.BaseQuickAdapter<String,BaseViewHolder> getGoodPicListAdapter(Activity activity)
    {
        // Each item is an image URL string. It is loaded through MyApp.setImage into a plain
        // ImageView, not through this class's Fresco helpers.
        return new com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic)
        {
            @Override
            protected void convert(BaseViewHolder helper, String item,int position)
            {
                ImageView ivPic=helper.getView(R.id.ivPic);
                MyApp.setImage(mContext,item,ivPic);
            }
        };
    }

    /**
     * Receives a tapped non-JD home item. getHomeAllList calls it without a login check, and
     * getHomeAllLists calls it only after MyApp.getIsLogin() returns true.
     */
    public interface GoodDetListener
    {
        void onGoodDet(HomeTypeListBean.ResultBean info);
    }

    /**
     * Receives a help video's share link when its share button is tapped. getHelpVideoAdapter
     * calls it without a null check, so the callback passed there must be non-null.
     */
    public interface CallBackVideo
    {
        void shareVideo(String link);
    }

    // Kepler (JD) login callback
    public static LoginListener mLoginListener = new LoginListener()
    {
        // A successful Kepler login only writes a log line. The page behind the tapped row is not
        // opened, so the user must tap the row again.
        @Override
        public void authSuccess(Object o)
        {

            Logger.e("fffffff", "-京东--成功");
        }

        @Override
        public void authFailed(int errCode)
        {
            // A failed login is logged with its error code, and the tap that started it leads
            // nowhere.
            Logger.e("fffffff", "app authFailed" + errCode);
            switch (errCode)
            {
                case -1:
                    break;
                case 2:
                    break;
            }
        }
    };

    /**
     * Loads url into a Fresco view, downsampled to fit within 280 by 280, for list thumbnails. A
     * null url returns before the view is touched, so a recycled view keeps its previous image.
     * setOldController lets Fresco reuse the view's current controller instead of building a new
     * one on each bind. The attached BaseControllerListener overrides nothing here.
     */
    public static void setImg(SimpleDraweeView sdv,String url)
    {
        if(url==null)
        {
            return;
        }

        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setResizeOptions(new ResizeOptions(280, 280))
            .build();
        final DraweeController controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(sdv.getController())
            .setControllerListener(new BaseControllerListener<ImageInfo>())
            .build();
        sdv.setController(controller);
    }

    /**
     * Takes the same steps as setImg, with a 400 by 400 resize bound in place of 280 by 280.
     */
    public static void setImg2(SimpleDraweeView sdv,String url)
    {
        if(url==null)
        {
            return;
        }

        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setResizeOptions(new ResizeOptions(400, 400))
            .build();
        final DraweeController controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(sdv.getController())
            .setControllerListener(new BaseControllerListener<ImageInfo>())
            .build();
        sdv.setController(controller);
    }

    /**
     * Builds a new hierarchy on each call, so a placeholder or scale type set earlier on sdv is
     * replaced by the builder defaults plus these corner radii. The radii are given clockwise from
     * the top left. Unlike the setImg variants, there is no null guard on path, and the image goes
     * through setImageURI without resize options.
     */
    public static void setRoundImageSrc(SimpleDraweeView sdv, String path, float topLeft, float topRight, float bottomRight, float bottomLeft)
    {
        GenericDraweeHierarchyBuilder builder =
            new GenericDraweeHierarchyBuilder(sdv.getResources());
        GenericDraweeHierarchy hierarchy = builder
            .setRoundingParams(RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft))
            .build();
        sdv.setHierarchy(hierarchy);

        sdv.setImageURI(Uri.parse(path));
    }

    /**
     * Identical to setImg2, except that the listener's type argument is inferred with the diamond
     * operator.
     */
    public static void setImgB(SimpleDraweeView sdv,String url)
    {
        if(url==null)
        {
            return;
        }

        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setResizeOptions(new ResizeOptions(400, 400))
            .build();
        final DraweeController controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(sdv.getController())
            .setControllerListener(new BaseControllerListener<>())
            .build();
        sdv.setController(controller);
    }

    /**
     * Loads through Picasso instead of Fresco, resized to 300 by 300, using the application
     * context held by MyApp. Both null and empty URLs return early, so the view keeps its previous
     * picture.
     */
    public static void setImgP(SimpleDraweeView sdv,String url)
    {
        if(url==null||url.equals(""))
        {
            return;
        }
        Picasso.with(MyApp.context).load(url).resize(300,300).into(sdv);
    }

    // Resizes the view to imageWidth, keeping the loaded image's aspect ratio
    public static void setControllerListener(SimpleDraweeView simpleDraweeView,String imagePath,int imageWidth)
    {
        if(imagePath==null)
        {
            return;
        }
        // This LayoutParams object is read once, edited in the callback and set back.
        // setLayoutParams is what makes the view take its new size.
        final ViewGroup.LayoutParams layoutParams=simpleDraweeView.getLayoutParams();
        BaseControllerListener<ImageInfo> controllerListener=new BaseControllerListener<ImageInfo>()
        {
            @Override
            public void onFinalImageSet(String id,@Nullable ImageInfo imageInfo,@Nullable Animatable anim)
            {
                // When Fresco reports no image info, the view keeps its current size.
                if(imageInfo==null)
                {
                    return;
                }
                int height=imageInfo.getHeight();
                int width=imageInfo.getWidth();
                // For imageWidth 720 and a 1000 by 500 image, the height becomes 720*500/1000 =
                // 360. Integer division drops any fraction, so an imageWidth of 721 also gives
                // 360, not 360.5.
                layoutParams.width=imageWidth;
                layoutParams.height=imageWidth*height/width;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id,@Nullable ImageInfo imageInfo)
            {
                // Intermediate images, such as a low-resolution or progressive step, only log.
                // Resizing waits for the final image.
                Log.d("TAG","Intermediate image received");
            }

            @Override
            public void onFailure(String id,Throwable throwable)
            {
                // A failed load prints the stack trace and leaves the view's size as it was.
                throwable.printStackTrace();
            }
        };
        // Unlike setImg, this uses no resize options and no old controller, so the full image is
        // decoded and a fresh controller is built on each call.
        DraweeController controller=Fresco.newDraweeControllerBuilder()
            .setControllerListener(controllerListener)
            .setUri(Uri.parse(imagePath))
            .build();
        simpleDraweeView.setController(controller);
    }

    public static BaseQuickAdapter<HomeTypeListBean.ResultBean> getHomeListData(Activity activity,int type)
    {
        // Uses the unqualified BaseQuickAdapter from this package, which takes one type argument
        // and supplies a vlayout LayoutHelper, unlike the com.chad adapters used elsewhere here.
        // The two-column GridLayoutHelper lays items out two per row.
        return new BaseQuickAdapter<HomeTypeListBean.ResultBean>(R.layout.item_homelist)
        {

            @Override
            public LayoutHelper onCreateLayoutHelper()
            {
                return new GridLayoutHelper(2);
            }
            @Override
            protected void convert(BaseViewHolder helper, HomeTypeListBean.ResultBean info,int position)
            {
                // Pictures here go through Picasso via setImgP, while the other home lists load
                // them with Fresco's setImg.
                setImgP(helper.getView(R.id.sdvPic),info.getPict_url());

                helper.setText(R.id.title,"     "+info.getTitle())
                    .setText(R.id.tvXL,"月销量 "+info.getMonth_sales())
                    .setText(R.id.tvQuan,info.getCoupon_money()+"元券")
                    .setText(R.id.tvFanLi,"赚"+info.getFanli_money()+"元")
                    .setText(R.id.tvNowPrice,"¥"+info.getCoupon_price());


                TextView textView=helper.getView(R.id.tvPrePrice);
                textView.getPaint().setAntiAlias(true);//抗锯齿
                // The strike-through bit is ORed into the existing paint flags, so anti-aliasing
                // and any other flags stay set. Setting it again on a recycled row changes
                // nothing.
                textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                // The badge and the price label follow goods_type. For "1", a shop of "C" selects
                // the Taobao icon and label and "B" selects the Tmall one. A null or other shop
                // value, or a goods_type outside "1" to "3", leaves both views as they were.
                String typeState=info.getGoods_type()+"";
                switch (typeState)
                {
                    case "1":
                        if(info.getShop()!=null)
                        {
                            if(info.getShop().equals("C"))
                            {
                                helper.setImageResource(R.id.ivState,R.mipmap.tb21);
                                helper.setText(R.id.tvPrePrice,"淘宝价¥ "+info.getPrice());
                            }
                            else if(info.getShop().equals("B"))
                            {
                                helper.setImageResource(R.id.ivState,R.mipmap.icon_tm2);
                                helper.setText(R.id.tvPrePrice,"天猫价¥ "+info.getPrice());
                            }
                        }

                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_pdd2);
                        helper.setText(R.id.tvPrePrice,"拼多多价¥ "+info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                        helper.setText(R.id.tvPrePrice,"京东价¥"+info.getPrice());
                        break;
                }
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The JD branch tests user_type, while the badge above used goods_type.
                        // Once Kepler is logged in, the coupon link opens in Kepler's own web-view
                        // page with a default KeplerAttachParameter. A
                        // KeplerBufferOverflowException is only printed.
                        if("3".equals(info.getUser_type()))
                        {
                            if(!KeplerApiManager.getWebViewService().isKeplerLogined())
                            {
                                KeplerApiManager.getWebViewService().login(activity,mLoginListener);
                            }
                            else
                            {
                                KeplerAttachParameter attachParameter = new KeplerAttachParameter();
                                try
                                {

                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(),attachParameter);
                                }
                                catch(KeplerBufferOverflowException e)
                                {
                                    e.printStackTrace();
                                }
                            }

                        }
                        else if(MyApp.getIsLogin())
                        {
                            AppShopDetailActivity.openMain(mContext,info.getTitle(),info.getNum_iid(),info.getGoods_type());
                        }
                        else
                        {
                            Toast.makeText(activity,"请先登录",Toast.LENGTH_SHORT).show();
                        }


                    }
                });




            }
        };
    }

    public static com.chad.library.adapter.base.BaseQuickAdapter<HomeTypeListBean.ResultBean,BaseViewHolder> getHomeAllList(Activity activity,GoodDetListener listener)
    {
        // Binds home items into single-column search-result rows through the com.chad adapter,
        // which supplies no LayoutHelper.
        return new com.chad.library.adapter.base.BaseQuickAdapter<HomeTypeListBean.ResultBean,BaseViewHolder>(R.layout.item_search_result)
        {
            @Override
            protected void convert(BaseViewHolder helper, HomeTypeListBean.ResultBean info,int position)
            {


                setImg(helper.getView(R.id.sdvPic),info.getPict_url());

                helper.setText(R.id.title,info.getTitle());

                helper.setText(R.id.tvPrePrice,"¥ "+info.getPrice());
                // TextUtils.isEmpty covers both null and the empty string, so either one shows
                // 0人已买.
                if(TextUtils.isEmpty(info.getMonth_sales()))
                {
                    helper.setText(R.id.tvPerNum,"0人已买");
                }
                else
                {
                    helper.setText(R.id.tvPerNum,info.getMonth_sales()+"人已买");
                }

                helper.setText(R.id.tvQuan,"券 "+info.getCoupon_money()+"元 ");
                helper.setText(R.id.tvNowPrice,""+info.getCoupon_price());
                helper.setText(R.id.tvFanLi,"赚"+info.getFanli_money()+"元");
                // When user_type is "0" to "3", the marketplace label replaces the plain ¥ price
                // set above; other values keep that plain price. The ivState view is null-checked
                // before use, so a layout without it still gets the price label.
                String typeState=""+info.getUser_type();
                switch (typeState)
                {
                    case "0":
                        if(helper.getView(R.id.ivState)!=null)
                        {
                            helper.setImageResource(R.id.ivState,R.mipmap.tb21);
                        }

                        helper.setText(R.id.tvPrePrice,"淘宝价¥ "+info.getPrice());

                        break;
                    case "1":
                        if(helper.getView(R.id.ivState)!=null)
                        {
                            helper.setImageResource(R.id.ivState,R.mipmap.icon_tm2);
                        }
                        helper.setText(R.id.tvPrePrice,"天猫价¥ "+info.getPrice());
                        break;
                    case "2":
                        if(helper.getView(R.id.ivState)!=null)
                        {
                            helper.setImageResource(R.id.ivState,R.mipmap.icon_pdd2);
                        }
                        helper.setText(R.id.tvPrePrice,"拼多多价¥ "+info.getPrice());
                        break;
                    case "3":
                        if(helper.getView(R.id.ivState)!=null)
                        {
                            helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                        }
                        helper.setText(R.id.tvPrePrice,"京东价¥"+info.getPrice());
                        break;
                }
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // JD goods go through the Kepler login and web view, as in
                        // getHomeListData. Every other item goes straight to listener.onGoodDet,
                        // with no app-login check and no null check, so listener must be non-null.
                        if("3".equals(info.getGoods_type()))
                        {
                            if(!KeplerApiManager.getWebViewService().isKeplerLogined())
                            {
                                KeplerApiManager.getWebViewService().login(activity,mLoginListener);
                            }
                            else
                            {
                                KeplerAttachParameter attachParameter = new KeplerAttachParameter();
                                try
                                {

                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(),attachParameter);
                                }
                                catch(KeplerBufferOverflowException e)
                                {
                                    e.printStackTrace();
                                }
                            }

                        }
                        else
                        {
                            listener.onGoodDet(info);
                        }
                    }
                });



            }
        };
    }

    public static BaseQuickAdapter<HomeTypeListBean.ResultBean> getHomeAllList2(Activity activity,GoodDetListener listener)
    {
        // A package adapter whose one-column vlayout grid reuses the search-result row.
        return new BaseQuickAdapter<HomeTypeListBean.ResultBean>(R.layout.item_search_result)
        {
            @Override
            public LayoutHelper onCreateLayoutHelper()
            {
                return new GridLayoutHelper(1);
            }

            @Override
            protected void convert(BaseViewHolder helper, HomeTypeListBean.ResultBean info,int position)
            {


                setImg(helper.getView(R.id.sdvPic),info.getPict_url());


                helper.setText(R.id.title,info.getTitle());
                helper.setText(R.id.tvPrePrice,"¥ "+info.getPrice());

                // Month sales are shown as they come, after 月销：. There is no empty fallback as in
                // getHomeAllList, so a null prints as the text null.
                helper.setText(R.id.tvPerNum,"月销： "+info.getMonth_sales());
                helper.setText(R.id.tvQuan,"券  "+info.getCoupon_money()+"元  ");
                helper.setText(R.id.tvNowPrice,""+info.getCoupon_price());
                helper.setText(R.id.tvFanLi,"赚"+info.getFanli_money()+"元");
                // The strike-through is applied only inside the four matched cases. For any other
                // user_type, the plain ¥ price keeps whatever paint flags the recycled view
                // already had.
                String typeState=""+info.getUser_type();
                switch (typeState)
                {
                    case "0":
                        helper.setText(R.id.tvPrePrice,"淘宝价¥ "+info.getPrice());
                        TextView textView=helper.getView(R.id.tvPrePrice);
                        // The flag is added to the paint's flags, keeping anti-aliasing.
                        textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                        break;
                    case "1":
                        helper.setText(R.id.tvPrePrice,"天猫价¥ "+info.getPrice());
                        textView=helper.getView(R.id.tvPrePrice);
                        textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                        break;
                    case "2":
                        helper.setText(R.id.tvPrePrice,"拼多多价¥ "+info.getPrice());
                        textView=helper.getView(R.id.tvPrePrice);
                        textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                        break;
                    case "3":
                        helper.setText(R.id.tvPrePrice,"京东价¥"+info.getPrice());
                        textView=helper.getView(R.id.tvPrePrice);
                        textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                        break;
                }

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // JD goods use the Kepler flow. Other items open GoodVideoDetailsActivity
                        // with the item's goods type, but only after the app-login check.
                        if("3".equals(info.getGoods_type()))
                        {
                            if(!KeplerApiManager.getWebViewService().isKeplerLogined())
                            {
                                KeplerApiManager.getWebViewService().login(activity,mLoginListener);
                            }
                            else
                            {
                                KeplerAttachParameter attachParameter = new KeplerAttachParameter();
                                try
                                {

                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(),attachParameter);
                                }
                                catch(KeplerBufferOverflowException e)
                                {
                                    e.printStackTrace();
                                }
                            }

                        }
                        else if(MyApp.getIsLogin())
                        {
                            GoodVideoDetailsActivity.openMain(mContext,info.getTitle(),info.getNum_iid()+"",info.getGoods_type());

                        }
                        else
                        {
                            Toast.makeText(activity,"请先登录",Toast.LENGTH_SHORT).show();
                        }

                    }
                });



            }
        };
    }

    //视频详情
    public static com.chad.library.adapter.base.BaseQuickAdapter<VideoListBean.ResultBean,BaseViewHolder> getVideoListAdapter2(Activity activity)
    {
        // Uses the item_homelist row, as getHomeAllLists and getJDLists do, but binds video list
        // beans and always shows ivVideo.
        return new com.chad.library.adapter.base.BaseQuickAdapter<VideoListBean.ResultBean,BaseViewHolder>(R.layout.item_homelist)
        {
            @Override
            protected void convert(BaseViewHolder helper, VideoListBean.ResultBean info,int position)
            {

                // A null bean returns before any view is touched, so that row keeps the content of
                // the item it last showed.
                if(info==null)
                {
                    return;
                }

                helper.getView(R.id.ivVideo).setVisibility(View.VISIBLE);
                setImg(helper.getView(R.id.sdvPic),info.getPict_url());

                helper.setText(R.id.title,"      "+info.getTitle());


                helper.setText(R.id.tvXL,"月销量 "+info.getMonth_sales());
                helper.setText(R.id.tvQuan,info.getCoupon_money()+"元券");
                helper.setText(R.id.tvFanLi,"赚"+info.getFanli_money()+"元");
                helper.setText(R.id.tvNowPrice,"¥"+info.getCoupon_price());


                TextView textView=helper.getView(R.id.tvPrePrice);
                textView.getPaint().setAntiAlias(true);//抗锯齿
                textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                // Here both the badge and the JD routing below test goods_type.
                String typeState=info.getGoods_type()+"";

                switch (typeState)
                {
                    case "0":
                        helper.setImageResource(R.id.ivState,R.mipmap.tb21);
                        helper.setText(R.id.tvPrePrice,"淘宝价¥ "+info.getPrice());
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_tm2);
                        helper.setText(R.id.tvPrePrice,"天猫价¥ "+info.getPrice());
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_pdd2);
                        helper.setText(R.id.tvPrePrice,"拼多多价¥ "+info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                        helper.setText(R.id.tvPrePrice,"京东价¥"+info.getPrice());
                        break;
                }
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if("3".equals(info.getGoods_type()))
                        {
                            if(!KeplerApiManager.getWebViewService().isKeplerLogined())
                            {
                                KeplerApiManager.getWebViewService().login(activity,mLoginListener);
                            }
                            else
                            {
                                KeplerAttachParameter attachParameter = new KeplerAttachParameter();
                                try
                                {

                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(),attachParameter);
                                }
                                catch(KeplerBufferOverflowException e)
                                {
                                    e.printStackTrace();
                                }
                            }

                        }
                        else if(MyApp.getIsLogin())
                        {
                            GoodVideoDetailsActivity.openMain(mContext,info.getTitle(),info.getNum_iid()+"",info.getGoods_type());

                        }
                        else
                        {
                            Toast.makeText(activity,"请先登录",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
    }

    //视频详情
    public static BaseQuickAdapter<HomeGoodsBean.ResultBean.ProductsBean> getHomeAllList3(Activity activity)
    {
        // Binds products from HomeGoodsBean, whose fields differ from the other home beans:
        // itempic, itemtitle, itemendprice and tkmoney fill the picture, title, final price and
        // rebate.
        return new BaseQuickAdapter<HomeGoodsBean.ResultBean.ProductsBean>(R.layout.item_search_result)
        {
            @Override
            public LayoutHelper onCreateLayoutHelper()
            {
                return new GridLayoutHelper(1);
            }

            @Override
            protected void convert(BaseViewHolder helper, HomeGoodsBean.ResultBean.ProductsBean info,int position)
            {


                setImg(helper.getView(R.id.sdvPic),info.getItempic());

                helper.setText(R.id.title,info.getItemtitle());
                helper.setText(R.id.tvPrePrice,"¥ "+info.getItemprice());

                helper.setText(R.id.tvPerNum,"月销： "+info.getItemsale());
                helper.setText(R.id.tvQuan,"券  "+info.getCouponmoney()+"元  ");
                helper.setText(R.id.tvNowPrice,""+info.getItemendprice());
                helper.setText(R.id.tvFanLi,"赚"+info.getTkmoney()+"元");

                // This call overwrites the ¥ price set a few lines above. The 原价 label is the text
                // that remains, and it is then struck through.
                helper.setText(R.id.tvPrePrice,"原价¥ "+info.getItemprice());

                TextView textView=helper.getView(R.id.tvPrePrice);
                textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only the app login gates the tap, and there is no JD branch. The detail
                        // page gets the short title, the item id as text and the fixed type "1".
                        if(MyApp.getIsLogin())
                        {
                            GoodVideoDetailsActivity.openMain(mContext,info.getItemshorttitle(),info.getItemid()+"","1");

                        }
                        else
                        {
                            Toast.makeText(activity,"请先登录",Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            }
        };
    }

    //视频列表
    public static com.chad.library.adapter.base.BaseQuickAdapter<VideoHelpBean.ResultBean,BaseViewHolder> getHelpVideoAdapter(Activity activity,CallBackVideo callBackVideo)
    {
        // A tap anywhere on the row opens the video URL in AppWebActivity. The share button sits
        // on its own view, tvShare, and passes the separate link field to callBackVideo.
        return new com.chad.library.adapter.base.BaseQuickAdapter<VideoHelpBean.ResultBean,BaseViewHolder>(R.layout.item_video_help)
        {
            @Override
            protected void convert(BaseViewHolder helper, VideoHelpBean.ResultBean dataBean,int position)
            {
                setImg(helper.getView(R.id.sdvPic),dataBean.getPict_url());
                helper.setText(R.id.tvTitle,dataBean.getTitle())
                .setText(R.id.tvDes,dataBean.getDescribe());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        AppWebActivity.openMain(mContext,"视频",dataBean.getVideo_url());
                    }
                });

                helper.getView(R.id.tvShare).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        //调用分享
                        callBackVideo.shareVideo(dataBean.getLink());
                    }
                });

            }
        };
    }





    //首页
    public static com.chad.library.adapter.base.BaseQuickAdapter<HomeTypeListBean.ResultBean,BaseViewHolder> getHomeAllLists(Activity activity,GoodDetListener listener)
    {
        // Builds the home list on item_homelist with the com.chad adapter. Unlike getHomeListData,
        // it hides zero or missing rebate and coupon labels and loads pictures with Fresco.
        return new com.chad.library.adapter.base.BaseQuickAdapter<HomeTypeListBean.ResultBean,BaseViewHolder>(R.layout.item_homelist)
        {
            @Override
            protected void convert(BaseViewHolder helper, HomeTypeListBean.ResultBean info,int position)
            {

                if(info==null)
                {
                    return;
                }
                setImg(helper.getView(R.id.sdvPic),info.getPict_url());

                helper.setText(R.id.title,"      "+info.getTitle());
                helper.setText(R.id.tvXL,"月销量 "+info.getMonth_sales());
                helper.setText(R.id.tvQuan,info.getCoupon_money()+"元券");
                helper.setText(R.id.tvFanLi,"赚"+info.getFanli_money()+"元");
                helper.setText(R.id.tvNowPrice,"¥"+info.getCoupon_price());

                // A missing rebate or the exact string "0" hides it, so "0.00" stays visible. Both
                // branches set visibility because rows are recycled, and a view hidden for one item
                // would otherwise stay hidden for the next.
                if(info.getFanli_money()==null||info.getFanli_money().equals("0"))
                {
                    helper.getView(R.id.tvFanLi).setVisibility(View.GONE);
                }
                else
                {
                    helper.getView(R.id.tvFanLi).setVisibility(View.VISIBLE);
                }

                TextView textView=helper.getView(R.id.tvPrePrice);
                textView.getPaint().setAntiAlias(true);//抗锯齿
                textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);


                // Same rule as the rebate: a missing coupon or "0" hides it, and the else branch
                // restores visibility for recycled rows.
                if(info.getCoupon_money()==null||info.getCoupon_money().equals("0"))
                {
                    helper.getView(R.id.tvQuan).setVisibility(View.GONE);
                }
                else
                {
                    helper.getView(R.id.tvQuan).setVisibility(View.VISIBLE);
                }


                // The badge and label follow user_type, while the routing below tests goods_type.
                String typeState=info.getUser_type()+"";
                switch (typeState)
                {
                    case "0":
                        helper.setImageResource(R.id.ivState,R.mipmap.tb21);
                        helper.setText(R.id.tvPrePrice,"淘宝价¥ "+info.getPrice());
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_tm2);
                        helper.setText(R.id.tvPrePrice,"天猫价¥ "+info.getPrice());
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_pdd2);

                        helper.setText(R.id.tvPrePrice,"拼多多价¥ "+info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                        helper.setText(R.id.tvPrePrice,"京东价¥"+info.getPrice());
                        break;
                }
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if("3".equals(info.getGoods_type()))
                        {
                            if(!KeplerApiManager.getWebViewService().isKeplerLogined())
                            {
                                KeplerApiManager.getWebViewService().login(activity,mLoginListener);
                            }
                            else
                            {
                                KeplerAttachParameter attachParameter = new KeplerAttachParameter();
                                try
                                {

                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(),attachParameter);
                                }
                                catch(KeplerBufferOverflowException e)
                                {
                                    e.printStackTrace();
                                }
                            }

                        }
                        else if(MyApp.getIsLogin())
                        {
                            // Non-JD items reach listener only when the user is logged in to the
                            // app. There is no null check, so listener must be non-null.
                            listener.onGoodDet(info);
                        }
                        else
                        {
                            Toast.makeText(activity,"请先登录",Toast.LENGTH_SHORT).show();
                        }
                    }


                });
            }
        };
    }


    //首页京东
    public static com.chad.library.adapter.base.BaseQuickAdapter<JDBean.ResultBean,BaseViewHolder> getJDLists(Activity activity,JDListener listener)
    {
        // Binds JD SKUs directly. Every row gets the JD badge and list price, and the rebate label
        // is always hidden.
        return new com.chad.library.adapter.base.BaseQuickAdapter<JDBean.ResultBean,BaseViewHolder>(R.layout.item_homelist)
        {
            @Override
            protected void convert(BaseViewHolder helper, JDBean.ResultBean info,int position)
            {

                if(info==null)
                {
                    return;
                }
                setImg(helper.getView(R.id.sdvPic),info.getImageurl());

                helper.setText(R.id.title,"      "+info.getSkuName());
                helper.setText(R.id.tvXL,"月销量 "+info.getInOrderCount());
                // The first coupon is shown; an item without coupons hides tvQuan. The tap handler
                // reads its link from the same first coupon.
                boolean hasCoupon=!info.getCouponList().isEmpty();
                helper.getView(R.id.tvQuan).setVisibility(hasCoupon?View.VISIBLE:View.GONE);
                helper.setText(R.id.tvQuan,hasCoupon?info.getCouponList().get(0).getDiscount()+"元券":"");
                // The current price comes from wlPrice, while the struck-through 京东价 label below
                // uses pcPrice.
                helper.setText(R.id.tvNowPrice,"¥"+info.getWlPrice());
                helper.getView(R.id.tvFanLi).setVisibility(View.GONE);

                TextView textView=helper.getView(R.id.tvPrePrice);
                textView.getPaint().setAntiAlias(true);//抗锯齿
                textView.getPaint().setFlags(textView.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);


                helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                helper.setText(R.id.tvPrePrice,"京东价¥"+info.getPcPrice());


                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // listener must be non-null. It receives the first coupon's link (null
                        // without coupons) and the SKU id.
                        listener.onJD(hasCoupon?info.getCouponList().get(0).getLink():null,info.getSkuId());
                    }
                });
            }
        };
    }

    //京东adapter
    public static com.chad.library.adapter.base.BaseQuickAdapter<JDBean.ResultBean,BaseViewHolder> getJDList(Activity activity,JDListener listener)
    {
        // Binds JD SKUs into search-result rows. wlPrice fills both the ¥ price and the current
        // price.
        return new com.chad.library.adapter.base.BaseQuickAdapter<JDBean.ResultBean,BaseViewHolder>(R.layout.item_search_result)
        {
            @Override
            protected void convert(BaseViewHolder helper, JDBean.ResultBean info,int position)
            {


                setImg(helper.getView(R.id.sdvPic),info.getImageurl());
                helper.setText(R.id.title,info.getSkuName());
                helper.setText(R.id.tvPrePrice,"¥ "+info.getWlPrice());
                helper.setText(R.id.tvPerNum,info.getInOrderCount()+"人已买");
                // getCouponList must be non-null, since isEmpty is called on it. An empty list
                // hides tvQuan and clears its text. The click listener captures hasCoupon, so the
                // tap follows the decision made at bind time.
                boolean hasCoupon=!info.getCouponList().isEmpty();
                helper.getView(R.id.tvQuan).setVisibility(hasCoupon?View.VISIBLE:View.GONE);
                helper.setText(R.id.tvQuan,hasCoupon?"券  "+info.getCouponList().get(0).getDiscount()+"元  ":"");
                helper.setText(R.id.tvNowPrice,info.getWlPrice()+"");
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // listener is called without a null check, so getJDList needs a non-null
                        // one.
                        listener.onJD(hasCoupon?info.getCouponList().get(0).getLink():null,info.getSkuId());

                    }
                });


            }


        };
    }

    /**
     * Receives the first coupon's link (null when the row has no coupon) and the SKU id of a tapped
     * JD row.
     */
    public interface JDListener
    {
        void onJD(String link,String id);
    }
}
