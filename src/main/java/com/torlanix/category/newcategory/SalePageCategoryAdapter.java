/*
 * Feeds a RecyclerView from one list of SalePageShort items, where two subclasses mark a top
 * header row and a count row and every other item takes the layout chosen by scrollMode.
 * getItemViewType picks an integer type per position, onCreateViewHolder maps that type to a
 * layout and holder, and onBindViewHolder passes the item and its position to the holder.
 */
package com.torlanix.category.newcategory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

import app.ui.R;
import app.ui.SalePageViewHolder;

public class SalePageCategoryAdapter extends RecyclerView.Adapter {

	/**
	 * Item count, view type and bound data all come from this one list.
	 */
	public ArrayList<SalePageShort> salePages = new ArrayList<>();
	/**
	 * View type for plain items: 0 compact, 1 list, 2 grid, and any value outside 0 to 4 gives the
	 * wide list layout; 3 or 4 would give plain items the header or count holder.
	 */
	public int scrollMode;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view;
		if (viewType == 0) {
			view = layoutInflater.inflate(R.layout.item_sale_page_category_compact, parent, false);
			return new SalePageViewHolder.SalePageCompactViewHolder(view);
		}
		else if (viewType == 2){
			view = layoutInflater.inflate(R.layout.item_sale_page_category_grid, parent, false);
			return new SalePageViewHolder.SalePageGridViewHolder(view);
		}
		else if (viewType == 1){
			view = layoutInflater.inflate(R.layout.item_sale_page_category_list, parent, false);
			return new SalePageViewHolder.SalePageListViewHolder(view);
		}
		else if (viewType == 3){
			view = layoutInflater.inflate(R.layout.item_sale_page_category_header, parent, false);
			return new SalePageViewHolder.HeadViewHolder(view);
		}
		else if (viewType == 4){
			view = layoutInflater.inflate(R.layout.item_sale_page_category_count, parent, false);
			return new SalePageViewHolder.CountViewHolder(view);
		}
		else{
			view = layoutInflater.inflate(R.layout.item_sale_page_category_list_wide, parent, false);
			return new SalePageViewHolder.SalePageListViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder created above must be a SalePageViewHolder subclass, or this cast throws.
		SalePageViewHolder viewHolder = (SalePageViewHolder) holder;
		viewHolder.bind(salePages.get(position), position);
	}

	@Override
	public int getItemViewType(int position) {
		// list type top header
		if(salePages.get(position) instanceof HeadSalePageShort && position == 0){
			return 3;
		}
		// list type count header
		if (salePages.get(position) instanceof CountSalePageShort){
			return 4;
		}

		// Reached by plain items and by a HeadSalePageShort not at position 0; one at position 5,
		// for example, gets scrollMode.
		return scrollMode;
	}

	@Override
	public int getItemCount() {
		return salePages.size();
	}

	/**
	 * Header marker carrying its layout data; treated as a header only at position 0.
	 */
	public static class HeadSalePageShort extends SalePageShort {
		public LayoutTemplateData layoutTemplateData;
	}

	/**
	 * Count marker; it gets view type 4 at any position.
	 */
	public static class CountSalePageShort extends SalePageShort {
		public int count;
	}

}
