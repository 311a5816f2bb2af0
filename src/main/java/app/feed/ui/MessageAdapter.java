/*
 * Feeds a RecyclerView from a list that holds Message and UnifiedNativeAd entries, plus one footer
 * row with a load-more button whenever allLoaded is false. getItemViewType picks a row kind from
 * the position and the entry's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and attaches listener objects from this package that read the
 * adapter's package-private fields. Paging goes through LoadRequestListener: binding the row eight
 * from the end asks for more with loadPrevious false, and the footer button asks with true.
 * onRefresh redraws every row when an image download reports back.
 */
package app.feed.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ellara.dilkidhadakan.Activities.CategoryActivity;
import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.dilkidhadakan.Support.ImageDownloadTask;
import com.ellara.dilkidhadakan.Support.ShareHelper;
import com.ellara.onlinehindisms.R;

import app.feed.ad.AdViewHolder;
import app.feed.model.Message;
import app.feed.model.MessageTypeMapper;
import app.ui.fragments.HomeFragment;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ImageDownloadTask.OnRefreshListener
{
	/**
	 * The WhatsApp and general share listeners both read this counter. Each checks it for evenness
	 * before incrementing, so starting at 1, the interstitial shows on the 2nd, 4th, 6th share
	 * tap, counted across both buttons.
	 */
	int                             clickCount = 1;
	Context context;
	/**
	 * Entries are kept in display order. The constructor stores the caller's list object itself,
	 * so addItem and the caller work on the same list.
	 */
	ArrayList<Object> messages;
	/**
	 * These finals have constant initializers, so they can be case labels in the switches below.
	 * The loading type belongs only to the footer position, which equals messages.size().
	 */
	private final int               messageViewType   = 0;
	private final int               adViewType        = 1;
	private final int               loadingViewType   = 2;
	/**
	 * The footer button's listener sets this and addItem clears it; while it is true, the footer
	 * shows its in-progress label.
	 */
	public  boolean                 loading           = false;
	LoadRequestListener listener;
	public  boolean                 loadMoreHidden    = false;
	/**
	 * When true, getItemCount leaves out the footer row and onBindViewHolder never triggers the
	 * automatic load.
	 */
	private boolean                 allLoaded         = false;
	/**
	 * A value of 2 sends whole-row taps to CategoryActivity's listener instead of HomeFragment's
	 * and hides the hashtag label.
	 */
	private int                     category          = 0;
	/**
	 * The footer button stays hidden while the list holds fewer entries than this, ads included.
	 */
	private int                     minItemsForLoadMore = 10;

	public MessageAdapter(ArrayList<Object> messages, Context context, int category, boolean allLoaded)
	{
		super();
		this.messages = messages;
		this.context = context;
		this.category = category;
		this.allLoaded = allLoaded;
	}


	/**
	 * The pattern treats \r\n as one break, and String.split drops trailing empty pieces, so
	 * "a\r\nb\n" counts 2 and an empty string counts 1.
	 */
	private static int countLines(String str){
		String[] lines = str.split("\r\n|\r|\n");
		return  lines.length;
	}

	/**
	 * Headline, body and call-to-action are always set. Each optional asset (icon, price, store,
	 * rating, advertiser) is made INVISIBLE when absent, which keeps its layout space. setNativeAd
	 * comes only after every asset view is filled.
	 */
	public static void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

		NativeAd.Image icon = nativeAd.getIcon();

		if (icon == null) {
			adView.getIconView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView)adView.getIconView()).setImageDrawable(icon.getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		}

		if (nativeAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.getStore());
		}

		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeAd);
	}
	/**
	 * ImageDownloadTask calls this once the adapter is registered on it. It rebinds every row, so
	 * image rows read the bitmap cache again.
	 */
	@Override
	public void onRefresh()
	{
		notifyDataSetChanged();
	}

	/**
	 * Index 1 appends to the end instead of inserting, so this method cannot place anything at
	 * position 1; other indexes insert and shift later entries. No notify call is made here.
	 */
	public void addItem(int index, Object object)
	{
		if(index == 1)
			messages.add(object);
		else
			messages.add(index,object);
		loading = false;
	}

	/**
	 * No notify call is made; an index above messages.size() throws IndexOutOfBoundsException.
	 */
	public void insertNativeAd(int index, UnifiedNativeAd nativeAd)
	{
		messages.add(index, nativeAd);
	}

	/**
	 * Passes the paging item's id on to the listener if one is set; anything the listener throws
	 * is printed and swallowed.
	 */
	void requestLoad(long did,boolean load)
	{
		try
		{
			Log.e("e", "new request id = " + did);
			if (listener != null)
			listener.load(did,load);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}



	public void setListener(LoadRequestListener listener)
	{
		this.listener = listener;
	}


	/**
	 * refresh runs after a message is saved. load receives loadPrevious true from the footer
	 * button and false from the automatic trigger in onBindViewHolder.
	 */
	public interface LoadRequestListener
	{
		public void refresh();
		public void load(long did,boolean loadPrevious);
	}

	public void shareToWhatsApp(Message message)
	{
		try
		{
			ShareHelper.share(context, message.getText(),ShareHelper.TARGET_WHATSAPP);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void shareToApps(Message message)
	{
		try
		{
			ShareHelper.share(context, message.getText(),ShareHelper.TARGET_APPS);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * With 20 entries and allLoaded false, this returns 21; the extra position 20 is the footer.
	 */
	@Override
	public int getItemCount()
	{
		if(allLoaded == true)
		return messages .size();
		else
			return messages .size()+1;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Any other entry falls through to the message type, and so does the case of a caught
		// exception.
		try
		{
			if( position == messages .size())
				return loadingViewType;
			if(messages.get(position) instanceof UnifiedNativeAd)
				return adViewType;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return messageViewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = null;
		switch (viewType)
		{
			case messageViewType:
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.cards_layout, parent, false);
				// Whole-row taps go to a static listener field, taken from CategoryActivity when
				// category is 2 and from HomeFragment otherwise.
				view.setOnClickListener(category == 2 ? CategoryActivity.itemClickListener : HomeFragment.itemClickListener);
				return new MessageViewHolder(view);
			case adViewType:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
				return new AdViewHolder(view);
			case loadingViewType:
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.layout_loading_item, parent, false);
				return new LoadingViewHolder(view);
		}

		return null;
	}

	/**
	 * The fields are package-private so DownloadImageClickListener can swap the download button
	 * and progress bar of its own row.
	 */
	public static class MessageViewHolder extends RecyclerView.ViewHolder
	{
		TextView userName, messageText,hashTag;
		ImageView userIcon, backImage,backImage2;
        ImageButton imageDownloadButton;
		Button followButton;
		RelativeLayout likeButton,whatsAppButton,shareButton,
		textBackground;

		ImageView likeIcon;

        ProgressBar progressBar;


		public MessageViewHolder(View v)
		{
			super(v);
			userName = v.findViewById(R.id.userNameTextView);
			messageText = v.findViewById(R.id.messageTextView);
			userIcon = v.findViewById(R.id.userIconImageView);
			followButton = v.findViewById(R.id.followButton);
			backImage = v.findViewById(R.id.backImageView);
			hashTag = v.findViewById(R.id.hashTagTextView);
			likeButton = v.findViewById(R.id.likeMessageButton);
			whatsAppButton = v.findViewById(R.id.whatsMessageButton);
			shareButton = v.findViewById(R.id.shareMessageButton);
			backImage2 = v.findViewById(R.id.backImageView2);
			imageDownloadButton = v.findViewById(R.id.imagedownloadbutton);
			progressBar = v.findViewById(R.id.progrssBar);
			likeIcon = v.findViewById(R.id.likeMessageButton2);
			textBackground = v.findViewById(R.id.textViewBackGoundRelative);

		}
	}

	static class LoadingViewHolder extends RecyclerView.ViewHolder
	{
		public Button loadMoreButton;

		public LoadingViewHolder(View itemView)
		{
			super(itemView);
			loadMoreButton = itemView.findViewById(R.id.loadMoreButton);
		}
	}

	/**
	 * Any failure while binding is caught and printed, such as a ClassCastException when an
	 * entry's class doesn't fit its row type, and the row is left partly filled.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{ if(holder == null)
		return;
		int viewType = getItemViewType(position);
	try
	{
		// The footer position has no backing entry.
		final Object obj = position < messages.size() ? messages.get(position) : null;
		switch (viewType)
		{
			case loadingViewType:
				LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;

				// position is the footer index here, equal to messages.size() at bind time; the
				// listener works out the paging item from it.
				loadingViewHolder.loadMoreButton.setOnClickListener(new PreviousMessageClickListener(this,position));
				loadingViewHolder.loadMoreButton.setText(loading ? "लोड हो रहा है..." : "और मेसेज लोड करें");
				// With 9 entries the button is GONE even when loadMoreHidden is false, because 9 <
				// minItemsForLoadMore.
				loadingViewHolder.loadMoreButton.setVisibility(loadMoreHidden || messages.size() < minItemsForLoadMore ? View.GONE : View.VISIBLE);
				break;

			case messageViewType:
				final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
				TextView fullName = messageViewHolder.userName;
				TextView feedTxtView = messageViewHolder.messageText;
				ImageView userImageView = messageViewHolder.userIcon;
				ImageView backImageView = messageViewHolder.backImage;
				TextView hashTagView = messageViewHolder.hashTag;
				ImageView textBackgroundImage = messageViewHolder.backImage2;
				 Message message = (Message)obj;

				// adjust the height of the textviews according to the text lines
				if (message.getType() == 1)
				{
					int l = countLines(message.getText());
					ViewGroup.LayoutParams layoutParams = messageViewHolder.textBackground.getLayoutParams();

					if (l <= 4)
					{
						layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.text_view_height_small);
						textBackgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
					}
					else if (l > 4 && l <= 7)
					{
						layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.text_view_height_medium);
						textBackgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
					}
					else
					{
						layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.text_view_height_large);
						textBackgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
					}

					messageViewHolder.textBackground.setLayoutParams(layoutParams);
				}


				userImageView.setImageResource(R.drawable.profile_logo);


				fullName.setText(message.getText());
				hashTagView.setText(context.getString(MessageTypeMapper.getResourceId(message.getCategory())));

				// Backgrounds cycle every six positions. For example, position 13 gives 13 % 6 =
				// 1, so bg2 with s1; positions 0 and 3 share the s4 overlay.
				switch (position % 6)
				{
					case 0:
						backImageView.setImageResource(R.drawable.bg1);
						textBackgroundImage.setImageResource(R.drawable.s4);
						break;
					case 1:
						backImageView.setImageResource(R.drawable.bg2);
						textBackgroundImage.setImageResource(R.drawable.s1);
						break;
					case 2:
						backImageView.setImageResource(R.drawable.bg3);
						textBackgroundImage.setImageResource(R.drawable.s6);
						break;
					case 3:
						backImageView.setImageResource(R.drawable.bg4);
						textBackgroundImage.setImageResource(R.drawable.s4);
						break;
					case 4:
						backImageView.setImageResource(R.drawable.bg5);
						textBackgroundImage.setImageResource(R.drawable.s5);
						break;
					case 5:
						backImageView.setImageResource(R.drawable.bg6);
						textBackgroundImage.setImageResource(R.drawable.s3);
						break;
				}


				if(message.getType() == 1)
				{
					feedTxtView.setText(message.getText());
					feedTxtView.setVisibility(View.VISIBLE);
					textBackgroundImage.setVisibility(View.VISIBLE);
					// A recycled holder may still show these from an image row, so they are hidden
					// here.
					messageViewHolder.imageDownloadButton.setVisibility(View.GONE);
					messageViewHolder.progressBar.setVisibility(View.GONE);

				}

				else {

                    fullName.setText("फोटो डाउनलोड करुन पहा");
					feedTxtView.setVisibility(View.GONE);
					textBackgroundImage.setVisibility(View.GONE);
					backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// A bitmap cached under the image URL is shown first. Without one, the
					// message's own bitmap is shown and the download button is offered.
					Bitmap bitmap = FavoritesStore.getInstance().getCachedBitmap(message.getImageUrl());
					if(bitmap == null)
					{


						backImageView.setImageBitmap(message.getImage());
						messageViewHolder.imageDownloadButton.setVisibility(View.VISIBLE);
					}
					else {
						messageViewHolder.imageDownloadButton.setVisibility(View.GONE);
						backImageView.setImageBitmap(bitmap);
					}
                    // Every bind hides the spinner, including a rebind from onRefresh while a
                    // download is still running.
                    messageViewHolder.progressBar.setVisibility(View.GONE);
				}


				if(FavoritesStore.getInstance().getLikeCount(message.getId()) != 0)
				{
					messageViewHolder.likeIcon.setImageResource(R.drawable.liked_msg);
				}

				else {
					messageViewHolder.likeIcon.setImageResource(R.drawable.like_icon);
				}





				// New listeners are built on each bind so they capture this position's message,
				// not the one the recycled holder showed before.
				messageViewHolder.likeButton.setOnClickListener(new SaveMessageClickListener(this,message));

				messageViewHolder.whatsAppButton.setOnClickListener(new WhatsAppShareClickListener(this,message));

                messageViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, message));

                messageViewHolder.imageDownloadButton.setOnClickListener(new DownloadImageClickListener(this, message, messageViewHolder));

                Log.e("e","did = "+message.getId());
                hashTagView.setVisibility(category == 2 ?  View.GONE : View.VISIBLE);

				break;

			case adViewType:
				AdViewHolder adViewHolder = (AdViewHolder)holder;
				UnifiedNativeAdView adView = adViewHolder.getAdView();
				bindNativeAd((UnifiedNativeAd) obj,adView);
				break;

			default:
				return;
		}

		// Fires when the row eight from the end is bound, whether message or ad. With 30 entries
		// that is position 22: l = 29, 29 % 7 = 1, so entry 29's id is used. With 29 entries, l =
		// 28 and 28 % 7 = 0, so entry 27's id is used. Lists under 8 entries never match.
		if (allLoaded == false && position == (messages .size()-8))
		{
			int l = messages.size()-1;
			if((l) % 7 == 0)
			{
				requestLoad( (( (Message) (messages.get(l-1))).getId()), false);
			}
			else
			requestLoad(((Message)(messages.get(l))).getId(),false);
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	}
}
