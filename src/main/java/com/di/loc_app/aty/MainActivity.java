/*
 * Main screen: builds one bottom-bar tab per text from TabContent.getTabsTxt and a ViewPager whose
 * pages are the fragment classes from TabContent.getFragments. Tapping a tab moves the pager
 * without animation. Each page change calls selectTab, which gives only that tab its highlighted
 * icon and selected state. The text, class and icon arrays from TabContent are matched by index,
 * so position i in each describes the same tab.
 */
package com.di.loc_app.aty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.com.TabContent;

/**
 * The four tabs of TabContent: the pages, and a bottom bar whose selected tab is highlighted.
 */
public class MainActivity extends BaseActivity {

    private ViewPager vp;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_main);
        vp = (ViewPager) findViewById(R.id.vp);
        LinearLayout llTabs = (LinearLayout) findViewById(R.id.ll_tabs);
        final Class[] fragments = TabContent.getFragments();
        String[] texts = TabContent.getTabsTxt();
        tabs = new TextView[texts.length];
        for (int i = 0; i < texts.length; i++) {
            // Copied into a final local so each listener keeps its own tab's index, not the loop
            // counter.
            final int position = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(texts[i]);
            tabs[i].setGravity(Gravity.CENTER);
            // The colour state list responds to the selected state that selectTab sets.
            tabs[i].setTextColor(getResources().getColorStateList(R.color.tab_text));
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vp.setCurrentItem(position, false);
                }
            });
            // Zero width with weight 1 splits the bar equally, so four tabs get a quarter each.
            llTabs.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are built by class name through Fragment.instantiate, so each class needs
                // a public no-argument constructor.
                return Fragment.instantiate(MainActivity.this, fragments[position].getName());
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // All pages stay, so each page's view (and FrmKaoQin's location client) is created once.
        vp.setOffscreenPageLimit(fragments.length - 1);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected does not fire for the initial page, so the first tab is highlighted here.
        selectTab(0);
    }

    private void selectTab(int position) {
        int[] images = TabContent.getTabsImg();
        int[] imagesLight = TabContent.getTabsImgLight();
        for (int i = 0; i < tabs.length; i++) {
            // The icon goes above the text. The other three arguments are 0, which means no
            // drawable on those sides.
            tabs[i].setCompoundDrawablesWithIntrinsicBounds(0, i == position ? imagesLight[i] : images[i], 0, 0);
            tabs[i].setSelected(i == position);
        }
    }
}
