/*
 * Hosts the main screen: a seven-tab ViewPager under a toolbar, a navigation drawer, an options
 * menu and an exit dialog on back. onCreate builds the pager first, because setupDrawer uses the
 * toolbar that the pager setup installs as the action bar; it then starts the ads SDK. The adapter
 * keeps the HomeFragment of tab 0 in liveFragment. Drawer items, the like action and
 * selectFragment drive that fragment and then switch the pager to tab 0. Resume and pause are
 * reported to ApplicationLoader.
 */
package com.ellara.dilkidhadakan.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragments.CategoryFragment;
import app.ui.fragments.HomeFragment;
import app.ui.fragments.HomeTabFragment;
import app.ui.photos.PhotoFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ellara.dilkidhadakan.Support.AdsInitializer;
import com.ellara.dilkidhadakan.TopicCategory.TopicCategoryFragment;
import com.ellara.dilkidhadakan.TopicCategory.TopicListFragment;
import com.ellara.dilkidhadakan.VideoFragment.VideoListFragment;
import com.ellara.onlinehindisms.R;

public class MainActivity extends AppCompatActivity  {

    Toolbar toolbar;
    TabPagerAdapter pagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * There is one title per pager position. tabCount must match the number of titles, because
     * getPageTitle indexes this array.
     */
    CharSequence tabTitles[] = {"Live","Photos","Home","Videos","MSG List","Topics", "#Tags"};
    int tabCount = 7;
    /**
     * The HomeFragment on tab 0, set by the adapter. It is null until the pager creates or
     * restores that page.
     */
    HomeFragment liveFragment;
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;


    /**
     * Builds a new fragment for each position it is asked for; the state pager saves and restores
     * fragment state when pages are removed.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        CharSequence titles[];
        int count;

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm, CharSequence[] titles, int count) {
            super(fm);
            this.titles = titles;
            this.count = count;
        }


        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Positions 0 to 5 map to their own fragments; position 6, and any other, gets a
            // CategoryFragment.
            if(position == 0){

                liveFragment = new HomeFragment();
                return liveFragment;
            }
            else if(position == 1){

                return new PhotoFragment();
            }
            else if(position == 2){
                return new HomeTabFragment();
            }
            else if(position == 3){
                return new VideoListFragment();
            }
            else if(position == 4){
               return new TopicListFragment();
            }
            else if (position == 5) {
                return new TopicCategoryFragment();
            }
            return new CategoryFragment();
        }

        // A restored pager hands back its saved fragments without getItem, so tab 0 is kept here too.
        @Override
        public Object instantiateItem(android.view.ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                liveFragment = (HomeFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }




    /**
     * Opens a store search with ACTION_VIEW. startActivity throws ActivityNotFoundException if no
     * app can handle the link.
     */
    final void openPlayStoreSearch(){
        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("https://play.google.com/store/search?q=ellara&c=apps&hl=en"));
        startActivity(goToMarket);
    }

    final void openRateUsOnPlayStore(){

        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("https://play.google.com/store/apps/details?id=com.ellara.onlinehindisms"));
        startActivity(goToMarket);
    }

    final void openAboutUs(){
        Intent intent = new Intent(MainActivity.this, AboutUs.class);
        startActivity(intent);
    }

    /**
     * Makes the Live tab load from the given start id, then shows that tab. The drawer uses this;
     * for example, the status item passes 16.
     */
    public void selectFragment(int position){
        liveFragment.loadFromStartId(position);
        viewPager.setCurrentItem(0);
    }

    /**
     * The menu calls this with a null view. An exception from the fragment is caught and ignored,
     * which also skips the tab switch.
     */
    public void likeButtonDidClicked(View v){
        try{
            liveFragment.showFavorites();
            viewPager.setCurrentItem(0);
        }
        catch (Exception e){

        }
    }

    public void shareApp(){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareSub = "Hindi Messages";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        String shareBody = "Hindi messages app for you. please download app from \n https://play.google.com/store/apps/details?id=com.ellara.onlinehindisms";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Back always opens the exit dialog instead of finishing. setCancelable(false) means back
     * presses and outside taps cannot dismiss it; only its three buttons can.
     */
    @Override
    public void onBackPressed() {


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("Exit App?");

        alertDialog.setMessage("");

        alertDialog.setCancelable(false);



        alertDialog.setPositiveButton("YES", new ExitDialogListener(this));
        alertDialog.setNeutralButton("Rate", new RateDialogListener(this));



        // on pressing cancel button
        alertDialog.setNegativeButton("NO", new CancelDialogListener(this));

        // Showing Alert Message
        AlertDialog dialog = alertDialog.create();
        dialog.show();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setupViewPager must run first. It installs the toolbar as the action bar, which
        // setupDrawer passes to the toggle and then configures.
        setupViewPager();
        setupDrawer();
        // The SDK is initialized with the app id from resources before AdsInitializer.init runs
        // with this activity.
        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdsInitializer.init(this);
    }

    private void setupDrawer(){
        drawerLayout = findViewById(R.id.main_activity_DrawerLayout);
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout, toolbar,
                R.string.navigation_drawer_opened, R.string.navigation_drawer_closed);
        // The toggle listens to drawer events, and syncState below matches its icon to the current
        // open or closed state.
        drawerLayout.setDrawerListener(drawerToggle);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        drawerToggle.syncState();
        getSupportActionBar().setTitle(R.string.app_name);
        ((NavigationView)findViewById(R.id.navigation_view)).setNavigationItemSelectedListener(new NavigationItemSelectListener(this));
    }

    private void setupViewPager(){
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),tabTitles, tabCount);
        viewPager = findViewById(R.id.pager);
        viewPager.setOffscreenPageLimit(tabCount); // keeps liveFragment attached whichever tab shows
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item runs its action and still falls through to super, whose result is
        // returned.
        switch (item.getItemId()){

            case R.id.action_shareAppLink:
                shareApp();
                break;
            case R.id.action_like:
                likeButtonDidClicked(null);
                break;
            case R.id.action_rateus:
                openRateUsOnPlayStore();
                break;
            case R.id.action_otherapp:
                openPlayStoreSearch();
                break;
            case R.id.action_aboutus:
                openAboutUs();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with markPaused in onPause, so ApplicationLoader is told of each resume and pause
        // of this screen.
        ApplicationLoader.markResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLoader.markPaused();
    }
}
