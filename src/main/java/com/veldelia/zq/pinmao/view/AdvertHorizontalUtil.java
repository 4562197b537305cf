/*
 * Drives an image carousel. The constructor installs a PagerAdapter that builds one ImageView per
 * entry, and a page listener that redraws the dots and reports each selection. startTrans posts a
 * Runnable on a Handler; the Runnable advances one page and posts itself again, so paging
 * continues until its callbacks are removed. setList swaps the list and forces every page to be
 * rebuilt. The adapter, the runnable and setPoints all share the list, the pager and the dot
 * layout.
 */
package com.veldelia.zq.pinmao.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.veldelia.zq.pinmao.R;

import java.util.List;

/**
 * Pages a list of images in a ViewPager with one dot per image in pointLayout, turning every
 * intervalMs. An entry is a URL or "drawable://" followed by a resource id.
 */
public class AdvertHorizontalUtil
{
    private static final String DRAWABLE = "drawable://";

    private Context context;
    private ViewPager pager;
    private LinearLayout pointLayout;
    private List<String> images;
    private int intervalMs;
    private AdvertisCallBack callBack;
    /**
     * The Handler is created with the constructing thread's Looper, so the object must be built on
     * the main thread for the runnable to be allowed to touch the pager.
     */
    private Handler handler = new Handler();

    private Runnable trans = new Runnable()
    {
        @Override
        public void run()
        {
            // Wraps to the first page: with 3 images, page 2 goes to (2 + 1) % 3 = 0; the list
            // must stay non-empty while turning, since size 0 would make the modulo throw.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            handler.postDelayed(this, intervalMs);
        }
    };

    private PagerAdapter adapter = new PagerAdapter()
    {
        @Override
        public int getCount()
        {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // Marks every page stale on notifyDataSetChanged, so setList rebuilds all pages
            // instead of keeping the old images.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String image = images.get(position);
            if (image.startsWith(DRAWABLE))
            {
                // The text after the prefix is parsed as a decimal resource id; anything else
                // throws NumberFormatException.
                imageView.setImageResource(Integer.parseInt(image.substring(DRAWABLE.length())));
            }
            else
            {
                Glide.with(context).asBitmap().load(image).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Drawable drawable = imageView.getDrawable();
                    // The drawable is read at click time, so a click before Glide has loaded the
                    // image gives a null bitmap.
                    callBack.AdvertisClick(position, drawable == null ? null : ((BitmapDrawable) drawable).getBitmap());
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    };

    public AdvertHorizontalUtil(Context context, ViewPager pager, LinearLayout pointLayout, List<String> images, int intervalMs, AdvertisCallBack callBack)
    {
        this.context = context;
        this.pager = pager;
        this.pointLayout = pointLayout;
        this.images = images;
        this.intervalMs = intervalMs;
        this.callBack = callBack;
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                setPoints(position);
                callBack.AdvertisChage(position);
            }
        });
        // onPageSelected does not fire for the initial page, so the dots are drawn once for page 0
        // here.
        setPoints(0);
    }

    public void startTrans()
    {
        // Removing the pending runnable first keeps repeated calls from stacking runnables, and it
        // restarts the full interval.
        handler.removeCallbacks(trans);
        handler.postDelayed(trans, intervalMs);
    }

    public void continueTrans()
    {
        startTrans();
    }

    public void setList(List<String> images)
    {
        this.images = images;
        adapter.notifyDataSetChanged();
        setPoints(pager.getCurrentItem());
    }

    private void setPoints(int current)
    {
        // The padding is 4 dp on each side, so at density 2.0 each dot gets 8 px on the left and
        // on the right.
        int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        // All dots are rebuilt on every call, so their count always follows the current list.
        pointLayout.removeAllViews();
        for (int i = 0; i < images.size(); i++)
        {
            ImageView point = new ImageView(context);
            point.setPadding(gap, 0, gap, 0);
            point.setImageResource(i == current ? R.mipmap.ic_dot_pressed : R.mipmap.ic_dot_normal);
            pointLayout.addView(point);
        }
    }

    public interface AdvertisCallBack
    {
        void AdvertisClick(int position, Bitmap bmp);

        void AdvertisChage(int position);
    }
}
