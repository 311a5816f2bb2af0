/*
 * Footer button handler: it marks the adapter as loading, then asks for earlier messages using the
 * id of an entry before the footer.
 */
package app.feed.ui;

import android.view.View;

import app.feed.model.Message;

class PreviousMessageClickListener implements View.OnClickListener
{
	final MessageAdapter adapter;
	final int                  position;

	PreviousMessageClickListener(MessageAdapter adapter,int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		adapter.loading = true;
		Message message;
		// With 22 entries, 21 % 7 = 0, so entry 20 replaces entry 21. An out-of-range index
		// returns early and leaves loading true.
		if((adapter.messages.size()-1) % 7 == 0)
		{
            if(position-2 >= adapter.messages.size()-1 || position-2<0)
                return;
            message = (Message) adapter.messages.get(position - 2);
        }
		else
		{
		    message = (Message) adapter.messages.get(position-1);
        }
		adapter.requestLoad(message.getId(),true);
	}
}
