package app.mexico.adapter;

import android.widget.TextView;

import com.india.products.R;
import com.elbelio.mexicod.bean.TextBean;

import e.c.a.a.a.b_2;
import e.c.a.a.a.d_2;

public class MoneyChoiceAdapter extends b_2<TextBean, d_2> {

    public MoneyChoiceAdapter() {
        super(R.layout.money_item);
    }

    // 自定义方法，用于清空选中状态
    public void clearSelection() {
        // Only resets the flags; rows read isChoose() when they bind.
        for (int i = 0; i < h().size(); i++) {
            h().get(i).setChoose(false);
        }
    }


    @Override
    public void a(d_2 helper, TextBean item) {


        // Concatenating with an empty string makes a String; a null value would display as "null".
        helper.a(R.id.money_edit, item.getText() + "");


        ((TextView) helper.d(R.id.money_edit)).setSelected(item.isChoose());
        helper.c(R.id.money_edit);
    }

}
