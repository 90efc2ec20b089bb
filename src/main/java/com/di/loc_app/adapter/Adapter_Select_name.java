/*
 * Lists names to choose from, one row per entry. A tap posts an EventMsg tagged
 * Constant.msg_select_name_after on the default EventBus, and the message carries the row's
 * position as text, not the name itself.
 */
package com.di.loc_app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.di.loc_app.R;
import com.di.loc_app.bean.Response_Names;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The names to pick an arranger from; a tap posts the row's position.
 */
public class Adapter_Select_name extends RecyclerView.Adapter<Adapter_Select_name.Holder> {
    private final Context context;
    private final int layoutId;
    private final List<Response_Names.DataBean> list;

    public Adapter_Select_name(Context context, int layoutId, List<Response_Names.DataBean> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        // A fresh listener is set on each bind. It reads getAdapterPosition at tap time, so a row
        // moved since binding posts its current index, such as "3" for the fourth row. It posts
        // "-1" (NO_POSITION) if the row has just been removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMsg(Constant.msg_select_name_after, holder.getAdapterPosition() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
