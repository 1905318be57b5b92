package app.ui;

import android.view.View;

final class CardDescClickListener implements View.OnClickListener
{
    CardDescClickListener(MemberTierData fragment)
    {
        this.fragment = fragment;
    }

    private MemberTierData fragment;

    @Override
    public final void onClick(View v)
    {
        // currentCard must be loaded before the click. Its Description becomes the page content.
        ActivityNavigator.openDescription(fragment.getActivity(),
                                          fragment.currentCard.Description,
                                          DescFragment.DescType.CardDesc.toString());
    }
}
