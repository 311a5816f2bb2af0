package com.ellara.dilkidhadakan.VideoFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.feed.core.task.MessageLoadTask;
import app.feed.model.Message;
import app.sms.main.models.Category;
import app.ui.fragments.HomeTabFragment;

import java.util.ArrayList;

/**
 * Lists the video titles from the server, loaded only when online. A tap opens the video's link.
 */
public class VideoListFragment extends HomeTabFragment implements MessageLoadTask.LoadListener {

    ArrayList<Object> videos;

    @Override
    protected void load() {
        if (isOnline()) {
            MessageLoadTask loadTask = new MessageLoadTask(getActivity(), 0L, 0, 2, null);
            loadTask.setLoadListener(this);
            loadTask.execute();
        }
    }

    /**
     * A video carries its title as text and its link as imageUrl.
     */
    @Override
    public void onMessagesLoaded(ArrayList<Object> messages) {
        if (messages == null) {
            return;
        }
        videos = messages;
        ArrayList<Category> titles = new ArrayList<>();
        for (Object video : messages) {
            titles.add(new Category((int) ((Message) video).getId(), ((Message) video).getText(), false));
        }
        show(titles);
    }

    @Override
    public void onItemClick(View view, int position) {
        Message video = (Message) videos.get(position);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getImageUrl())));
    }
}
