/*
 * Lists user-center entries in a RecyclerView, each a map with a "name" and an optional "name2".
 * onCreateViewHolder inflates the row and stores the context. showView sets the labels, then
 * decides whether the gap view, icon and bottom line show, based on fixed positions and the
 * entry's name. So each row's look depends on the order of entries in the list.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;

import java.util.List;
import java.util.Map;

public class UserCenterAdapter extends BaseRecyclerAdapter{

    private Context context;

    public UserCenterAdapter(List<Map<String, Object>> list) {
        super(list);
    }

    public class UserCenterHolder extends BaseViewHolder<Map<String, Object>> {

        @Bind(R.id.item_name_tv)
        TextView item_name_tv; //左边的名字

        @Bind(R.id.item_name2_tv)
        TextView item_name_tv2; //中间的名字

        @Bind(R.id.thisview)
        View thisview;//中间间隔

        @Bind(R.id.image)
        ImageView image;

        @Bind(R.id.bottom_line)
        View bottom_line;

        public UserCenterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(final int position, final Map<String, Object> item) {
            // "name" must be present and non-null, because toString is called on it.
            item_name_tv.setText(item.get("name").toString());

            // The fourth and seventh rows get a gap. Later steps in this method can still override
            // it.
            if(position == 3 || position == 6){
                thisview.setVisibility(View.VISIBLE);
            }else{
                thisview.setVisibility(View.GONE);
            }

            if(BaseUtility.isNull(item.get("name2"))){
                item_name_tv2.setVisibility(View.INVISIBLE);
            }else{
                item_name_tv2.setVisibility(View.VISIBLE);
                item_name_tv2.setText(item.get("name2").toString());
            }

            // Rows at positions 7 and 8 hide the icon but keep its space.
            if(position == 7 || position == 8){
                image.setVisibility(View.INVISIBLE);
            }else{
                image.setVisibility(View.VISIBLE);
            }

            // Overrides the earlier setting for the last row. For example, with 7 entries,
            // position 6 keeps the gap's space but shows nothing.
            if(position == getItemCount()-1){
                thisview.setVisibility(View.INVISIBLE);
            }

            // Runs last, so for the hotline entry it wins over every earlier thisview setting.
            // That row loses both its gap and its bottom line.
            if(item.get("name").toString().equals("全国服务热线")){
                thisview.setVisibility(View.GONE);
                bottom_line.setVisibility(View.GONE);
            }else{
                bottom_line.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_item, parent, false);
        context = parent.getContext();
        return new UserCenterHolder(view);
    }

}
