/*
 * Shows categories in a three-column vertical staggered grid, filled by two CategoryLoadTask runs
 * that start together when the network is available. Each run reports back through
 * onCategoriesLoaded. The first response becomes the categories list and gets its own adapter, and
 * later responses are appended and the adapter is rebuilt over the whole list. Taps go through
 * CategoryClickListener, which reads the same categories list by position, so that list must keep
 * matching the adapter's order.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.feed.ui.CategoryAdapter;
import app.sms.main.models.Category;
import app.sms.main.tasks.CategoryLoadTask;

import androidx.fragment.app.Fragment;

import com.ellara.dilkidhadakan.Activities.ApplicationLoader;
import com.ellara.onlinehindisms.R;

import java.util.ArrayList;

public class CategoryFragment extends Fragment implements CategoryLoadTask.CategoryLoadListener{


    RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private CategoryAdapter adapter;
    /**
     * Stays null until the first response arrives; null is how onCategoriesLoaded tells the first
     * response from later ones.
     */
    ArrayList<Category> categories=null;


    CategoryAdapter.OnCategoryClickListener clickListener=new CategoryClickListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment2,container,false);
        try{


            recyclerView=v.findViewById(R.id.traindingRecyclerView);
            layoutManager=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            //Data eill only be load when connecte to net

            if(ApplicationLoader.isNetworkAvailable()) {
                // The two tasks differ only in the boolean argument, and whichever completes first
                // decides which set is listed first.
                CategoryLoadTask categoryLoadTask = new CategoryLoadTask(getActivity(), true);
                categoryLoadTask.setListener(this);
                categoryLoadTask.execute();

                categoryLoadTask = new CategoryLoadTask(getActivity(), false);
                categoryLoadTask.setListener(this);
                categoryLoadTask.execute();


            }else{
                Toast.makeText(getActivity(), "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return v;
    }

    @Override
    public void onCategoriesLoaded(ArrayList<Category> cats) {
        //Add all categories when received from server
        try {

            if (this.categories == null) {
                this.categories = cats;
                adapter = new CategoryAdapter(getActivity(), cats);
                recyclerView.setAdapter(adapter);

                adapter.setClickListener(this.clickListener);

                adapter.notifyDataSetChanged();
            } else {

                // Example: a first response of 5 categories and a second of 3 give one list of 8,
                // with the second set after the first.
                for (int i = 0; i < cats.size(); i++) {
                    Category category = cats.get(i);
                    this.categories.add(category);
                }

                // A fresh adapter is built instead of notifying the old one, so the click listener
                // must be set again on it.
                adapter = new CategoryAdapter(getActivity(), this.categories);
                recyclerView.setAdapter(adapter);

                adapter.setClickListener(this.clickListener);

                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
