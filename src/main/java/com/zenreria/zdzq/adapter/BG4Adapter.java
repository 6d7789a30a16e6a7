/*
 * Shows a list of strings in a RecyclerView, one item_bg row per entry with its text in tv1, and
 * reports taps as the row's adapter position passed to a Kotlin Function1. The adapter stores the
 * caller's list and function. onCreateViewHolder hands the same function to every new holder,
 * whose constructor installs the click listener once, so binding only changes the text.
 */
package com.zenreria.zdzq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.txilbhglm.dtqacqk.qmnbdt.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public final class BG4Adapter extends RecyclerView.Adapter<BG4Adapter.My3ViewHolder> {

   /**
    * The list is held by reference, not copied; later changes show only after the caller notifies
    * the adapter.
    */
   private final List<String> dataList;

   private final Function1<Integer, Unit> itemClickListener;

   public BG4Adapter(List<String> mDataList, Function1<? super Integer, Unit> onItemClickListener) {
      this.dataList = mDataList;
      // The unchecked cast narrows the wildcard type; a function accepting any supertype of
      // Integer still accepts the position.
      this.itemClickListener = (Function1<Integer, Unit>) onItemClickListener;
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

      private final Function1<Integer, Unit> itemClickListener;

      public TextView getTextView() {
         return this.textView;
      }

      public My3ViewHolder(View view, Function1<? super Integer, Unit> onItemClickListener) {
         super(view);
         this.itemClickListener = (Function1<Integer, Unit>) onItemClickListener;
         this.textView = this.itemView.findViewById(R.id.tv1);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
               // unbound or a layout update is pending, and that value is passed on unchanged.
               getItemClickListener(BG4Adapter.My3ViewHolder.this).invoke(getAdapterPosition());
            }
         });
      }

      public static final Function1 getItemClickListener(My3ViewHolder holder) {
         return holder.itemClickListener;
      }
   }
}
