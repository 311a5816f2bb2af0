package com.ellara.dilkidhadakan.Activities;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.ellara.onlinehindisms.R;

class NavigationItemSelectListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity mainActivity;

    NavigationItemSelectListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Drawer items map to Live page numbers: shayari 3, joke 1, status 16, and any unlisted item
     * 0. Store and about items open other screens instead. drawerLayout.closeDrawers() runs and true is
     * returned for every item, so each selection counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.shayari:
                mainActivity.selectFragment(3);
                break;
            case R.id.joke:
                mainActivity.selectFragment(1);
                break;
            case R.id.status:
                mainActivity.selectFragment(16);
                break;
            case R.id.otherapp:
                mainActivity.openPlayStoreSearch();
                break;
            case R.id.rateus:
                mainActivity.openRateUsOnPlayStore();
                break;
            case R.id.aboutus:
                mainActivity.openAboutUs();
                break;
            default:
                mainActivity.selectFragment(0);
                break;
        }
        mainActivity.drawerLayout.closeDrawers();
        return true;
    }
}
