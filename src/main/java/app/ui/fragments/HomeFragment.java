/*
 * Shows a paged feed of messages in a vertical list, refreshed by swipe and extended when the
 * adapter asks for more through load. Each request is a MessageLoadTask carrying a max id and the
 * current startId, and every response lands in onMessagesLoaded. That method either starts a fresh
 * list when the messages field is null or inserts items into the existing adapter, then caches the
 * page in FavoritesStore and loads native ads. Offline, the list comes from FavoritesStore's cache
 * or, if that is empty, from a text asset. onRefresh and loadFromStartId clear messages right
 * after starting a task, so the response replaces the list instead of extending it.
 */
package app.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.ui.MessageAdapter;
import app.feed.model.Message;
import app.feed.core.task.MessageLoadTask;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;
import com.ellara.dilkidhadakan.Activities.ApplicationLoader;
import com.ellara.dilkidhadakan.Activities.FullMessageActivity;
import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.onlinehindisms.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Home feed of messages. Pages come from MessageLoadTask when ApplicationLoader.isNetworkAvailable() is true;
 * otherwise cached messages are shown, or messages bundled as an asset.
 */
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, MessageLoadTask.LoadListener,MessageAdapter.LoadRequestListener {


    /**
     * Static, so one listener is shared by every instance. onCreateView replaces it, and onDestroy
     * clears it only while it still belongs to this fragment's activity, so a newer fragment's
     * listener survives.
     */
    public static View.OnClickListener itemClickListener;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Null means the next non-empty response starts a new list and adapter; onCreateView also
     * reuses a non-null list when the view is rebuilt.
     */
    ArrayList<Object> messages=null;
    MessageAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    SwipeRefreshLayout refreshLayout;
    MessageLoadTask loadTask;
    boolean usingFallback;//When internet is not there fallback data is used from asste

    ProgressBar progressBar;
    TextView loadingText;
    /**
     * Set when a page comes back empty; load then stops asking for more until loadFromStartId
     * resets it.
     */
    boolean noMoreData=false;
    /**
     * Sent with every MessageLoadTask; only loadFromStartId changes it.
     */
    int startId=0;
    int pageIndex=1;
    int pageStep=1;

    /**
     * Reads the whole asset byte by byte, then splits it on ":::" or, when that never occurs, on
     * ";;;". Each piece is trimmed and blank pieces are dropped, so "a:::b::: " yields two
     * messages. Every message gets id 0, category 0 and type 1. An IOException is printed and the
     * list built so far is returned, which is empty if reading failed.
     */
    private ArrayList<Object> loadMessagesFromAsset(String assetFileName) {
        String delimeter=":::";
        ArrayList<Object> messages=new ArrayList<Object>();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            InputStream inputStream = getActivity().getAssets().open(assetFileName);
            int n;
            while ((n = inputStream.read()) != -1) {
                byteArrayOutputStream.write(n);
            }
            inputStream.close();


            // The bytes are decoded with the platform default charset, once for this check and
            // again for the split.
            if(!byteArrayOutputStream.toString().contains(":::")) {
                delimeter=";;;";
            }
            String[] msgs=byteArrayOutputStream.toString().split(delimeter);
            for(int i=0;i<msgs.length;i++) {

                String msg = msgs[i].trim();
                Message message = new Message();
                if(msg.length()>0) {
                    message.setText(msg);
                    message.setId(0L);
                    message.setCategory(0);
                    message.setType(1);
                    messages.add(message);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return messages;

    }

    /**
     * Opens FullMessageActivity for the message at the position returned by recyclerView.getChildLayoutPosition(v).
     */
    public class MessageClickListener implements  View.OnClickListener {

        private final Context context;

        private MessageClickListener(Context context) {
            this.context = context;
        }

        private void openMessage(View v ){
            try {

                // The position comes from the tapped row view, and the size check keeps it inside
                // the current messages list.
                int itemPosition = recyclerView.getChildLayoutPosition(v);
                if(itemPosition < messages.size()){
                    // A non-Message item throws ClassCastException, which the catch below prints
                    // instead of opening anything.
                    Message message = (Message) messages.get(itemPosition);
                    Log.e("E", "Home screen clieck position " + itemPosition);
                    Intent openFullActivity = new Intent(context, FullMessageActivity.class);
                    openFullActivity.putExtra("msgid",message.getId());
                    openFullActivity.putExtra("position",itemPosition);
                    openFullActivity.putExtra("tablename","Messages");
                    this.context.startActivity(openFullActivity);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        @Override
        public void onClick(View v) {
            openMessage(v);
        }
    }

    /**
     * Builds an AdLoader for the ad unit in R.string.advance_native_sms and gives this fragment to
     * both the loaded and the failed callbacks; each call issues a new request.
     */
    final void loadNativeAd(){

        try {
            com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(getActivity(), getString(R.string.advance_native_sms));
            builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
            builder.withAdListener(new NativeAdFailedListener(this));


            builder.withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build());

            builder.build().loadAd(new AdRequest.Builder().build());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    AdView adView;

    /**
     * adView is set only when the view was created online, so these lifecycle forwards skip it
     * otherwise. onDestroy and onPause call it before super, onResume after.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The static row listener is released so it no longer keeps this fragment and its activity.
        if (itemClickListener instanceof MessageClickListener && ((MessageClickListener) itemClickListener).context == getActivity()) {
            itemClickListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Needs adapter to be set, which happens once a list has been shown.
     */
    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment1,container,false);


        try {
            //Intialize Reclycer and related objects
            this.itemClickListener= new MessageClickListener(getActivity());//Click listerner for recycler
            recyclerView= v.findViewById(R.id.homeRyclerView);
            recyclerView.setHasFixedSize(true);

            layoutManager=new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            refreshLayout = v.findViewById(R.id.swiperefresh);
            refreshLayout.setOnRefreshListener(this);

            progressBar=v.findViewById(R.id.progressBar);
            loadingText=v.findViewById(R.id.loadingTextView);
            // A retained list is shown again without a new request, so rebuilding the view keeps
            // the loaded pages and the paging state.
            if(messages != null ) {
                adapter = new MessageAdapter(messages,getActivity(), 1,false);
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            }else {
                if (ApplicationLoader.isNetworkAvailable()) {//Internet on send first load task
                    // The response builds the list in onMessagesLoaded because messages is still
                    // null here.
                    loadTask = new MessageLoadTask(getActivity(), 0L, this.startId, 0, null);
                    loadTask.setLoadListener(this);
                    loadTask.execute();

                    // Only the stored start id is reset; the startId field keeps its value.
                    FavoritesStore.getInstance().setStartId(0);


                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);


                } else {//Internet off show connection warning and send messages from cache

                    progressBar.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();


                    messages = FavoritesStore.getInstance().getCachedMessages();
                    adapter = new MessageAdapter(messages, getActivity(), 1,false);
                    adapter.setListener(this);
                    recyclerView.setAdapter(adapter);


                    // Example: a new install with nothing cached gets the messages from asset
                    // 17.txt, which replace the empty cached adapter set just above.
                    if (messages.size()==0){
                        //If Cached messages are 0 ie User is verty new on our app
                        //Show him messages from asset
                        messages = loadMessagesFromAsset("17.txt");
                        adapter = new MessageAdapter(messages, getActivity(), 1,false);
                        adapter.setListener(this);
                        recyclerView.setAdapter(adapter);

                        usingFallback = true;
                    }

                }
            }



            //No Need to add more space when internet is off
            if(ApplicationLoader.isNetworkAvailable()) {
                // Look up the AdView as a resource and load a request.
                this.adView = v.findViewById(R.id.adView);
                this.adView.loadAd(new AdRequest.Builder().build());


                this.adView.setAdListener(new AdLoadListener(this));
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return  v;
    }

    @Override
    public void onRefresh() {
        //This should be executed on swipe didnt menionted last store id
        loadTask = new MessageLoadTask(getActivity(), 0L, this.startId, 0, null);
        loadTask.setLoadListener(this);
        loadTask.execute();

        // Cleared after starting the task so the next non-empty response replaces the list; an
        // empty response leaves the list null.
        messages=null;
    }

    void loadMessagesAfter(long maxId) {
        try {
            Log.e("E", "Top Max Id " + maxId);

            // Each call starts a separate task, and its responses append through onMessagesLoaded
            // because messages is non-null by then.
            loadTask = new MessageLoadTask(getActivity(), maxId, this.startId, 0, null);
            loadTask.setLoadListener(this);
            loadTask.execute();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter when it wants another page. Exceptions are swallowed without printing,
     * so a failure here leaves the list as it was.
     */
    @Override
    public void load(long maxId, boolean topIsLast) {

        //When top is last show refresh icon
        try {
            if(topIsLast){//Need to show refresh
                adapter.notifyDataSetChanged();
            }

            if(noMoreData==false) {
                loadMessagesAfter(maxId);
            }else{
                // With no more data, the adapter is no longer marked as loading and is redrawn.
                adapter.loading=false;
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Swaps the feed for the stored favorites, using an adapter created with the last flag true
     * and with no LoadRequestListener set on it. Null or empty favorites leave the list untouched
     * and only show a toast.
     */
    public void showFavorites() {
        try {

            ArrayList<Object> favs=FavoritesStore.getInstance().getFavorites();
            if(favs != null && favs.size()!=0){
                messages =favs;
                adapter = new MessageAdapter(messages,getActivity(), 1,true);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else{
                Toast.makeText(getActivity(), "अपन एक ही मसेज संग्रह केला नाही ", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field: messages is the page just received, and this.messages is
     * the list on screen.
     */
    @Override
    public void onMessagesLoaded(ArrayList<Object> messages) {
        //Keep adding new messages on messages
        Log.e("e","Got Response in Fragmant");
        try {
            refreshLayout.setRefreshing(false);
            // A progress dialog exists only after loadFromStartId, so the stored start id is
            // written again here when that reload answers.
            if(progressDialog != null && progressDialog.isShowing()){
                //Save start id in store
                FavoritesStore.getInstance().setStartId(this.startId);
                progressDialog.cancel();
                progressDialog=null;
            }

            if(progressBar != null) {
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
            }
            // The first non-empty page after a reset becomes the list itself; every other page
            // goes through adapter.addItem.
            if (this.messages == null && messages.size() != 0) {
                this.messages = messages;
                adapter = new MessageAdapter(this.messages, getActivity(), 1,false);
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {

                for(int i = 0; i< messages.size(); i++) {//JUst add new messages to current list
                    Object item =messages.get(i);


                    // Each item is inserted at index 1, so a page [a, b] added to [x, y] gives [x,
                    // b, a, y], with the page reversed after the first row.
                    this.adapter.addItem(1,item);


                }
            }




            //Save messages into store
            //When network is off we can have messages from store
            if(messages != null){
                // An empty page marks the end of the data. Non-empty pages are cached one Message
                // at a time so a later offline start can show them.
                if(messages.size()==0){//No more more messages available
                    noMoreData=true;
                    adapter.loadMoreHidden =true;//When there is no more data

                }else {

                    for (Object msg : messages) {
                        FavoritesStore.getInstance().cache((Message) msg);
                    }

                }
            }


            adapter.notifyDataSetChanged();
            // loadNativeAd runs for indexes 0, 7, 14 and so on, once per started block of 7
            // received messages, and only when the shown list holds at least 7 items; a page of 15
            // therefore makes three requests.
            for(int i=0;i<messages.size();i++){
                if(i%7 ==0) {//Show native add after every 7 messages
                        if(this.messages.size()>=7) {
                            //Use native ad only when there are at least 7 messages
                            loadNativeAd();
                        }
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //Reload messages starting from the given start id
    public void loadFromStartId(int index){
        // Online, it starts a task for the new startId, records it in FavoritesStore, shows a
        // cancellable dialog that onMessagesLoaded closes, and clears the list so the response
        // replaces it. Offline, it shows the stored messages for that start id at once, without a
        // network request.
        try {
            this.startId=index;
            noMoreData=false;//USer requested new data
            if(ApplicationLoader.isNetworkAvailable()) {

                loadTask = new MessageLoadTask(getActivity(), 0L, this.startId, 0, null);
                loadTask.setLoadListener(this);
                loadTask.execute();
                FavoritesStore.getInstance().setStartId(index);//Set Start index of current messages



                progressDialog=new ProgressDialog(getActivity());
                progressDialog.setMessage("please wait...");
                progressDialog.setCancelable(true);
                progressDialog.show();

                // Cleared so the next response replaces the list.
                messages=null;
            }else{

                Toast.makeText(getActivity(), "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();


                messages = FavoritesStore.getInstance().getMessagesByStartId(index);
                adapter = new MessageAdapter(messages, getActivity(), 1,false);
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);

            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }




}
