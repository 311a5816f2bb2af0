package app.ui.photos;

import android.content.Intent;
import android.view.View;

import app.sms.main.models.Category;

import com.ellara.dilkidhadakan.Activities.CategoryImageList;
import com.ellara.dilkidhadakan.TopicCategory.TopicCategoryFragment;

/**
 * The categories of the Topics tab; a tap opens that category's images in CategoryImageList.
 */
public class PhotoFragment extends TopicCategoryFragment {

    @Override
    public void onItemClick(View view, int position) {
        Category category = categories.get(position);
        Intent intent = new Intent(getActivity(), CategoryImageList.class);
        intent.putExtra("CategoryId", category.getId());
        intent.putExtra("title", category.getName());
        startActivity(intent);
    }
}
