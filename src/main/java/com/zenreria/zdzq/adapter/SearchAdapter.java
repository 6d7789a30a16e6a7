/*
 * Shows search results as text rows from item_bg and reports a tap with both the row position and
 * the row's shown text. replaceItems is the way to change the data: it empties the held list,
 * refills it without duplicates and redraws every row. The click callback goes from the
 * constructor to each holder made in onCreateViewHolder.
 */
package com.zenreria.zdzq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weather.forecast.app.R;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.My3ViewHolder> {

    private final Function2<? super Integer, ? super String, Unit> listener;

    /**
     * Cleared and refilled in place by replaceItems, so the list given to the constructor must be
     * mutable; an immutable list makes clear throw UnsupportedOperationException.
     */
    private final List<String> items;

    public SearchAdapter(List<String> mDataList, Function2<? super Integer, ? super String, Unit> onItemClickListener) {
        items=mDataList;
        listener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(My3ViewHolder holder, int i) {
        holder.getTextView().setText(items.get(i));
    }


    @Override
    public My3ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bg, viewGroup, false);
        return new My3ViewHolder(view, listener);
    }
    /**
     * Example: ["Paris", "Lyon", "Paris"] becomes ["Paris", "Lyon"]. If list is the same object as
     * items, clear empties it first and the adapter ends up with no rows.
     */
    public final void replaceItems(List<String> list) {
        this.items.clear();
        // Each title is shown once, in the order of its first appearance.
        this.items.addAll(SequencesKt.toList(SequencesKt.distinct(CollectionsKt.asSequence(list))));
        // Rebinds all rows at once, with no per-item change animations.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class My3ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        private final Function2<? super Integer, ? super String, Unit> listener;

        public My3ViewHolder(View view, Function2<? super Integer, ? super String, Unit> onItemClickListener) {
            super(view);
            listener = onItemClickListener;
            this.textView = this.itemView.findViewById(R.id.tv1);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The string is read back from the TextView, so it is whatever
                    // onBindViewHolder last set for this row. The position may be NO_POSITION (-1)
                    // during a removal.
                    My3ViewHolder.this.listener.invoke(My3ViewHolder.this.getAdapterPosition(),My3ViewHolder.this.getTextView().getText().toString());
                }
            });

        }
        public final TextView getTextView() {
            return textView;
        }
    }

}
