/*
 * Opens CategoryActivity when a category in CategoryFragment's grid is tapped. It reads the tapped
 * item from the fragment's categories list by adapter position and passes the category's search
 * flag, name and id as extras.
 */
package app.ui.fragments;

import android.content.Intent;
import android.view.View;

import app.feed.ui.CategoryAdapter;
import app.sms.main.models.Category;

import com.ellara.dilkidhadakan.Activities.CategoryActivity;

class CategoryClickListener implements CategoryAdapter.OnCategoryClickListener {

    final CategoryFragment fragment;

    CategoryClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(View view, int position) {
        // An out-of-range position throws IndexOutOfBoundsException, which is caught and printed,
        // so the tap does nothing.
        try {
            Intent intent = new Intent(this.fragment.getActivity(), CategoryActivity.class);
            Category category = this.fragment.categories.get(position);
            intent.putExtra("isSearch",category.isSearch());
            intent.putExtra("name",category.getName());
            intent.putExtra("CategoryId",category.getId());
            this.fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
