/*
 * Lists app types and lets the user pick one. onCreateViewHolder inflates row_select_app_type, and
 * onBindViewHolder fills in the name and price and sets a tap listener on the row. The first
 * accepted tap, when the context is a MainActivity, saves the type's id, name, amount, fields and
 * app type text to preferences. It then passes the name to MainActivity.replyToBOTByUser with
 * -107, and isItemClickable blocks all later taps. The context must be an Activity, or the
 * constructor's cast throws ClassCastException.
 */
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
import com.meldadex.app.model.SelectAppTypeModel;
import com.meldadex.app.utils.AppSharedPreference;

import java.util.List;

/**
 * Rows of app types with their price. The first tap stores the chosen type and answers the bot
 * with its name.
 */
public class SelectAppTypeRvAdapter extends RecyclerView.Adapter<SelectAppTypeRvAdapter.MyViewHolder> {

    private Context mContext;
    private Activity mActivity;
    private List<SelectAppTypeModel> mList;
    private LayoutInflater layoutInflater;

    /**
     * Held per adapter, so a new adapter built for a later message starts clickable again.
     */
    private boolean isItemClickable = true;

    public SelectAppTypeRvAdapter(Context context, List<SelectAppTypeModel> myList) {

        mContext = context;
        // The cast is unchecked, so a non-Activity context fails here rather than at tap time.
        mActivity = (Activity) mContext;
        mList = myList;
        layoutInflater = LayoutInflater.from(mContext);
        isItemClickable = true;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View mView = layoutInflater.inflate(R.layout.row_select_app_type, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.appTypeName.setText(mList.get(position).getName());
        // The price as the payment step words it, e.g. "INR 499".
        holder.appTypeAmount.setText("INR " + mList.get(position).getAmount());

        // A new listener is set on every bind, so a recycled row answers for the position it now
        // shows.
        holder.appTypeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap across all rows counts; the flag is never reset.
                if (mActivity != null && mActivity instanceof MainActivity && isItemClickable) {
                    SelectAppTypeModel appType = mList.get(position);
                    // The fields and type text decide, after the app name, which data the bot
                    // asks for; the amount is what the payment step charges.
                    AppSharedPreference.setPreferences(mActivity, AppSharedPreference.USER_SELECTED_APP_TYPE_ID, appType.getId());
                    AppSharedPreference.setPreferences(mActivity, AppSharedPreference.USER_SELECTED_APP_TYPE_NAME, appType.getName());
                    AppSharedPreference.setPreferences(mActivity, AppSharedPreference.USER_SELECTED_APP_TYPE_AMOUNT, appType.getAmount());
                    AppSharedPreference.setPreferences(mActivity, AppSharedPreference.USER_SELECTED_APP_TYPE_FIELDS, appType.getFields());
                    AppSharedPreference.setPreferences(mActivity, AppSharedPreference.USER_SELECTED_APP_TYPE_APP_TYPE_TEXT, appType.getAppType());
                    ((MainActivity) mActivity).replyToBOTByUser(appType.getName(), -107);

                    // Set only after the reply call returns; if that call throws, the flag stays
                    // true.
                    isItemClickable = false;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mList.size();
    }


    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_type_name)
        protected TextView appTypeName;
        @BindView(R.id.app_type_amount)
        protected TextView appTypeAmount;
        @BindView(R.id.app_type_root)
        protected LinearLayout appTypeRoot;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields below; they are protected rather than private so the binding
            // class in this package can write them.
            ButterKnife.bind(this, itemView);
        }
    }
}
