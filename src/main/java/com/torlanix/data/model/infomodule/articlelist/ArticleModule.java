package com.torlanix.data.model.infomodule.articlelist;

import com.torlanix.data.model.infomodule.InfoModuleResponse;
import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;

import java.util.List;

/**
 * A page of the article list.
 */
public class ArticleModule extends InfoModuleResponse<List<AlbumModuleDataList>> {
}
