package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.data.model.installment.InstallmentShopInstallment;

/**
 * The cart row of the shop's installment offer.
 */
final class InstallmentViewHolder extends RecyclerView.ViewHolder {
    InstallmentShopInstallment shopInstallment;

    InstallmentViewHolder(View itemView) {
        super(itemView);
    }
}
