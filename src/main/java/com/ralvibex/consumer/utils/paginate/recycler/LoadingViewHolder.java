/*
 * A bare view holder for the given item view; only this package can construct it.
 */
package com.ralvibex.consumer.utils.paginate.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
   LoadingViewHolder(View itemView) {
      super(itemView);
   }
}
