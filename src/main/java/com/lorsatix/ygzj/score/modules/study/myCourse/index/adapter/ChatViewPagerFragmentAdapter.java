/*
 * Feeds a FragmentPagerAdapter with pages from a list of ChatTab entries. Each position's fragment
 * and title come from the tab at that index.
 */
package com.lorsatix.ygzj.score.modules.study.myCourse.index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorsatix.ygzj.score.modules.study.myCourse.index.model.ChatTab;
import com.evrotia.common.utils.CollectionUtils;
import com.evrotia.common.utils.log.AppLog;

import java.util.List;

public class ChatViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private List<ChatTab> tabs;

    public ChatViewPagerFragmentAdapter(FragmentManager fragmentManager, List<ChatTab> tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Any failure, such as a position past the end of the list, is logged and an empty
        // Fragment is returned so the pager still gets a page.
        try {
            return tabs.get(position).getFragment();
        } catch (Exception e) {
            AppLog.logException(e);
            return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return CollectionUtils.isListEmpty(tabs) ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end get an empty title rather than an exception.
        if (!CollectionUtils.isListEmpty(tabs) && position < tabs.size()) {
            return tabs.get(position).getTitle();
        } else {
            return "";
        }
    }
}
