/*
 * Base fragment for the list tabs. onCreateView sets up the RecyclerView and calls load, which
 * subclasses override to supply categories; show then wraps them in a CategoryAdapter whose taps
 * come back to onItemClick. The base load builds its list locally from the sms_categories integer
 * array and labels each id through MessageTypeMapper. show replaces the categories field along
 * with the adapter, so onItemClick indexes the list that is on screen. isOnline is a helper for
 * subclasses that need the network.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.MessageTypeMapper;
import app.feed.ui.CategoryAdapter;
import app.sms.main.models.Category;

import com.ellara.dilkidhadakan.Activities.ApplicationLoader;
import com.ellara.dilkidhadakan.Activities.MainActivity;
import com.ellara.onlinehindisms.R;

import java.util.ArrayList;

/**
 * Lists the sms categories of the drawer. A tap loads that start id in the Live tab, as the drawer
 * does. The other list tabs extend this one with their own items and taps.
 */
public class HomeTabFragment extends Fragment implements CategoryAdapter.OnCategoryClickListener {

    /**
     * Set in onCreateView before load runs, so show works whether load calls it at once or a later
     * callback does.
     */
    protected RecyclerView recyclerView;
    /**
     * Replaced by show; subclasses read it in their own onItemClick.
     */
    protected ArrayList<Category> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment2, container, false);
        recyclerView = v.findViewById(R.id.traindingRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        load();
        return v;
    }

    protected void load() {
        ArrayList<Category> list = new ArrayList<>();
        for (int id : getResources().getIntArray(R.array.sms_categories)) {
            // Ids with no mapping get the all-messages label.
            list.add(new Category(id, getString(MessageTypeMapper.getResourceId(id)), false));
        }
        show(list);
    }

    /**
     * Shows the same toast as CategoryFragment when offline.
     */
    protected boolean isOnline() {
        if (ApplicationLoader.isNetworkAvailable()) {
            return true;
        }
        Toast.makeText(getActivity(), "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
        return false;
    }

    protected void show(ArrayList<Category> list) {
        // Stored together with the new adapter so that positions from taps match the rows shown.
        categories = list;
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), list);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The cast expects the hosting activity to be MainActivity; the tapped category's id is passed
     * as the start id.
     */
    @Override
    public void onItemClick(View view, int position) {
        ((MainActivity) getActivity()).selectFragment(categories.get(position).getId());
    }
}
