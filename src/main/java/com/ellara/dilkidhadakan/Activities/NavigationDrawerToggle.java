/*
 * Drawer toggle for the toolbar and drawer of MainActivity that keeps its icon still while the
 * drawer moves. MainActivity passes itself as both activity arguments.
 */
package com.ellara.dilkidhadakan.Activities;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class NavigationDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity mainActivity;

    /**
     * The two string ids are the accessibility descriptions for the open and closed states.
     */
    NavigationDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // always report a zero offset so the toggle icon does not animate
        super.onDrawerSlide(drawerView, 0.0f);
    }
}
