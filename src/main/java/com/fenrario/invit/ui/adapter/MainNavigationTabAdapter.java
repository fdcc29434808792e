/*
 * Supplies a FragmentStatePagerAdapter with one page per entry in the titles array given at
 * construction. The page count and each tab label come from that array, while getItem builds the
 * fragment for each page.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrario.invit.ui.fragment.TimelineFragment;

public class MainNavigationTabAdapter extends FragmentStatePagerAdapter{

    private CharSequence Titles[];

    public MainNavigationTabAdapter(FragmentManager fm,CharSequence titles[]){
        super(fm);
        this.Titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0){
            return new TimelineFragment();

        }else if (position == 1){
            return new TimelineFragment();
        }else if(position == 2){
            return new TimelineFragment();
        }else if(position == 3){
            return new TimelineFragment();
        }else{
            return new TimelineFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    @Override
    public int getCount() {
        return Titles.length;
    }
}
