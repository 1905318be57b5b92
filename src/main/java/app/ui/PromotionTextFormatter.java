package app.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;

/**
 * Builds the promotion's text: the kind its condition and discount types make (e.g. 滿額折扣),
 * then its rules, one a line.
 */
final class PromotionTextFormatter {

    private PromotionTextFormatter() {
    }

    static Spanned format(Context context, PromotionV2Data promotion) {
        StringBuilder html = new StringBuilder("<b>").append(PromotionUtils.getDiscountLabel(
                promotion.getPromotionConditionType(), promotion.getPromotionConditionDiscountType())).append("</b><br>");
        if (promotion.getRules() != null) {
            for (String rule : promotion.getRules()) {
                html.append("&#8226; ").append(rule).append("<br>");
            }
        }
        return Html.fromHtml(html.toString());
    }
}
