/*
 * Shows a full-screen, swipeable gallery of images given as URL strings. Callers use one of the
 * public open overloads. These pack the array, the start index and an index-label flag into the
 * Intent, then launch the screen with a scale-up animation from a tapped view, or with a fade when
 * there is no view. onCreate reads those extras back, builds a pager adapter that creates one page
 * fragment per string, jumps to the start index and shows a "current/total" label that the page
 * listener keeps up to date. Each page fragment loads its own image with Glide from its arguments
 * Bundle.
 */
package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.widget.HackyViewPager;

import java.util.Locale;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Intent extra keys written by open and read back by onCreate, so both sides must use these
     * same constants.
     */
    private static final String ARG_IMAGES = "ARG_IMAGES";
    private static final String ARG_DEFAULT_INDEX = "ARG_DEFAULT_INDEX";
    private static final String ARG_INDEX_VISIBLE = "ARG_INDEX_VISIBLE";

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private TextView tv_vp_index;
    /**
     * Stays true unless the extra says otherwise, because onCreate also defaults the extra to
     * true; only the single-image open passes false.
     */
    private boolean mIndexVisible = true;

    /**
     * The scale-up animation starts from the view's own bounds, from (0,0) to its width and
     * height, so the screen appears to grow out of the tapped thumbnail. With a null view it falls
     * back to the platform fade in and out.
     */
    private static void open(Context context, @Nullable View view, String[] images, int defaultIndex, boolean indexVisible) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ARG_IMAGES, images);
        intent.putExtra(ARG_DEFAULT_INDEX, defaultIndex);
        intent.putExtra(ARG_INDEX_VISIBLE, indexVisible);
        if (view != null) {
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(
                    view, 0, 0, view.getWidth(), view.getHeight());
            ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
        } else {
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(context,
                    android.R.anim.fade_in, android.R.anim.fade_out);
            ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
        }
    }

    public static void open(Context context, @Nullable View view, String[] images, int defaultIndex) {
        open(context, view, images, defaultIndex, true);
    }

    public static void open(Context context, @Nullable View view, String[] images) {
        open(context, view, images, 0, true);
    }

    /**
     * A single image is wrapped in a one-element array, and the index label is turned off because
     * "1/1" carries no information.
     */
    public static void open(Context context, @Nullable View view, String image) {
        open(context, view, new String[] {image}, 0, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        Intent intent = this.getIntent();
        int defaultIndex = 0;
        // This empty default is kept only when there is no Intent; otherwise the array is whatever
        // the ARG_IMAGES extra holds.
        String[] images = new String[]{};
        if (intent != null) {
            defaultIndex = intent.getIntExtra(ARG_DEFAULT_INDEX, 0);
            images = intent.getStringArrayExtra(ARG_IMAGES);
            mIndexVisible = intent.getBooleanExtra(ARG_INDEX_VISIBLE, true);
        }

        tv_vp_index = findViewById(R.id.tv_vp_index);

        findViewById(R.id.closeButton).setOnClickListener(view -> onBackPressed());

        mSectionsPagerAdapter = new SectionsPagerAdapter(images, getSupportFragmentManager());

        HackyViewPager vp = findViewById(R.id.viewPager);
        vp.setAdapter(mSectionsPagerAdapter);
        vp.addOnPageChangeListener(onPageChangeListener);
        // The adapter is attached first, so the pager already knows the page count when it is
        // asked to jump to defaultIndex.
        vp.setCurrentItem(defaultIndex);

        // The label is 1-based: defaultIndex 2 with 5 images reads "3/5". It is written here for
        // the first page, and the listener rewrites it on each later page change.
        tv_vp_index.setText(String.format(Locale.CHINA, "%d/%d", defaultIndex + 1, mSectionsPagerAdapter.getCount()));
        // The label is hidden when there is only one image or when the caller turned it off.
        // Either condition alone is enough.
        if (1 == mSectionsPagerAdapter.getCount() || !mIndexVisible) {
            tv_vp_index.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_image_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so it replaces the exit transition of the finishing screen with a
        // fade. The close button goes through here too.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // i is the zero-based page position, so the label uses the same 1-based format as
            // onCreate.
            tv_vp_index.setText(String.format(Locale.CHINA, "%d/%d", i + 1, mSectionsPagerAdapter.getCount()));
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Inner adapter that holds the image array and builds one fragment per position, from 0 to
     * images.length - 1.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private String[] images;

        public SectionsPagerAdapter(String[] images, FragmentManager fm) {
            super(fm);
            this.images = images;
        }

        @Override
        public Fragment getItem(int position) {
            return PlaceholderFragment.newInstance(images[position]);
        }

        @Override
        public int getCount() {
            return images.length;
        }
    }

    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_IMG_URL = "image_url";

        /**
         * The URL travels in the arguments Bundle rather than a field, so a fragment the framework
         * recreates still knows which image to load.
         */
        public static PlaceholderFragment newInstance(String imgUrl) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString(ARG_IMG_URL, imgUrl);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_image_preview, container, false);

            ImageView imageView = rootView.findViewById(R.id.imageView);
            Bundle bundle = getArguments();
            // Glide.with(this) binds the load to this fragment's lifecycle, so the request follows
            // the page as it is created and destroyed.
            Glide.with(this)
                    .load(bundle.getString(ARG_IMG_URL))
                    .into(imageView);
            return rootView;
        }
    }

}
