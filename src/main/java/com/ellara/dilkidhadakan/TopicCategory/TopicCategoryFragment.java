/*
 * Subclass of HomeTabFragment whose load fetches categories from the server through
 * CategoryLoadTask instead of reading the bundled array. When offline, isOnline shows its toast
 * and no list is set, so the RecyclerView gets no adapter. A tap opens CategoryActivity with the
 * category's id, name and search flag; PhotoFragment replaces this tap handling.
 */
package com.ellara.dilkidhadakan.TopicCategory;

import android.content.Intent;
import android.view.View;

import app.sms.main.models.Category;
import app.sms.main.tasks.CategoryLoadTask;
import app.ui.fragments.HomeTabFragment;

import com.ellara.dilkidhadakan.Activities.CategoryActivity;

import java.util.ArrayList;

/**
 * Lists the categories from the server, loaded only when online. A tap opens CategoryActivity as
 * CategoryClickListener does.
 */
public class TopicCategoryFragment extends HomeTabFragment implements CategoryLoadTask.CategoryLoadListener {

    @Override
    protected void load() {
        if (isOnline()) {
            // false asks the server for the non-search categories only.
            CategoryLoadTask categoryLoadTask = new CategoryLoadTask(getActivity(), false);
            categoryLoadTask.setListener(this);
            categoryLoadTask.execute();
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList<Category> cats) {
        // Called on the main thread from onPostExecute; after a failed request the list is empty
        // and an empty adapter is shown.
        show(cats);
    }

    @Override
    public void onItemClick(View view, int position) {
        Category category = categories.get(position);
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("isSearch", category.isSearch());
        intent.putExtra("name", category.getName());
        intent.putExtra("CategoryId", category.getId());
        startActivity(intent);
    }
}
