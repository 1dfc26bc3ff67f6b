/*
 * Full-screen image viewer that pages through URLs passed in the launching intent and starts on a
 * given index. initParams reads the list and the start index. initPresenter builds a ViewPager
 * adapter that creates one zoomable view per page. initData keeps the page counter in step and
 * wires the back button. Tapping an image or the back button closes the screen.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.weight.PhotoViewPager;

import java.util.ArrayList;

public class BigPhotoActivity extends BaseActivity {

    @BindView(R.id.id_rl_back)
    public RelativeLayout back;

    public PagerAdapter pagerAdapter;
    public ArrayList<String> imageUrls;
    /**
     * Zero-based start page from the arg_index extra; the counter shows it plus one.
     */
    public int currentIndex = 0;
    /**
     * Stays 0 when the arg_imgurls extra is absent, matching getCount.
     */
    public int totalCount = 0;

    @BindView(R.id.viewpager_bigphoto)
    public PhotoViewPager viewPager;

    @BindView(R.id.tv_page)
    public TextView tvPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bigphoto;
    }


    @Override
    public void initData() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: selecting position 2 of 5 images shows 3/5.
                tvPage.setText((position+1)+"/"+totalCount);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back-pressing closes the viewer before the base class handles the click.
        this.onBackPressed();
        super.onClick(v);
    }

    @Override
    public void initParams() {
        imageUrls = getIntent().getStringArrayListExtra("arg_imgurls");
        currentIndex = getIntent().getIntExtra("arg_index", 0);
        totalCount = imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void initPresenter() {
        tvPage.setText((currentIndex+1)+"/"+totalCount);
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Null-checked so the pager shows no pages, instead of failing, when no list was
                // passed.
                return imageUrls == null ? 0 : imageUrls.size();
            }

            @Override
            public Object instantiateItem(final ViewGroup container, int position) {
                // A new view is built and loaded for each page as the pager asks; the long-click
                // handler returns false, so long presses are not consumed.
                final PhotoView photoView = new PhotoView(BigPhotoActivity.this);
                Glide.with(BigPhotoActivity.this).load(imageUrls.get(position)).into(photoView);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        return false;
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BigPhotoActivity.this.onBackPressed();
                    }
                });
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem returned, since that view is itself
                // the page key.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Opens on the requested page instead of the first.
        viewPager.setCurrentItem(currentIndex);
    }


}
