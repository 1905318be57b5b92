/*
 * RecyclerView adapter that picks each row's view type from the item's runtime class. register
 * gives each model class the next type number, starting at 0, and records a holder class and a
 * layout for it. Items whose class was never registered get type -1 and an empty placeholder view.
 * Holders are built by reflection through a constructor taking a View, and each gets an
 * ItemClickForwarder that sends its clicks through clickDispatcher.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiTypeAdapter<Base> extends RecyclerView.Adapter
{
    private int typeCount = 0;
    /**
     * Keyed by exact model class, so a subclass of a registered class finds no entry and gets type
     * -1.
     */
    HashMap typeMap = null;
    private boolean hasChanged = false;
    private List<Base> items = new ArrayList();

    private SparseArray<Class<? extends BaseViewHolder>> viewClasses = new SparseArray();
    private SparseArray<Integer> layoutIds = new SparseArray();

    ItemClickDispatcher clickDispatcher;
    /** Gets the first row's view as the header it moves; null on lists without one. */
    MemberZoneFragment.ScrollParallaxListener scrollListener;

    /**
     * One registration: the view type number and the handler passed to register for that class.
     */
    static final class ViewTypeInfo
    {
        int viewType;
        ItemClickHandler binder;

        ViewTypeInfo(int viewType, ItemClickHandler binder)
        {
            this.viewType = viewType;
            this.binder = binder;
        }
    }

    public MultiTypeAdapter()
    {
        this.typeMap = new HashMap();
        this.clickDispatcher = new ItemClickDispatcher(this);
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType)
    {
        // -1 is what getItemViewType returns for a class that was never registered.
        if (viewType == -1)
        {
            Context context = parent.getContext();
            View emptyView = new View(context);
            return new PlaceholderViewHolder(this, emptyView);
        }

        Class<? extends BaseViewHolder> viewClass = viewClasses.get(viewType);
        Integer layoutId = layoutIds.get(viewType);

        View view = null;
        BaseViewHolder viewHolder = null;
        // Any failure here, such as a type with no layout or a holder class without a public
        // constructor taking a View, gives the empty placeholder instead of a crash.
        try
        {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId.intValue(), parent, false);
            viewHolder = viewClass.getConstructor(View.class).newInstance(view);
            // Click routing is set after construction, so a holder's constructor cannot use
            // clickListener yet.
            viewHolder.clickListener = new ItemClickForwarder(this);
            return viewHolder;
        }
        catch (Exception e)
        {
            Context context = parent.getContext();
            View emptyView = new View(context);
            return new PlaceholderViewHolder(this, emptyView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        BaseViewHolder viewHolder = (BaseViewHolder)holder;
        // Updated on every bind of row 0, so the scroll listener always holds the view now shown
        // at the top.
        if (position == 0 && scrollListener != null)
        {
            scrollListener.headerView = holder.itemView;
        }
        try
        {
            viewHolder.bind(items.get(position), position);
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: after registering A and then B, an A item gives 0, a B item gives 1, and any
        // other class gives -1.
        Class aClass = items.get(position).getClass();
        ViewTypeInfo info = (ViewTypeInfo) typeMap.get(aClass);
        return info == null ? -1: info.viewType;
    }

    public final Base getItem(int position)
    {
        return this.items.get(position);
    }

    /**
     * Clears the adapter's own list, then fills it with a copy of itemList (none when null), so the
     * caller's list is never cleared. Callers must notify the adapter afterwards.
     */
    public final void setItems(List<Base> itemList)
    {
        this.items.clear();
        if (itemList != null)
        {
            this.items.addAll(itemList);
        }
    }

    public final <T> void register(Class<T> modelClass, Class<? extends BaseViewHolder> viewClass, @LayoutRes int layoutId, ItemClickHandler<? super T> binder)
    {
        // typeCount is the next free type. Registering the same model class again maps it to the
        // new type, and the old type stays in both arrays.
        ViewTypeInfo info = new ViewTypeInfo(typeCount, binder);
        typeMap.put(modelClass, info);
        layoutIds.put(typeCount, layoutId);

        viewClasses.append(typeCount, viewClass);
        typeCount++;
    }
}
