package com.meldadex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.app.MainActivity;
import com.meldadex.app.R;

import java.util.List;

/**
 * Rows of free website names offered when the asked one is taken. A tap answers the bot with
 * that name, as if the user had typed it.
 */
public class SuggestionRvAdapter extends RecyclerView.Adapter<SuggestionRvAdapter.MyViewHolder> {

    private Context mContext;
    private Activity mActivity;
    private List<String> mList;
    private LayoutInflater layoutInflater;

    private boolean isItemClickable = true;

    /**
     * The context must be an Activity or the cast throws ClassCastException; row taps only reach
     * the bot when it is a MainActivity.
     */
    public SuggestionRvAdapter(Context context, List<String> myList) {

        mContext = context;
        mActivity = (Activity) mContext;
        mList = myList;
        layoutInflater = LayoutInflater.from(mContext);
        isItemClickable = true;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = layoutInflater.inflate(R.layout.row_suggestion, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.suggestionText.setText(mList.get(position));

        holder.suggestionRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap across all rows is forwarded (-103 checks the name and asks
                // for it); later taps do nothing for this adapter's lifetime.
                if (mActivity != null && mActivity instanceof MainActivity && isItemClickable) {
                    ((MainActivity) mActivity).replyToBOTByUser(mList.get(position), -103);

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

        @BindView(R.id.suggestion_text)
        protected TextView suggestionText;
        @BindView(R.id.suggestion_root)
        protected LinearLayout suggestionRoot;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
