/*
 * Adapts an AlbumModuleDataList to the ListItemInfo interface for list display. It also holds
 * static factories that build a Retrofit CdnService and the Gson it uses. Most getters read
 * straight from the wrapped albumList, while label and link are always empty.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;
import com.torlanix.retrofit.apiservice.CdnService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AlbumModuleItem
        implements ListItemInfo {
    public AlbumModuleDataList albumList;

    /**
     * Leaves albumList null, so every getter that reads it throws until the field is assigned.
     */
    public AlbumModuleItem() {
    }

    public static CdnService createCdnService(ServerConfig serverConfig, OkHttpClient httpClient) {
        // Retrofit asks converter factories in the order they were added. StringConverterFactory
        // therefore claims String bodies before Gson, which would accept any type.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://" + serverConfig.host)
                .client(httpClient).addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(createGson())).addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder.build().create(CdnService.class);
    }

    /**
     * Registers both directions for TorlanixDate. serializeNulls writes null fields as JSON null
     * instead of leaving them out.
     */
    public static Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(TorlanixDate.class, new TorlanixDateSerializer())
                .registerTypeAdapter(TorlanixDate.class, new TorlanixDateDeserializer()).serializeNulls().create();
    }

    public AlbumModuleItem(AlbumModuleDataList albumList) {
        this.albumList = albumList;
    }

    @Override
    public String getImageUrl() {
        return this.albumList.getImageUrl();
    }

    @Override
    public String getSubtitle() {
        return albumList.getSubtitle();
    }

    @Override
    public String getLabel() {
        // Always empty, as is getLink, since the album data supplies neither.
        return "";
    }

    @Override
    public String getDescription() {
        // The description shown is the album's type value.
        return this.albumList.getType();
    }

    @Override
    public String getLink() {
        return "";
    }

    @Override
    public String getTitle() {
        return this.albumList.getTitle();
    }

    @Override
    public int getType() {
        // The list item type is taken from the album id.
        return this.albumList.getId();
    }
}
