/*
 * Shows a list of strings as RecyclerView rows and reports taps by row position. Each row comes
 * from item_bg with its text in tv1. The adapter hands its click callback to every holder it
 * creates in onCreateViewHolder, and the holder wires it to the row's click. onBindViewHolder only
 * sets the text. The list is kept by reference, so later changes to it appear only after the
 * caller notifies the adapter.
 */
package com.zenreria.zdzq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weather.forecast.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BGAdapter extends RecyclerView.Adapter<BGAdapter.MyViewHolder> {

    /**
     * Receives the adapter position of a tapped row; the same callback is shared by every holder
     * this adapter creates.
     */
    private final Function1<? super Integer, Unit> listener;

    private final List<String> items;

    public BGAdapter(List<String> mDataList, Function1<? super Integer, Unit> onItemClickListener) {
        items=mDataList;
        listener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        holder.getTextView().setText(items.get(i));
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; passing the parent
        // still lets the layout's params be applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bg, viewGroup, false);
        return new MyViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public static final class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        private final Function1<? super Integer, Unit> listener;

        public MyViewHolder(View view, Function1<? super Integer, Unit> onItemClickListener) {
            super(view);
            listener = onItemClickListener;
            // R.layout.item_bg must contain a TextView with id tv1, or findViewById gives null and
            // binding fails.
            this.textView = this.itemView.findViewById(R.id.tv1);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                    // removed or before a layout pass, and that value is passed to the callback
                    // unchanged.
                    MyViewHolder.this.listener.invoke(MyViewHolder.this.getAdapterPosition());
                }
            });

        }
        public final TextView getTextView() {
            return textView;
        }

    }

}
