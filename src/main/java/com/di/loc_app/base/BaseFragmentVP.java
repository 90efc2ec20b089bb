/*
 * Base for ViewPager pages that turns the pager's user-visible hint and the view's creation into
 * two callbacks. onFragmentFirstVisible runs once, the first time the page shows with a view, and
 * onFragmentVisibleChange runs on each real change. changeVisibility drops repeated states, so a
 * hint of true arriving twice calls back only once.
 */
package com.di.loc_app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the ViewPager pages: tells the page when it is first shown and each time it is shown
 * or hidden.
 */
public abstract class BaseFragmentVP extends Fragment {

    protected Context mContext;
    private boolean isFirstVisible = true;
    private boolean isVisibleNow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            changeVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is skipped here, and onViewCreated picks it
        // up through getUserVisibleHint.
        if (getView() != null) {
            changeVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting here lets a recreated view report visible again. isFirstVisible stays false,
        // so this fragment instance does not get the first-visible call a second time.
        isVisibleNow = false;
    }

    private void changeVisibility(boolean visible) {
        if (visible == isVisibleNow) return;
        isVisibleNow = visible;
        // The first-visible call comes before the change call. On the first show,
        // onFragmentFirstVisible runs, then onFragmentVisibleChange(true).
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    protected abstract void onFragmentFirstVisible();

    protected abstract void onFragmentVisibleChange(boolean isVisible);
}
