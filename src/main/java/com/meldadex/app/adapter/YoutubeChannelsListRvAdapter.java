/*
 * Lists YouTube video items as rows that show each item's default thumbnail and its title. On a
 * tap, it stores an id and a name in shared preferences under USER_SELECTED_YT_PAGE_ID and
 * USER_SELECTED_YT_PAGE_NAME. It then sends the item title to MainActivity.replyToBOTByUser with
 * code -143. Which id and name get stored depends on the saved USER_YT_STATE value. One flag
 * shared by all rows admits only one tap per adapter.
 */
package com.meldadex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.app.MainActivity;
import com.meldadex.app.R;
import com.meldadex.app.model.youtubevideos.Item;
import com.meldadex.app.utils.AppSharedPreference;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class YoutubeChannelsListRvAdapter extends RecyclerView.Adapter<YoutubeChannelsListRvAdapter.MyViewHolder> {

    private static final String TAG = YoutubeChannelsListRvAdapter.class.getSimpleName();


    private Context mContext;
    private Activity mActivity;
    private View mView;
    ChatAdapter.MyViewHolderReceived myViewHolderReceived;


    private List<Item> mList;
    private LayoutInflater layoutInflater;
    private ChatAdapter chatAdapter;
    private int rowPositionInList = 0;

    private boolean isItemClickable = true;

    /**
     * The context must be an Activity, because the cast throws ClassCastException for any other
     * context. The item list is kept as given rather than copied.
     */
    public YoutubeChannelsListRvAdapter(Context context, List<Item> myList) {

        mContext = context;
        mActivity = (Activity) mContext;
        mList = myList;
        layoutInflater = LayoutInflater.from(mContext);
        isItemClickable = true;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View mView = layoutInflater.inflate(R.layout.row_yt_channel_videos, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Reads snippet, thumbnails, default and url in turn, so a null at any step throws while
        // binding.
        holder.ytImage.setImageURI(Uri.parse(mList.get(position).getSnippet().getThumbnails().getDefault().getUrl()));
        holder.ytName.setText(mList.get(position).getSnippet().getTitle());

        holder.ytRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null && mActivity instanceof MainActivity && isItemClickable) {
                    // State yt_username stores the item's own id and snippet title. The comparison
                    // ignores case, so YT_USERNAME matches as well.
                    if (AppSharedPreference.getPreferences(mActivity, "USER_YT_STATE").equalsIgnoreCase("yt_username")) {
                        AppSharedPreference.setPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID", mList.get(position).getId());
                        AppSharedPreference.setPreferences(mActivity, "USER_SELECTED_YT_PAGE_NAME", mList.get(position).getSnippet().getTitle());
                        ((MainActivity) mActivity).replyToBOTByUser(mList.get(position).getSnippet().getTitle(), -143);
                    } else if (AppSharedPreference.getPreferences(mActivity, "USER_YT_STATE").equalsIgnoreCase("yt_channel_id")) {
                        // State yt_channel_id stores the snippet's channel id and channel title
                        // instead, while the reply below still sends the item's title.
                        AppSharedPreference.setPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID", mList.get(position).getSnippet().getChannelId());
                        AppSharedPreference.setPreferences(mActivity, "USER_SELECTED_YT_PAGE_NAME", mList.get(position).getSnippet().getChannelTitle());
                        ((MainActivity) mActivity).replyToBOTByUser(mList.get(position).getSnippet().getTitle(), -143);
                    }

                    // This runs whenever the outer check passes, even when USER_YT_STATE matched
                    // neither value and nothing was stored or sent. From then on, no row of this
                    // adapter reacts to taps.
                    isItemClickable = false;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yt_image)
        protected SimpleDraweeView ytImage;
        @BindView(R.id.yt_name)
        protected TextView ytName;
        @BindView(R.id.yt_root)
        protected RelativeLayout ytRoot;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
            // Selecting the title view lets a TextView marquee scroll long titles.
            ytName.setSelected(true);
        }
    }
}
