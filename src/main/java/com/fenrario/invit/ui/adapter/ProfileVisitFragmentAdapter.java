/*
 * Supplies the pages of a tabbed pager: position 0 builds a new ProfileVisitStatusFragment, and
 * every other position builds a new ProfileVisitBioFragment, with page titles and page count taken
 * from Titles.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrario.invit.ui.fragment.profile.ProfileVisitBioFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitStatusFragment;

public class ProfileVisitFragmentAdapter extends FragmentStatePagerAdapter {

    CharSequence[] Titles;

    public ProfileVisitFragmentAdapter(FragmentManager fm, CharSequence[] Titles) {
        super(fm);
        this.Titles = Titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ProfileVisitStatusFragment();
        } else {
            return new ProfileVisitBioFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    @Override
    public int getCount() {
        // The page count is the number of titles, so with three titles positions 1 and 2 would
        // both get a bio fragment.
        return Titles.length;
    }

}
