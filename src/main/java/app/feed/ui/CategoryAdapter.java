/*
 * Binds a list of Category objects to category_item rows, showing each name, and forwards row taps
 * to one OnCategoryClickListener. The list is held by reference, so an owner such as
 * HomeTabFragment looks the tapped position up in its own list to find the Category. Each view
 * holder registers itself as its row's click listener when it is created, so a recycled row
 * reports whatever position it holds at tap time.
 */
package app.feed.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sms.main.models.Category;

import com.ellara.onlinehindisms.R;

import java.util.ArrayList;

/**
 * Shows category names. A tap reports the row's position to the click listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public interface OnCategoryClickListener {
        void onItemClick(View view, int position);
    }

    Context context;
    /**
     * Shared with the caller, which reads the same list when a tap arrives.
     */
    ArrayList<Category> categories;
    OnCategoryClickListener clickListener;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setClickListener(OnCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.name.setText(categories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;

        CategoryViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.categoryNameTextView);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position is read at tap time, so it follows later changes to the list.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
