/*
 * Shows one message full screen, either as text over a decorative background or as an image with a
 * download button, and offers like, share and WhatsApp actions. onCreate looks the message up in
 * FavoritesStore by the id and table name from the intent, and falls back to a message parsed from
 * a bundled asset. It then builds the views and wires click listeners that read the message field
 * back from this activity. Downloads end in onRefresh, which the ImageDownloadTask calls through
 * this activity as its listener, so the screen picks up the newly stored bitmap. Leaving by Up or
 * back shows an interstitial first.
 */
package com.ellara.dilkidhadakan.Activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.feed.model.Message;
import app.feed.model.MessageTypeMapper;

import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.dilkidhadakan.Support.ImageDownloadTask;
import com.ellara.dilkidhadakan.Support.ShareHelper;
import com.ellara.onlinehindisms.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FullMessageActivity extends AppCompatActivity implements ImageDownloadTask.OnRefreshListener {

    /**
     * Set once in onCreate; all four click listeners read it at click time.
     */
    Message message;
    TextView messageTextView;
    /**
     * backgroundImageView holds the main background or the message image. backgroundImageView2
     * holds the overlay drawable, which is shown only for type 1 messages.
     */
    ImageView backgroundImageView, backgroundImageView2;
    RelativeLayout likeButtonLayout, whatsButtonLayout, shareButtonLayout;
    /**
     * Visible only for image messages that have no stored bitmap; onCreate and onRefresh hide it
     * otherwise.
     */
    ImageButton downloadButton;

    /**
     * Shows the stored bitmap for this message's image URL if the store has one, otherwise the message's
     * own image. The download button stays visible only while no stored bitmap exists. This must
     * stay in step with the same check in onCreate.
     */
    @Override
    public void onRefresh(){
        /**
         * for user message or image
         */
        Bitmap bitmap = FavoritesStore.getInstance().getCachedBitmap(message.getImageUrl());
        if (bitmap == null) {
            backgroundImageView.setImageBitmap(
                    message.getImage());
            downloadButton.setVisibility(View.VISIBLE);
        }
        else {
            downloadButton.setVisibility(View.GONE);
            backgroundImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("H","Height "+messageTextView.getHeight());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_message);
        Toolbar toolBar = findViewById(R.id.toolbar);


        // color toolbar items
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
        toolBar.setTitleTextColor(Color.WHITE);
        // All four extras are optional. A missing msgid or position reads as 0, and a missing
        // tablename goes to findMessage as null.
        String tableName = getIntent().getStringExtra("tablename");
        long messageId = getIntent().getLongExtra("msgid",0);
        int pos = getIntent().getIntExtra("position",0);
        message = FavoritesStore.getInstance().findMessage(messageId,tableName);


        // fall back to the messages bundled in the assets
        if (message == null){
            // Any failed lookup lands here. The asset list is then indexed by position instead of
            // by id.
            ArrayList<Object> list = loadMessagesFromAsset("17.txt");
            // A position past the end falls back to the first entry. With 10 entries, position 12
            // gives index 0 and position 4 gives index 4.
            message = (Message)list.get((pos>list.size()-1 ? 0 : pos));

        }
        // Optional override text. When present it replaces the message text, so sharing and saving
        // use it too, and the category tag is cleared below.
        String customText = getIntent().getStringExtra("msg");
        if(customText!=null){
            message.setText(customText);
        }

        TextView userNameTextView = findViewById(R.id.userNameTextView);
        messageTextView = findViewById(R.id.messageTextView);
        ImageView userIconImageView = findViewById(R.id.userIconImageView);
        backgroundImageView = findViewById(R.id.backImageView);
        backgroundImageView2 = findViewById(R.id.backImageView2);
        // Both views start with the text; image messages replace the name line further down.
        userNameTextView.setText(message.getText());
        messageTextView.setText(message.getText());
        TextView hashTagTextView = findViewById(R.id.hashTagTextView);
        // MessageTypeMapper maps the category number to a string resource for the tag.
        hashTagTextView.setText(getString(MessageTypeMapper.getResourceId(message.getCategory())));
        if(customText!=null){
            hashTagTextView.setText("");
        }
        // Lets long text scroll inside the view itself.
        messageTextView.setMovementMethod(new ScrollingMovementMethod());

        likeButtonLayout = findViewById(R.id.likeMessageButton);
        whatsButtonLayout = findViewById(R.id.whatsMessageButton);
        shareButtonLayout = findViewById(R.id.shareMessageButton);
        downloadButton = findViewById(R.id.imagedownloadbutton);
      
        //for background images
        int i = getIntent().getIntExtra("position", 0)%6;
        // The position cycles through six pairs of background and overlay. Position 8 gives 8 % 6
        // = 2, so bg3 with s6. A negative position leaves a negative remainder that matches no
        // case, so the images from the layout stay.
        switch (i){
            case 0:
                backgroundImageView.setImageResource(R.drawable.bg1);
                backgroundImageView2.setImageResource(R.drawable.s4);
                break;
            case 1:
                backgroundImageView.setImageResource(R.drawable.bg2);
                backgroundImageView2.setImageResource(R.drawable.s1);
                break;
            case 2:
                backgroundImageView.setImageResource(R.drawable.bg3);
                backgroundImageView2.setImageResource(R.drawable.s6);
                break;
            case 3:
                backgroundImageView.setImageResource(R.drawable.bg4);
                backgroundImageView2.setImageResource(R.drawable.s4);
                break;
            case 4:
                backgroundImageView.setImageResource(R.drawable.bg5);
                backgroundImageView2.setImageResource(R.drawable.s5);
                break;
            case 5:
                backgroundImageView.setImageResource(R.drawable.bg6);
                backgroundImageView2.setImageResource(R.drawable.s3);
                break;

        }


        // Type 1 is the text layout, which every asset message gets. Any other type is handled as
        // an image message, and its text view is hidden.
        if(message.getType() == 1){
            messageTextView.setText(message.getText());
            messageTextView.setVisibility(View.VISIBLE);
            backgroundImageView2.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        }
        else{
            userNameTextView.setText("फोटो डाउनलोड करुन पहा");
            messageTextView.setVisibility(View.GONE);

            message.setImage(message.getImage());
            Bitmap bitmap = FavoritesStore.getInstance().getCachedBitmap(message.getImageUrl());
            if (bitmap == null) {
                backgroundImageView.setImageBitmap(
                        message.getImage());
                downloadButton.setVisibility(View.VISIBLE);
            }
            else {
                downloadButton.setVisibility(View.GONE);
                backgroundImageView.setImageBitmap(bitmap);
            }

            // The image is stretched to fill the view without keeping its aspect ratio, and the
            // overlay is hidden so it does not cover it.
            backgroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            backgroundImageView2.setVisibility(View.GONE);
        }
        Log.e("H","Height "+messageTextView.getHeight());




        ImageView likeMessageImage = findViewById(R.id.likeMessageButton2);
                        // The like icon reflects the FavoritesStore count for this id only at
                        // creation; saving later through the like button does not change the icon
                        // here.
                        if(FavoritesStore.getInstance().getLikeCount(message.getId()) == 0){
                            likeMessageImage.setImageResource(R.drawable.like_icon);
                        }
                        else {
                            likeMessageImage.setImageResource(R.drawable.liked_msg);
                        }
                // Each listener keeps this activity and reads message when clicked, so it sees any
                // override text set above.
                likeButtonLayout.setOnClickListener(new SaveMessageClickListener(this));
        whatsButtonLayout.setOnClickListener(new WhatsAppClickListener(this));
        shareButtonLayout.setOnClickListener(new ShareClickListener(this));
        downloadButton.setOnClickListener(new ImageDownloadClickListener(this));
    }


    /**
     * Reads the whole asset, splits it into messages and returns them as text messages with id 0,
     * category 0 and type 1. On an IOException it prints the trace and returns whatever was
     * collected, which may be nothing.
     */
    private ArrayList<Object> loadMessagesFromAsset(String fileName){

        // messages are separated by ":::", or by ";;;" when the file has no ":::"
        String delim = ":::";
        ArrayList<Object> arrayList = new ArrayList<>();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        InputStream  is;
        try {
            is = getAssets().open(fileName);
            int size = 0;
            // Copies one byte at a time; toString below decodes the bytes with the default charset
            // of the platform.
            while((size = is.read()) != -1){
                os.write(size);
            }
            is.close();
            String data="";
            String[] split;
            if (os.toString().contains(delim)) {
                data = os.toString();
            }
            else {
                data = os.toString();
                delim = ";;;";
            }
            // split takes a regex, but neither delimiter has special characters, so both match
            // literally. For "a ::: b :::  " the pieces are "a ", " b " and "  ".
            split = data.split(delim);

            for (int i = 0; i < split.length; i++) {

                String trimmed = split[i].trim();
                Message message = new Message();
                // Blank pieces are dropped, so that example gives two messages, "a" and "b".
                if (trimmed.length() > 0) {

                    message.setText(trimmed);
                    message.setId(0L);
                    message.setCategory(0);
                    message.setType(1);
                    arrayList.add(message);
                }

            }
        } catch (IOException e){
            e.printStackTrace();
        }




        return arrayList;
    }


    /**
     * Any exception from ShareHelper is printed and swallowed, so a failed share leaves the screen
     * unchanged.
     */
    public void shareMessage(Message message){
        try {
            ShareHelper.share(this, message.getText(), ShareHelper.TARGET_APPS);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as shareMessage, but with the WhatsApp target.
     */
    public void shareToWhatsApp(Message message){
        try {
            ShareHelper.share(this, message.getText(), ShareHelper.TARGET_WHATSAPP);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including Up, shows the interstitial and closes this screen. It returns
        // true so the item counts as consumed.
        ApplicationLoader.showInterstitialAd();
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called; finish closes the screen after the interstitial call.
        ApplicationLoader.showInterstitialAd();
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with markPaused in onPause, so ApplicationLoader is told of each resume and pause
        // of this screen.
        ApplicationLoader.markResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLoader.markPaused();
    }
}
