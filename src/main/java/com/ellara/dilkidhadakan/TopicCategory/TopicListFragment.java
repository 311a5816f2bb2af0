package com.ellara.dilkidhadakan.TopicCategory;

import android.content.Intent;
import android.view.View;

import app.sms.main.models.Category;
import app.ui.fragments.HomeTabFragment;

import com.ellara.dilkidhadakan.Activities.CategoryActivity;

/**
 * The sms categories of the Home tab; a tap lists that category's messages in CategoryActivity.
 */
public class TopicListFragment extends HomeTabFragment {

    @Override
    public void onItemClick(View view, int position) {
        Category category = categories.get(position);
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("smscategory", category.getId());
        intent.putExtra("name", category.getName());
        startActivity(intent);
    }
}
