package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The list of one info module (articles, albums or videos); a tap opens the item's detail.
 */
public class ModuleListFragment extends PagedApiLoader {
    private final ArrayList<ListItemInfo> items = new ArrayList<>();
    ArrayAdapter<ListItemInfo> adapter;
    String moduleId;
    private ModuleConfig type;
    private View progressBar;

    static Class<?> getTargetClass() {
        return ModuleListFragment.class;
    }

    static ArrayList<ListItemInfo> getItems(ModuleListFragment fragment) {
        return fragment.items;
    }

    /** Replaces the rows with the builder's. */
    static void showModule(ModuleListFragment fragment, ModuleItemsBuilder builder) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.items.clear();
        fragment.items.addAll(builder.getItems());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.type = (ModuleConfig) getArguments().getSerializable("infomoduleType");
        this.moduleId = getArguments().getString("actionBarTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        this.progressBar = view.findViewById(R.id.side_list_progress);
        this.adapter = new ArrayAdapter<ListItemInfo>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, this.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getSubtitle());
                return row;
            }
        };
        ListView listView = (ListView) view.findViewById(R.id.side_list);
        listView.setAdapter(this.adapter);
        final SelectionListener selectionListener = new SelectionListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                selectionListener.onItemPicked(items.get(position));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.items.isEmpty() && this.type != null) {
            switch (this.type) {
                case ARTICLE:
                    loadFirstPage(new ArticleModuleCallback(this, false), 1, 854);
                    break;
                case ALBUM:
                    loadNextPage(new AlbumModuleCallback(this, false), 1, 854);
                    break;
                case VIDEO:
                    loadPageByCode(new VideoModuleCallback(this, false), 1, 854);
                    break;
                default:
                    break;
            }
        }
    }
}
