/*
 * Shows the visits as RecyclerView rows, each inflated from the layout id given to the constructor
 * and filled with one visit's customer, address, content and time. The list passed to the
 * constructor is kept and changed in place by refresh and add, so the caller's list and the rows
 * always match. Both methods then redraw every row.
 */
package com.di.loc_app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.di.loc_app.R;
import com.di.loc_app.bean.Bean_Bai_Fang_Response;

import java.util.List;

/**
 * The user's visits.
 */
public class Adapter_Bai_Fang_List extends RecyclerView.Adapter<Adapter_Bai_Fang_List.Holder> {
    private final Context context;
    private final int layoutId;
    private final List<Bean_Bai_Fang_Response.DataBean> list;

    public Adapter_Bai_Fang_List(Context context, int layoutId, List<Bean_Bai_Fang_Response.DataBean> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    /**
     * Replaces the current rows with a new page. For example, ten shown rows and a page of five
     * leave five rows.
     */
    public void refresh(List<Bean_Bai_Fang_Response.DataBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the current rows. For example, ten rows plus five give fifteen.
     */
    public void add(List<Bean_Bai_Fang_Response.DataBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Bean_Bai_Fang_Response.DataBean visit = list.get(position);
        holder.tvCustomer.setText(visit.getCustomer());
        holder.tvAddress.setText(visit.getAddress());
        holder.tvContent.setText(visit.getContent());
        holder.tvTime.setText(visit.getTime());
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, because its size is read here without a check.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvCustomer;
        final TextView tvAddress;
        final TextView tvContent;
        final TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            // The four text views are found once per holder, so binding a recycled row only sets
            // texts.
            tvCustomer = (TextView) itemView.findViewById(R.id.tv_customer);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
