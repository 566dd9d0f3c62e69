/*
 * Turns a list of category models into RecyclerView cells. The constructor keeps the list and an
 * inflater, onCreateViewHolder inflates row_app_category and lets Butter Knife fill the holder's
 * fields, and onBindViewHolder writes each model's name into its cell. The list is held by
 * reference, so later changes to it appear only after the caller notifies the adapter.
 */
package com.meldadex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.app.R;
import com.meldadex.app.model.AppCategoryModel;

import java.util.List;

/**
 * Grid cells showing each app category's name. The cells take no taps.
 */
public class AppCategoryRvAdapter extends RecyclerView.Adapter<AppCategoryRvAdapter.MyViewHolder> {

    private Context mContext;
    private List<AppCategoryModel> mList;
    private LayoutInflater layoutInflater;

    public AppCategoryRvAdapter(Context context, List<AppCategoryModel> myList) {

        mContext = context;
        mList = myList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false: the parent supplies layout params, and RecyclerView
        // adds the cell itself.
        View mView = layoutInflater.inflate(R.layout.row_app_category, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.appCategoryName.setText(mList.get(position).getName());
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero cells, and a null list throws here.
        return mList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_category_name)
        protected TextView appCategoryName;
        @BindView(R.id.app_category_root)
        protected LinearLayout appCategoryRoot;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
