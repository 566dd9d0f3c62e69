/*
 * Shows Facebook page entries as rows, each with an image loaded from the entry's picture URL and
 * the entry's name. Tapping a row sends that page's name to MainActivity.replyToBOTByUser with the
 * code -141. One flag shared by every row lets only the first qualifying tap through for the life
 * of the adapter.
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
import com.meldadex.app.model.facebookpages.Datum;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FbPagesRvAdapter extends RecyclerView.Adapter<FbPagesRvAdapter.MyViewHolder> {

    private static final String TAG = FbPagesRvAdapter.class.getSimpleName();


    private Context mContext;
    private Activity mActivity;
    private View mView;
    ChatAdapter.MyViewHolderReceived myViewHolderReceived;


    private List<Datum> mList;
    private LayoutInflater layoutInflater;
    private ChatAdapter chatAdapter;
    private int rowPositionInList = 0;

    private boolean isItemClickable = true;

    /**
     * The context must be an Activity, since it is cast directly and any other context throws
     * ClassCastException here. The list is stored as given, not copied.
     */
    public FbPagesRvAdapter(Context context, List<Datum> myList) {

        mContext = context;
        mActivity = (Activity) mContext;
        mList = myList;
        layoutInflater = LayoutInflater.from(mContext);
        isItemClickable = true;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View mView = layoutInflater.inflate(R.layout.row_fb_pages, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Walks picture, data and url on the entry, so a null at any of those steps throws during
        // binding.
        holder.fbPageImage.setImageURI(Uri.parse(mList.get(position).getPicture().getData().getUrl()));
        holder.fbPageName.setText(mList.get(position).getName());

        holder.fbPageRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the host activity is a MainActivity. Once one tap passes,
                // isItemClickable turns false and every row of this adapter ignores later taps.
                if (mActivity != null && mActivity instanceof MainActivity && isItemClickable) {
                    ((MainActivity) mActivity).replyToBOTByUser(mList.get(position).getName(), -141);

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

        @BindView(R.id.fb_page_image)
        protected SimpleDraweeView fbPageImage;
        @BindView(R.id.fb_page_name)
        protected TextView fbPageName;
        @BindView(R.id.fb_page_root)
        protected RelativeLayout fbPageRoot;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
            // Marks the name view selected, which a TextView needs before a marquee can scroll
            // long text.
            fbPageName.setSelected(true);
        }
    }
}
