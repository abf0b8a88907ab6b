/*
 * Shows pictures from a list of strings in a ViewPager. onCreate stores the "piclis" extra in
 * pics, and initView builds an adapter that makes one ImageView per page on demand, then jumps to
 * the "index" extra. Each page loads its string through GlideUtil and closes the screen when
 * tapped.
 */
package com.selrolin.xzmall.ui.main.shop;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: the pictures of extra "piclis" in a pager, opened at extra "index"; a tap closes it.
 */
public class PicActivity extends UserBaseActivity {
    private List<String> pics;

    @Override
    protected int intiLayout() {
        return R.layout.activity_pic;
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null; the empty list used instead makes the pager show no pages
        // rather than fail in getCount.
        ArrayList<String> list = getIntent().getStringArrayListExtra("piclis");
        pics = list == null ? new ArrayList<String>() : list;
        setupActivity();
    }

    @Override
    protected void initView() {
        super.initView();
        ViewPager pager = findViewById(R.id.vp_pic);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView that instantiateItem returns, so a view matches
                // only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PicActivity.this);
                // FIT_CENTER scales the whole picture to fit inside the page, without cropping.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.setImage(PicActivity.this, pics.get(position), image, R.drawable.product);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager only shows a page whose view has been added to the container here.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, so only live pages stay in the
                // pager.
                container.removeView((View) object);
            }
        });
        // Passing false jumps without a scroll animation. A missing "index" opens the first
        // picture, and ViewPager clamps an index past the end to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
    }
}
