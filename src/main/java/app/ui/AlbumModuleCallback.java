package app.ui;

import android.app.AlertDialog;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;

final class AlbumModuleCallback implements AlbumModuleListener
{
    private boolean append;

    private ModuleListFragment owner;

    AlbumModuleCallback(ModuleListFragment owner, boolean append)
    {
        this.owner = owner;
        this.append = append;
    }

    @Override
    public final void onAlbumLoaded(AlbumModule albumModule) {
        // When parseEnum yields null, the response is dropped and no message or list change
        // follows.
        ApiReturnCode apiReturnCode = EnumHelper.parseEnum(albumModule.getReturnCode(),
                ApiReturnCode.values());
        if (apiReturnCode != null)
        {
            switch (apiReturnCode)
            {
            case API0001:
                ModuleItemsBuilder builder =
                        new ModuleItemsBuilder(albumModule);
                // Append adds the new items to the existing list and refreshes the adapter in
                // place. Otherwise showModule rebuilds the list.
                if (append)
                {
                    ModuleListFragment.getItems(owner)
                                      .addAll(builder.getItems());
                    owner.adapter.notifyDataSetChanged();
                }
                else
                {
                    ModuleListFragment.showModule(owner,
                            builder);
                }
                break;
            case API0002:
                // API0002 shows the server message in a dialog that cannot be cancelled. Every
                // other code is ignored.
                new AlertDialog.Builder(owner.getContext()).setMessage(albumModule.getMessage()).setPositiveButton("確認", null).setCancelable(false).show();
                break;
            default:
                break;
            }
        }

    }
}
