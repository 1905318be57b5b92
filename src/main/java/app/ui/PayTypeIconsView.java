/*
 * Compound view that inflates a row of payment and shipping icons into itself and reveals the ones
 * a sale page supports. Every constructor runs the same inflation, so the icon fields are set
 * before showPayTypes is called. showPayTypes only ever makes icons visible, so icons revealed by
 * an earlier call stay shown.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SalePageData;

public class PayTypeIconsView extends LinearLayout {
    private ImageView installmentInterestIcon;
    private ImageView familyIcon;
    private ImageView sevenElevenIcon;
    private ImageView creditCardOnceIcon;
    private ImageView installmentNoInterestIcon;

    public PayTypeIconsView(Context context) {
        super(context);
        initViews(context);
    }

    public PayTypeIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PayTypeIconsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is attached to this view, so the icons become its children and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.component_paytype, this);
        installmentInterestIcon = (ImageView) findViewById(R.id.paytype_installment_icon);
        creditCardOnceIcon = (ImageView) findViewById(R.id.paytype_credit_card_once_icon);
        familyIcon = (ImageView) findViewById(R.id.paytype_family_icon);
        sevenElevenIcon = (ImageView) findViewById(R.id.paytype_seven_eleven_icon);
        installmentNoInterestIcon = (ImageView) findViewById(R.id.paytype_installment_no_interest_icon);
    }

    public final void showPayTypes(final SalePageData salePageData) {
        // Null data leaves every icon as the layout set it.
        if (null == salePageData) {
            return;
        }
        final int size = salePageData.PayTypeDefList.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                final String payTypeDef = salePageData.PayTypeDefList.get(i);
                // For card installments each installment entry decides an icon. An entry with
                // interest reveals the interest icon and one without reveals the no-interest icon,
                // so a mixed list shows both and an empty list shows neither.
                if (payTypeDef.equals(PayTypeDef.CreditCardInstallment.name())) {
                    for (final InstallmentShopInstallmentList list : salePageData.InstallmentList) {
                        if (list.isHasInterest()) {
                            this.installmentInterestIcon.setVisibility(View.VISIBLE);
                        } else {
                            this.installmentNoInterestIcon.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (payTypeDef.equals(PayTypeDef.Family.name())) {
                    this.familyIcon.setVisibility(View.VISIBLE);
                } else if (payTypeDef.equals(PayTypeDef.CreditCardOnce.name())) {
                    this.creditCardOnceIcon.setVisibility(View.VISIBLE);
                } else {
                    // This entry is matched against the ShippingTypeDef name rather than a
                    // PayTypeDef name; any other unmatched name is skipped.
                    if (!payTypeDef.equals(ShippingTypeDef.SevenEleven.name())) {
                        continue;
                    }
                    this.sevenElevenIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
