/*
 * Saves the tapped message to the FavoritesStore singleton and confirms with a toast.
 */
package app.feed.ui;

import android.view.View;
import android.widget.Toast;

import app.feed.model.Message;

import com.ellara.dilkidhadakan.Support.FavoritesStore;

class SaveMessageClickListener implements View.OnClickListener{
    final Message message;
    final MessageAdapter adapter;

    SaveMessageClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {

        FavoritesStore.getInstance().saveMessage(message);

        Toast.makeText(adapter.context, "message saved successfully", Toast.LENGTH_LONG).show();
        // The owning listener gets refresh so it can react to the save; nothing further happens
        // when no listener is set.
        if (adapter.listener != null)
            adapter.listener.refresh();
    }
}
