package com.zenreria.zdzq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.txilbhglm.dtqacqk.qmnbdt.R;

import f.c0.c.l;
import f.v;

import java.util.List;

/**
 * Shows one string per row from the given list; the list is held, not copied, so callers must
 * notify the adapter after changing it.
 */
public final class BG6Adapter extends RecyclerView.Adapter<BG6Adapter.My3ViewHolder> {

   private final List<String> dataList;

   private final l<Integer, v> itemClickListener;

   public BG6Adapter(List<String> mDataList, l<? super Integer, v> onItemClickListener) {
      this.dataList = mDataList;
      // The unchecked cast is allowed by the wildcard type because the listener only takes Integer
      // input.
      this.itemClickListener = (l<Integer, v>) onItemClickListener;
   }

   @Override
   public void onBindViewHolder(My3ViewHolder holder, int pos) {
      holder.getTextView().setText(dataList.get(pos));
   }

   @Override
   public My3ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bg, parent, false);
      return new My3ViewHolder(view, itemClickListener);
   }

   @Override
   public int getItemCount() {
      return dataList.size();
   }

   public static final class My3ViewHolder extends RecyclerView.ViewHolder {

      private TextView textView;

      private final l<Integer, v> itemClickListener;

      public TextView getTextView() {
         return this.textView;
      }

      public My3ViewHolder(View view, l<? super Integer, v> onItemClickListener) {
         super(view);
         this.itemClickListener = (l<Integer, v>) onItemClickListener;
         View findViewById = this.itemView.findViewById(R.id.tv1);
         this.textView = (TextView) findViewById;
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // Passes getAdapterPosition(), which can be NO_POSITION (-1) during layout changes;
               // the listener must handle it.
               getItemClickListener(BG6Adapter.My3ViewHolder.this).invoke(getAdapterPosition());
            }
         });
      }

      public static final l getItemClickListener(My3ViewHolder holder) {
         return holder.itemClickListener;
      }
   }
}
