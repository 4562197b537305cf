/*
 * ConvenientBanner page holder. createView builds the page's ImageView and keeps it in a field,
 * and UpdateUI loads the item's banner address into that same view, so each holder serves exactly
 * one page.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.veldelia.zq.pinmao.bean.HomeBanner;

/**
 * Home banner page: one ImageView showing the item's banner picture.
 */
public class ImageHolder implements Holder<HomeBanner.DataBean>
{
    private ImageView imageView;

    @Override
    public View createView(Context context)
    {
        imageView = new ImageView(context);
        // Center crop fills the banner area whatever the image's aspect ratio and trims the
        // overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBanner.DataBean data)
    {
        Glide.with(context).load(data.getBanner()).into(imageView);
    }
}
