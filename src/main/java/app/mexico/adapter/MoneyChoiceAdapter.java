/*
 * Shows each TextBean's text as an amount chip. Its selected state comes from the choose flag, and
 * taps go to the adapter's child-click listener.
 */
package app.mexico.adapter;

import com.india.products.R;
import com.elbelio.mexicod.bean.TextBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MoneyChoiceAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public MoneyChoiceAdapter() {
        super(R.layout.money_item);
    }

    // 自定义方法，用于清空选中状态
    public void clearSelection() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChoose(false);
        }
    }


    @Override
    public void convert(BaseViewHolder helper, TextBean item) {


        helper.setText(R.id.money_edit, item.getText() + "");


        helper.getView(R.id.money_edit).setSelected(item.isChoose());
        helper.addOnClickListener(R.id.money_edit);
    }

}
