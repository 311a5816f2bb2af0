/*
 * Requests the category list from the messages server in the background and passes it to a
 * listener on the main thread. The query asks the server to filter by isSearch,
 * MessageLoadTask.fetch does the HTTP read, and each JSON item becomes a Category. The listener
 * receives a non-null list, so a caller can hand it straight to CategoryAdapter.
 */
package app.sms.main.tasks;

import android.content.Context;
import android.os.AsyncTask;

import app.feed.core.task.MessageLoadTask;
import app.sms.main.models.Category;

import com.ellara.onlinehindisms.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;

/**
 * Loads the categories whose isSearch flag matches the one given. A failed request gives an empty
 * list, since the list goes straight to an adapter.
 */
public class CategoryLoadTask extends AsyncTask<Void, Void, ArrayList<Category>> {

    public interface CategoryLoadListener {
        void onCategoriesLoaded(ArrayList<Category> categories);
    }

    private final String serverUrl;
    private final boolean isSearch;
    private CategoryLoadListener listener;

    public CategoryLoadTask(Context context, boolean isSearch) {
        this.serverUrl = context.getString(R.string.server_url);
        this.isSearch = isSearch;
    }

    public void setListener(CategoryLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<Category> doInBackground(Void... params) {
        ArrayList<Category> categories = new ArrayList<>();
        try {
            // Boolean concatenation prints true or false, so isSearch false gives
            // categories?isSearch=false.
            URL url = new URL(new URL(serverUrl), "categories?isSearch=" + isSearch);
            JSONArray items = new JSONArray(new String(MessageLoadTask.fetch(url), "UTF-8"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // id and name are required, so an item missing either one throws and discards the
                // entire list; a missing isSearch reads as false.
                categories.add(new Category(item.getInt("id"), item.getString("name"),
                        item.optBoolean("isSearch")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing drops the categories parsed before the failure, so a half-read list is
            // never shown.
            categories.clear();
        }
        return categories;
    }

    @Override
    protected void onPostExecute(ArrayList<Category> categories) {
        if (listener != null) {
            listener.onCategoriesLoaded(categories);
        }
    }
}
