/*
 * Fetches one page of feed items from the messages server on a background thread and hands it to a
 * LoadListener on the main thread. path builds a query relative to the server_url string, fetch
 * reads the whole response, and doInBackground turns each JSON object into a Message, falling back
 * to video fields where message fields are absent. Any exception from the network, JSON parsing or
 * URL building makes the whole page null rather than partial. setLoadListener must be called
 * before execute for the result to be seen.
 */
package app.feed.core.task;

import android.content.Context;
import android.os.AsyncTask;

import app.feed.model.Message;

import com.ellara.onlinehindisms.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Loads one page of 20 messages after maxId from the messages server. Modes: 0 sms category
 * (0 = all), 1 category, 2 videos, 3 search for term, 4 images of a category. A failed request
 * gives the listener null.
 */
public class MessageLoadTask extends AsyncTask<Void, Void, ArrayList<Object>> {

    /**
     * The list is typed as Object so ads can later be mixed in; it is null on failure.
     */
    public interface LoadListener {
        void onMessagesLoaded(ArrayList<Object> messages);
    }

    private final String serverUrl;
    /**
     * The page starts just after this id.
     */
    private final long maxId;
    private final int id;
    private final int mode;
    private final String term;
    private LoadListener listener;

    public MessageLoadTask(Context context, long maxId, int id, int mode, String term) {
        this.serverUrl = context.getString(R.string.server_url);
        this.maxId = maxId;
        this.id = id;
        this.mode = mode;
        this.term = term;
    }

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the whole body of a GET request.
     */
    public static byte[] fetch(URL url) throws IOException {
        // For an error status, getInputStream throws IOException, which doInBackground turns into
        // a null page.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Disconnecting in finally releases the connection even when reading throws.
            connection.disconnect();
        }
    }

    private String path() throws IOException {
        // Example: maxId 40 gives id_gte=41&_sort=id&_limit=20, that is, at most 20 items with ids
        // from 41 upwards in ascending order.
        String page = "id_gte=" + (maxId + 1) + "&_sort=id&_limit=20";
        switch (mode) {
            case 0:
                // Id 0 drops the category filter; id 3 gives messages?category=3&id_gte=41 and so
                // on.
                return "messages?" + (id != 0 ? "category=" + id + "&" : "") + page;
            case 1:
                return "messages?categoryId=" + id + "&" + page;
            case 2:
                return "videos?" + page;
            case 3:
                // Encoding keeps spaces and non-ASCII terms valid inside the query string.
                return "messages?q=" + URLEncoder.encode(term, "UTF-8") + "&" + page;
            // Mode 4 and any other unlisted mode fall through to images.
            default:
                return "images?categoryId=" + id + "&" + page;
        }
    }

    @Override
    protected ArrayList<Object> doInBackground(Void... params) {
        try {
            URL base = new URL(serverUrl);
            // path has no leading slash, so it resolves against the directory of server_url; a
            // server_url ending in a slash keeps its whole path.
            JSONArray items = new JSONArray(new String(fetch(new URL(base, path())), "UTF-8"));
            ArrayList<Object> messages = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Message message = new Message();
                message.setId(item.getLong("id"));
                // Videos carry a title and a link in place of text and imageUrl.
                message.setText(item.optString("text", item.optString("title")));
                message.setCategory(item.optInt("category"));
                // Items without a type count as text messages.
                message.setType(item.optInt("type", 1));
                String link = item.optString("imageUrl", item.optString("link"));
                // Relative links are served by the messages server itself.
                message.setImageUrl(link.isEmpty() ? link : new URL(base, link).toString());
                messages.add(message);
            }
            return messages;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Object> messages) {
        // Without a listener the result is dropped.
        if (listener != null) {
            listener.onMessagesLoaded(messages);
        }
    }
}
