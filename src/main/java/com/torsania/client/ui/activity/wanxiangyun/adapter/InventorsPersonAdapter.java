/*
 * RecyclerView adapter that shows one row per PatentPerson as an inventor: name, address and a
 * joined list of countries, with no type line. Each row's search control opens WXYSearchActivity
 * with "inid" as "searchType" and the person's id as "searchTxt". The context saved in
 * onCreateViewHolder is the one used to start that activity.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.PatentPerson;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.ui.activity.wanxiangyun.WXYSearchActivity;

import java.util.List;

import net.torsania.crm.view.InfoLayout;

public class InventorsPersonAdapter extends BaseRecyclerAdapter<PatentPerson> {
    /**
     * Set the first time a holder is created and shared by every row's click handler.
     */
    private Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_inventors_person_item, parent, false);
        // Captures the parent's context for the rows' search clicks.
        context=parent.getContext();
        return new OrderHolder(v);
    }

    public InventorsPersonAdapter(List<PatentPerson> list) {
        super(list);
    }

    /**
     * Row holder filled by its generated binder; showView fills the views each time the row is
     * rebound to a new item.
     */
    public class OrderHolder extends BaseViewHolder<PatentPerson> {
        @Bind(R.id.view_inventors_person_item_applicant)
        InfoLayout applicant;
        @Bind(R.id.view_inventors_person_item_applicant_address)
        InfoLayout applicantAddress;
        @Bind(R.id.view_inventors_person_item_applicant_country)
        InfoLayout applicantCountry;
        @Bind(R.id.view_inventors_person_item_applicant_search)
        TextView applicantSearch;
        public OrderHolder(View v) {
            super(v);
        }

        @Override
        public void showView(int postion, final PatentPerson item) {
            applicant.setText(item.getName().getOriginal());
            applicantAddress.setText(item.getAddress().getOriginal());
            String countryStrs = "";
            // Separates countries with ";" plus a line break, with none after the last; ["DE",
            // "FR"] gives "DE;\nFR", and an empty list gives "".
            for (int i = 0; i < item.getCountries().size(); i++) {
                countryStrs = countryStrs + item.getCountries().get(i);
                if (i != item.getCountries().size() - 1) {
                    countryStrs = countryStrs + ";\n";
                }
            }
            applicantCountry.setText(countryStrs);
            // Replaced on every bind, so the handler always uses the id of the item the row is
            // showing now.
            applicantSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, WXYSearchActivity.class);
                    // "inid" here, versus "paid" in the assignee adapter, tells the search screen
                    // to use the id as an inventor id.
                    intent.putExtra("searchType","inid");
                    intent.putExtra("searchTxt",item.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
