/*
 * Shows one info module's list. onCreate reads the type and the title from the arguments.
 * onCreateView builds the adapter, and onResume loads page 1 if the list is still empty. Scrolling
 * to the end calls onLoadMore, which loads the next page. The module callbacks put results back
 * into the list through showModule and getItems, and a tap passes the row's item to
 * SelectionListener.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The list of one info module (articles, albums or videos) under the action-bar title it is given;
 * scrolling to its end loads the next page, and a tap opens the item's detail.
 */
public class ModuleListFragment extends InfoModuleLoaderFragment implements LoadMoreHelper.LoadMoreListener {
    /**
     * Both the adapter and the module callbacks use this list, so it is cleared and refilled in
     * place and never replaced.
     */
    private final ArrayList<ListItemInfo> items = new ArrayList<>();
    RecyclerView.Adapter<InfoModuleAdapter.RowHolder> adapter;
    String actionBarTitle;
    private InfoModuleType type;
    private View progressBar;
    /**
     * The number of the last page requested: onResume resets it to 1, and each onLoadMore raises
     * it by one before loading.
     */
    private int page;

    /**
     * Static hooks like these let the callbacks and listeners in this package reach private state
     * without a reference to this class.
     */
    static Class<?> getTargetClass() {
        return ModuleListFragment.class;
    }

    static ArrayList<ListItemInfo> getItems(ModuleListFragment fragment) {
        return fragment.items;
    }

    /** Replaces the rows with the builder's. */
    static void showModule(ModuleListFragment fragment, ModuleItemsBuilder builder) {
        // Needs onCreateView to have run, because progressBar and adapter are only set there.
        fragment.progressBar.setVisibility(View.GONE);
        // Clearing before adding means the builder's rows replace the whole list, so any earlier
        // pages are dropped.
        fragment.items.clear();
        fragment.items.addAll(builder.getItems());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read by name, so an opener may give the constant or its name.
        this.type = InfoModuleType.valueOf(String.valueOf(getArguments().get("infomoduleType")));
        this.actionBarTitle = getArguments().getString("actionBarTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_module_list, container, false);
        this.progressBar = view.findViewById(R.id.info_module_progress);
        final SelectionListener selectionListener = new SelectionListener(this);
        this.adapter = new RecyclerView.Adapter<InfoModuleAdapter.RowHolder>() {
            @Override
            public InfoModuleAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new InfoModuleAdapter.RowHolder(parent);
            }

            @Override
            public void onBindViewHolder(InfoModuleAdapter.RowHolder holder, int position) {
                // The item is looked up when the row is bound, so the click listener gets the item
                // shown in the row and does not look the position up again.
                final ListItemInfo item = items.get(position);
                holder.bind(item.getImageUrl(), item.getTitle(), item.getSubtitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionListener.onItemPicked(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        RecyclerView list = (RecyclerView) view.findViewById(R.id.info_module_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(this.adapter);
        // This listener calls onLoadMore on this fragment when the list is scrolled near its end.
        list.addOnScrollListener(new EndlessScrollListener(new LoadMoreHelper(this, null)));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MessageHelper.showMessage(this.actionBarTitle, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens only when no rows are held, so going back to this screen keeps
        // the pages already loaded instead of reloading them.
        if (this.items.isEmpty()) {
            this.page = 1;
            load(false);
        }
    }

    /** Asks for the page after the last one loaded and appends its rows. */
    @Override
    public void onLoadMore() {
        // Raising the page first means that after page 1 the first scroll to the end asks for page
        // 2.
        this.page++;
        load(true);
    }

    private void load(boolean append) {
        // Each callback gets the append flag of this load; a type other than these three starts no
        // load.
        switch (this.type) {
            case ARTICLE:
                loadArticleList(new ArticleModuleCallback(this, append), this.page, 854);
                break;
            case ALBUM:
                loadAlbumList(new AlbumModuleCallback(this, append), this.page, 854);
                break;
            case VIDEO:
                loadVideoList(new VideoModuleCallback(this, append), this.page, 854);
                break;
        }
    }
}
