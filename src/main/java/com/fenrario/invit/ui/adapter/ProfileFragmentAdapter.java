/*
 * Supplies the pages of a profile pager: a status page first and a bio page for every later
 * position, with the page count and titles taken from the title array given at construction.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrario.invit.ui.fragment.profile.ProfileBioFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileStatusFragment;

public class ProfileFragmentAdapter extends FragmentStatePagerAdapter {

        CharSequence Titles[];

        public ProfileFragmentAdapter(FragmentManager fm,CharSequence mTitles[]) {
            super(fm);

            this.Titles = mTitles;

        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the status page and any other position the bio page, so a third
            // title would add a second bio page.
            if(position == 0) {
                return new ProfileStatusFragment();
            } else {
                return new ProfileBioFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the same array that sets the count, so every position the pager asks for has
            // a title.
            return Titles[position];
        }

        @Override
        public int getCount() {
            return Titles.length;
        }
}
