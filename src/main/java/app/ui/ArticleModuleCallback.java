/*
 * Receives an article module response for a ModuleListFragment and acts on its parsed return code.
 * API0002 shows the server message in a dialog that cannot be cancelled. API0001 either appends
 * the article items to the fragment's list or rebuilds the whole module display, depending on the
 * append flag fixed at construction. Any other code, or one that parses to null, changes nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.torlanix.data.model.infomodule.articlelist.ArticleModule;

final class ArticleModuleCallback implements ArticleModuleListener {

    private boolean append;
    private ModuleListFragment fragment;

    ArticleModuleCallback(ModuleListFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public final void onLoaded(ArticleModule module) {

        // When this yields null, the response is dropped with no dialog and no list change.
        ApiReturnCode code = EnumHelper.parseEnum(module.getReturnCode(), ApiReturnCode.values());

        if (code == null) {
            return;
        }

        switch (code) {
            case API0002:
                Context ctx = this.fragment.getContext();
                String message = module.getMessage();
                String buttonText = "確認";

                // The null button listener still closes the dialog on tap. setCancelable(false)
                // stops the back key and outside taps from closing it.
                new AlertDialog.Builder(ctx)
                        .setMessage(message)
                        .setPositiveButton(buttonText, null)
                        .setCancelable(false)
                        .show();
                break;
            case API0001:
                ModuleItemsBuilder itemsBuilder = new ModuleItemsBuilder(module);
                if (append) {
                    // New rows go into the fragment's existing item list, and notifyDataSetChanged
                    // is what makes the RecyclerView draw them.
                    ModuleListFragment.getItems(this.fragment).addAll(itemsBuilder.getArticleItems());
                    this.fragment.adapter.notifyDataSetChanged();
                } else {
                    ModuleListFragment.showModule(this.fragment, itemsBuilder);
                }
                break;
            default:
                break;
        }
    }
}
