/*
 * Handles a tap on an image row's download button: it starts an ImageDownloadTask for the
 * message's image URL into the row's backImage view and registers the adapter as the task's
 * refresh listener. It then shows a toast and swaps the button for the progress spinner until the
 * next bind resets them.
 */
package app.feed.ui;

import android.view.View;
import android.widget.Toast;

import app.feed.model.Message;

import com.ellara.dilkidhadakan.Support.ImageDownloadTask;

class DownloadImageClickListener implements View.OnClickListener{
    final Message message;
    final MessageAdapter adapter;
    final MessageAdapter.MessageViewHolder holder;

    DownloadImageClickListener(MessageAdapter adapter, Message message,
                               MessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ImageDownloadTask task = new ImageDownloadTask(
                message.getImageUrl(), holder.backImage);

        task.execute();
        task.setListener(adapter);
        Toast.makeText(adapter.context, "Image Downloading started...", Toast.LENGTH_LONG).show();
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.imageDownloadButton.setVisibility(View.GONE);
    }
}
