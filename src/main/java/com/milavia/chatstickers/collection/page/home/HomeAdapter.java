/*
 * Binds each HomeItem to an inflated row, showing its name and its image loaded with Glide. From
 * position 4 on, the row also shows a vip marker. A tap on the row's photo reports the row's
 * current position to the listener that was passed in.
 */
package com.milavia.chatstickers.collection.page.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milavia.chatstickers.collection.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 1;
    private List<HomeItem> itemList;
    private OnItemClickListener listener;

    Context context;
    /**
     * The list is kept by reference, so the owner can add items and call notifyDataSetChanged
     * without passing a new list.
     */
    public HomeAdapter(Context context, List<HomeItem> itemList, OnItemClickListener listener) {
        this.itemList = itemList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_list, parent, false);
        return new ViewHolder1(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeItem item = itemList.get(position);
        if (holder instanceof ViewHolder1) {
            ViewHolder1 holder1 = (ViewHolder1) holder;
            holder1.tvName.setText(item.getName());

            // Items from the fifth on are unlocked by a rewarded ad
            if(position >= 4){
                holder1.ivVip.setVisibility(View.VISIBLE);
            }else{
                holder1.ivVip.setVisibility(View.INVISIBLE);
            }
            // getIds is a drawable resource id, and Glide loads it into the thumbnail.
            Glide.with(context).load(item.getIds()).into(holder1.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        public ImageView ivPhoto, ivVip;
        public TextView tvName;

        public ViewHolder1(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvName = itemView.findViewById(R.id.nameLabel);
            ivVip = itemView.findViewById(R.id.ivVip);
            // Only the photo reacts to taps, not the whole row.
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the position at tap time and returns NO_POSITION
                    // while the row is being removed or rebound. Such taps are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
